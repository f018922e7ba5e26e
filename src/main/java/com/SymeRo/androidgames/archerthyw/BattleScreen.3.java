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
	
    int lvl = 1;
    int ARROW_STATE;
    int CAMERA_STATE;
    int LEVEL_STATE;
    int TARGETS_LEFT;
    int ARROWS_LEFT;
    SpatialHashGrid grid;
    Camera2D camera;

    Vector2 finger;
    float deltaZoom;
    Vector2 gravity;
    Vector2 accelV;
    Vector2 posRukavica;
    Vector2 posArrow;
    Vector2 Td1;
    Vector2 Td2;
    Vector2 tackaIza;
    float anglePom;
    float stra2;
    float arrowSpeed;
    float angleTetivaM;
    float angleTetivaMO;

    final float[] xPos;
    final float[] yPos;
    final float[] angleP;
    DynamicGameObject arrow ;
    GameObject ground;
    Bow bow;
    Soldier spearman1;
    Soldier spearman2;
    Soldier crossbowman1;
    Soldier crossbowman2;
    Soldier crossbowman3;
    Soldier knight1;
    Soldier knight2;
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
    float lastAngle;

    boolean hit;

    boolean locklevel;
    int numberA;
    Vector2 touchPoint;
    int state;
    boolean previous;
    float lockSwipeVector;

    float[] k1;
    int kk1;
    float[] anglek1;

    float[] k2;
    int kk2;
    float[] anglek2;

    float[] c1;
    int ck1;
    float[] anglec1;

    float[] c2;
    int ck2;

    float[] c3;
    int ck3;

    float[] sp1;
    int spk1;
    float[] anglesp1;

    float[] sp2;
    int spk2;
    float[] anglesp2;

        // Per-frame update of level two: sets the level up on first entry, aims and fires
        // the arrow, resolves hits, moves the camera and switches state on win or loss.
        private void updateLevel2(float deltaTime) {
            // Setup runs once per entry. The later assignments win, so the level starts with 7
            // targets and 30 arrows.
            if (!locklevel) {
                TARGETS_LEFT = 7;
                ARROWS_LEFT = 33;
                grid = new SpatialHashGrid(96f, 48f, 50f);
                TARGETS_LEFT = 7;
                ARROWS_LEFT = 30;
                camera = new Camera2D(glGraphics, 9.6f, 4.8f);
                camera.position.set(4.8f, 6f);

                // Positions chain from the bow and from earlier soldiers, so construction order
                // matters.
                spearman1 = new Soldier(bow.position.x + 15, 5.70f, 3.3f, 3.9f, 1, 3);
                spearman2 = new Soldier(bow.position.x + 23, 5.70f, 3.3f, 3.9f, 1, 3);

                obstacleWood1 = new Obstacle(spearman2.position.x + 2, 4.8f, 1.4f, 4);
                crossbowman1 = new Soldier(obstacleWood1.position.x + 2, 5.5f, 3.1f, 3.8f, 1, 1);
                crossbowman2 = new Soldier(crossbowman1.position.x + 3, 5.5f, 3.1f, 3.8f, 1, 1);
                crossbowman3 = new Soldier(crossbowman1.position.x + 4, 5.5f, 3.1f, 3.8f, 1, 1);
                knight1 = new Soldier(crossbowman2.position.x + 5, 5.5f, 2.6f, 3.7f, 1, 5);
                knight2 = new Soldier(crossbowman2.position.x + 10, 5.5f, 2.6f, 3.7f, 1, 5);

                grid.insertStaticObject(spearman1);
                grid.insertStaticObject(spearman2);
                grid.insertStaticObject(crossbowman1);
                grid.insertStaticObject(crossbowman2);
                grid.insertStaticObject(crossbowman3);
                grid.insertStaticObject(knight1);
                grid.insertStaticObject(knight2);

                // These obstacles are parked at (-10, -10), outside the area this level uses. They
                // are still inserted into the grid.
                obstacleWood2 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood3 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood4 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood5 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood6 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood7 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood8 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood9 = new Obstacle(-10, -10, 1.3f, 3f);
                obstacleWood10 = new Obstacle(-10, -10, 1.3f, 3f);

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
            // The step is capped at 0.1 s so one long frame cannot move the arrow far enough to
            // skip past a target.
            if (deltaTime > 0.1f)
                deltaTime = 0.1f;

            game.getInput().getKeyEvents();

            anglePom = bow.angle;
            accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
            
            // bow.angle is in degrees; it is converted to radians before velocity is computed.
            bow.angle = -accelV.sub(0, 0).angle();

            // anglePom becomes the bow's turn since the last frame. The same negated turn is
            // applied about bow.position to every drawn point so they keep their layout relative
            // to the bow.
            anglePom = anglePom - bow.angle;

            posRukavica = posRukavica.translate(bow.position, -anglePom);
            posArrow = posArrow.translate(bow.position, -anglePom);
            Td1 = Td1.translate(bow.position, -anglePom);
            Td2 = Td2.translate(bow.position, -anglePom);
            tackaIza = tackaIza.translate(bow.position, -anglePom);
            
            stra2 = Td1.dist(posRukavica);
            // Math.acos returns radians; multiplying by 0.31830987 (1/π) and then by 180 gives
            // degrees. For example, stra2 = 3 gives acos(0.5) = 60. If stra2 is below 1.5 the
            // ratio exceeds 1 and Math.acos returns NaN.
            angleTetivaM = (float) Math.acos((1.5f) / stra2) * 0.31830987f * 180;
            angleTetivaM = angleTetivaM + bow.angle;
            angleTetivaMO = (float) Math.acos((1.5f) / stra2) * 0.31830987f * 180;
            angleTetivaMO = angleTetivaMO - bow.angle;

            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);

                arrow.angle = accelV.sub(bow.position).angle();

                touchPoint.set(event.x, event.y);
                camera.touchToWorld(touchPoint);

                finger.set(touchPoint);
                if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f
                        && finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0 && posRukavica.dist(bow.position) <= 0.9f) {

                    // This slides posRukavica along the line from itself through the bow until it
                    // reaches finger.x. The division is float, so if posRukavica.x equals
                    // bow.position.x the result is Infinity or NaN rather than an exception.
                    posRukavica.y = ((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x))
                            * (finger.x - posRukavica.x) + posRukavica.y;
                    posRukavica.x = finger.x;

                    // This must run after posRukavica is moved, because it uses the new
                    // posRukavica. With posRukavica.x now equal to finger.x, it places posArrow
                    // 0.7 further along the same line through the bow.
                    posArrow.y = ((bow.position.y - posRukavica.y) / ((bow.position.x - posRukavica.x) + 0.7f))
                            * ((finger.x - posRukavica.x) + 0.7f) + posRukavica.y;
                    posArrow.x = posRukavica.x + 0.7f;
                }

                // TOUCH_DOWN right of the bow records the anchor x for swiping. Later events more
                // than 0.2 away from the anchor shift the camera 0.35 per event, opposite to the
                // finger.
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                    if (finger.x > bow.position.x + 0.3f)
                        lockSwipeVector = finger.x;
                }
                if (finger.x > bow.position.x + 0.3f) {
                    if (finger.x <= lockSwipeVector - 0.2f) {
                        camera.position.x += 0.35f;
                    } else if (finger.x > lockSwipeVector + 0.2f) {
                        camera.position.x -= 0.35;
                    }
                }
                // The fire check runs before the camera-reset check in the same event. So the
                // release that returns the camera from a result view cannot also fire, because
                // CAMERA_STATE is still 2 here.
                if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0
                        && CAMERA_STATE == 0) {

                    float r = bow.angle * Vector2.TO_RADIANS;

                    // A release to the right of the bow does not set ARROW_STATE, so the arrow is
                    // reset and given velocity from the previous arrowSpeed but does not fly.
                    if (bow.position.x >= finger.x) {

                        // Launch speed grows triple-exponentially with pull distance d:
                        // 2^(2^(2^d)) * 2.5. For example, d = 0 gives 10, d = 0.5 gives about
                        // 15.9, and d = 0.9 gives about 31.3. The drag step only moves posRukavica
                        // while it is within about 0.9 of the bow.
                        arrowSpeed = (float) Math.pow(2d, (Math.pow(2d, Math.pow(2d, posRukavica.dist(bow.position))))) * 2.5f;

                        ARROW_STATE = 1;
                            Assets.bowshoot.play(0.7f);
                        if (ARROW_STATE == 1) {
                            ARROWS_LEFT--;
                            deltaZoom = 1f;
                        }

                    }
                    arrow.position.set(bow.position.x, bow.position.y);

                    arrow.velocity.x = FloatMath.cos(r) * arrowSpeed;
                    arrow.velocity.y = FloatMath.sin(r) * arrowSpeed;

                    arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);

                    hit = false;
                    previous = true;
                }
                if (event.type == Input.TouchEvent.TOUCH_UP
                        && CAMERA_STATE == 2) {
                    CAMERA_STATE = 0;
                    camera.position.set(4.8f, 6f);
                }
            }

        // Velocity is updated before position, so the step uses the new velocity. Bounds move by
        // the same amount to stay aligned with the position. lastAngle keeps the last flight
        // direction so a stopped arrow keeps its heading.
        if (!hit && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y
                    * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y
                    * deltaTime);
            lastAngle = arrow.velocity.angle();
        }
        arrow.angle = lastAngle;

        // The loop stops at the first matching target, so at most one collision branch runs per
        // frame.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;

                // Each hit costs one health. While health remains and the arrow is no more than 1
                // above the soldier's y, the arrow sticks: its height and angle are stored in that
                // soldier's arrays and the counter advances. Otherwise the soldier drops, leaves
                // the grid, and a spot 1.8 ahead on the ground is recorded.
                if (collider == spearman1 && ARROW_STATE == 1) {
                    spearman1.healt =  spearman1.healt - 1;
                    if (spearman1.healt != 0 && !(arrow.position.y > spearman1.position.y + 1)) {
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
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(spearman1.position.x, 6f);
                    CAMERA_STATE = 2;

                    // Running out of arrows with targets still standing ends the level as a loss,
                    // even on this shot's hit.
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == spearman2 && ARROW_STATE == 1) {
                    spearman2.healt =  spearman2.healt - 1;
                    if (spearman2.healt != 0 && !(arrow.position.y > spearman2.position.y + 1)) {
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
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(spearman2.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == crossbowman1 && ARROW_STATE == 1) {
                    crossbowman1.healt =  crossbowman1.healt - 1;
                    if (crossbowman1.healt != 0 && !(arrow.position.y > crossbowman1.position.y + 1)) {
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
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(crossbowman1.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == crossbowman2 && ARROW_STATE == 1) {
                    crossbowman2.healt =  crossbowman2.healt - 1;
                    if (crossbowman2.healt != 0 && !(arrow.position.y > crossbowman2.position.y + 1)) {
                        Assets.yellScream.play(1);
                        hit = true;
                        c2[ck2] = arrow.position.y;
                        anglec1[ck2] = arrow.angle;
                        ck2++;
                    } else {
                        crossbowman2.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(crossbowman2.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == crossbowman3 && ARROW_STATE == 1) {
                    crossbowman3.healt =  crossbowman3.healt - 1;
                    if (crossbowman3.healt != 0 && !(arrow.position.y > crossbowman1.position.y + 1)) {
                        Assets.yellScream.play(1);
                        hit = true;
                        c3[ck3] = arrow.position.y;
                        anglec1[ck3] = arrow.angle;
                        ck3++;
                    } else {
                        crossbowman3.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(crossbowman3.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == knight1 && ARROW_STATE == 1) {
                    knight1.healt =  knight1.healt - 1;
                    if (knight1.healt != 0 && !(arrow.position.y > knight1.position.y + 1)) {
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
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(knight1.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }
                if (collider == knight2 && ARROW_STATE == 1) {
                    knight2.healt =  knight2.healt - 1;
                    if (knight2.healt != 0 && !(arrow.position.y > knight2.position.y + 1)) {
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
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + 0.5f;
                        numberA++;

                        TARGETS_LEFT--;
                    }
                    camera.position.set(knight2.position.x, 6f);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;

                    }
                    break;
                }

                // Only an arrow below obstacleWood1.position.y plus half its height records a
                // stuck spot and ends the flight. A higher hit sets hit and parks the camera but
                // keeps ARROW_STATE at 1.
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

                    camera.position.set(obstacleWood1.position.x, 6f);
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
            xPos[numberA] = arrow.position.x;
            yPos[numberA] = arrow.position.y;
            angleP[numberA] = arrow.angle;
            CAMERA_STATE = 2;

            // The camera reads xPos[numberA] before numberA advances, so the increment must stay
            // after it.
            camera.position.set(xPos[numberA], 6f);

            numberA++;
        }

        // The camera follows only while both velocity components are nonzero and the arrow is
        // above y = 0. At low height it tracks x only, at a fixed height of 6. Between 6 and 24 it
        // tracks both axes, and above 24 the height is held at 24.
        if ((arrow.velocity.x != 0) && (arrow.velocity.y != 0) && arrow.position.y > 0) {
            if (arrow.position.y <= 24 && arrow.position.x <= 192f) {
                if (arrow.position.y <= 6f) {

                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 6f);
                        // Zoom is 1 + y / 14.4. For example, y = 4.8 gives about 1.33 and y = 24
                        // gives about 2.67.
                        camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
                    }

                } else {

                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, arrow.position.y);
                        camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
                    }
                }

            } else {
                if ((arrow.position.y > 24) && ARROW_STATE == 1) {
                    camera.position.set(arrow.position.x, 24f);
                    camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
                }
                if (arrow.position.x > 153.60f && ARROW_STATE == 1) {
                    camera.position.set(153.60f, arrow.position.y);
                    camera.zoom = 1f + (arrow.position.y / 4.8f) / 3f;
                }
            }
        } else {
            // This runs on every frame the arrow is not moving, including the frame it sticks. It
            // is what returns ARROW_STATE to 0 after a soldier or obstacle hit that left it at 1.
            camera.zoom = 1f;
            hit = false;
            ARROW_STATE = 0;
        }
        // While the camera is parked on a result, the bow and string points are held in the rest
        // pose each frame. This is what a new drag starts from.
        if (CAMERA_STATE == 2) {
            bow.angle = 0;
            angleTetivaM = 1.5707964f;
            angleTetivaMO = -1.5707964f;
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

        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }

        // A loss here needs the arrow count below zero; the collision branches already end the
        // level at zero.
        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }
        if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0) {

            LEVEL_STATE = 2;
        }

        // On a win, lvl becomes 3 and state 3; on a loss, lvl stays 2 and state becomes 4.
        // Clearing locklevel makes the setup block run again on the next entry. LEVEL_STATE is
        // cleared so the switch happens once.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 3;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 3;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 2;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 4;
        }
    }
}
