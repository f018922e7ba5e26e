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
    DynamicGameObject arrow;
    Bow bow;
    Vector2 finger;
    GameObject ground;
    Camera2D camera;
    Soldier knight1;
    Soldier spearman1;
    Soldier crossbowman1;
    Soldier axeman1;
    Soldier duke;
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
    Vector2 tackaIza;
    Vector2 posArrow;
    Vector2 posRukavica;
    Vector2 Td1;
    Vector2 Td2;
    Vector2 touchPoint;
    SpatialHashGrid grid;
    float angleTetivaMO;
    float angleTetivaM;
    Vector2 gravity;
    Vector2 accelV;
    float arrowSpeed;
    float anglePom;
    float stra2;
    float lastAngle;
    float deltaZoom;
    float[] k1;
    int kk1;
    float[] anglek1;
    float[] c1;
    int ck1;
    float[] anglec1;
    float[] ax1;
    int axk1;
    float[] angleax1;
    float[] sp1;
    int spk1;
    float[] anglesp1;
    float[] dk;
    int dkk;
    float[] angleduke;
    final float[] xPos;
    final float[] yPos;
    final float[] angleP;
    int numberA;
    int ARROWS_LEFT;
    int state;
    int ARROW_STATE;
    float lockSwipeVector;
    int LEVEL_STATE;
    int lvl = 1;
    boolean locklevel;
    int CAMERA_STATE;
    int TARGETS_LEFT;
    boolean hit;
    boolean previous;

    /**
     * Level one: sets up the soldiers and obstacles, aims and fires the bow,
     * resolves arrow hits and moves the camera.
     */
    private void updateLevel1(float deltaTime) {
        // The setup runs once per attempt, and locklevel is cleared again when the level is won or
        // lost.
        if (locklevel == false) {
            TARGETS_LEFT = 5;
            ARROWS_LEFT = 40;
            grid = new SpatialHashGrid(96, 48, 50F);

            knight1 = new Soldier(bow.position.x + 10, 5.50f, 2.6f, 3.7f, 1, 5);
            // The other soldiers are placed relative to knight1, so moving knight1 moves the whole
            // line.
            spearman1 = new Soldier(knight1.position.x + 10, knight1.position.y + 0.2f, 3.3f, 3.9f, 1, 3);
            crossbowman1 = new Soldier(knight1.position.x + 20.5f, 5.5f, 3.1f, 3.8f, 1, 1);
            axeman1 = new Soldier(knight1.position.x + 30.5f, 5.51f, 3.3f, 3.8f, 1, 2);
            duke = new Soldier(knight1.position.x + 40, knight1.position.y + 0.3f, 3.0f, 4.1f, 1, 7);

            grid.insertStaticObject(knight1);
            grid.insertStaticObject(spearman1);
            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(axeman1);
            grid.insertStaticObject(duke);

            obstacleWood1 = new Obstacle(10f, 4.8f, 1.3f, 3.0f);
            // Only obstacleWood1 has a collision branch below. The other obstacles are placed at
            // (-10, -10).
            obstacleWood2 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood3 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood4 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood5 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood6 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood7 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood8 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood9 = new Obstacle(-10f, -10f, 1.3f, 3.0f);
            obstacleWood10 = new Obstacle(-10f, -10f, 1.3f, 3.0f);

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
        game.getInput().getKeyEvents();

        //Bow offset
        anglePom = bow.angle;
        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
        bow.angle = -accelV.sub(0, 0).angle();

        anglePom -= bow.angle;

        posRukavica = posRukavica.translate(bow.position, -anglePom);
        posArrow = posArrow.translate(bow.position, -anglePom);
        Td1 = Td1.translate(bow.position, -anglePom);
        Td2 = Td2.translate(bow.position, -anglePom);
        tackaIza = tackaIza.translate(bow.position, -anglePom);

        stra2 = Td1.dist(posRukavica);
        // acos needs stra2 >= 1.5, the 1.5 offset of Td1 from the bow; below that Math.acos
        // returns NaN. For stra2=3, acos(0.5) gives 60 degrees.
        angleTetivaM = (float) Math.acos((1.5f) / stra2) * (1f / (float) Math.PI) * 180f;
        angleTetivaM += bow.angle;
        angleTetivaMO = (float) Math.acos((1.5f) / stra2) * (1f / (float) Math.PI) * 180f;
        angleTetivaMO -= bow.angle;

        int len = touchEvents.size();
        int i;
        for (i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            arrow.angle = accelV.sub(bow.position).angle();

            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);

            finger.set(touchPoint);
            // Drawing the string back: move the glove and the arrow along the bow's line
            if ((finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f && finger.y >= bow.position.y - 0.5f) && (ARROW_STATE == 0) && (posRukavica.dist(bow.position) <= 0.9f)) {
                // Extends the line from posRukavica through bow.position to finger.x. The
                // CAMERA_STATE 2 reset keeps posRukavica 0.26 left of the bow, so the slope's
                // denominator starts nonzero.
                posRukavica.y = ((((bow.position.y) - posRukavica.y) / ((bow.position.x) - posRukavica.x)) * ((finger.x) - posRukavica.x)) + posRukavica.y;
                posRukavica.x = finger.x;

                // Reads the posRukavica just updated, so it must stay after that update. The arrow
                // sits 0.7 right of it on the same line.
                posArrow.y = ((((bow.position.y) - posRukavica.y) / ((bow.position.x) - posRukavica.x + 0.7f)) * ((finger.x) - posRukavica.x + 0.7f)) + posRukavica.y;
                posArrow.x = posRukavica.x + 0.7f;
            }
            // Records where a type 0 event lands in front of the bow. Later motion more than 0.2
            // from it pans the camera 0.35 per event, opposite to the finger.
            if ((event.type == 0) && (finger.x > bow.position.x + 0.3f)) {
                lockSwipeVector = finger.x;
            }
            // Swiping in front of the bow pans the camera
            if (finger.x > bow.position.x + 0.3f) {
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else if (finger.x > lockSwipeVector + 0.2f) {
                    camera.position.x -= 0.35;
                }
            }
            // Firing needs no arrow in flight and CAMERA_STATE 0, so a type 1 event during
            // CAMERA_STATE 2 only resets the camera below.
            if ((event.type == 1) && (ARROW_STATE == 0) && (CAMERA_STATE == 0)) {
                float ang = bow.angle * Vector2.TO_RADIANS;
                // A release in front of the bow leaves ARROW_STATE at 0. The lines below still
                // place the arrow and give it the previous arrowSpeed, but nothing moves it until
                // a real shot.
                if (bow.position.x >= finger.x) {
                    // Draw distance d grows through a triple power of two: d=0 gives
                    // 2.5*2^(2^1)=10, the resting d=0.26 gives about 12.2, and d=0.9 gives about
                    // 31.3, so a small extra pull past 0.9 raises the speed sharply.
                    arrowSpeed = 2.5f * (float) Math.pow(2, Math.pow(2, Math.pow(2, posRukavica.dist(bow.position))));
                    ARROW_STATE = 1;
                    Assets.bowshoot.play(0.7f);
                }

                if (ARROW_STATE == 1) {
                    ARROWS_LEFT--;
                    deltaZoom = 1f;
                }

                arrow.position.set(bow.position.x, bow.position.y);
                // ang is bow.angle converted to radians for FloatMath.
                arrow.velocity.x = (FloatMath.cos(ang) * arrowSpeed);
                arrow.velocity.y = (FloatMath.sin(ang) * arrowSpeed);
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);

                hit = false;
                previous = true;
            }
            if (event.type == 1 && CAMERA_STATE == 2) {
                CAMERA_STATE = 0;
                camera.position.set(4.8f, 6f);
            }
        }

        // Velocity is updated before position. Bounds move by the same step so collision tests
        // match the drawn arrow.
        if ((hit == false) && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);

            // Keeps the last flight direction so a stopped arrow keeps pointing the way it flew.
            lastAngle = arrow.velocity.angle();
        }
        arrow.angle = lastAngle;

        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                arrow.velocity.x = 0f;
                arrow.velocity.y = 0f;
                if (collider == knight1 && ARROW_STATE == 1) {

                    knight1.healt--;
                    // A soldier falls when healt reaches 0, or at once when the arrow is more than
                    // 1.0 above its position.y. The duke branch has only the healt rule.
                    if (knight1.healt == 0 || arrow.position.y > (knight1.position.y + 1.0f)) {
                        knight1.state = 0;
                        Assets.yell.play(1);
                        // The collider leaves the grid before TARGETS_LEFT drops, and the break
                        // ends the scan after the first handled target.
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        // Falling kills record the arrow 1.8 ahead at ground height plus 0.5.
                        // angleP is written only for ground and obstacle entries.
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yell3.play(1);
                        hit = true;
                        // Arrows that wound but do not kill are recorded per soldier with their
                        // height and angle. The counter grows once per such hit.
                        k1[kk1] = (arrow.position.y);
                        anglek1[kk1] = arrow.angle;
                        kk1++;
                    }
                    camera.position.set(knight1.position.x, 6);
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;

                }

                if (collider == spearman1 && ARROW_STATE == 1) {

                    spearman1.healt--;
                    if (spearman1.healt == 0 || arrow.position.y > (spearman1.position.y + 1.0f)) {
                        spearman1.state = 0;
                        Assets.yell12.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yell7.play(1);
                        hit = true;
                        sp1[spk1] = (arrow.position.y);
                        anglesp1[spk1] = arrow.angle;
                        spk1++;
                    }
                    camera.position.set(spearman1.position.x, 6);
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }

                if (collider == crossbowman1 && ARROW_STATE == 1) {

                    crossbowman1.healt--;
                    if (crossbowman1.healt == 0 || arrow.position.y > (crossbowman1.position.y + 1.0f)) {
                        crossbowman1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        c1[ck1] = (arrow.position.y);
                        anglec1[ck1] = arrow.angle;
                        ck1++;
                    }
                    camera.position.set(crossbowman1.position.x, 6);
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }


                if (collider == axeman1 && ARROW_STATE == 1) {

                    axeman1.healt--;
                    if (axeman1.healt == 0 || arrow.position.y > (axeman1.position.y + 1.0f)) {
                        axeman1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yell73.play(1);
                        hit = true;
                        ax1[axk1] = (arrow.position.y);
                        angleax1[axk1] = arrow.angle;
                        axk1++;
                    }
                    camera.position.set(axeman1.position.x, 6);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }
                if (collider == duke && ARROW_STATE == 1) {

                    duke.healt--;
                    if (duke.healt == 0) {
                        duke.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yellScream.play(1);
                        hit = true;
                        dk[dkk] = (arrow.position.y);
                        angleduke[dkk] = arrow.angle;
                        dkk++;
                    }
                    camera.position.set(duke.position.x, 6);
                    CAMERA_STATE = 2;

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }

                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
                    break;
                }

                if (collider == obstacleWood1 && ARROW_STATE == 1) {
                    // Only hits below the obstacle's mid-height record the arrow. Higher hits
                    // still stop it, but numberA does not grow.
                    if (arrow.position.y < (obstacleWood1.position.y + (obstacleWood1.height / 2f))) {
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
                    camera.position.set(obstacleWood1.position.x, 6);
                    CAMERA_STATE = 2;
                    break;
                }
            }
        }

        if ((OverlapTester.overlapRectangles(arrow.bounds, ground.bounds)) && (ARROW_STATE == 1)) {
            ARROW_STATE = 0;
            arrow.velocity.x = 0f;
            arrow.velocity.y = 0f;
            Assets.hitGr.play(0.7f);
            hit = true;
            xPos[numberA] = arrow.position.x;
            yPos[numberA] = arrow.position.y;
            angleP[numberA] = arrow.angle;
            CAMERA_STATE = 2;
            // Reads xPos[numberA] before numberA is incremented.
            camera.position.set(xPos[numberA], 6);
            numberA++;
        }

        // Every collision branch zeroes both velocity components, so this else branch ends the
        // flight on the same frame as the hit, setting ARROW_STATE to 0 and clearing hit.
        if (arrow.velocity.x != 0f && arrow.velocity.y != 0f && arrow.position.y > 0) {

            // Below y 6 the camera stays at height 6, from 6 to 24 it follows the arrow, and the
            // else branch runs only past y 24 or x 192. Zoom is 1 + y/14.4, so y=4.8 gives about
            // 1.33 and y=24 gives about 2.67.
            if (arrow.position.y <= 24 && arrow.position.x <= 192f) {
                if (arrow.position.y <= 6) {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 6);
                        camera.zoom = 1 + (arrow.position.y / 4.8f) / 3;
                    }
                } else if (ARROW_STATE == 1) {
                    camera.position.set(arrow.position.x, arrow.position.y);
                    camera.zoom = 1 + (arrow.position.y / 4.8f) / 3;
                }
            } else {
                if (arrow.position.y > 24 && ARROW_STATE == 1) {
                    camera.position.set(arrow.position.x, 24);
                    camera.zoom = 1 + (arrow.position.y / 4.8f) / 3;
                }
                if (arrow.position.x > 153.6f && ARROW_STATE == 1) {
                    camera.position.set(153.6f, arrow.position.y);
                    camera.zoom = 1 + (arrow.position.y / 4.8f) / 3;
                }
            }

        } else {
            camera.zoom = 1;
            hit = false;
            ARROW_STATE = 0;
        }

        // While CAMERA_STATE is 2, bow angle and string points go back to rest each frame. Td1 and
        // Td2 sit 1.5 below and above the bow.
        if (CAMERA_STATE == 2) {
            bow.angle = 0;
            angleTetivaM = (float) Math.PI / 2f;
            angleTetivaMO = (float) -Math.PI / 2f;

            Td1.x = bow.position.x - 0.25f;
            Td1.y = bow.position.y - 1.5f;

            Td2.x = bow.position.x - 0.25f;
            Td2.y = bow.position.y + 1.5f;

            tackaIza.x = bow.position.x - 2f;
            tackaIza.y = bow.position.y;

            posArrow.x = bow.position.x + (0.26f);
            posArrow.y = bow.position.y;


            posRukavica.x = bow.position.x - 0.26f;
            posRukavica.y = bow.position.y;

        }

        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }


        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        // This check waits until ARROWS_LEFT is negative. The soldier and obstacle branches check
        // <= 0 when a hit lands.
        if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0) {
            LEVEL_STATE = 2;
        }

        // Both outcomes clear locklevel so the setup block runs again on the next call. A win sets
        // lvl 2 and state 3, and a loss sets lvl 1 and state 4.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 2;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 3;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 1;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 4;
        }

    }

}
