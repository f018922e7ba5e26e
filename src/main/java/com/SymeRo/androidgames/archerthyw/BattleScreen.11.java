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

/**
 * Screen state kept across frames: the bow and its attached points, the arrow, the soldiers and
 * obstacles of the current level, and per-soldier arrays of stuck-arrow heights and angles. Each
 * of those arrays is paired with a counter that grows by one per non-fatal hit and is not reset in
 * this method.
 */
public class BattleScreen extends GLScreen {
	SpatialHashGrid grid;
	Bow bow;
	int lvl = 1;
	int state;

	/**
	 * These are mutable state fields, not constants. ARROW_STATE is 0 while an arrow can be loosed
	 * and 1 while one is in flight. CAMERA_STATE is 2 while the camera is parked on an impact.
	 * LEVEL_STATE 1 advances to level 11 and 2 rebuilds level 10.
	 */
	int ARROW_STATE, TARGETS_LEFT, ARROWS_LEFT, CAMERA_STATE, LEVEL_STATE;
	Vector2 gravity;
	Vector2 finger, touchPoint, accelV;
	Vector2 posRukavica;
	Vector2 posArrow;
	Vector2 Td1;
	Vector2 Td2;
	Vector2 tackaIza;
	float arrowSpeed, anglePom, stra2, angleTetivaM, angleTetivaMO, lastAngle;
	final float[] xPos;
	final float[] yPos;
	final float[] angleP;
	boolean hit, locklevel;
	int numberA;
	boolean previous;
	float lockSwipeVector;
	float[] k1;
	int kk1;
	float[] anglek1;
	float[] k2;
	int kk2;
	float[] anglek2;
	float[] k3;
	int kk3;
	float[] anglek3;
	float[] k4;
	int kk4;
	float[] c1;
	int ck1;
	float[] anglec1;
	float[] c2;
	int ck2;
	float[] anglec2;
	float[] c3;
	int ck3;
	float[] anglec3;
	float[] c4;
	int ck4;
	float[] anglec4;
	float[] ax1;
	int axk1;
	float[] angleax1;
	float[] sp1;
	int spk1;
	float[] anglesp1;
	float[] sp2;
	int spk2;
	float[] anglesp2;
	float[] sp3;
	int spk3;
	float[] sp4;
	int spk4;
	float[] anglesp4;
	float[] dk;
	int dkk;
	float[] angleduke;
	float[] dk2;
	int dkk2;
	float[] angleduke2;
	Soldier spearman1, spearman2, spearman3, spearman4, crossbowman1,
			crossbowman2, crossbowman3, crossbowman4, axeman1, knight1,
			knight2, knight3, knight4, duke, duke2;
	DynamicGameObject arrow;
	GameObject ground;
	Camera2D camera;
	float deltaZoom;
	Obstacle obstacleWood1, obstacleWood2, obstacleWood3, obstacleWood4,
			obstacleWood5, obstacleWood6, obstacleWood7, obstacleWood8,
			obstacleWood9, obstacleWood10, sijeno1, car1;

	// Level 10: builds the level once, then each frame handles aiming,
	// arrow flight, hits, camera movement and the level outcome.
	private void updateLevel10(float deltaTime) {
		// Builds the level only once. The win and loss branches at the end set locklevel back to
		// false, so the next call rebuilds everything from scratch.
		if (locklevel == false) {
			// TARGETS_LEFT must equal the number of soldiers inserted into the grid below, because
			// only soldier kills decrement it and the level is won only at 0.
			TARGETS_LEFT = 15;
			ARROWS_LEFT = 50;
			grid = new SpatialHashGrid(288.0f, 48.0f, 250.0f);
			// The view is 9.6 by 4.8 world units, centred at x = 4.8 and y = 6.0. The same
			// position is restored whenever a parked camera is released.
			camera = new Camera2D(glGraphics, 96 * 0.1f, 48 * 0.1f);
			camera.position.set(96 * 0.1f / 2, 60 * 0.1f);

			// Every object's x is taken from an object created earlier, so construction order
			// matters and moving one object shifts all that follow it. Relative to bow.x:
			// obstacleWood8 is at +15, the wood row steps back 0.5 each to +12.5, crossbowman3 is
			// at +13.5, duke at +23.5, knight1 at +27, spearman1 at +31, and car1 and sijeno1 at
			// +47.5.
			obstacleWood8 = new Obstacle(bow.position.x + 15.0f, 3.8000002f,
					1.3f, 3.0f);
			obstacleWood7 = new Obstacle(obstacleWood8.position.x - 0.5f,
					3.8000002f, 1.3f, 3.0f);
			obstacleWood5 = new Obstacle(obstacleWood7.position.x - 0.5f,
					3.8000002f, 1.3f, 3.0f);
			obstacleWood4 = new Obstacle(obstacleWood5.position.x - 0.5f,
					3.8000002f, 1.3f, 3.0f);
			obstacleWood3 = new Obstacle(obstacleWood4.position.x - 0.5f,
					3.8000002f, 1.3f, 3.0f);
			obstacleWood2 = new Obstacle(obstacleWood3.position.x - 0.5f,
					3.8000002f, 1.3f, 3.0f);
			obstacleWood6 = new Obstacle(obstacleWood2.position.x - 0.7f,
					4.8f, 1.4f, 7.0f);
			crossbowman3 = new Soldier(obstacleWood4.position.x, 7.0f,
					3.1f, 3.8f, 1, 1);
			duke = new Soldier(crossbowman3.position.x + 10, 5.8f, 3.0f,
					4.0f, 1, 7);
			knight1 = new Soldier(duke.position.x + 3.5f, 5.5f, 2.6f,
					3.7f, 1, 5);
			spearman1 = new Soldier(knight1.position.x + 4, 5.7000003f,
					3.3f, 3.9f, 1, 3);
			spearman2 = new Soldier(spearman1.position.x + 4, 5.7000003f,
					3.3f, 3.9f, 1, 3);
			knight2 = new Soldier(spearman2.position.x + 2.5f, 5.5f,
					2.6f, 3.7f, 1, 5);
			car1 = new Obstacle(knight2.position.x + 10, 5.8f, 6.7f,
					1.5f);
			sijeno1 = new Obstacle(knight2.position.x + 10, 6.5f,
					3.0f, 1.5f);
			duke2 = new Soldier(car1.position.x + 7, 5.8f, 3.0f, 4.0f,
					1, 7);
			knight3 = new Soldier(duke2.position.x + 3.5f, 5.5f, 2.6f,
					3.7f, 1, 5);
			spearman3 = new Soldier(knight3.position.x + 4f, 5.7000003f,
					3.3f, 3.9f, 1, 3);
			spearman4 = new Soldier(spearman3.position.x + 4, 5.7000003f,
					3.3f, 3.9f, 1, 3);
			knight4 = new Soldier(spearman4.position.x + 2.5f, 5.5f, 2.6f,
					3.7f, 1, 5);
			axeman1 = new Soldier(knight4.position.x + 5.5f, 5.51f, 3.3f,
					3.8f, 1, 2);
			obstacleWood1 = new Obstacle(knight4.position.x + 8, 4.8f, 1.3f,
					3.0f);
			crossbowman1 = new Soldier(obstacleWood1.position.x + 5, 5.5f,
					3.1f, 3.8f, 1, 1);
			crossbowman2 = new Soldier(spearman1.position.x + 3, 5.5f, 3.1f,
					3.8f, 1, 1);
			crossbowman4 = new Soldier(spearman2.position.x + 3, 5.5f, 3.1f,
					3.8f, 1, 1);

			grid.insertStaticObject(knight1);
			grid.insertStaticObject(knight2);
			grid.insertStaticObject(knight3);
			grid.insertStaticObject(knight4);
			grid.insertStaticObject(spearman1);
			grid.insertStaticObject(spearman2);
			grid.insertStaticObject(spearman3);
			grid.insertStaticObject(spearman4);
			grid.insertStaticObject(duke);
			grid.insertStaticObject(duke2);
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(crossbowman2);
			grid.insertStaticObject(crossbowman3);
			grid.insertStaticObject(crossbowman4);
			grid.insertStaticObject(axeman1);

			// Placed at (-10, -10), away from the laid-out row. They are still inserted into the
			// grid.
			obstacleWood9 = new Obstacle(-10, -10, 1.3f, 3.0f);
			obstacleWood10 = new Obstacle(-10, -10, 1.3f, 3.0f);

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
		// Caps the step at 0.1 s, so one slow frame moves the arrow at most 0.1 times its
		// velocity.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		game.getInput().getKeyEvents();
		anglePom = bow.angle;
		accelV = new Vector2(game.getInput().getAccelX(), game.getInput()
				.getAccelY());
		bow.angle = -accelV.sub(0, 0).angle();
		// anglePom is the old angle minus the new one. Passing it negated moves the attached
		// points by the bow's change in angle this frame.
		anglePom -= bow.angle;
		posRukavica = posRukavica.translate(bow.position, -anglePom);
		posArrow = posArrow.translate(bow.position, -anglePom);
		Td1 = Td1.translate(bow.position, -anglePom);
		Td2 = Td2.translate(bow.position, -anglePom);
		tackaIza = tackaIza.translate(bow.position, -anglePom);
		stra2 = Td1.dist(posRukavica);
		// acos needs 1.5 / stra2 to stay in [-1, 1]. Multiplying by 0.31830987 (1/pi) and then by
		// 180 converts radians to degrees. In the reset pose, stra2 is about 1.50003, which gives
		// roughly 0.38 degrees.
		angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
		angleTetivaM += bow.angle;
		angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
		angleTetivaMO -= bow.angle;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			arrow.angle = (accelV.sub(bow.position)).angle();
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			finger.set(touchPoint);
			// The glove can be dragged only by a finger at or left of the bow and within 0.5 of
			// its height, with no arrow in flight. Its distance from the bow must be at most 0.9
			// before this move.
			if (finger.x <= bow.position.x + 0.5f
					&& finger.y <= bow.position.y + 0.5f
					&& finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0
					&& posRukavica.dist(bow.position) <= 0.9f) {
				posRukavica.y = (float) ((bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x) * (finger.x - posRukavica.x))
						+ posRukavica.y;
				posRukavica.x = finger.x;
				posArrow.y = (float) ((bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x + 0.7f) * (finger.x
						- posRukavica.x + 0.7f))
						+ posRukavica.y;
				posArrow.x = posRukavica.x + 0.7f;
			}

			// A type-0 event right of the bow records where a swipe started. Later events compare
			// against that x, with a 0.2 dead zone on each side.
			if (event.type == 0
					&& finger.x > bow.position.x + 0.3f)
				lockSwipeVector = finger.x;

			// swiping right of the bow scrolls the camera
			if (finger.x > bow.position.x + 0.3f)
				if (finger.x <= lockSwipeVector - 0.2f)
					camera.position.x += 0.35f;
				else if (finger.x > lockSwipeVector + 0.2f)
					camera.position.x -= 0.35;

			// Only a type-1 event fires, and only while the camera is free. Because this is
			// checked before the release at 270, the event that releases a parked camera does not
			// also shoot.
			if (event.type == 1 && ARROW_STATE == 0
					&& CAMERA_STATE == 0) {

				float arrowAngle = bow.angle * Vector2.TO_RADIANS;

				if (bow.position.x >= finger.x) {
					
					// Speed grows very steeply with draw distance d: 2.5 * 2^(2^(2^d)). For d = 0
					// it is 10, at the rest distance 0.26 about 12.25, and at 0.9 about 31.3.
					arrowSpeed = 2.5f 
							* (float) Math.pow(2,
							Math.pow(2,
									Math.pow(2,
											posRukavica.dist(bow.position))));
					ARROW_STATE = 1;
					Assets.bowshoot.play(0.7f);
					if (ARROW_STATE == 1) {
						ARROWS_LEFT--;
						deltaZoom = 1;
					}
				}
				// This runs for any qualifying release. When the finger is right of the bow,
				// ARROW_STATE stays 0 and the velocity uses the previous arrowSpeed.
				arrow.position.set(bow.position.x, bow.position.y);
				arrow.velocity.x = FloatMath.cos(arrowAngle) * arrowSpeed;
				arrow.velocity.y = FloatMath.sin(arrowAngle) * arrowSpeed;
				// The bounds start at the arrow's position and are advanced by the same delta each
				// frame, so both must be updated together.
				arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
				hit = false;
				previous = true;
			}

			if (event.type == 1 && CAMERA_STATE == 2) {
				CAMERA_STATE = 0;
				camera.position.set(96 * 0.1f / 2, 60 * 0.1f);
			}

		}

		if (hit == false && ARROW_STATE == 1) {

			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			// Updated only while flying, so after the arrow stops it keeps its last direction of
			// travel. The angles recorded on a hit come from here.
			lastAngle = arrow.velocity.angle();

		}
		arrow.angle = lastAngle;
		// Only the first overlapping collider with a matching branch is handled each frame,
		// because each branch ends with break.
		List<GameObject> colliders = grid.getPotentialColliders(arrow);

		len = colliders.size();
		for (int i = 0; i < len; i++) {

			GameObject collider = colliders.get(i);

			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {

				// Any overlap stops the arrow, even with a collider that has no branch below.
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;

				if (collider == spearman1 && ARROW_STATE == 1) {
					spearman1.healt = spearman1.healt - 1;
					// A spearman falls when his health reaches exactly 0, or when the arrow is
					// more than 1 unit above his position.y, whatever health he has left.
					if (spearman1.healt == 0
							|| arrow.position.y > spearman1.position.y
									+ 1 * 1.0f) {
						spearman1.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						// numberA indexes the shared xPos, yPos and angleP arrays. It grows once
						// per kill, per stuck arrow and per ground hit, and is never reset here,
						// so the arrays must hold one slot per recorded arrow. Kills write x + 1.8
						// and ground + 0.5 but leave angleP untouched.
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						// A non-fatal hit leaves ARROW_STATE at 1 and stores the arrow's height
						// and angle in this soldier's arrays.
						hit = true;
						sp1[spk1] = arrow.position.y;
						anglesp1[spk1] = arrow.angle;
						spk1++;
					}
					// Parks the camera on the target at y 6.0. While CAMERA_STATE is 2, the bow
					// pose is reset every frame until the next type-1 event.
					camera.position.set(spearman1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}
				if (collider == spearman2 && ARROW_STATE == 1) {
					spearman2.healt = spearman2.healt - 1;
					if (spearman2.healt == 0
							|| arrow.position.y > spearman2.position.y
									+ 1 * 1.0f) {
						spearman2.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						sp2[spk2] = arrow.position.y;
						anglesp2[spk2] = arrow.angle;
						spk2++;
					}
					camera.position.set(spearman2.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == spearman3 && ARROW_STATE == 1) {
					spearman3.healt = spearman3.healt - 1;
					if (spearman3.healt == 0
							|| arrow.position.y > spearman3.position.y
									+ 1 * 1.0f) {
						spearman3.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						sp3[spk3] = arrow.position.y;
						anglesp1[spk3] = arrow.angle;
						spk3++;
					}
					camera.position.set(spearman3.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == spearman4 && ARROW_STATE == 1) {
					spearman4.healt = spearman4.healt - 1;
					if (spearman4.healt == 0
							|| arrow.position.y > spearman4.position.y
									+ 1 * 1.0f) {
						spearman4.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						sp4[spk4] = arrow.position.y;
						anglesp4[spk4] = arrow.angle;
						spk4++;
					}
					camera.position.set(spearman4.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == crossbowman1 && ARROW_STATE == 1) {
					crossbowman1.healt = crossbowman1.healt - 1;
					if (crossbowman1.healt == 0
							|| arrow.position.y > crossbowman1.position.y
									+ 1 * 1.0f) {
						crossbowman1.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						c1[ck1] = arrow.position.y;
						anglec1[ck1] = arrow.angle;
						ck1++;

					}
					camera.position.set(crossbowman1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == crossbowman2 && ARROW_STATE == 1) {
					crossbowman2.healt = crossbowman2.healt - 1;
					if (crossbowman2.healt == 0
							|| arrow.position.y > crossbowman2.position.y
									+ 1 * 1.0f) {
						crossbowman2.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						c2[ck2] = arrow.position.y;
						anglec2[ck2] = arrow.angle;
						ck2++;

					}
					camera.position.set(crossbowman2.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == crossbowman3 && ARROW_STATE == 1) {
					crossbowman3.healt = crossbowman3.healt - 1;
					if (crossbowman3.healt == 0
							|| arrow.position.y > crossbowman3.position.y
									+ 1 * 1.0f) {
						crossbowman3.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						c3[ck3] = arrow.position.y;
						anglec3[ck3] = arrow.angle;
						ck3++;

					}
					camera.position.set(crossbowman3.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == crossbowman4 && ARROW_STATE == 1) {
					crossbowman4.healt = crossbowman4.healt - 1;
					if (crossbowman4.healt == 0
							|| arrow.position.y > crossbowman4.position.y
									+ 1 * 1.0f) {
						crossbowman4.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						c4[ck4] = arrow.position.y;
						anglec4[ck4] = arrow.angle;
						ck4++;

					}
					camera.position.set(crossbowman4.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == knight1 && ARROW_STATE == 1) {
					knight1.healt = knight1.healt - 1;
					if (knight1.healt == 0
							|| arrow.position.y > knight1.position.y + 1 * 1.0f) {
						knight1.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						k1[kk1] = arrow.position.y;
						anglek1[kk1] = arrow.angle;
						kk1++;

					}
					camera.position.set(knight1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == knight2 && ARROW_STATE == 1) {
					knight2.healt = knight2.healt - 1;
					if (knight2.healt == 0
							|| arrow.position.y > knight2.position.y + 1 * 1.0f) {
						knight2.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						k2[kk2] = arrow.position.y;
						anglek2[kk2] = arrow.angle;
						kk2++;

					}
					camera.position.set(knight2.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == knight3 && ARROW_STATE == 1) {
					knight3.healt = knight3.healt - 1;
					if (knight3.healt == 0
							|| arrow.position.y > knight3.position.y + 1 * 1.0f) {
						knight3.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						k3[kk3] = arrow.position.y;
						anglek3[kk3] = arrow.angle;
						kk3++;

					}
					camera.position.set(knight3.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == knight4 && ARROW_STATE == 1) {
					knight4.healt = knight4.healt - 1;
					if (knight4.healt == 0
							|| arrow.position.y > knight4.position.y + 1 * 1.0f) {
						knight4.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						k4[kk4] = arrow.position.y;
						anglek1[kk4] = arrow.angle;
						kk4++;

					}
					camera.position.set(knight4.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				// The duke has no height shortcut: only health reaching 0 kills him.
				if (collider == duke && ARROW_STATE == 1) {
					duke.healt = duke.healt - 1;
					if (duke.healt == 0) {
						duke.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						dk[dkk] = arrow.position.y;
						angleduke[dkk] = arrow.angle;
						dkk++;
					}
					camera.position.set(duke.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}
				if (collider == duke2 && ARROW_STATE == 1) {
					duke2.healt = duke2.healt - 1;
					if (duke2.healt == 0) {
						duke2.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						dk2[dkk2] = arrow.position.y;
						angleduke2[dkk2] = arrow.angle;
						dkk2++;
					}
					camera.position.set(duke2.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}
				if (collider == axeman1 && ARROW_STATE == 1) {
					axeman1.healt = axeman1.healt - 1;
					if (axeman1.healt == 0
							|| arrow.position.y > axeman1.position.y + 1 * 1.0f) {
						axeman1.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1f);
						hit = true;
						ax1[axk1] = arrow.position.y;
						angleax1[axk1] = arrow.angle;
						axk1++;

					}
					camera.position.set(axeman1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == car1 && ARROW_STATE == 1) {
					// The arrow sticks only below position.y + height / 2. Above that it is
					// stopped and marked hit but not recorded. car1 and sijeno1 share an x, and
					// when both overlap, car1's branch runs first.
					if (arrow.position.y < car1.position.y + (car1.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(car1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == sijeno1 && ARROW_STATE == 1) {
					if (arrow.position.y < sijeno1.position.y
							+ (sijeno1.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(sijeno1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood1 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood1.position.y
							+ (obstacleWood1.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood1.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood2 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood2.position.y
							+ (obstacleWood2.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood2.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood3 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood3.position.y
							+ (obstacleWood3.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood3.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood4 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood4.position.y
							+ (obstacleWood4.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood4.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood5 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood5.position.y
							+ (obstacleWood5.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}
					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood5.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

				if (collider == obstacleWood6 && ARROW_STATE == 1) {
					if (arrow.position.y < obstacleWood6.position.y
							+ (obstacleWood6.height / 2)) {
						Assets.hitGr.play(1f);

						ARROW_STATE = 0;
						xPos[numberA] = arrow.position.x;
						yPos[numberA] = arrow.position.y;
						angleP[numberA] = arrow.angle;
						numberA++;

					}

					hit = true;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					camera.position.set(obstacleWood6.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					break;
				}

			}
		}

		// Runs after the collider loop. The ARROW_STATE guard skips shots a collider already ended
		// this frame.
		if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds)
				&& ARROW_STATE == 1) {
			ARROW_STATE = 0;
			arrow.velocity.x = 0;
			arrow.velocity.y = 0;
			Assets.hitGr.play(0.7f);
			hit = true;
			xPos[numberA] = arrow.position.x;
			yPos[numberA] = arrow.position.y;
			angleP[numberA] = arrow.angle;
			CAMERA_STATE = 2;

			// Reads xPos[numberA] before numberA is incremented below.
			camera.position.set(xPos[numberA], 60 * 0.1f);

			numberA++;
		}

		// camera follows the arrow in flight, zooming out with its height
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0
				&& arrow.position.y > 0) {
			// Zoom is 1 + y / 14.4. At y = 6 that gives about 1.42, and at the y cap of 24 it
			// gives about 2.67.
			if (arrow.position.y <= 24.0f
					&& arrow.position.x <= 192.0f) {
				if (arrow.position.y <= 6.0f) {
					if (ARROW_STATE == 1) {
						camera.position.set(arrow.position.x, 6.0f);
						camera.zoom = 1 + arrow.position.y / 4.8f / 3;

					}

				} else if (ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, arrow.position.y);
					camera.zoom = 1 + arrow.position.y / 4.8f / 3;

				}
			} else {

				// When both limits are exceeded, the x clamp runs last and its call replaces the
				// camera y with the arrow's own y.
				if (arrow.position.y > 24.0f && ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, 24.0f);
					camera.zoom = 1 + arrow.position.y / 4.8f / 3;

				}
				if (arrow.position.x > 153.6f && ARROW_STATE == 1) {
					camera.position.set(153.6f, arrow.position.y);
					camera.zoom = 1 + arrow.position.y / 4.8f / 3;

				}

			}

		} else {
			// Once a collision or ground contact has zeroed the velocity, this runs in that same
			// frame: zoom returns to 1, hit is cleared and ARROW_STATE goes back to 0.
			camera.zoom = 1;
			hit = false;
			ARROW_STATE = 0;
		}

		// Restores the rest pose: bow level, string tips 1.5 above and below and 0.25 behind,
		// glove 0.26 behind and arrow point 0.26 ahead. The accelerometer angle set earlier in the
		// frame is overridden.
		if (CAMERA_STATE == 2) {

			bow.angle = 0;
			angleTetivaM = 1.5707964f;
			angleTetivaMO = -1.5707964f;
			Td1.x = bow.position.x - 0.5f / 2;
			Td1.y = bow.position.y - 1.5f;
			Td2.x = bow.position.x - 0.5f / 2;
			Td2.y = bow.position.y + 1.5f;
			tackaIza.x = bow.position.x - 2;
			tackaIza.y = bow.position.y;
			posArrow.x = bow.position.x + 26 * 0.01f;
			posArrow.y = bow.position.y;
			posRukavica.x = bow.position.x - 26 * 0.01f;
			posRukavica.y = bow.position.y;

		}

		if (hit)
			arrow.position.x = arrow.position.y = -1.0f;

		if (TARGETS_LEFT == 0)
			LEVEL_STATE = 1;
		// Strictly below zero here, while the hit branches already end the level once ARROWS_LEFT
		// reaches 0 with targets remaining. The two outcomes are exclusive because this one needs
		// TARGETS_LEFT > 0.
		if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0)
			LEVEL_STATE = 2;

		// Winning moves on to level 11 (state 5). Losing keeps lvl at 10 (state 4). Both clear
		// locklevel, so the level is rebuilt on the next call.
		if (LEVEL_STATE == 1) {

			System.gc();
			lvl = 11;
			locklevel = false;
			LEVEL_STATE = 0;
			state = 5;

		}

		if (LEVEL_STATE == 2) {

			System.gc();
			lvl = 10;
			locklevel = false;
			LEVEL_STATE = 0;
			state = 4;

		}

	}

}
