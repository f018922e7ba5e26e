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
	 * LEVEL_STATE is 0 while playing, 1 when won and 2 when lost. ARROW_STATE is 1 only while an
	 * arrow is in flight. CAMERA_STATE 2 means the camera is held on the last impact point.
	 */
	int LEVEL_STATE, CAMERA_STATE, ARROW_STATE;
    int lvl = 1, state;
    float deltaZoom;
    int TARGETS_LEFT;
    int ARROWS_LEFT;
    Bow bow;
    Soldier spearman1, crossbowman1, crossbowman2, crossbowman3,
            crossbowman4, knight1, spearman2;
    Obstacle obstacleWood1, obstacleWood2, obstacleWood3, obstacleWood4, obstacleWood5,
            obstacleWood6, obstacleWood7, obstacleWood8, obstacleWood9, obstacleWood10,
            car1, car2, sijeno1, sijeno2;
    DynamicGameObject arrow;
    GameObject ground;
    SpatialHashGrid grid;
    Vector2 finger;
    Vector2 gravity;
    Vector2 accelV;
    Vector2 posRukavica;
    Vector2 posArrow;
    float arrowSpeed;
    Vector2 Td1;
    Vector2 Td2;
    Vector2 tackaIza;
    float stra2;
    float angleTetivaM;
    float angleTetivaMO;
    final float[] xPos;
    final float[] yPos;
    final float[] angleP;
    float lastAngle, anglePom;
    boolean hit, locklevel;
    int numberA;
    boolean previous;
    float lockSwipeVector;
    float[] k1, c1, c2, c3, c4, sp1, sp2, anglek1,
            anglec1, anglesp1, anglesp2, anglec4;
    int kk1, ck1, ck2, ck3, ck4, spk1, spk2;
    Camera2D camera;
    Vector2 touchPoint;

    /**
     * Level 8: one-time setup of the level's soldiers, obstacles and camera, then touch
     * handling for aiming and releasing the arrow, arrow collision against targets and
     * ground, camera tracking, and the switch to the next level or a retry.
     */
    private void updateLevel8(float deltaTime) {
        // Setup runs once per attempt. Both the win and loss branches clear locklevel, so the next
        // call rebuilds every object and counter.
        if (locklevel == false) {
            TARGETS_LEFT = 5;
            ARROWS_LEFT = 13;
            grid = new SpatialHashGrid(288.0f, 48.0f, 250f);
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6.0f);
            // Each object is placed relative to the one before it, so moving one shifts everything
            // after it. With the bow at x = b: knight1 is at b+25, car1 and sijeno1 at b+30,
            // crossbowman1 at b+35, obstacleWood1 at b+41, crossbowman2 at b+44, car2 and sijeno2
            // at b+50, crossbowman3 at b+55 and crossbowman4 at b+60.
            knight1 = new Soldier(bow.position.x + 25.0f, 5.5f, 2.6f, 3.7f, 1, 5);
            car1 = new Obstacle(knight1.position.x + 5.0f, 5.8f, 6.7f, 1.5f);
            sijeno1 = new Obstacle(knight1.position.x + 5.0f, 6.5f, 3.0f, 1.5f);
            crossbowman1 = new Soldier(car1.position.x + 5.0f, 5.5f, 3.1f, 3.8f, 1, 1);
            obstacleWood1 = new Obstacle(crossbowman1.position.x + 6.0f, 4.8f, 1.4f, 5.0f);
            crossbowman2 = new Soldier(obstacleWood1.position.x + 3, 5.7000003f, 3.3f, 3.9f, 1, 3);
            car2 = new Obstacle(crossbowman2.position.x + 6.0f, 5.8f, 6.7f, 1.5f);
            sijeno2 = new Obstacle(crossbowman2.position.x + 6.0f, 6.5f, 3.0f, 1.5f);
            crossbowman3 = new Soldier(car2.position.x + 5.0f, 5.5f, 3.1f, 3.8f, 1, 1);
            crossbowman4 = new Soldier(crossbowman3.position.x + 5.0f, 5.5f, 3.1f, 3.8f, 1, 1);

            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(crossbowman2);
            grid.insertStaticObject(crossbowman3);
            grid.insertStaticObject(crossbowman4);
            grid.insertStaticObject(knight1);

            // These obstacles sit at (-10, -10), away from the play area, but they are still
            // inserted into the grid below.
            obstacleWood2 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood3 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood4 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood5 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood6 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood7 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood8 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood9 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);
            obstacleWood10 = new Obstacle(-10.0f, -10f, 1.3f, 3.0f);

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
            grid.insertStaticObject(car2);
            grid.insertStaticObject(sijeno2);
            locklevel = true;
        }

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // Caps the step at 0.1 s so a stalled frame cannot move the arrow far enough to pass
        // through a target between two collision checks.
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;

        game.getInput().getKeyEvents();
        // anglePom keeps the previous bow angle. After the subtraction below it holds only this
        // frame's change.
        anglePom = bow.angle;
        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
        // The bow angle comes from the accelerometer's x/y direction, with its sign flipped.
        bow.angle = -accelV.sub(0, 0).angle();

        anglePom = anglePom - bow.angle;

        // The hand, arrow and string points get only the frame's change in angle, not the absolute
        // angle.
        posRukavica = posRukavica.translate(bow.position, -anglePom);

        posArrow = posArrow.translate(bow.position, -anglePom);

        Td1 = Td1.translate(bow.position, -anglePom);
        Td2 = Td2.translate(bow.position, -anglePom);

        tackaIza = tackaIza.translate(bow.position, -anglePom);

        stra2 = Td1.dist(posRukavica);

        // acos gives radians; multiplying by 0.31830987 (1/π) and then 180 converts to degrees.
        // For example, stra2 = 3 gives acos(0.5) = 1.047 rad = 60°. The ratio must stay at or
        // below 1, which means stra2 must be at least 1.5, or acos returns NaN.
        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180.0f;

        angleTetivaM = angleTetivaM + bow.angle;

        // The same half-angle is used for the other half of the string, offset by the bow angle in
        // the opposite direction.
        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180.0f;

        angleTetivaMO = angleTetivaMO - bow.angle;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            arrow.angle = accelV.sub(bow.position).angle();

            touchPoint.set(event.x, event.y);

            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);

            // Drawing is only possible while no arrow is flying. The touch must be no more than
            // 0.5 right of the bow and within 0.5 above or below it.
            if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f &&
                    finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0) {
                //dodirnuo je luk na ekranu
                if (posRukavica.dist(bow.position) <= 0.9f) {
                    //gurao prst uz tetiu i povukao
                    posRukavica.y = (bow.position.y - posRukavica.y) /
                            (bow.position.x - posRukavica.x) *
                            (finger.x - posRukavica.x) + posRukavica.y;
                    posRukavica.x = finger.x;

                    // posRukavica has already been moved at this point, so this line uses the new
                    // hand position. The arrow stays 0.7 in front of it on the same line.
                    posArrow.y = (bow.position.y - posRukavica.y) /
                            (bow.position.x - posRukavica.x + 0.7f) *
                            (finger.x - posRukavica.x + 0.7f) +
                            posRukavica.y;
                    posArrow.x = posRukavica.x + 0.7f;

                }
            }
            // touch down
            if (event.type == 0) {
                // A touch-down more than 0.3 right of the bow starts a swipe and records its
                // anchor x.
                if (finger.x > bow.position.x + 0.3f)
                    lockSwipeVector = finger.x;
            }

            if (finger.x > bow.position.x + 0.3f) {
                // There is a dead zone of ±0.2 (0.5 × 0.4) around the anchor. Each event beyond it
                // pans the camera 0.35 against the drag direction.
                if (finger.x <= lockSwipeVector - 0.5f * 0.4f) {
                    camera.position.x += 0.35f;
                } else if (finger.x >  lockSwipeVector + 0.5f * 0.4f) {
                    camera.position.x -= 0.35;
                }
            }
            // touch up
            if (event.type == 1) {


                // A release fires only when no arrow is in flight and the camera is not held on an
                // impact.
                if (ARROW_STATE == 0 && CAMERA_STATE == 0) {
                    float radians = bow.angle * Vector2.TO_RADIANS;

                    // Speed, the shot sound and the arrow count change only when the finger is
                    // released at or left of the bow. The launch below runs on every qualifying
                    // release and reuses the previous arrowSpeed.
                    if (bow.position.x >= finger.x) {
                        // Speed grows very steeply with the draw distance d: 2^(2^(2^d)) × 2.5. At
                        // d = 0 the speed is 10, at d = 0.5 it is about 15.9, and at d = 0.9 it is
                        // about 31.3.
                        arrowSpeed = (float) Math.pow(2.0f, Math.pow(2.0f, Math.pow(2.0f, posRukavica.dist(bow.position))))
                                * 2.5f;
                        ARROW_STATE = 1;
                        Assets.bowshoot.play(0.7f);
                        if (ARROW_STATE == 1) {
                            ARROWS_LEFT--;
                            deltaZoom = 1;
                        }
                        //poslat strelu opalila se
                    }

                    arrow.position.
                            set(bow.position.x,
                                    bow.position.y);
                    // The bow angle is in degrees and is converted to radians above for the launch
                    // direction.
                    arrow.velocity.x = FloatMath.cos(radians) * arrowSpeed;
                    arrow.velocity.y = FloatMath.sin(radians) * arrowSpeed;

                    // The bounds corner starts at the arrow position and is later moved by the
                    // same amounts, so the two stay in step.
                    arrow.bounds.lowerLeft.
                            set(arrow.position.x,
                                    arrow.position.y);
                    hit = false;
                    previous = true;
                }
            }
            // Any release while the camera is held on an impact sends the camera back to its
            // starting spot.
            if (event.type == 1) {
                if (CAMERA_STATE == 2) {
                    CAMERA_STATE = 0;
                    camera.position.set(4.8f, 6.0f);
                }
            }
        }
        // ************Poceo update posle inputa******************
        if (hit == false) {
            if (ARROW_STATE == 1) {
                // Velocity is updated before position, so gravity already affects this frame's
                // movement.
                arrow.velocity.add(gravity.x *
                        deltaTime,
                        gravity.y * deltaTime);
                arrow.position.add(arrow.velocity.x * deltaTime,
                        arrow.velocity.y * deltaTime);

                arrow.bounds.lowerLeft.
                        add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                // lastAngle keeps the flight direction, so the arrow is still drawn at that angle
                // after it stops.
                lastAngle = arrow.velocity.angle();
            }
        }

        arrow.angle = lastAngle;
        // The grid supplies candidates, and the rectangle test decides actual contact.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {

                // Any overlap stops the arrow, even with a collider that no branch below handles.
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;

                if (collider == spearman1 && ARROW_STATE == 1) {

                    spearman1.healt--;
                    // A soldier falls when its health reaches 0 or the arrow strikes more than 1.0
                    // above its position. It is then removed from the grid, so later arrows pass
                    // through that spot. Its stuck arrow is stored 1.8 ahead at ground level, and
                    // numberA indexes the next free slot.
                    if (spearman1.healt == 0 || arrow.position.y > spearman1.position.y + 1.0f) {
                        spearman1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        // On a non-lethal hit, the arrow's height and angle are recorded in that
                        // soldier's arrays, and the matching counter advances.
                        Assets.yellScream.play(1);
                        hit = true;
                        sp1[spk1] = arrow.position.y;
                        anglesp1[spk1] = arrow.angle;
                        spk1++;
                    }
                    camera.position.x = spearman1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    // Only one collider is handled per frame. The first matching branch wins.
                    break;
                }
                if (collider == spearman2 && ARROW_STATE == 1) {

                    spearman2.healt--;
                    if (spearman2.healt == 0 || arrow.position.y > spearman2.position.y + 1.0f) {
                        spearman2.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        sp2[spk2] = arrow.position.y;
                        anglesp2[spk2] = arrow.angle;
                        spk2++;
                    }
                    camera.position.x = spearman2.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }
                if (collider == crossbowman1 && ARROW_STATE == 1) {
                    crossbowman1.healt--;
                    if (crossbowman1.healt == 0 || arrow.position.y > crossbowman1.position.y + 1.0f) {
                        crossbowman1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        c1[ck1] = arrow.position.y;
                        anglec1[ck1] = arrow.angle;
                        ck1++;
                    }
                    camera.position.x = crossbowman1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }

                if (collider == crossbowman2 && ARROW_STATE == 1) {
                    crossbowman2.healt--;
                    if (crossbowman2.healt == 0 || arrow.position.y > crossbowman2.position.y + 1.0f) {
                        crossbowman2.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        c2[ck2] = arrow.position.y;
                        anglec1[ck2] = arrow.angle;
                        ck2++;
                    }
                    camera.position.x = crossbowman2.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }

                if (collider == crossbowman3 && ARROW_STATE == 1) {
                    crossbowman3.healt--;
                    if (crossbowman3.healt == 0 || arrow.position.y > crossbowman3.position.y + 1.0f) {
                        crossbowman3.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        c3[ck3] = arrow.position.y;
                        anglec1[ck3] = arrow.angle;
                        ck3++;
                    }
                    camera.position.x = crossbowman3.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }
                if (collider == crossbowman4 && ARROW_STATE == 1) {
                    crossbowman4.healt--;
                    if (crossbowman4.healt == 0 || arrow.position.y > crossbowman4.position.y + 1.0f) {
                        crossbowman4.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        c4[ck4] = arrow.position.y;
                        anglec4[ck4] = arrow.angle;
                        ck4++;
                    }
                    camera.position.x = crossbowman4.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }

                if (collider == knight1 && ARROW_STATE == 1) {
                    knight1.healt--;
                    if (knight1.healt == 0 || arrow.position.y > knight1.position.y + 1.0f) {
                        knight1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        k1[kk1] = arrow.position.y;
                        anglek1[kk1] = arrow.angle;
                        kk1++;
                    }
                    camera.position.x = knight1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }
                if (collider == car1 && ARROW_STATE == 1) {
                    // The arrow sticks only below position.y + height/2. Above that, hit still
                    // hides the arrow, but no stuck arrow is recorded.
                    if (arrow.position.y < car1.position.y + car1.height / 2) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.x = car1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    break;
                }
                if (collider == sijeno1 && ARROW_STATE == 1) {
                    if (arrow.position.y < sijeno1.position.y + sijeno1.height / 2) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.x = sijeno1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    break;
                }
                if (collider == car2 && ARROW_STATE == 1) {
                    if (arrow.position.y < car2.position.y + car2.height / 2) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.x = car2.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    break;
                }
                if (collider == sijeno2 && ARROW_STATE == 1) {
                    if (arrow.position.y < sijeno2.position.y + sijeno2.height / 2) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.x = sijeno2.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    break;
                }

                if (collider == obstacleWood1 && ARROW_STATE == 1) {
                    if (arrow.position.y < obstacleWood1.position.y + obstacleWood1.height / 2) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.x = obstacleWood1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    break;
                }
            }
        }

        // Ground contact ends the flight even when no collider was hit this frame.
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
            camera.position.x = xPos[numberA];
            camera.position.y = 6.0f;
            numberA++;
        }

        // The camera follows only while both velocity components are non-zero and the arrow is
        // above y = 0. Zoom is 1 + y / 14.4, so it is 1.33 at y = 4.8 and 2 at y = 14.4.
        if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {
            if (arrow.position.y <= 24.0f && arrow.position.x <= 192.0f) {
                // Below y = 6 the camera stays at height 6 and only tracks x.
                if (arrow.position.y <= 6.0f) {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 6.0f);
                        camera.zoom = 1 + arrow.position.y / 4.8f / 3;
                    }
                } else {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, arrow.position.y);
                        camera.zoom = 1 + arrow.position.y / 4.8f / 3;
                    }
                }
            } else {
                // Past y = 24 or x = 192 the camera is held at y = 24 or x = 153.6 respectively.
                if (arrow.position.y > 24.0f) {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 24.0f);
                        camera.zoom = 1 + arrow.position.y / 4.8f / 3;
                    }
                }
                if (arrow.position.x > 153.6f) {
                    if (ARROW_STATE == 1) {
                        camera.position.set(153.6f, arrow.position.y);
                        camera.zoom = 1 + arrow.position.y / 4.8f / 3;
                    }
                }
            }
        } else {
            // This branch also runs every frame while the arrow is at rest, and it clears the
            // flight state.
            camera.zoom = 1;
            hit = false;
            ARROW_STATE = 0;
        }

        if (CAMERA_STATE == 2) {
            // While the camera is held, the bow and string return to their rest pose. 1.5707964 is
            // π/2.
            bow.angle = 0;
            angleTetivaM = 1.5707964f;
            angleTetivaMO = -1.5707964f;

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

        // A hit arrow is moved to (-1, -1). On the next frame the y > 0 check fails, which resets
        // ARROW_STATE and the zoom.
        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }

        // The win is checked before the loss. Once the win block resets LEVEL_STATE to 0, the loss
        // block cannot also run in the same frame.
        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        // Running out of arrows can also set the loss earlier, at any collision where ARROWS_LEFT
        // ≤ 0 with targets left.
        if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0) {
            LEVEL_STATE = 2;

        }

        // level won: advance to level 9
        if (LEVEL_STATE == 1) {
            System.gc();
            // lvl and state select what runs next. Clearing locklevel makes the next call run
            // setup again.
            lvl = 9;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 3;
        }
        // level lost: retry level 8
        if (LEVEL_STATE == 2) {
            System.gc();
            // lvl stays 8, so the retry rebuilds this same level from scratch.
            lvl = 8;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 4;
        }
    }


}
