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
	float deltaZoom;
	SpatialHashGrid grid;
	int lvl = 1;
	int TARGETS_LEFT;
	int state;
	int CAMERA_STATE;
	int ARROW_STATE;
	int LEVEL_STATE;
	int ARROWS_LEFT;
	//Objekti igre
	DynamicGameObject arrow;
	Bow bow;
	GameObject ground;
	Obstacle obstacleWood1,obstacleWood2,obstacleWood3,obstacleWood4,obstacleWood5,obstacleWood6,obstacleWood7,obstacleWood8,obstacleWood9,obstacleWood10;
	Soldier crossbowman1,crossbowman2,crossbowman3,crossbowman4,crossbowman5;
	float lastAngle; 
	//Za akcelerometar
	Vector2 finger,gravity,accelV,posRukavica,posArrow,Td1,Td2,tackaIza,touchPoint;
	float anglePom,arrowSpeed,stra2,angleTetivaM,angleTetivaMO;
	final float xPos[];
	final float yPos[];
	final float angleP[];
	boolean hit;
	boolean locklevel;
	int numberA;
	boolean previous;
	Camera2D camera;
	float lockSwipeVector;
	//Pogoci na metama
	float []c1;
	int ck1;
	float []anglec1;
	float []c2;
	int ck2;
	float []c3;
	int ck3;
	float []c4;
	int ck4;
	float []anglec4;
	float []c5;
	int ck5;
	float []anglec5;

	/**
	 * The setup inside the locklevel check runs once per attempt. Reaching the level's end clears
	 * locklevel so the setup runs again.
	 */
	private void updateLevel4(float deltaTime) {
		if (locklevel == false) {
			TARGETS_LEFT = 5;
			ARROWS_LEFT = 20;
			grid = new SpatialHashGrid(96f, 48f, 50f);

			camera = new Camera2D(glGraphics, 9.6f, 9.6f / 2f);
			camera.position.set(4.8f, 6f);
			obstacleWood1 = new Obstacle(bow.position.x + 15f,
					4.8f, 1.4f, 4f);
			// Objects are placed relative to each other. With bow x = B: wood1 is at B+15,
			// soldier1 at B+17, soldier3 at B+21, wood2 at B+23, soldier2 at B+26, wood3 at B+28,
			// soldier4 at B+32 and soldier5 at B+35.
			crossbowman1 = new Soldier(obstacleWood1.position.x + 2f,
					4.8f + 0.7f, 3.1f, 3.8f, 1, 1);
			

			obstacleWood2 = new Obstacle(crossbowman1.position.x + 6f,
					4.8f, 1.4f, 5f);
			crossbowman2 = new Soldier(obstacleWood2.position.x + 3f,
					4.8f + 0.7f, 3.1f, 3.8f, 1, 1);
			
			crossbowman3 = new Soldier(crossbowman1.position.x + 4f,
					4.8f + 0.7f, 3.1f, 3.8f, 1, 1);
			
			obstacleWood3 = new Obstacle(crossbowman3.position.x + 7f,
					4.8f, 1.7f, 7.3f);
			crossbowman4 = new Soldier(obstacleWood3.position.x + 4f,
					4.8f + 0.7f, 3.1f, 3.8f, 1, 1);
			
			crossbowman5 = new Soldier(crossbowman4.position.x + 3f,
					4.8f + 0.7f, 3.1f, 3.8f, 1, 1);
		
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(crossbowman2);
			grid.insertStaticObject(crossbowman3);
			grid.insertStaticObject(crossbowman4);
			grid.insertStaticObject(crossbowman5);
			
			
			// These obstacles are still inserted into the grid, but they sit at (-10, -10), away
			// from the play area.
			obstacleWood4 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood5 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood6 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood7 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood8 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood9 = new Obstacle(-10f, -10f, 1.3f, 3f);
			obstacleWood10 = new Obstacle(-10f, -10f, 1.3f, 3f);
			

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
		// This caps the physics step at 0.1 s, so a slow frame cannot move the arrow a long way in
		// one step.
		if (deltaTime > 0.10f)
			deltaTime = 0.10f;
		game.getInput().getKeyEvents();
		//AKCELEROMETAR
		anglePom=bow.angle;

		accelV = new Vector2(game.getInput().getAccelX(),game.getInput().getAccelY());
		bow.angle = -accelV.sub(0, 0).angle();
		//Krecemo se lucni radi akcelerometra 
		anglePom=anglePom-bow.angle;
		//Pomera i tetivu i strelu
		posRukavica=posRukavica.translate(bow.position,-anglePom);
		posArrow=posArrow.translate(bow.position,-anglePom);
		Td1=Td1.translate(bow.position,-anglePom);
		Td2=Td2.translate(bow.position,-anglePom);
		tackaIza=tackaIza.translate(bow.position,-anglePom);
		stra2=Td1.dist(posRukavica);
		// 0.31830987 is 1/π, so multiplying by 180 turns the acos result into degrees. For
		// example, stra2 = 3 gives acos(0.5) = π/3, which is 60°. The 1.5 matches the string ends
		// set 1.5 above and below the bow.
		angleTetivaM=(float) Math.acos(1.5f/stra2)*0.31830987f*180;
		angleTetivaM=angleTetivaM+bow.angle;
		angleTetivaMO=(float) Math.acos(1.5f/stra2)*0.31830987f*180;
		angleTetivaMO=angleTetivaMO-bow.angle;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			arrow.angle=accelV.sub(bow.position).angle();
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			finger.set(touchPoint);
			// rukavica prati prst korisnika
			if (finger.x <= bow.position.x + 0.50f
					&& finger.y <= bow.position.y + 0.5f
					&& finger.y >= bow.position.y - 0.5f
					&& ARROW_STATE == 0
					&& posRukavica.dist(bow.position) <= 0.9f) {
				// The glove slides along the line through the bow and the glove to the finger's x.
				// The arrow tip is then kept 0.70 ahead of the glove on the same line.
				posRukavica.y = (bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x)
						* (finger.x - posRukavica.x) + posRukavica.y;
				posRukavica.x = finger.x;
				posArrow.y = (bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x + 0.70f)
						* (finger.x - posRukavica.x + 0.70f) + posRukavica.y;
				posArrow.x = posRukavica.x + 0.70f;
			}

			// Kada je SWIPE
			if (event.type == 0
					&& finger.x > bow.position.x + 0.3f) {
				lockSwipeVector = finger.x;
			}
			if (finger.x > bow.position.x + 0.3f) {
				if (finger.x <= lockSwipeVector - 0.2f) {
					camera.position.x += 0.35f;

				} else if (finger.x > lockSwipeVector + 0.2f) {
					camera.position.x -= 0.35;
				}
			}
			// Pusteno je dugme
			if (event.type == 1 && ARROW_STATE == 0 && CAMERA_STATE==0) {
				float angle1 = bow.angle * Vector2.TO_RADIANS;
				if(bow.position.x>=finger.x){
					// Launch speed is 2^(2^(2^d)) * 2.5, where d is the glove's distance from the
					// bow. At rest (d = 0.26) this is about 12.3; at full draw (d = 0.9) it is
					// about 31.3. The arrow only fires when the finger is released at or left of
					// the bow; otherwise arrowSpeed keeps its previous value.
					arrowSpeed = (float) Math.pow(2, Math.pow(2, Math.pow(2,posRukavica.dist(bow.position)))) * 2.5f;
					ARROW_STATE = ARROW_STATE + 1;
					Assets.bowshoot.play(0.7f);
					// ARROWS_LEFT drops only when ARROW_STATE first becomes 1, meaning the arrow
					// is in flight.
					if(ARROW_STATE==1){
						ARROWS_LEFT=ARROWS_LEFT-1;
						deltaZoom=1.0f;
					}
				}
	
				arrow.position.set(bow.position.x, bow.position.y);
				arrow.velocity.x = FloatMath.cos(angle1) * arrowSpeed;
				arrow.velocity.y = FloatMath.sin(angle1) * arrowSpeed;
				arrow.bounds.lowerLeft.set(arrow.position.x,arrow.position.y);
				hit = false;
				previous = true;
				
			}
			// Lifting the finger while a hit is shown returns the camera to the starting view.
			if(event.type == 1 && CAMERA_STATE==2){
				CAMERA_STATE=0;
				camera.position.set(4.8f,6);
			}

		}
		// Dodajemo gravitaciju
		if (!hit && ARROW_STATE==1) {
			// Velocity is updated before position, so each step moves the arrow with the velocity
			// that already includes gravity.
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			// The flight angle is kept so the arrow keeps its orientation after it stops.
			lastAngle = arrow.velocity.angle();
		}

		arrow.angle = lastAngle;

		// Only the first collider that overlaps the arrow is handled, because each branch ends
		// with break.
		List<GameObject> colliders = grid.getPotentialColliders(arrow);
		len = colliders.size();
		for (int i = 0; i < len; i++) {
			GameObject collider = colliders.get(i);
			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;

				if (collider == crossbowman1 && ARROW_STATE==1) {
					crossbowman1.healt=crossbowman1.healt-1;
					// A soldier falls when health reaches 0 or when the arrow is more than 1.0
					// above its position. The fallen arrow is then stored 1.8 further along, 0.5
					// above the ground. Otherwise the arrow sticks and its height is stored in the
					// c arrays.
					if(crossbowman1.healt==0 || arrow.position.y>crossbowman1.position.y+1.0f){
						crossbowman1.state = 0;
						Assets.yell.play(1.0f);
						grid.removeObject(collider);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x + 1.8f;
						yPos[numberA] = ground.position.y + 0.5f;
						numberA++;
						//Gubi jedan Target
						TARGETS_LEFT=TARGETS_LEFT-1;
					}else{
						hit=true;
						c1[ck1]=arrow.position.y;
						anglec1[ck1]=arrow.angle;
						ck1++;
						Assets.yellScream.play(1.0f);
					}
					
					camera.position.set(crossbowman1.position.x, 6f);
					CAMERA_STATE = 2;
					//U slucaju da smo poslednju strelu iskoristili
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					break;

				}
				if (collider == crossbowman2 && ARROW_STATE==1) {
					crossbowman2.healt=crossbowman2.healt-1;
					if(crossbowman2.healt==0 || arrow.position.y>crossbowman2.position.y+1.0f){
						crossbowman2.state = 0;
						Assets.yell.play(1.0f);
						grid.removeObject(collider);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x + 1.8f;
						yPos[numberA] = ground.position.y + 0.5f;
						numberA++;
						//Gubi jedan Target
						TARGETS_LEFT=TARGETS_LEFT-1;
					}else{
						hit=true;
						c2[ck2]=arrow.position.y;
						anglec1[ck2]=arrow.angle;
						ck2++;
						Assets.yellScream.play(1.0f);
					}
					
					camera.position.set(crossbowman2.position.x, 6f);
					CAMERA_STATE = 2;
					//U slucaju da smo poslednju strelu iskoristili
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					break;
				}
				if (collider == crossbowman3 && ARROW_STATE==1) {
					crossbowman3.healt=crossbowman3.healt-1;
					if(crossbowman3.healt==0 || arrow.position.y>crossbowman3.position.y+1.0f){
						crossbowman3.state = 0;
						Assets.yell.play(1.0f);
						grid.removeObject(collider);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x + 1.8f;
						yPos[numberA] = ground.position.y + 0.5f;
						numberA++;
						//Gubi jedan Target
						TARGETS_LEFT=TARGETS_LEFT-1;
					}else{
						hit=true;
						c3[ck3]=arrow.position.y;
						anglec1[ck3]=arrow.angle;
						ck3++;
						Assets.yellScream.play(1.0f);			
					}

					camera.position.set(crossbowman3.position.x, 6f);
					CAMERA_STATE = 2;
					//U slucaju da smo poslednju strelu iskoristili
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					break;
				}
				if (collider == crossbowman4 && ARROW_STATE==1) {
					crossbowman4.healt=crossbowman4.healt-1;
					if(crossbowman4.healt==0 || arrow.position.y>crossbowman4.position.y+1.0f){
						crossbowman4.state = 0;
						Assets.yell.play(1.0f);
						grid.removeObject(collider);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x + 1.8f;
						yPos[numberA] = ground.position.y + 0.5f;
						numberA++;
						//Gubi jedan Target
						TARGETS_LEFT=TARGETS_LEFT-1;
					}else{
						hit=true;
						c4[ck4]=arrow.position.y;
						anglec4[ck4]=arrow.angle;
						ck4++;
						Assets.yellScream.play(1.0f);
					}

					camera.position.set(crossbowman4.position.x, 6f);
					CAMERA_STATE = 2;
					//U slucaju da smo poslednju strelu iskoristili
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					break;
				}
				if (collider == crossbowman5 && ARROW_STATE==1) {
					crossbowman5.healt=crossbowman5.healt-1;
					if(crossbowman5.healt==0 || arrow.position.y>crossbowman5.position.y+1.0f){
						crossbowman5.state = 0;
						Assets.yell.play(1.0f);
						grid.removeObject(collider);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x + 1.8f;
						yPos[numberA] = ground.position.y + 0.5f;
						numberA++;
						//Gubi jedan Target
						TARGETS_LEFT=TARGETS_LEFT-1;
					}else{
						hit=true;
						c5[ck5]=arrow.position.y;
						anglec5[ck5]=arrow.angle;
						ck5++;
						Assets.yellScream.play(1.0f);
					}

					camera.position.set(crossbowman5.position.x, 6f);
					CAMERA_STATE = 2;
					//U slucaju da smo poslednju strelu iskoristili
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					break;
				}
				if (collider == obstacleWood1 && ARROW_STATE==1) {
					// Only a hit below position.y plus half the height stops the arrow and records
					// it in xPos/yPos/angleP. A hit above that only sets hit, and the arrow is
					// then parked off screen.
					if (arrow.position.y < obstacleWood1.position.y + obstacleWood1.height / 2) {
					
						Assets.hitGr.play(1.0f);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					camera.position.set(obstacleWood1.position.x, 6f);
					CAMERA_STATE = 2;
					break;

				}
				if (collider == obstacleWood2 && ARROW_STATE==1) {
					if (arrow.position.y < obstacleWood2.position.y + obstacleWood2.height / 2) {
					
						Assets.hitGr.play(1.0f);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					camera.position.set(obstacleWood2.position.x, 6f);
					CAMERA_STATE = 2;
					break;

				}
				if (collider == obstacleWood3 && ARROW_STATE==1) {
					if (arrow.position.y < obstacleWood3.position.y + obstacleWood3.height / 2) {
					
						Assets.hitGr.play(1.0f);
						ARROW_STATE=0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;
					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0) {
						LEVEL_STATE = 2;
					}
					camera.position.set(obstacleWood3.position.x, 6f);
					CAMERA_STATE = 2;
					break;

				}
			

			}

		}
		if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds)) {
			if(ARROW_STATE==1){
				ARROW_STATE=0;
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;
				Assets.hitGr.play(0.70f);
				hit = true;
				
				xPos[numberA] = arrow.position.x;
				yPos[numberA] = arrow.position.y;
				angleP[numberA] = arrow.angle;
				CAMERA_STATE=2;
				camera.position.set(xPos[numberA], 6f);
				numberA++;
			}
		}

		// Kamera prati strelu dok leti, inace se vraca na pocetno uvecanje
		if(arrow.velocity.x!=0 && arrow.velocity.y!=0 && arrow.position.y>0){
			
			if(arrow.position.y<=24f && arrow.position.x<=192f){	
				if(arrow.position.y<=6f){
					if(ARROW_STATE ==1){
						camera.position.set(arrow.position.x, 6f);	
						camera.zoom=1+(arrow.position.y/4.8f)/3;
					}
				}else{
					if(ARROW_STATE ==1){
						camera.position.set(arrow.position.x, arrow.position.y);
						camera.zoom=1+(arrow.position.y/4.8f)/3;
					}
				}
			}else{
				if(arrow.position.y>24f && ARROW_STATE==1){
						camera.position.set(arrow.position.x, 24f);
						camera.zoom=1+(arrow.position.y/4.8f)/3;
					
				}
				if(arrow.position.x>153.6f && ARROW_STATE==1){
					camera.position.set(153.6f,arrow.position.y);				
					camera.zoom=1+(arrow.position.y/4.8f)/3;
				}
			}
								
		}else{
			camera.zoom=1;
			hit=false;
			ARROW_STATE=0;
		}
	
		// While the camera is showing a hit, the bow, string and arrow are reset to their rest
		// pose every frame.
		if(CAMERA_STATE==2){
			// Vracanje luka, strele i tetive u pocetni polozaj
			bow.angle=0;
			angleTetivaM=1.5707964f;
			angleTetivaMO=-1.5707964f;
			Td1.x=bow.position.x-0.25f;
			Td1.y=bow.position.y-1.5f;
			Td2.x=bow.position.x-0.25f;
			Td2.y=bow.position.y+1.5f;
			tackaIza.x=bow.position.x-2.0f;
			tackaIza.y=bow.position.y;
			posArrow.x=bow.position.x+0.26f;
			posArrow.y=bow.position.y;
			posRukavica.x=bow.position.x-0.26f;
			posRukavica.y=bow.position.y;

		}
		// The arrow is parked at (-1, -1) after a hit, so next frame the y > 0 test fails and the
		// branch resets zoom, hit and ARROW_STATE.
		if (hit == true) {
			arrow.position.x = -1f;
			arrow.position.y = -1f;
		}

		if (TARGETS_LEFT == 0) {
			LEVEL_STATE = 1;
		}
		// This only counts as a loss once ARROWS_LEFT drops below zero while targets remain.
		if (ARROWS_LEFT < 0 && TARGETS_LEFT>0) {
			LEVEL_STATE = 2;
		}
		// A win moves to lvl 5 with state 3. A loss repeats lvl 4 with state 4.
		if (LEVEL_STATE == 1) {
			System.gc();
			lvl = 5;		
			locklevel = false;
			LEVEL_STATE = 0;
			state=3;
		}
		if (LEVEL_STATE == 2) {
			System.gc();
			lvl = 4;
			locklevel = false;
			LEVEL_STATE = 0;
			state=4;
		}
		 
	}

}
