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

	Camera2D camera;
	Bow bow;

	int lvl = 1;
	int state;
	int TARGETS_LEFT;
	int ARROWS_LEFT;

	boolean locklevel;

	SpatialHashGrid grid;
	DynamicGameObject arrow;
	GameObject ground;
	Vector2 gravity;
	Obstacle car1;
	Obstacle obstacleWood1;
	Obstacle obstacleWood2;
	Obstacle obstacleWood3;
	Obstacle obstacleWood4;
	Obstacle obstacleWood5;
	Obstacle obstacleWood6;
	Obstacle obstacleWood7;
	Obstacle obstacleWood8;
	Obstacle obstacleWood9;
	Obstacle obstacleWood10;
	Soldier knight1;
	Soldier spearman1;
	Soldier crossbowman1;
	Soldier crossbowman2;
	Soldier crossbowman3;
	Soldier duke;
	Obstacle sijeno1;

	int numberA;
	final float[] xPos;
	final float[] yPos;
	final float[] angleP;
	boolean hit;

	float stra2;
	float angleTetivaM;
	float angleTetivaMO;

	float anglePom;
	Vector2 posRukavica;
	Vector2 posArrow;
	Vector2 Td1;
	Vector2 Td2;
	Vector2 tackaIza;

	int ARROW_STATE;
	int CAMERA_STATE;
	int LEVEL_STATE;
	float arrowSpeed;
	float lastAngle;

	Vector2 accelV;
	Vector2 touchPoint;
	Vector2 finger;

	boolean previous;

	float lockSwipeVector;

	float[] k1;
	int kk1;
	float[] anglek1;
	float[] c1;
	int ck1;
	float[] anglec1;
	float[] c2;
	int ck2;
	float[] anglec2;
	float[] c3;
	int ck3;
	float[] anglec3;
	float[] sp1;
	int spk1;
	float[] anglesp1;
	float[] dk;
	int dkk;
	float[] angleduke;

	float deltaZoom;

		// Per-frame update of level 9: builds the level once, aims the bow from tilt and
		// touch input, flies the arrow, resolves hits and moves the camera.
		private void updateLevel9(float deltaTime) {
			// The level is built once per entry. Both end branches clear locklevel, so the next
			// entry rebuilds everything.
			if (locklevel == false) {

				// One target per soldier: six soldiers, and 25 arrows.
				TARGETS_LEFT = 5 + 1;
				ARROWS_LEFT = 27 - 2;

				grid = new SpatialHashGrid(12 * 24, 12 * 4, 250);
				camera = new Camera2D(glGraphics, 4 * 2.4f, 4 * 1.2f);
				camera.position.set(4.8f, 6);

				// Placements are chained off earlier objects, so moving one shifts everything
				// placed after it.
				car1 = new Obstacle(bow.position.x + 25, 4.3f + 1.5f, 6.7f, 1.5f);

				sijeno1 = new Obstacle(bow.position.x + 25, 5 + 1.5f, 3, 1.5f);

				crossbowman1 = new Soldier(car1.position.x + 5, 4.5f + 1, 3.1f,
						3.8f, 1, 1);

				obstacleWood1 = new Obstacle(crossbowman1.position.x + 5,
						3.8f + 1, 1.3f, 3);

				knight1 = new Soldier(obstacleWood1.position.x + 2.5f,
						4.5f + 1, 2.6f, 3.7f, 1, 5);

				spearman1 = new Soldier(knight1.position.x + 7, knight1.position.y + 0.2f,
						3.3f, 3.9f, 1, 3);

				crossbowman2 = new Soldier(spearman1.position.x + 3,
						4.7f + 1, 3.3f, 3.9f, 1, 3);

				obstacleWood8 = new Obstacle(spearman1.position.x + 15,
						2.8f + 1, 1.3f, 3);

				// Each plank sits 0.5 left of the previous one, forming a stack from obstacleWood8
				// leftward.
				obstacleWood7 = new Obstacle(obstacleWood8.position.x - 0.5f,
						2.8f + 1, 1.3f, 3);

				obstacleWood5 = new Obstacle(obstacleWood7.position.x - 0.5f,
						2.8f + 1, 1.3f, 3);

				obstacleWood4 = new Obstacle(obstacleWood5.position.x - 0.5f,
						2.8f + 1, 1.3f, 3);

				obstacleWood3 = new Obstacle(obstacleWood4.position.x - 0.5f,
						2.8f + 1, 1.3f, 3);

				obstacleWood2 = new Obstacle(obstacleWood3.position.x - 0.5f,
						2.8f + 1, 1.3f, 3);

				obstacleWood6 = new Obstacle(obstacleWood2.position.x - 0.7f, 3.8f + 1,
						1.4f, 5);

				// This crossbowman stands at the stack's x, raised to y = 7.
				crossbowman3 = new Soldier(obstacleWood4.position.x , 1 + 6, 3.1f,
						3.8f, 1, 1);


				duke = new Soldier(crossbowman3.position.x + 10, knight1.position.y + 0.3f, 3, 4,
						1, 7);

				grid.insertStaticObject(knight1);
				grid.insertStaticObject(spearman1);
				grid.insertStaticObject(duke);
				grid.insertStaticObject(crossbowman1);
				grid.insertStaticObject(crossbowman2);
				grid.insertStaticObject(crossbowman3);

				// Parked at (-10, -10), off the playfield, yet still inserted in the grid.
				obstacleWood9 = new Obstacle(-10, -10,
						1.3f, 3);

				obstacleWood10 = new Obstacle(-10, -10,
						1.3f, 3);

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
			// Caps the physics step at 0.1 s, so one stalled frame cannot carry the arrow far past
			// thin obstacles in a single step.
			if (deltaTime > 0.1f) {
				deltaTime = 0.1f;
			}
			int len = 0;

			game.getInput().getKeyEvents();

			anglePom = bow.angle;

			accelV = new Vector2(game.getInput().getAccelX(),
					game.getInput().getAccelY());
			bow.angle = -accelV.sub(0, 0).angle();

			// anglePom becomes this frame's change in bow angle, so the aiming points below are
			// turned only by the delta, not the full angle.
			anglePom = anglePom - bow.angle;

			posRukavica = posRukavica.translate(bow.position, -anglePom);
			posArrow = posArrow.translate(bow.position, -anglePom);
			Td1 = Td1.translate(bow.position, -anglePom);
			Td2 = Td2.translate(bow.position, -anglePom);
			tackaIza = tackaIza.translate(bow.position, -anglePom);

			stra2 = (float) Td1.dist(posRukavica);

			// 0.31830987 is 1/π, so this turns radians into degrees. With stra2 = 3, acos(0.5) =
			// π/3, giving 60. If stra2 drops below 1.5, the acos argument exceeds 1 and Math.acos
			// returns NaN.
			angleTetivaM = (float) Math.acos((1.5f / stra2)) * 0.31830987f * 180;
			angleTetivaM += bow.angle;

			angleTetivaMO = (float) Math.acos((1.5f / stra2)) * 0.31830987f * 180;
			angleTetivaMO -= bow.angle;


			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				arrow.angle = accelV.sub(bow.position).angle();

				touchPoint.set(event.x, event.y);

				camera.touchToWorld(touchPoint);

				finger.set(touchPoint);

				// tetiva
				if (finger.x <= bow.position.x + 1 / 2f
						&& finger.y <= bow.position.y + (1 / 2f)
						&& finger.y >= bow.position.y - (1 / 2f)
						&& ARROW_STATE == 0) {
					// Dragging works only while the point is within 0.9 of the bow, which caps the
					// draw distance used for speed.
					if (posRukavica.dist(bow.position) <= 0.9f) {
						// The point is slid along its line through the bow to the finger's x.
						// posArrow is kept 0.7 ahead on the same line.
						posRukavica.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x)) + posRukavica.y;
						posRukavica.x = finger.x;
						posArrow.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x + 0.7f)) * (finger.x - posRukavica.x + 0.7f)) + posRukavica.y;
						posArrow.x = posRukavica.x + 0.7f;

					}

				}

				// A press right of the bow sets the anchor that later swipes are measured against.
				if (event.type == 0) {
					if (finger.x > bow.position.x + 0.3f) {
						lockSwipeVector = finger.x;
					}
				}

				// swiping right of the bow scrolls the camera
				if (finger.x > bow.position.x + 0.3f) {

					// There is a 0.2 dead zone around the anchor. Beyond it, each event moves the
					// camera 0.35 against the swipe direction.
					if (finger.x <= lockSwipeVector - (1 / 5f)) {

						camera.position.x += 0.35f;
					} else if (finger.x > lockSwipeVector + (1 / 5f)) {


						camera.position.x -= 0.35;
					}

				}

				if (event.type == 1) {
					// Firing needs an idle arrow and an unlocked camera.
					if (ARROW_STATE == 0 && CAMERA_STATE == 0) {

						float rad = bow.angle * Vector2.TO_RADIANS;

						// Speed is set and an arrow is spent only when released at or left of the
						// bow. Otherwise ARROW_STATE stays 0 and the arrow does not fly.
						if (bow.position.x>= finger.x)
						{
							// Triple power of two on the draw distance d, scaled by 2.5. For d = 0
							// the speed is 2^(2^1)·2.5 = 10. For d = 0.5 it is about 2^2.67·2.5 ≈
							// 15.9. For d = 0.9 it is about 2^3.65·2.5 ≈ 31.3.
							arrowSpeed = (float) Math.pow(
								2,
								Math.pow(2,
										Math.pow(2, posRukavica.dist(bow.position))))
								*2.5f;
							
							ARROW_STATE = 1;
							Assets.bowshoot.play(0.7f);
							if (ARROW_STATE == 1)
							{
								ARROWS_LEFT-=1;
								 deltaZoom=1.0f;
							}
						}

						arrow.position.set(bow.position.x,bow.position.y);


						arrow.velocity.x = FloatMath.cos(rad) * arrowSpeed;
						arrow.velocity.y = FloatMath.sin(rad) * arrowSpeed;

						arrow.bounds.lowerLeft.set(arrow.position.x,arrow.position.y);

						hit = false;
						previous = true;
					}

				}
				// This runs after the fire check, so the release that unlocks the camera does not
				// also fire.
				if (event.type == 1 && CAMERA_STATE == 2) {
					CAMERA_STATE = 0;
					camera.position.set(4.8f, 6);
				}

			}

			// Velocity is updated before position. Bounds move by the same step so they stay
			// aligned with the position.
			if (hit == false && ARROW_STATE == 1) {
				arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
				arrow.position.add(arrow.velocity.x * deltaTime,arrow.velocity.y * deltaTime);
				arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,arrow.velocity.y * deltaTime);

				// rotation
				lastAngle = (float) arrow.velocity.angle();

			}
			// Once stopped, the arrow keeps its last flight angle.
			arrow.angle = lastAngle;

			List<GameObject> colliders = grid.getPotentialColliders(arrow);

			len = colliders.size();
			for (int i = 0; i < len; i++) {
				GameObject collider = colliders.get(i);
				// Any overlap stops the arrow, even with a collider not matched below. Each
				// matched branch breaks, so at most one target is handled per frame.
				if (OverlapTester.overlapRectangles(arrow.bounds,collider.bounds)) {
					arrow.velocity.x =0;
					arrow.velocity.y = 0;
					if (collider == spearman1 && ARROW_STATE == 1) {
						spearman1.healt = spearman1.healt - 1;
						// A soldier falls when healt reaches 0, or at once when the arrow strikes
						// more than 1 unit above its centre.
						if (spearman1.healt == 0 || arrow.position.y > spearman1.position.y + 1){
							spearman1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							// The fallen marker is stored 1.8 to the right of the arrow, on the
							// ground. It shares the numberA index with stuck-arrow records.
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							// A non-lethal hit records the arrow height and angle in this
							// soldier's own arrays, one slot per hit.
							sp1[spk1] = arrow.position.y;
							anglesp1[spk1] = arrow.angle;
							spk1 +=1;
						}


						// The camera jumps to the struck target and stays locked (CAMERA_STATE 2)
						// until the next release.
						camera.position.set(spearman1.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}
					if (collider == crossbowman1 && ARROW_STATE == 1) {
						crossbowman1.healt = crossbowman1.healt - 1;
						if (crossbowman1.healt == 0 || arrow.position.y > crossbowman1.position.y + 1){
							crossbowman1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							c1[ck1] = arrow.position.y;
							anglec1[ck1] = arrow.angle;
							ck1 +=1;
						}

						camera.position.set(crossbowman1.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}

					if (collider == crossbowman2 && ARROW_STATE == 1) {
						crossbowman2.healt -=1;
						if (crossbowman2.healt == 0 || arrow.position.y > crossbowman2.position.y + 1){
							crossbowman2.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							c2[ck2] = arrow.position.y;
							anglec2[ck2] = arrow.angle;
							ck2 +=1;
						}


						camera.position.set(crossbowman2.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}
					if (collider == crossbowman3 && ARROW_STATE == 1) {
						crossbowman3.healt-=1;
						if (crossbowman3.healt == 0 || arrow.position.y > crossbowman3.position.y + 1){
							crossbowman3.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							c3[ck3] = arrow.position.y;
							anglec3[ck3] = arrow.angle;
							ck3 +=1;
						}


						camera.position.set(crossbowman3.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}
					if (collider == knight1 && ARROW_STATE == 1) {
						knight1.healt-=1;
						if (knight1.healt == 0 || arrow.position.y > knight1.position.y + 1){
							knight1.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							k1[kk1] = arrow.position.y;
							anglek1[kk1] = arrow.angle;
							kk1 +=1;
						}


						camera.position.set(knight1.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}

					if (collider == duke && ARROW_STATE == 1) {
						duke.healt-=1;

						// Unlike the other soldiers, the duke falls only when healt reaches 0; a
						// high strike does not count.
						if (duke.healt == 0){
							duke.state = 0;
							Assets.yell.play(1);
							grid.removeObject(collider);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x + 1.8f;
							yPos[numberA] = ground.position.y + 0.5f;
							numberA += 1;
							TARGETS_LEFT -= 1;
						}else {
							Assets.yellScream.play(1);
							
							hit = true;
							dk[dkk] = arrow.position.y;
							angleduke[dkk] = arrow.angle;
							dkk +=1;
						}


						camera.position.set(duke.position.x, 6);
						CAMERA_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;
						break;

					}

					if (collider == car1 && ARROW_STATE == 1) {
						// Below the obstacle's top edge the arrow sticks and is recorded. Above it
						// the arrow only stops, and ARROW_STATE stays 1 until the camera block
						// re-arms it.
						if (arrow.position.y < car1.position.y
								+ car1.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(car1.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == sijeno1 && ARROW_STATE == 1) {
						if (arrow.position.y < sijeno1.position.y
								+ sijeno1.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(sijeno1.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood1 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood1.position.y
								+ obstacleWood1.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood1.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood2 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood2.position.y
								+ obstacleWood2.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood2.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood3 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood3.position.y
								+ obstacleWood3.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood3.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood4 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood4.position.y
								+ obstacleWood4.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood4.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood5 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood5.position.y
								+ obstacleWood5.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood5.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}
					if (collider == obstacleWood6 && ARROW_STATE == 1) {
						if (arrow.position.y < obstacleWood6.position.y
								+ obstacleWood6.height / 2f) {
							Assets.hitGr.play(1);
							ARROW_STATE = 0;
							xPos[numberA] = arrow.position.x;
							yPos[numberA] = arrow.position.y;
							angleP[numberA] = arrow.angle;
							numberA += 1;
						}
						hit = true;
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
							LEVEL_STATE = 2;

						camera.position.set(obstacleWood6.position.x, 6);
						CAMERA_STATE = 2;
						break;

					}

				}

			}

			if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds)
					&& ARROW_STATE == 1)

			{

				ARROW_STATE = 0;
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;
				Assets.hitGr.play(0.7f);

				hit = true;

				xPos[numberA] = arrow.position.x;
				yPos[numberA] = arrow.position.y;
				angleP[numberA] = arrow.angle;

				CAMERA_STATE = 2;

				// This reads xPos[numberA] before numberA is incremented, so it is the position
				// just stored.
				camera.position.set(xPos[numberA], 6);

				numberA += 1;

			}

			// kamera
			if (arrow.velocity.x != 0 && arrow.velocity.y != 0
					&& arrow.position.y > 0)

			{
				// Inside 24 high by 192 (12 * 16) wide the camera tracks the arrow. Below y = 6 (4
				// * 1.5) the camera height is pinned at 6.
				if (arrow.position.y <= 24 && arrow.position.x <= 12 * 16) {
					if (arrow.position.y <= 4 * 1.5f) {
						if (ARROW_STATE == 1) {
							camera.position.set(arrow.position.x, 6);
							// Zoom grows with height: y = 4.8 gives 1 + 1/3 ≈ 1.33, and y = 24
							// gives 1 + 5/3 ≈ 2.67.
							camera.zoom  = 1 + (arrow.position.y / 4.8f) / 3;
						}
					} else {
						if (ARROW_STATE == 1) {
							camera.position.set(arrow.position.x,
									arrow.position.y);
							camera.zoom  = 1 + (arrow.position.y / 4.8f) / 3;
						} 
					}
				} else {
					if (arrow.position.y > 24 && ARROW_STATE == 1) {
						camera.position.set(arrow.position.x, 4 * 6);
						camera.zoom  = 1 + (arrow.position.y / 4.8f) / 3;
					}
					// Past x = 153.6 (4 * 38.4) the camera x is held there while the arrow keeps
					// flying.
					if (arrow.position.x > 4 * 38.4f && ARROW_STATE == 1) {
						camera.position.set(4 * 38.4f, arrow.position.y);
						camera.zoom  = 1 + (arrow.position.y / 4.8f) / 3;
					}

				}
			} else {

				camera.zoom = 1.0f;
				hit=false;
				ARROW_STATE = 0;
			}
			// While the camera is locked, the bow and string points return to rest: angle 0,
			// string ends 1.5 above and below, and 0.25 behind the bow.
			if (CAMERA_STATE == 2) {

				bow.angle = 0;
				angleTetivaM = (float) Math.PI / 2f;
				angleTetivaMO = -(float) Math.PI / 2f;

				Td1.x = bow.position.x - (1 / 4f);
				Td1.y = bow.position.y - 1.5f;

				Td2.x = bow.position.x - (1 / 4f);
				Td2.y = bow.position.y + 1.5f;

				tackaIza.x = bow.position.x - 2f;
				tackaIza.y = bow.position.y;

				posArrow.x = bow.position.x + 0.26f;
				posArrow.y = bow.position.y;
				
				posRukavica.x = bow.position.x - 0.26f;
				posRukavica.y = bow.position.y;
				

			}
			if (hit) {
				arrow.position.x = -1;
				arrow.position.y = -1;

			}

			// Clearing all targets advances to level 10 with state 3. Running out of arrows with
			// targets left restarts level 9 with state 4.
			if (TARGETS_LEFT == 0)
				LEVEL_STATE = 1;
			// Here the loss needs fewer than zero arrows, whereas the collision branches use zero
			// or fewer.
			if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0)
				LEVEL_STATE = 2;

			if (LEVEL_STATE == 1) {
				System.gc();
				lvl = 10;
				locklevel = false;
				LEVEL_STATE = 0;
				state = 3;
			}

			if (LEVEL_STATE == 2) {
				System.gc();
				lvl = 9;
				locklevel = false;
				LEVEL_STATE = 0;
				state = 4;
			}

		}

	
}
