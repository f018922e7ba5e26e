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
     * 0 means an arrow can be drawn and fired; 1 means one is in flight.
     */
    int ARROW_STATE;
    /**
     * 2 means the view is parked on the last hit and firing waits for the next release; 0 is
     * normal.
     */
    int CAMERA_STATE;
    /**
     * 0 while playing, 1 won, 2 lost; it goes back to 0 once acted on.
     */
    int LEVEL_STATE;
    Soldier axeman1;
    Soldier axeman2;
    Obstacle car1;
    Obstacle car2;
    Soldier crossbowman1;
    Soldier crossbowman2;
    Soldier crossbowman3;
    Soldier crossbowman4;
    SpatialHashGrid grid;
    Soldier knight1;
    Soldier knight2;
    Soldier knight3;
    float lastAngle;
    Obstacle obstacleWood1;
    Obstacle obstacleWood10;
    Obstacle obstacleWood2;
    Obstacle obstacleWood3;
    Obstacle obstacleWood4;
    Obstacle obstacleWood5;
    Obstacle obstacleWood6;
    Obstacle obstacleWood7;
    Obstacle obstacleWood8;
    Obstacle obstacleWood9;
    Obstacle sijeno1;
    Obstacle sijeno2;
    Soldier spearman1;
    Soldier spearman2;
    int state;
    int lvl = 1;
    int TARGETS_LEFT;
    int ARROWS_LEFT;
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
    final float[] xPos;
    final float[] yPos;
    final float[] angleP;
    boolean hit;
    boolean locklevel;
    /**
     * Next free slot in xPos, yPos and angleP, shared by every recorded stop.
     */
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
    float[] c1;
    int ck1;
    float[] anglec1;
    float[] c2;
    int ck2;
    float[] c3;
    int ck3;
    float[] c4;
    int ck4;
    float[] anglec4;
    float[] ax1;
    int axk1;
    float[] angleax1;
    float[] ax2;
    int axk2;
    float[] angleax2;
    float[] sp1;
    int spk1;
    float[] anglesp1;
    float[] sp2;
    int spk2;
    float[] anglesp2;
    Bow bow;
    DynamicGameObject arrow;
    GameObject ground;
    Camera2D camera;
    float deltaZoom;

    // Level 7: builds the field once, then per frame aims the bow, fires and tracks the arrow,
    // resolves hits against soldiers and obstacles, and moves the camera.
    private void updateLevel7(float deltaTime) {

        // Setup runs once per attempt. locklevel is set at the end of this block and cleared on
        // win or loss, so the next call rebuilds every object, the grid and the counters.
        if (!locklevel) {


            // This must equal the 11 soldiers inserted below, or the level ends at the wrong time.
            // Both counters are set here, so a retry restores the full arrow budget.
            TARGETS_LEFT = 11;
            ARROWS_LEFT = 60;


            // A fresh grid for each attempt brings back the soldiers removed on kill.
            grid = new SpatialHashGrid(288.0f, 48.0f, 250.0f);
            // A 9.6 × 4.8 view centred at x = 4.8 puts its left edge at world x 0. The same start
            // position is restored when a parked camera is released.
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6.0f);

            /////// the field


            obstacleWood1 = new Obstacle(bow.position.x + 15, 4.8f, 1.4f, 4);
            axeman1 = new Soldier(bow.position.x + 17, 5.7000003f, 3.3f, 3.9f, 1, 3);
            // Positions chain off the previous object's x, so moving one shifts every object after
            // it. obstacleWood1 is at bow.x + 15, crossbowman1 at bow.x + 20, obstacleWood2 at
            // bow.x + 26 and knight1 at bow.x + 36.
            crossbowman1 = new Soldier(obstacleWood1.position.x + 5, 5.5f, 3.1f, 3.8f, 1, 1);


            obstacleWood2 = new Obstacle(crossbowman1.position.x + 6, 4.8f, 1.4f, 5);

            knight1 = new Soldier(obstacleWood2.position.x + 10, 5.5f, 2.6f, 3.7f, 1, 5);
            axeman2 = new Soldier(knight1.position.x + 4, 5.7000003f, 3.3f, 3.9f, 1, 3);


            // car1 and sijeno1 share an x, with sijeno1 0.7 higher; car2 and sijeno2 repeat this
            // pairing.
            car1 = new Obstacle(knight1.position.x + 17, 5.8f, 6.7f, 1.5f);
            sijeno1 = new Obstacle(knight1.position.x + 17, 6.5f, 3, 1.5f);


            crossbowman2 = new Soldier(car1.position.x + 4, 5.7000003f, 3.3f, 3.9f, 1, 3);


            obstacleWood3 = new Obstacle(crossbowman2.position.x + 6, 4.8f, 1.4f, 5);

            crossbowman3 = new Soldier(obstacleWood3.position.x + 5, 5.5f, 3.1f, 3.8f, 1, 1);


            car2 = new Obstacle(crossbowman3.position.x + 6, 5.8f, 6.7f, 1.5f);

            sijeno2 = new Obstacle(crossbowman3.position.x + 6, 6.5f, 3, 1.5f);

            knight2 = new Soldier(car2.position.x + 6, 5.5f, 2.6f, 3.7f, 1, 5);


            spearman1 = new Soldier(knight2.position.x + 4, 5.7000003f, 3.3f, 3.9f, 1, 3);


            knight3 = new Soldier(spearman1.position.x + 3, 5.5f, 2.6f, 3.7f, 1, 5);
            spearman2 = new Soldier(knight3.position.x + 3, 5.7000003f, 3.3f, 3.9f, 1, 3);
            obstacleWood4 = new Obstacle(spearman2.position.x + 6, 4.8f, 1.4f, 5);
            crossbowman4 = new Soldier(obstacleWood4.position.x + 5, 5.5f, 3.1f, 3.8f, 1, 1);

            // soldiers

            grid.insertStaticObject(spearman1);
            grid.insertStaticObject(spearman2);
            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(crossbowman2);
            grid.insertStaticObject(crossbowman3);
            grid.insertStaticObject(crossbowman4);
            grid.insertStaticObject(axeman1);
            grid.insertStaticObject(axeman2);
            grid.insertStaticObject(knight1);
            grid.insertStaticObject(knight2);
            grid.insertStaticObject(knight3);
            ////////////////////////////////////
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
            //////////////////////////////////
            //////OBSTACLES/////////////////////
            grid.insertStaticObject(car1);

            grid.insertStaticObject(sijeno1);
            grid.insertStaticObject(car2);
            grid.insertStaticObject(sijeno2);
            locklevel = true;

        }


        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();


        // Caps one step at speed × 0.1, about 3.1 at the strongest pull, so a stalled frame cannot
        // carry the arrow arbitrarily far between collision checks.
        if (deltaTime > 0.1f) deltaTime = 0.1f;

        game.getInput().getKeyEvents();

        // The old angle is saved first so that after the new reading anglePom holds old minus new.
        anglePom = bow.angle;

        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());

        // The bow angle comes from the accelerometer's x/y vector, negated. It is read every
        // frame, even while an arrow flies.
        bow.angle = -accelV.sub(0, 0).angle();

        anglePom -= bow.angle;

        // rotate the bow's points by the change of the bow angle
        posRukavica = posRukavica.translate(bow.position, -anglePom);
        posArrow = posArrow.translate(bow.position, -anglePom);
        Td1 = Td1.translate(bow.position, -anglePom);
        Td2 = Td2.translate(bow.position, -anglePom);
        tackaIza = tackaIza.translate(bow.position, -anglePom);


        // bowstring angles in degrees (0.31830987 = 1 / PI)
        stra2 = Td1.dist(posRukavica);
        // 1.5 is half the Td1–Td2 span of the rest layout, and acos needs stra2 of at least 1.5.
        // At rest stra2 is about 1.50003, giving roughly 0.36 degrees. With posRukavica pulled
        // back to bow.x − 0.9, stra2 is about 1.635 and the angle is about 23.4 degrees.
        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
        angleTetivaM = angleTetivaM + bow.angle;
        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
        angleTetivaMO = angleTetivaMO - bow.angle;


        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {

            Input.TouchEvent event = touchEvents.get(i);


            arrow.angle = accelV.sub(bow.position).angle();


            touchPoint.set(event.x, event.y);
            // The mapping uses the current camera position and zoom, so a pan made earlier in this
            // loop changes how later events in the same batch land.
            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);


            // Dragging moves the grip only within 0.5 of the bow's height, at or left of bow.x +
            // 0.5, with no arrow in flight, and while posRukavica is within 0.9 of the bow. Once a
            // drag takes it past 0.9 it stays put until the rest layout is restored.
            if ((finger.x <= (bow.position.x + .5f)) && (finger.y <= (bow.position.y + .5f)) &&
                    (finger.y >= (bow.position.y - .5f)) && (ARROW_STATE == 0) && (posRukavica.dist(bow.position) <= .9f)) {

                // Slides posRukavica along the line through the bow and its current spot until its
                // x equals finger.x, so the pull stays on the aim line. This needs posRukavica.x
                // to differ from bow.position.x, which the rest offset of 0.26 gives.
                posRukavica.y = (bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x) * (finger.x - posRukavica.x) + posRukavica.y;
                posRukavica.x = finger.x;
                // Uses the posRukavica just moved, so it must stay after the two lines above. The
                // arrow point sits 0.7 in front of it on the same line.
                posArrow.y = ((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x + .7f) * (finger.x - posRukavica.x + .7f)) + posRukavica.y;
                posArrow.x = posRukavica.x + .7f;

            }


            // The swipe anchor is set only by a touch-down right of the bow, so a drag near the
            // bow never pans.
            if ((event.type == Input.TouchEvent.TOUCH_DOWN) && (finger.x > (bow.position.x + .3f))) {
                lockSwipeVector = finger.x;
            }


            if (finger.x > bow.position.x + .3f) {
                // Each event more than 0.2 from the anchor pans 0.35, so pan speed follows the
                // number of move events, not the swipe length. Moving the finger left reveals more
                // field to the right.
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else if (finger.x > lockSwipeVector + 0.2f) {
                    camera.position.x -= 0.35;
                }
            }

            /////SHOOT//////////////////////


            if ((event.type == Input.TouchEvent.TOUCH_UP) && (ARROW_STATE == 0) && (CAMERA_STATE == 0)) {

                // Firing also needs CAMERA_STATE 0, so no shot can start while the view is parked
                // on a hit.
                float radians = (bow.angle) * Vector2.TO_RADIANS;

                // Only a release at or left of the bow sets the speed, starts flight and spends an
                // arrow.
                if (bow.position.x >= finger.x) {

                    // Speed is 2^(2^(2^d)) × 2.5, with d the pull distance. d = 0 gives 10, the
                    // rest offset of 0.26 gives about 12.3, and the 0.9 drag limit gives about
                    // 31.3, so the last tenths of pull add the most.
                    arrowSpeed = (float) Math.pow(2, Math.pow(2, Math.pow(2, posRukavica.dist(bow.position)))) * 2.5f;
                    ARROW_STATE = 1;
                    Assets.bowshoot.play(0.7f);


                    if (ARROW_STATE == 1) {
                        ARROWS_LEFT = ARROWS_LEFT - 1;
                        deltaZoom = 1;
                    }


                }


                arrow.position.set(bow.position.x, bow.position.y);
                arrow.velocity.x = FloatMath.cos(radians) * arrowSpeed;
                arrow.velocity.y = FloatMath.sin(radians) * arrowSpeed;
                // Bounds start with their lower-left corner on the arrow position and advance by
                // the same step as the position, so the two must always be moved together.
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
                hit = false;
                previous = true;


            }

            // This runs after the fire test, so the release that brings the camera back cannot
            // also fire. The next release can.
            if ((event.type == Input.TouchEvent.TOUCH_UP) && (CAMERA_STATE == 2)) {

                CAMERA_STATE = 0;

                camera.position.set(4.8f, 6.0f);

            }


        }


        ////////////FLIGHT////////////////////


        if (!hit) {
            if (ARROW_STATE == 1) {
                // Velocity is updated before position, so gravity already acts on the first step.
                // Integration stops as soon as hit is set.
                arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
                arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                // The last flight angle is kept so the arrow holds its heading after its velocity
                // is zeroed.
                lastAngle = arrow.velocity.angle();
            }
        }

        arrow.angle = lastAngle;

        // Killed soldiers are removed from the grid and are never returned here again. Every
        // handled case breaks, so at most one collider is resolved per frame.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                // Any overlap halts the arrow before the collider is identified.
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;


                if ((collider == spearman1) && (ARROW_STATE == 1)) {
                    spearman1.healt = spearman1.healt - 1;


                    // A soldier falls when healt reaches 0, or at once when the strike is more
                    // than 1 above position.y. A kill ends the shot and records a spot 1.8 right
                    // of the strike, 0.5 above the ground, in the shared xPos/yPos list.
                    if ((spearman1.healt == 0) || (arrow.position.y > (spearman1.position.y + 1))) {
                        spearman1.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        // A non-lethal hit leaves ARROW_STATE at 1 but sets hit, which freezes the
                        // arrow and ends the shot on the next frame. Each wound adds one entry to
                        // this soldier's own lists, so they need room for one fewer entries than
                        // the starting healt.
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        sp1[spk1] = arrow.position.y;
                        anglesp1[spk1] = arrow.angle;
                        spk1++;
                    }
                    // Every soldier hit parks the camera on that soldier at height 6.
                    camera.position.set(spearman1.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    // With no arrows left and targets still standing, the level is lost here,
                    // before the end-of-frame checks.
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;
                }


                if ((collider == spearman2) && (ARROW_STATE == 1)) {
                    spearman2.healt = spearman2.healt - 1;


                    if ((spearman2.healt == 0) || (arrow.position.y > (spearman2.position.y + 1))) {
                        spearman2.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        sp2[spk2] = arrow.position.y;
                        anglesp2[spk2] = arrow.angle;
                        spk2++;
                    }
                    camera.position.set(spearman2.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;
                }


                if ((collider == crossbowman1) && (ARROW_STATE == 1)) {
                    crossbowman1.healt = crossbowman1.healt - 1;


                    if ((crossbowman1.healt == 0) || (arrow.position.y > (crossbowman1.position.y + 1))) {
                        crossbowman1.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        c1[ck1] = arrow.position.y;
                        anglec1[ck1] = arrow.angle;
                        ck1++;
                    }
                    camera.position.set(crossbowman1.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;
                }

                if ((collider == crossbowman2) && (ARROW_STATE == 1)) {
                    crossbowman2.healt = crossbowman2.healt - 1;


                    if ((crossbowman2.healt == 0) || (arrow.position.y > (crossbowman2.position.y + 1))) {
                        crossbowman2.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        c2[ck2] = arrow.position.y;
                        anglec1[ck2] = arrow.angle;
                        ck2++;
                    }
                    camera.position.set(crossbowman2.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;

                }


                if ((collider == crossbowman3) && (ARROW_STATE == 1)) {
                    crossbowman3.healt = crossbowman3.healt - 1;


                    if ((crossbowman3.healt == 0) || (arrow.position.y > (crossbowman3.position.y + 1))) {
                        crossbowman3.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        c3[ck3] = arrow.position.y;
                        anglec1[ck3] = arrow.angle;
                        ck3++;
                    }
                    camera.position.set(crossbowman3.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }


                    break;
                }

                if ((collider == crossbowman4) && (ARROW_STATE == 1)) {
                    crossbowman4.healt = crossbowman4.healt - 1;


                    if ((crossbowman4.healt == 0) || (arrow.position.y > (crossbowman4.position.y + 1))) {
                        crossbowman4.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        c4[ck4] = arrow.position.y;
                        anglec4[ck4] = arrow.angle;
                        ck4++;
                    }
                    camera.position.set(crossbowman4.position.x, 6.0f);
                    CAMERA_STATE = 2;


                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;
                }
                if ((collider == knight1) && (ARROW_STATE == 1)) {
                    knight1.healt = knight1.healt - 1;


                    if ((knight1.healt == 0) || (arrow.position.y > (knight1.position.y + 1))) {
                        knight1.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        k1[kk1] = arrow.position.y;
                        anglek1[kk1] = arrow.angle;
                        kk1++;

                    }
                    camera.position.set(knight1.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }


                    break;
                }

                if ((collider == knight2) && (ARROW_STATE == 1)) {
                    knight2.healt = knight2.healt - 1;


                    if ((knight2.healt == 0) || (arrow.position.y > (knight2.position.y + 1))) {
                        knight2.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        k2[kk2] = arrow.position.y;
                        anglek2[kk2] = arrow.angle;
                        kk2++;

                    }
                    camera.position.set(knight2.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;

                }

                if ((collider == knight3) && (ARROW_STATE == 1)) {
                    knight3.healt = knight3.healt - 1;


                    if ((knight3.healt == 0) || (arrow.position.y > (knight3.position.y + 1))) {
                        knight3.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        k3[kk3] = arrow.position.y;
                        anglek3[kk3] = arrow.angle;
                        kk3++;

                    }
                    camera.position.set(knight3.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    break;

                }


                if ((collider == axeman1) && (ARROW_STATE == 1)) {
                    axeman1.healt = axeman1.healt - 1;


                    if ((axeman1.healt == 0) || (arrow.position.y > (axeman1.position.y + 1))) {
                        axeman1.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yell73.play(1.0f);
                        hit = true;
                        ax1[axk1] = arrow.position.y;
                        angleax1[axk1] = arrow.angle;
                        axk1++;

                    }
                    camera.position.set(axeman1.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }


                    break;
                }

                if ((collider == axeman2) && (ARROW_STATE == 1)) {
                    axeman2.healt = axeman2.healt - 1;


                    if ((axeman2.healt == 0) || (arrow.position.y > (axeman2.position.y + 1))) {
                        axeman2.state = 0;

                        Assets.yell.play(1.0f);
                        grid.removeObject(collider);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + 1.8f;
                        yPos[numberA] = ground.position.y + .5f;
                        numberA++;

                        TARGETS_LEFT--;
                    } else {
                        Assets.yell73.play(1.0f);
                        hit = true;
                        ax2[axk2] = arrow.position.y;
                        angleax2[axk2] = arrow.angle;
                        axk2++;
                    }
                    camera.position.set(axeman2.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    break;

                }

                // obstacles
                if ((collider == car1) && (ARROW_STATE == 1)) {
                    // The shot is recorded only when the strike is below position.y + height / 2.
                    // A higher strike only sets hit, so the arrow is cleared by the move to (-1,
                    // -1) and leaves no mark.
                    if (arrow.position.y < (car1.position.y + car1.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        // Obstacle stops keep the exact strike point and also the angle in angleP,
                        // unlike soldier kills.
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }

                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(car1.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    break;
                }

                if ((collider == sijeno1) && (ARROW_STATE == 1)) {

                    if (arrow.position.y < (sijeno1.position.y + sijeno1.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(sijeno1.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    break;
                }

                if ((collider == car2) && (ARROW_STATE == 1)) {
                    if (arrow.position.y < (car2.position.y + car2.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }

                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(car2.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    break;
                }

                if ((collider == sijeno2) && (ARROW_STATE == 1)) {
                    if (arrow.position.y < (sijeno2.position.y + sijeno2.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }

                    camera.position.set(sijeno2.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    break;
                }

                if ((collider == obstacleWood1) && (ARROW_STATE == 1)) {
                    if (arrow.position.y < (obstacleWood1.position.y + obstacleWood1.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }
                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(obstacleWood1.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    break;
                }

                if ((collider == obstacleWood2) && (ARROW_STATE == 1)) {
                    if (arrow.position.y < (obstacleWood2.position.y + obstacleWood2.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }


                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(obstacleWood2.position.x, 6.0f);
                    CAMERA_STATE = 2;

                    break;

                }

                if ((collider == obstacleWood3) && (ARROW_STATE == 1)) {

                    if (arrow.position.y < (obstacleWood3.position.y + obstacleWood3.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }

                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(obstacleWood3.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    break;
                }

                if ((collider == obstacleWood4) && (ARROW_STATE == 1)) {

                    if (arrow.position.y < (obstacleWood4.position.y + obstacleWood4.height / 2))
                    {
                        Assets.hitGr.play(1.0f);

                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }

                    hit = true;
                    if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0)) {
                        LEVEL_STATE = 2;
                    }
                    camera.position.set(obstacleWood4.position.x, 6.0f);
                    CAMERA_STATE = 2;
                    break;
                }


            }
        }

        // Landing writes the spot before numberA advances, so the camera centres on the entry just
        // written.
        if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds) && (ARROW_STATE == 1)) {

            ARROW_STATE = 0;

            arrow.velocity.x = 0;
            arrow.velocity.y = 0;

            Assets.hitGr.play(0.7f);

            hit = true;


            xPos[numberA] = arrow.position.x;
            yPos[numberA] = arrow.position.y;
            angleP[numberA] = arrow.angle;


            CAMERA_STATE = 2;
            camera.position.set(xPos[numberA], 6.0f);


            numberA++;
        }


        //	FLIGHT
        if ((arrow.velocity.x != 0) && (arrow.velocity.y != 0) && (arrow.position.y > 0)) {

            // Above y = 24 the camera stops rising. Past x = 153.6 (192 − 38.4) it stops moving
            // right and tracks y instead.
            if (((arrow.position.y > 24.0f) || (arrow.position.x > 192.0f))) {

                if ((arrow.position.y > 24.0f) && (ARROW_STATE == 1)) {
                    camera.position.set(arrow.position.x, 24.0f);
                    // Zoom is 1 + y / 14.4: y = 6 gives about 1.42 and y = 24 about 2.67, so the
                    // view widens as the arrow climbs.
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);
                }

                if (((arrow.position.x > (192.0f - 38.4f))) && (ARROW_STATE == 1)) {
                    camera.position.set(192.0f - 38.4f, arrow.position.y);
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);

                }




            } else if (arrow.position.y <= 6.0f) {
                // At or below y = 6 the camera keeps its start height and tracks only x.
                if (ARROW_STATE == 1) {
                    camera.position.set(arrow.position.x, 6.0f);
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);
                }
            } else {
                if (ARROW_STATE == 1) {
                    camera.position.set(arrow.position.x, arrow.position.y);
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);
                }
            }

        } else {
            camera.zoom = 1.0f;
            hit = false;

            ARROW_STATE = 0;
        }


        ///BACK TO FIELD
        if (CAMERA_STATE == 2) {
            // While parked on a hit, the bow is held at angle 0 with every point in its rest
            // layout each frame. This gives the next frame's delta rotation a known base.
            bow.angle = 0;
            angleTetivaM = 1.5707964f;
            angleTetivaMO = -1.5707964f;
            Td1.x = bow.position.x - 0.25f;
            Td1.y = bow.position.y - 1.5f;
            Td2.x = bow.position.x - 0.25f;
            Td2.y = bow.position.y + 1.5f;
            tackaIza.x = bow.position.x - 2.0f;
            tackaIza.y = bow.position.y;

            posArrow.x = bow.position.x + .26f;
            posArrow.y = bow.position.y;
            posRukavica.x = bow.position.x - .26f;
            posRukavica.y = bow.position.y;

        }

        // Moving a stopped arrow to (-1, -1) makes the flight test fail next frame, which resets
        // the shot state.
        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }


        // A win needs TARGETS_LEFT at 0 and a loss needs it above 0, so both cannot be set in one
        // frame.
        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        if ((ARROWS_LEFT < 0) && (TARGETS_LEFT > 0)) {
            LEVEL_STATE = 2;
        }

        if (LEVEL_STATE == 1) {
            System.gc();
            // A win moves on to level 8 with state 3. A loss keeps lvl at 7 and sets state 4.
            lvl = 8;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 3;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 7;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 4;

        }
    }


}
