package com.SymeRo.androidgames.archerthyw;

import android.util.FloatMath;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.GameObject;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.SpatialHashGrid;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Camera2D;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.OverlapTester;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import java.util.List;

public class BattleScreen extends GLScreen {

	int TARGETS_LEFT;
	int ARROWS_LEFT;
	int ARROW_STATE;
	int CAMERA_STATE;
	int LEVEL_STATE;
	int state;
	SpatialHashGrid grid;
	int lvl = 1;
	Camera2D camera;
	Vector2 finger;
	Vector2 gravity;
	Vector2 accelV;
	Vector2 posRukavica;
	Vector2 posArrow;
	float stra2;
	Bow bow;

	Vector2 Td1,Td2,tackaIza;
	Vector2 touchPoint;
	DynamicGameObject arrow;
	float lastAngle;
	boolean hit;
	float anglePom,deltaZoom;
	float arrowSpeed;
	GameObject ground;
	Soldier spearman1,spearman3,axeman1,crossbowman1,knight1,spearman2,knight2,axeman2;
	
	Obstacle obstacleWood1,obstacleWood2,obstacleWood3,obstacleWood4,obstacleWood5,obstacleWood6,obstacleWood7,obstacleWood8,obstacleWood9,obstacleWood10;
	float angleTetivaM,angleTetivaMO;
	final float xPos[];
	final float yPos[];
	final float angleP[];
	boolean locklevel, previous;
	int numberA;
	float lockSwipeVector;
	
	float k1[];
	int kk1;
	float anglek1[];
	
	float k2[];
	int kk2;
	float anglek2[];
	
	float c1[];
	int ck1;
	float anglec1[];
	
	float ax1[];
	int axk1;
	float angleax1[];
	
	float ax2[];
	int axk2;
	float angleax2[];
	
	float sp1[];
	int spk1;
	float anglesp1[];
	
	float sp2[];
	int spk2;
	float anglesp2[];
	
	float sp3[];
	int spk3;
	
	
	
	//LvL 3
private void updateLevel3(float deltaTime) {
		
		// Setup runs once per level: locklevel blocks it until a win or a loss clears the flag,
		// and the next call rebuilds the grid and every object.
		if (locklevel == false) {		
			TARGETS_LEFT = 6;
			ARROWS_LEFT = 40;
			grid = new SpatialHashGrid(96*1f, 48*1f, 50f); // cell size should be the average width of most of the objects in the game
			
			TARGETS_LEFT = 7;
			ARROWS_LEFT = 30;
			camera = new Camera2D(glGraphics, 9.6f , 4.8f);
			camera.position.set(4.8f, 6);
			// Positions chain off earlier objects. With bow at x=b: wood1 b+20, crossbowman1 b+22,
			// spearman1 b+26, spearman2 b+29, axeman1 b+32.5, knight1 b+38.5, spearman3 b+44.5,
			// wood2 b+40.5, knight2 b+42.5.
			obstacleWood3 = new Obstacle(this.bow.position.x +5, 4.8f , 1.4f, 2.5f);
			obstacleWood1 = new Obstacle(this.bow.position.x +20, 4.8f , 1.4f, 3);
			
			crossbowman1 = new Soldier(obstacleWood1.position.x+2, 5.5f,3.1f,3.8f, 1,1);
			spearman1 = new Soldier(crossbowman1.position.x+4, 5.7000003f,3.3f,3.9f, 1,3);
			spearman2 = new Soldier(spearman1.position.x+3, 5.7000003f,3.3f,3.9f, 1,3);
			
			axeman1 = new Soldier(spearman2.position.x+3.5f, 5.51f,3.3f,3.8f, 1,2);
			knight1 = new Soldier(axeman1.position.x+6, 5.5f,2.6f,3.7f, 1,5);
			spearman3 = new Soldier(knight1.position.x+6, 5.7000003f,3.3f,3.9f, 1,3);
			
			obstacleWood2 = new Obstacle(knight1.position.x+2, 4.8f , 1.4f, 3);
			
			knight2 = new Soldier(obstacleWood2.position.x+2, 5.5f,2.6f,3.7f, 1,5);
			
			// Seven soldiers go into the grid, matching TARGETS_LEFT of 7 that takes effect above.
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(spearman1);
			grid.insertStaticObject(spearman2);
			grid.insertStaticObject(axeman1);
			grid.insertStaticObject(knight1);
			grid.insertStaticObject(spearman3);
			grid.insertStaticObject(knight2);
			// These seven obstacles are placed at (-10,-10) but still inserted, so all ten
			// obstacle fields exist in the grid.
			obstacleWood4 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood5 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood6 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood7 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood8 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood9 = new Obstacle(-10, -10 , 1.3f, 3);
			obstacleWood10 = new Obstacle(-10, -10 , 1.3f, 3);
			grid.insertStaticObject(obstacleWood1);
			grid.insertStaticObject(obstacleWood2);
			grid.insertStaticObject(obstacleWood3);
			grid.insertStaticObject(obstacleWood4);
			grid.insertStaticObject(obstacleWood5);
			grid.insertStaticObject(obstacleWood6);
			grid.insertStaticObject(obstacleWood7);
			grid.insertStaticObject(obstacleWood8);
			grid.insertStaticObject(obstacleWood9);
			grid.insertStaticObject(obstacleWood10);
			locklevel = true;
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		// Capping the step at 0.1 s keeps a slow frame from moving the arrow far enough to pass
		// through a target between collision checks.
		if (deltaTime > 0.1f) {
			deltaTime = 0.1f;
		}
		
		game.getInput().getKeyEvents();
		// anglePom becomes the old bow angle minus the new one, and each attached point is carried
		// about bow.position by its negation so the string, hand and arrow follow the tilt.
		anglePom = bow.angle;
		accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
		bow.angle = -accelV.sub(0.0f,0.0f).angle();
		anglePom = anglePom - bow.angle;
		posRukavica = posRukavica.translate(bow.position, -anglePom);
		posArrow = posArrow.translate(bow.position, -anglePom);
		Td1 = Td1.translate(bow.position, -anglePom);
		Td2 = Td2.translate(bow.position, -anglePom);
		tackaIza = tackaIza.translate(bow.position, -anglePom);
		stra2 = Td1.dist(posRukavica);
		// string angles in degrees
		angleTetivaM = (float) Math.acos(1.5f/stra2) * 0.31830987f * 180f;
		angleTetivaM += bow.angle;
		angleTetivaMO = (float) Math.acos(1.5f/stra2) * 0.31830987f * 180f;
		angleTetivaMO -= bow.angle;
		
		int len = touchEvents.size();
		
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			arrow.angle = accelV.sub(bow.position).angle();
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			finger.set(touchPoint);
			// The string is drawn only when the finger is behind the bow, within 0.5 of its
			// height, no arrow is flying, and the hand is within 0.9 of the bow.
			if(finger.x<=bow.position.x + 0.5f&&finger.y<=bow.position.y + 0.5f&&finger.y>=bow.position.y - 0.5f&&ARROW_STATE==0&&posRukavica.dist(bow.position)<=0.9f)
			{
				// The hand slides to finger.x along its line through the bow, and the arrow rides
				// 0.7 ahead on that line, so drawing keeps the aim.
				posRukavica.y=(bow.position.y-posRukavica.y)/(bow.position.x-posRukavica.x)*(finger.x-posRukavica.x)+posRukavica.y;
				posRukavica.x=finger.x;				
				posArrow.y=(bow.position.y-posRukavica.y)/(bow.position.x-posRukavica.x+0.7f)*(finger.x-posRukavica.x+0.7f)+posRukavica.y;
				posArrow.x=posRukavica.x+0.7f;
			}
	// Touches right of the bow pan the camera: type 0 sets the anchor, and a finger more than 0.2
	// from it moves the camera 0.35 per event against the finger.
	if(event.type==0&&finger.x>bow.position.x + 0.3f)		lockSwipeVector = finger.x;
				if(finger.x>bow.position.x + 0.3f)
				{
					if(finger.x<=lockSwipeVector-0.2f)		{camera.position.x+=0.35f;}
					else if(finger.x>lockSwipeVector+0.2f)	{camera.position.x-=0.35f;}
				}
			// Release fires only when no arrow flies and the camera is not showing a result. The
			// reset at the bottom of this loop runs later, so one tap ends the result view and the
			// next one shoots.
			if (event.type == 1 && ARROW_STATE == 0 && CAMERA_STATE == 0) {			
				float radians = bow.angle * Vector2.TO_RADIANS;	
				if(this.bow.position.x>=finger.x)
				{
				// Speed grows steeply with draw d: at rest d = 0.26 gives about 12.3, and d = 0.9
				// gives about 31.3.
				arrowSpeed = (float)(Math.pow(2, Math.pow(2, Math.pow(2,(posRukavica.dist(bow.position)))))) * 2.5f;
				ARROW_STATE = 1;
				Assets.bowshoot.play(0.7f);
				if (ARROW_STATE == 1) {
					ARROWS_LEFT--;					
					deltaZoom = 1.0f;	
				}
				}
				arrow.position.set(this.bow.position.x, this.bow.position.y);
				arrow.velocity.x = FloatMath.cos(radians) * arrowSpeed;
				arrow.velocity.y = FloatMath.sin(radians) * arrowSpeed;
				arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);			
				hit = false;
				previous = true;				
			}
			if (event.type == 1 && CAMERA_STATE == 2) {
				CAMERA_STATE = 0;
				
				camera.position.set(4.8f, 6);
			}
		}
		
		// Velocity takes gravity before it moves the position, and the bounds move by the same
		// step so they stay lined up with the arrow.
		if (!hit && ARROW_STATE == 1) {
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);			
			// lastAngle keeps the last flight heading so a stopped arrow is still drawn pointing
			// where it flew.
			lastAngle = arrow.velocity.angle();
		}
			
		arrow.angle = lastAngle;
				
		
		List<GameObject> colliders = grid.getPotentialColliders(arrow);
		
		len = colliders.size();
		for (int i = 0; i < len; i++) {
			GameObject collider = colliders.get(i);
			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
				// Any overlap stops the arrow, even with a collider that no branch below handles.
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;
				if (collider == crossbowman1) {
					if (ARROW_STATE == 1) {
						crossbowman1.healt = crossbowman1.healt -1;
						// A soldier that survives and is hit at or below position.y + 1 takes the
						// arrow, stored as height and angle. A killing hit, or any hit above that
						// line, removes the soldier and lays the arrow 1.8 ahead at ground level.
						if (crossbowman1.healt != 0 && arrow.position.y <= crossbowman1.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							c1[ck1] = arrow.position.y;
							anglec1[ck1] = arrow.angle;
							ck1++;
						} else {
							crossbowman1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;
						}
						// CAMERA_STATE 2 keeps the view on the target until the next release.
						camera.position.set(crossbowman1.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					// Only the first matching collider is handled in a frame.
					break;
				}
				if (collider == spearman1) {
					if (ARROW_STATE == 1) {
						spearman1.healt = spearman1.healt -1;
						if (spearman1.healt != 0 && arrow.position.y <= spearman1.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							sp1[spk1] = arrow.position.y;
							anglesp1[spk1] = arrow.angle;
							spk1++;
						} else {
							spearman1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;
						}
						camera.position.set(spearman1.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == spearman2) {
					if (ARROW_STATE == 1) {
						spearman2.healt = spearman2.healt -1;
						if (spearman2.healt != 0 && arrow.position.y <= spearman2.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							sp2[spk2] = arrow.position.y;
							anglesp2[spk2] = arrow.angle;
							spk2++;
						} else {
							spearman2.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;
						}
						camera.position.set(spearman2.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == axeman1) {
					if (ARROW_STATE == 1) {
						axeman1.healt = axeman1.healt -1;
						if (axeman1.healt != 0 && arrow.position.y <= axeman1.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							ax1[axk1] = arrow.position.y;
							angleax1[axk1] = arrow.angle;
							axk1++;
						} else {
							axeman1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;
						}
						camera.position.set(axeman1.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == axeman2) {
					if (ARROW_STATE == 1) {
						axeman2.healt = axeman2.healt -1;
						if (axeman2.healt != 0 && arrow.position.y <= axeman2.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							ax2[axk2] = arrow.position.y;
							angleax2[axk2] = arrow.angle;
							axk2++;
						} else {
							axeman2.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;
						}
						camera.position.set(axeman2.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == knight1) {
					if (ARROW_STATE == 1) {
						knight1.healt = knight1.healt -1;
						if (knight1.healt != 0 && arrow.position.y <= knight1.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							k1[kk1] = arrow.position.y;
							anglek1[kk1] = arrow.angle;
							kk1++;
						} else {
							knight1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;							
						}
						camera.position.set(knight1.position.x, 6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == spearman3) {
					if (ARROW_STATE == 1) {
						spearman3.healt = spearman3.healt -1;
						if (spearman3.healt != 0 && arrow.position.y <= spearman3.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							sp3[spk3] = arrow.position.y;
							anglesp1[spk3] = arrow.angle;
							spk3++;
						} else {
							spearman3.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;							
						}
						camera.position.set(spearman3.position.x, 6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				if (collider == knight2) {
					if (ARROW_STATE == 1) {
						knight2.healt = knight2.healt -1;
						if (knight2.healt != 0 && arrow.position.y <= knight2.position.y + 1) {
							Assets.yellScream.play(1);
							hit = true;
							k2[kk2] = arrow.position.y;
							anglek2[kk2] = arrow.angle;
							kk2++;
						} else {
							knight2.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x+1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA++;
							this.TARGETS_LEFT--;							
						}
						camera.position.set(knight2.position.x, 6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
					break;
				}
				
				if (collider == obstacleWood1) {
					if (ARROW_STATE == 1) {
						// The arrow lodges and is recorded only below y + height/2. Above that
						// line it is still stopped but not recorded.
						if (arrow.position.y < obstacleWood1.position.y + obstacleWood1.height/2) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA++;
						}
							hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;				
						}
						camera.position.set(obstacleWood1.position.x, 6);
						CAMERA_STATE = 2;
					}
					break;
				}
				if (collider == obstacleWood2) {
					if (ARROW_STATE == 1) {
						if (arrow.position.y<obstacleWood2.position.y+obstacleWood2.height/2) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA++;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;				
						}
						camera.position.set(obstacleWood2.position.x, 6);
						CAMERA_STATE = 2;
					}
					break;
				}
				if (collider == obstacleWood3) {
					if (ARROW_STATE == 1) {
						if (arrow.position.y<obstacleWood3.position.y+obstacleWood3.height/2) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA++;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;				
						}
						camera.position.set(obstacleWood3.position.x, 6);
						CAMERA_STATE = 2;
					}
					break;
				}
				
			}
		}
				
		if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds) && ARROW_STATE == 1) {
			ARROW_STATE = 0;
			arrow.velocity.x = 0;
			arrow.velocity.y = 0;
			Assets.hitGr.play(0.7f);
			hit = true;
			xPos[numberA] = arrow.position.x;
			yPos[numberA] = arrow.position.y;
			angleP[numberA] = arrow.angle;
			CAMERA_STATE = 2;
			// The camera reads the entry just stored, so numberA is advanced after it.
			camera.position.set(xPos[numberA], 6);
			numberA++;
		}
		
		// camera follows the arrow in flight and zooms out with its height
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {
			
			if (arrow.position.y <= 24 && arrow.position.x <= 192) {
				
				if (arrow.position.y <= 6) {
					if (ARROW_STATE == 1) {
						camera.position.set(arrow.position.x, 6);
						// Zoom grows with height: y = 4.8 gives 1.33 and y = 24 gives 2.67.
						camera.zoom = 1f + (arrow.position.y / 4.8f) / 3;
					}
				} else {
					if (ARROW_STATE == 1) {
						camera.position.set(arrow.position.x, arrow.position.y);
						camera.zoom = 1f + (arrow.position.y / 4.8f) / 3;
					}
				}
			} else {
				if(arrow.position.y > 24 && ARROW_STATE == 1)	
				{
					camera.position.set(arrow.position.x,24);
					camera.zoom = 1f + (arrow.position.y / 4.8f) / 3;
				}
				if (arrow.position.x > 153.6f && ARROW_STATE == 1) {//desno
					camera.position.set(153.6f, arrow.position.y);
					camera.zoom = 1f + (arrow.position.y / 4.8f) / 3;
				}
			}
		} else {
			camera.zoom = 1f;
			hit = false;
			ARROW_STATE = 0;
		}
		
		// While a result is shown the bow is forced to its rest pose each frame, overriding the
		// accelerometer.
		if (CAMERA_STATE == 2) {
			bow.angle = 0;
			angleTetivaM = (float) Math.PI / 2;
			angleTetivaMO = - (float) Math.PI / 2;
			Td1.x = bow.position.x - 0.25f;
			Td1.y = bow.position.y - 1.5f;
			Td2.x = bow.position.x - 0.25f;
			Td2.y = bow.position.y + 1.5f;
			tackaIza.x = bow.position.x - 2.0f;
			tackaIza.y = bow.position.y;
			posArrow.x = bow.position.x + 0.26f;
			posArrow.y = bow.position.y;
			posRukavica.x = bow.position.x - 0.26f;
			posRukavica.y = bow.position.y;
		}
		
		if (hit == true) {
			// Moving a stopped arrow to (-1,-1) fails the y > 0 test next frame, which ends the
			// shot.
			arrow.position.x = -1;
			arrow.position.y = -1;
		}
		
		
		
		// LEVEL_STATE 1 marks a win and 2 a loss; either one is turned into a screen state below.
		if (TARGETS_LEFT == 0) {
			LEVEL_STATE = 1;
		}
		
		if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0) {
			LEVEL_STATE = 2;
		}
		
		

		//Level Loading
		if (LEVEL_STATE == 1) {	
			System.gc();
			// A win moves to level 4 with state 3, and a loss reloads level 3 with state 4.
			// Clearing locklevel makes the next update rebuild the level.
			lvl = 4;
			locklevel = false;
			LEVEL_STATE = 0;
			state = 3;		
		}
		if (LEVEL_STATE == 2) {	
			System.gc();
			lvl = 3;
			locklevel = false;		
			LEVEL_STATE = 0;
			state = 4;		
		}
	}
	//end LvL 3
	}
