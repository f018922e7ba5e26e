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

	/**
	 * ARROW_STATE is 0 when ready and 1 in flight. CAMERA_STATE is 0 while aiming and 2 while
	 * showing a hit. LEVEL_STATE is 0 while playing, 1 when won and 2 when lost.
	 */
	int ARROW_STATE;
	int CAMERA_STATE;
	int LEVEL_STATE;
	
	boolean locklevel;

	Soldier axeman1;
	Obstacle sijeno1, car1;
	Soldier crossbowman1, spearman1, crossbowman2, spearman2,
	crossbowman3, spearman3, knight1;
	Obstacle obstacleWood1, obstacleWood2, obstacleWood3,
	obstacleWood4, obstacleWood5, obstacleWood6,
	obstacleWood7, obstacleWood8, obstacleWood9,
	obstacleWood10;
	
	Vector2 finger;
	Vector2 gravity;
	Vector2 accelV;
	Vector2 posRukavica;
	Vector2 posArrow;
	Vector2 Td1;
	Vector2 Td2;
	Vector2 tackaIza;
	Vector2 touchPoint;
	float anglePom;
	float arrowSpeed;
	float stra2;
	float angleTetivaM;
	float angleTetivaMO;
	final float xPos[];
	final float yPos[];
	final float angleP[];
	boolean hit;
	int numberA;
	boolean previous;
	float lockSwipeVector;
	
	float k1[];
	int kk1;
	float anglek1[];
	float c1[];
	int ck1;
	float anglec1[];
	float c2[];
	int ck2;
	float c3[];
	int ck3;
	float ax1[];
	int axk1;
	float angleax1[];
	float sp1[];
	int spk1;
	float anglesp1[];
	float sp2[];
	int spk2;
	float anglesp2[];
	float sp3[];
	int spk3;
	float anglesp3[];
	
	Bow bow;
	DynamicGameObject arrow;
	GameObject ground;
	SpatialHashGrid grid;
	Camera2D camera;
	int state, lvl = 1;
	float deltaZoom, lastAngle;
	int TARGETS_LEFT, ARROWS_LEFT;
	
	
	
	private void updateLevel6(float deltaTime) {

		// One-time setup for this level. locklevel is cleared when the level ends, so the next
		// call builds it again.
		if (!locklevel) {
			TARGETS_LEFT = 8;
			ARROWS_LEFT = 30;
			grid = new SpatialHashGrid(96, 48, 50);
			camera = new Camera2D(glGraphics, 9.6f, 4.8f);
			// x = 4.8 is half the 9.6 view width.
			camera.position.set(4.8f, 6);

			// Each soldier's x is chained from the one before, so moving one shifts every later
			// soldier and obstacle.
			axeman1 = new Soldier(bow.position.x + 13, 6-0.3f, 3.3f, 3.9f, 1, 3);

			obstacleWood1 = new Obstacle(bow.position.x + 15, 4.8f, 1.3f, 3);
			crossbowman1 = new Soldier(obstacleWood1.position.x + 3, 5.5f, 3.1f, 3.8f, 1, 1);
			spearman1 = new Soldier(crossbowman1.position.x + 10, 6 - 0.3f, 3.3f, 3.9f, 1, 3);
			car1 = new Obstacle(spearman1.position.x+6, 5.8f, 6.7f, 1.5f);
			sijeno1 = new Obstacle(spearman1.position.x+ 6, 6.5f, 3.0f, 1.5f);
			crossbowman2 = new Soldier(car1.position.x + 4, 6 - 0.3f, 3.3f, 3.9f, 1, 3);
			spearman2 = new Soldier(crossbowman2.position.x + 10, 6 - 0.3f, 3.3f, 3.9f, 1, 3);
			crossbowman3 = new Soldier(spearman2.position.x + 7, 6-0.5f, 3.1f, 3.8f, 1, 1);
			spearman3 = new Soldier(crossbowman3.position.x + 5, 6 - 0.3f, 3.3f, 3.9f, 1, 3);
			knight1 = new Soldier(spearman3.position.x + 10, 6 - 0.5f, 2.6f, 3.7f, 1, 5);
			grid.insertStaticObject(spearman1);
			grid.insertStaticObject(spearman2);
			grid.insertStaticObject(spearman3);
			
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(crossbowman2);
			grid.insertStaticObject(crossbowman3);
			grid.insertStaticObject(axeman1);
			grid.insertStaticObject(knight1);

			// Parked off the field at (-10, -10), so these obstacles take no part in this level.
			obstacleWood2 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood3 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood4 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood5 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood6 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood7 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood8 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood9 = new Obstacle(-10, -10, 1.3f, 3);
			obstacleWood10 = new Obstacle(-10, -10, 1.3f, 3);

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
			grid.insertStaticObject(car1);
			grid.insertStaticObject(sijeno1);
			locklevel = true;
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// A long frame advances the arrow by at most 0.1 seconds.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		game.getInput().getKeyEvents();

		anglePom = bow.angle;

		accelV = new Vector2(game.getInput().getAccelX(), game.getInput()
				.getAccelY());
		bow.angle = -accelV.sub(0, 0).angle();
		// anglePom becomes old angle minus new angle, so the points below turn by the change
		// alone. Example: 10 to 25 degrees gives anglePom = -15, a 15 degree turn.
		anglePom = anglePom - bow.angle;

		posRukavica = posRukavica.translate(bow.position, -anglePom);
		posArrow = posArrow.translate(bow.position, -anglePom);
		Td1 = Td1.translate(bow.position, -anglePom);
		Td2 = Td2.translate(bow.position, -anglePom);
		tackaIza = tackaIza.translate(bow.position, -anglePom);

		stra2 = Td1.dist(posRukavica);
		// Half-angle of the string in degrees from acos(1.5 / stra2); 1.5 is the string tip offset
		// set at 638-642. stra2 must be at least 1.5, or acos gets an argument above 1. Example:
		// stra2 = 3 gives acos(0.5) = 60 degrees.
		angleTetivaM = (float) Math.acos(1.5f / stra2) * (1 / (float) Math.PI) * 180;
		angleTetivaM = angleTetivaM + bow.angle;

		angleTetivaMO = (float) Math.acos(1.5f / stra2) * (1 / (float) Math.PI) * 180;
		angleTetivaMO = angleTetivaMO - bow.angle;

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);
			arrow.angle = accelV.sub(bow.position).angle();

			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			finger.set(touchPoint);
			// tetiva
			if (finger.x <= bow.position.x  + 0.5f && finger.y <= bow.position.y + 0.5f
					&& finger.y >= bow.position.y - 0.5f) {
				if (ARROW_STATE == 0) {
					// The glove only follows the finger within 0.9 of the bow. It slides along the
					// line through the bow and its old position, and the arrow stays 0.7 ahead on
					// that line.
					if (posRukavica.dist(bow.position) <= 0.9f) {
						posRukavica.y = (bow.position.y - posRukavica.y)
								/ (bow.position.x - posRukavica.x + 0)
								* (finger.x - posRukavica.x + 0) + posRukavica.y;
						posRukavica.x = finger.x;
						posArrow.y = (bow.position.y - posRukavica.y)
								/ (bow.position.x - posRukavica.x + 0.7f)
								* (finger.x - posRukavica.x + 0.7f) + posRukavica.y;
						posArrow.x = posRukavica.x + 0.7f;
					}
				}
			}
			
			// camera slide
			if (event.type == Input.TouchEvent.TOUCH_DOWN
					&& finger.x > bow.position.x + 0.3f) {
				// The swipe anchor is set on touch-down right of the bow. Dragging more than 0.2
				// from it pans the camera 0.35 per event, opposite to the drag.
				lockSwipeVector = finger.x;
			}
			if (finger.x > bow.position.x + 0.3f) {
				if (finger.x <= lockSwipeVector  - 0.2f) {
					camera.position.x = camera.position.x + 0.35f;
				} else if (finger.x > lockSwipeVector + 0.2f) {
					camera.position.x = (float) (camera.position.x - 0.35);
				}
			}
			// ispucavanje strele
			if (event.type == Input.TouchEvent.TOUCH_UP) {

				if (ARROW_STATE == 0) {
					if (CAMERA_STATE == 0) {
						float angleRadians = bow.angle * Vector2.TO_RADIANS;

						// Fires only when released at or left of the bow's x.
						if (bow.position.x >= finger.x){
//							pocetno sto povuces unzar
							arrowSpeed = (float) Math.pow(2,Math.pow(2, Math.pow(2, posRukavica.dist(bow.position))))*2.5f;
							ARROW_STATE = 1;
							Assets.bowshoot.play(0.7f);
							if (ARROW_STATE == 1) {
								ARROWS_LEFT -= 1;
								deltaZoom = 1;
							}
						}
						arrow.position.set(bow.position.x, bow.position.y);
						
						// Speed is split along the bow angle, which is converted from degrees
						// first.
						arrow.velocity.x = FloatMath.cos(angleRadians)*arrowSpeed;
						arrow.velocity.y = FloatMath.sin(angleRadians)*arrowSpeed;
						arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
						hit = false;
						previous = true;
					}
				}
				// A release after a hit returns the camera to the start and allows aiming again.
				if (CAMERA_STATE == 2) {
					CAMERA_STATE = 0;
					camera.position.set(4.8f, 6);
				}

			}

		}


		if (hit == false && ARROW_STATE == 1) {
			// Velocity is updated before position. The bounds move by the same step, so they stay
			// aligned with position for the overlap tests.
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
			// Keeps the last flight angle, so a stopped arrow is drawn as it flew.
			lastAngle = arrow.velocity.angle();
			
		}

		arrow.angle =  lastAngle;

		List<GameObject> colliders = grid.getPotentialColliders(arrow);
		len = colliders.size();
		for (int i = 0; i < len; i++) {
			GameObject collider = colliders.get(i);
			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;
				if (collider == spearman1 && ARROW_STATE == 1) {
					spearman1.healt = spearman1.healt - 1;
					// A target dies when its health reaches 0, or at once when the arrow is more
					// than 1 above its position. A killed target leaves the grid, so later arrows
					// cannot hit it.
					if (spearman1.healt == 0
							|| arrow.position.y > spearman1.position.y+1) {
						spearman1.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						// xPos, yPos and angleP share the index numberA across kills, stuck arrows
						// and ground hits, so they need room for every one of them in the level.
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						// Each non-lethal hit adds an entry, so the array needs room for one per
						// hit on this soldier.
						sp1[spk1]=arrow.position.y;
						anglesp1[spk1] = arrow.angle;
						spk1=spk1+1;
					}
					camera.position.set(spearman1.position.x, 6);
					CAMERA_STATE = 2;
					// Out of arrows with targets left means the level is lost.
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					// Only the first overlapping collider is handled each frame.
					break;

				} else if (collider == spearman2 && ARROW_STATE == 1) {
					spearman2.healt = spearman2.healt - 1;
					if (spearman2.healt == 0
							|| arrow.position.y > spearman2.position.y+1) {
						spearman2.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						sp2[spk2]=arrow.position.y;
						anglesp2[spk2] = arrow.angle;
						spk2=spk2+1;
					}
					camera.position.set(spearman2.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == spearman3 && ARROW_STATE == 1) {
					spearman3.healt = spearman3.healt - 1;
					if (spearman3.healt == 0
							|| arrow.position.y > spearman3.position.y+1) {
						spearman3.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						sp3[spk3]=arrow.position.y;
						anglesp3[spk3] = arrow.angle;
						spk3=spk3+1;
					}
					camera.position.set(spearman3.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == crossbowman1 && ARROW_STATE == 1) {
					
					crossbowman1.healt = crossbowman1.healt - 1;
					if (crossbowman1.healt == 0
							|| arrow.position.y > crossbowman1.position.y+1) {
						crossbowman1.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						c1[ck1]=arrow.position.y;
						anglec1[ck1] = arrow.angle;
						ck1=ck1+1;
					}
					camera.position.set(crossbowman1.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == crossbowman2 && ARROW_STATE == 1) {
					
					crossbowman2.healt = crossbowman2.healt - 1;
					if (crossbowman2.healt == 0
							|| arrow.position.y > crossbowman2.position.y+1) {
						crossbowman2.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						c2[ck2]=arrow.position.y;
						anglec1[ck2] = arrow.angle;
						ck2=ck2+1;
					}
					camera.position.set(crossbowman2.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == crossbowman3 && ARROW_STATE == 1) {
					
					crossbowman3.healt = crossbowman3.healt - 1;
					if (crossbowman3.healt == 0
							|| arrow.position.y > crossbowman3.position.y+1) {
						crossbowman3.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						c3[ck3]=arrow.position.y;
						anglec1[ck3] = arrow.angle;
						ck3=ck3+1;
					}
					camera.position.set(crossbowman3.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == axeman1 && ARROW_STATE == 1) {
					axeman1.healt = axeman1.healt - 1;
					
					if (axeman1.healt == 0
							|| arrow.position.y > axeman1.position.y+1) {
						axeman1.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yell73.play(1f);
						hit = true;
						ax1[axk1]=arrow.position.y;
						angleax1[axk1] = arrow.angle;
						axk1=axk1+1;
					}
					camera.position.set(axeman1.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				} else if (collider == knight1 && ARROW_STATE == 1) {
					knight1.healt = knight1.healt - 1;
					if (knight1.healt == 0
							|| arrow.position.y > knight1.position.y+1) {
						knight1.state = 0;

						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x+ 1.8f;
						yPos[numberA]=ground.position.y + 0.5f;
						numberA = numberA + 1;
						TARGETS_LEFT = TARGETS_LEFT - 1;
					} else {
						Assets.yellScream.play(1f);
						hit = true;
						k1[kk1]=arrow.position.y;
						anglek1[kk1] = arrow.angle;
						kk1=kk1+1;
					}
					camera.position.set(knight1.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
					break;

				}

				else if (collider == car1 && ARROW_STATE == 1) {
					// The arrow sticks only below position.y + height / 2. Above that, the flight
					// is stopped but no stuck arrow is recorded.
					if (arrow.position.y < car1.position.y + car1.height / 2) {
						Assets.hitGr.play(1f);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x;
						yPos[numberA]=arrow.position.y;
						angleP[numberA]=arrow.angle;
						numberA = numberA + 1;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}

					camera.position.set(car1.position.x, 6);
					CAMERA_STATE = 2;
					break;
				}

				else if (collider == sijeno1 && ARROW_STATE == 1) {
					if (arrow.position.y < sijeno1.position.y + sijeno1.height / 2) {
						Assets.hitGr.play(1f);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x;
						yPos[numberA]=arrow.position.y;
						angleP[numberA]=arrow.angle;
						numberA = numberA + 1;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}

					camera.position.set(sijeno1.position.x, 6);
					CAMERA_STATE = 2;
					break;
				}

				else if (collider == obstacleWood1 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood1.position.y + obstacleWood1.height / 2) {
						Assets.hitGr.play(1f);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x;
						yPos[numberA]=arrow.position.y;
						angleP[numberA]=arrow.angle;
						numberA = numberA + 1;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}

					camera.position.set(obstacleWood1.position.x, 6);
					CAMERA_STATE = 2;
					break;
				}

				else if (collider == obstacleWood2 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood2.position.y + obstacleWood2.height / 2) {
						Assets.hitGr.play(1f);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x;
						yPos[numberA]=arrow.position.y;
						angleP[numberA]=arrow.angle;
						numberA = numberA + 1;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}

					camera.position.set(obstacleWood2.position.x, 6);
					CAMERA_STATE = 2;
					break;
				}

				else if (collider == obstacleWood3 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood3.position.y + obstacleWood3.height / 2) {
						Assets.hitGr.play(1f);
						ARROW_STATE = 0;
						xPos[numberA]=arrow.position.x;
						yPos[numberA]=arrow.position.y;
						angleP[numberA]=arrow.angle;
						numberA = numberA + 1;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}

					camera.position.set(obstacleWood3.position.x, 6);
					CAMERA_STATE = 2;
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
			xPos[numberA]=arrow.position.x;
			yPos[numberA]=arrow.position.y;
			angleP[numberA]=arrow.angle;
			CAMERA_STATE = 2;
			// Reads xPos[numberA] before numberA is incremented, so the camera goes to this
			// landing spot.
			camera.position.set(xPos[numberA], 6);
			numberA = numberA + 1;


		}
		
		// Both velocity parts must be non-zero to count as flying. Once a collision zeroes the
		// velocity, the else branch ends the flight and clears hit in this same frame.
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0
				&& arrow.position.y > 0 ) {
			if (arrow.position.y <= 24 && arrow.position.x <= 96*2.0f) {
			// Up to height 6 the camera stays at y = 6. Above it the camera follows the arrow.
			if (arrow.position.y <= 6) {
				if (ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, 6);
					// Zoom is 1 + y / 14.4. Example: y = 4.8 gives 1.33, and y = 14.4 gives 2.
					camera.zoom = 1f+(arrow.position.y/4.8f)/3f;

				}
			} else {
				if (ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, arrow.position.y);
					camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;

				}
			}
			}else {
				if (arrow.position.y > 24 && ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, 24);
				camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
				}
				if (arrow.position.x >96*1.6f && ARROW_STATE == 1) {
					camera.position.set(96*1.6f, arrow.position.y);
					camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
				}
			}

		} else {
			camera.zoom = 1f;
			hit = false;
			ARROW_STATE = 0;

		}
		// While showing a hit, the bow is held at rest. String tips are 1.5 above and below it and
		// 0.25 behind, and the glove and arrow are 0.26 either side.
		if (CAMERA_STATE == 2) {
			bow.angle = 0;
			angleTetivaM = (float) (Math.PI / 2);
			angleTetivaMO = (float) (-Math.PI / 2);

			Td1.x = bow.position.x - 0.25f;
			Td1.y = bow.position.y - 1.5f;

			Td2.x = bow.position.x - 0.25f;
			Td2.y = bow.position.y + 1.5f;

			tackaIza.x = bow.position.x - 2;
			tackaIza.y = bow.position.y;

			posArrow.x = bow.position.x + 0.26f;
			posArrow.y = bow.position.y;

			posRukavica.x = bow.position.x - 0.26f;
			posRukavica.y = bow.position.y;
		}

		// After a hit the arrow is moved to (-1, -1), off the field.
		if (hit==true){
			arrow.position.x=-1;
			arrow.position.y=-1;
		}

		if (TARGETS_LEFT == 0) {

			LEVEL_STATE = 1;

		}

		// Lost once the arrow count drops below zero with targets left.
		if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0) {

			LEVEL_STATE = 2;

		}

		// Checked before the loss branch, and LEVEL_STATE is reset to 0, so a win is not also
		// handled as a loss. A win moves to level 7, and a loss replays level 6.
		if (LEVEL_STATE == 1) {
			System.gc();
			lvl = 7;
			locklevel = false;
			LEVEL_STATE = 0;
			state = 3;
		}

		if (LEVEL_STATE == 2) {
			System.gc();
			lvl = 6;
			locklevel = false;
			LEVEL_STATE = 0;
			state = 4;
		}

	}
	
	

}
