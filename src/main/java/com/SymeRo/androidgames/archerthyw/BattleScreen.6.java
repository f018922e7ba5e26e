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
 * State fields are plain ints. ARROW_STATE is 0 when idle and 1 in flight. CAMERA_STATE 2 means
 * the camera is parked on the last impact. LEVEL_STATE 1 is a win and 2 is a loss.
 */
public class BattleScreen extends GLScreen {

    int lvl = 1;
    int CAMERA_STATE;
    int TARGETS_LEFT;
    int LEVEL_STATE;
    int ARROWS_LEFT;
    int ARROW_STATE;
    int state;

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

    /**
     * These are records of spent arrows and fallen soldiers, indexed by numberA. They must hold
     * one entry per arrow and per kill.
     */
    final float []xPos;
    final float []yPos;
    final float []angleP;
    boolean hit;
    boolean locklevel;
    int numberA;
    boolean previous;
    float lockSwipeVector;

    /**
     * Each array holds the y positions, or angles, of arrows stuck in one soldier, and the int
     * beside it is the count.
     */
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
    float sp1[];
    int spk1;
    float anglesp1[];
    float sp2[];
    int spk2;
    float anglesp2[];
    float sp3[];
    int spk3;
    float sp4[];
    int spk4;
    float anglesp4[];

    Bow bow;

    Soldier knight1;
    Soldier spearman1;
    Soldier spearman2;
    Soldier spearman3;
    Soldier spearman4;
    Soldier crossbowman1;
    Soldier crossbowman2;
    Soldier crossbowman3;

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
    Obstacle car1;
    Obstacle sijeno1;

    DynamicGameObject arrow;
    GameObject ground;
    Camera2D camera;
    float lastAngle;
    float deltaZoom;
    SpatialHashGrid grid;

    // Level 5: builds the soldiers and obstacles once, then handles aiming,
    // arrow flight, hits and the camera following the arrow.
    private void updateLevel5(float deltaTime) {

        // Setup runs once per attempt. locklevel is cleared again on a win or a loss, so the next
        // entry rebuilds every object.
        if (!locklevel) {
            TARGETS_LEFT = 8;
            ARROWS_LEFT = 30;
            grid = new SpatialHashGrid(96f, 48f, 50f);
            // The view is 9.6 by 4.8 units. x = 4.8 is half of 9.6, so the start view begins at x
            // = 0.
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6f);
            // Each soldier is placed relative to the previous one. The x offsets from the bow are
            // 15, 18, 29, 32, 36, 39, 42 and 48 (knight). The cart sits at +24.
            spearman1 = new Soldier(bow.position.x + 15, 5.7000003f, 3.3f, 3.9f, 1, 3);
            spearman2 = new Soldier(spearman1.position.x + 3, 5.7000003f, 3.3f, 3.9f, 1, 3);
            car1 = new Obstacle(spearman2.position.x + 6, 5.8f, 6.7f, 1.5f);
            // This obstacle uses the same x as car1 but sits higher, so the two overlap.
            sijeno1 = new Obstacle(spearman2.position.x + 6, 6.5f, 3f, 1.5f);
            spearman3 = new Soldier(car1.position.x + 5, 5.7000003f, 3.3f, 3.9f, 1, 3);
            spearman4 = new Soldier(spearman3.position.x + 3, 5.7000003f, 3.3f, 3.9f, 1, 3);
            crossbowman1 = new Soldier(spearman4.position.x + 4, 5.5f, 3.1f, 3.8f, 1, 1);
            crossbowman2 = new Soldier(crossbowman1.position.x + 3, 5.5f, 3.1f, 3.8f, 1, 1);
            crossbowman3 = new Soldier(crossbowman2.position.x + 3, 5.5f, 3.1f, 3.8f, 1, 1);
            knight1 = new Soldier(crossbowman3.position.x + 6, 5.5f, 2.6f, 3.7f, 1, 5);
            grid.insertStaticObject(spearman1);
            grid.insertStaticObject(spearman2);
            grid.insertStaticObject(spearman3);
            grid.insertStaticObject(spearman4);
            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(crossbowman2);
            grid.insertStaticObject(crossbowman3);
            grid.insertStaticObject(knight1);
            // These obstacles are parked at (-10, -10), away from the play area, but they still go
            // into the grid.
            obstacleWood1 = new Obstacle(-10, -10, 1.3f, 3f);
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
            grid.insertStaticObject(car1);
            grid.insertStaticObject(sijeno1);
            locklevel = true;
        }

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Capping the step at 0.1 s keeps a long frame from moving the arrow through a target in a
        // single step.
        if (deltaTime > 0.1f) {
            deltaTime = 0.1f;
        }
        game.getInput().getKeyEvents();
        // The old bow angle is kept so that only the change since the last frame is applied. Old
        // 10 and new 15 give anglePom = -5, and each point below is passed +5 about the bow
        // position.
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
        // 0.31830987 is 1/π, so this turns the acos result from radians to degrees. For example,
        // stra2 = 3 gives acos(0.5) = π/3, which is 60°. stra2 must be at least 1.5, or acos
        // returns NaN.
        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180f;
        angleTetivaM += bow.angle;
        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180f;
        angleTetivaMO -= bow.angle;

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // This angle is overwritten by lastAngle later in the same frame.
            arrow.angle = accelV.sub(bow.position).angle();

            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);
            // The draw zone is anything left of bow x + 0.5 and within 0.5 of the bow's height.
            if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f && finger.y >= bow.position.y - 0.5f) {
                if (ARROW_STATE == 0) {

                    // The glove is only moved while it is within 0.9 of the bow, which caps the
                    // draw. It slides along the line through the bow and the glove, and the arrow
                    // nock is kept 0.7 ahead of it.
                    if (posRukavica.dist(bow.position) <= 0.9f) {
                        posRukavica.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x) + posRukavica.y);
                        posRukavica.x = finger.x;
                        posArrow.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x + 0.7f)) * (finger.x - posRukavica.x + 0.7f) + posRukavica.y);
                        posArrow.x = posRukavica.x + 0.7f;
                    }
                }
            }
            // A type 0 event right of the bow sets the anchor that later swipes are measured
            // against.
            if (event.type == 0) {
                if (finger.x > bow.position.x + 0.3f) {
                    lockSwipeVector = finger.x;
                }
            }
            // Dragging more than 0.2 left of the anchor pans the camera 0.35 to the right, and
            // dragging more than 0.2 right of it pans 0.35 to the left. Each touch event applies
            // this once.
            if (finger.x > bow.position.x + 0.3f) {
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else {
                    if (finger.x > lockSwipeVector + 0.2f) {
                        camera.position.x -= 0.35;
                    }
                }
            }
            // A shot needs an idle arrow and a camera that is not parked on an impact.
            if (event.type == 1 && ARROW_STATE == 0 && CAMERA_STATE == 0) {
                float radians = bow.angle * Vector2.TO_RADIANS;

                // Speed is set and an arrow spent only when the finger is at or left of the bow.
                // Otherwise ARROW_STATE stays 0, and the lines below still reset the arrow using
                // the previous arrowSpeed.
                if (bow.position.x >= finger.x) {
                    // Speed grows as a triple power of the draw distance d: 2^(2^(2^d)) × 2.5. At
                    // the rest distance of 0.26 this is about 12.3, and at a draw of 0.9 it is
                    // about 31.3. A small change to the draw cap therefore changes the speed a
                    // lot.
                    arrowSpeed = ((float) Math.pow(2.0, Math.pow(2.0, Math.pow(2.0, posRukavica.dist(bow.position)))) * 2.5f);
                    ARROW_STATE = 1;
                    Assets.bowshoot.play(0.7f);
                    if (ARROW_STATE == 1) {
                        ARROWS_LEFT--;
                        deltaZoom = 1;
                    }
                }

                arrow.position.set(bow.position.x, bow.position.y);
                arrow.velocity.x = FloatMath.cos(radians) * arrowSpeed;
                arrow.velocity.y = FloatMath.sin(radians) * arrowSpeed;
                // The lower-left corner of the bounds is pinned to the arrow position at launch.
                // From then on both move together.
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
                hit = false;
                previous = true;

            }
            // Releasing while the camera is parked on an impact sends it back to the start view.
            if (event.type == 1 && CAMERA_STATE == 2) {
                CAMERA_STATE = 0;
                camera.position.set(4.8f, 6);
            }
        }

        // Velocity is updated before position. Bounds are moved by the same step so they keep
        // tracking the position.
        if (!hit && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            // lastAngle survives across frames, so a stopped arrow keeps the heading it had in
            // flight.
            lastAngle = arrow.velocity.angle();
        }
        arrow.angle = lastAngle;

        // Only objects still in the grid are returned, so soldiers removed on death no longer
        // collide.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);

            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                // Velocity is zeroed before the collider is identified. An overlapping collider
                // that matches none of the branches below still stops the arrow.
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;
                if (collider == spearman1) {
                    if (ARROW_STATE == 1) {
                        spearman1.healt = spearman1.healt - 1;
                        // A hit more than 1 unit above the soldier's position, or one that brings
                        // healt to 0, kills the soldier. Any other hit leaves the arrow stuck in
                        // the soldier and records its y and angle.
                        if (spearman1.healt != 0 && !(arrow.position.y > spearman1.position.y + 1)) {
                            Assets.yellScream.play(1);
                            hit = true;
                            // These arrays are written without a bounds check. Each one must hold
                            // every non-lethal hit its soldier can take.
                            sp1[spk1] = arrow.position.y;
                            anglesp1[spk1] = arrow.angle;
                            spk1++;
                        } else {
                            spearman1.state = 0;
                            Assets.yell.play(1);
                            grid.removeObject(collider);
                            ARROW_STATE = 0;
                            // A killed soldier adds a record at arrow x + 1.8, just above the
                            // ground. angleP is not written for this entry.
                            xPos[numberA] = arrow.position.x + 1.8f;
                            yPos[numberA] = ground.position.y + 0.5f;
                            numberA++;
                            TARGETS_LEFT--;
                        }
                        camera.position.set(spearman1.position.x, 6);
                        CAMERA_STATE = 2;
                        // The level is lost once the last arrow has landed and targets remain.
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        // The break makes sure only the first matching collider is handled each
                        // frame.
                        break;
                    }
                }
                if (collider == spearman2) {
                    if (ARROW_STATE == 1) {
                        spearman2.healt = spearman2.healt - 1;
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
                        camera.position.set(spearman2.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == spearman3) {
                    if (ARROW_STATE == 1) {
                        spearman3.healt = spearman3.healt - 1;
                        if (spearman3.healt != 0 && !(arrow.position.y > spearman3.position.y + 1)) {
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
                            xPos[numberA] = arrow.position.x + 1.8f;
                            yPos[numberA] = ground.position.y + 0.5f;
                            numberA++;
                            TARGETS_LEFT--;
                        }
                        camera.position.set(spearman3.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == spearman4) {
                    if (ARROW_STATE == 1) {
                        spearman4.healt = spearman4.healt - 1;
                        if (spearman4.healt != 0 && !(arrow.position.y > spearman4.position.y + 1)) {
                            Assets.yellScream.play(1);
                            hit = true;
                            sp4[spk4] = arrow.position.y;
                            anglesp4[spk4] = arrow.angle;
                            spk4++;
                        } else {
                            spearman4.state = 0;
                            Assets.yell.play(1);
                            grid.removeObject(collider);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x + 1.8f;
                            yPos[numberA] = ground.position.y + 0.5f;
                            numberA++;
                            TARGETS_LEFT--;
                        }
                        camera.position.set(spearman4.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == crossbowman1) {
                    if (ARROW_STATE == 1) {
                        crossbowman1.healt = crossbowman1.healt - 1;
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
                        camera.position.set(crossbowman1.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == crossbowman2) {
                    if (ARROW_STATE == 1) {
                        crossbowman2.healt = crossbowman2.healt - 1;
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
                        camera.position.set(crossbowman2.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == crossbowman3) {
                    if (ARROW_STATE == 1) {
                        crossbowman3.healt = crossbowman3.healt - 1;
                        if (crossbowman3.healt != 0 && !(arrow.position.y > crossbowman3.position.y + 1)) {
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
                        camera.position.set(crossbowman3.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == knight1) {
                    if (ARROW_STATE == 1) {
                        knight1.healt = knight1.healt - 1;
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
                        camera.position.set(knight1.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        break;
                    }
                }
                if (collider == car1) {
                    if (ARROW_STATE == 1) {
                        // Only a hit below the obstacle's mid-height (position.y + height / 2)
                        // records a spent arrow and sets ARROW_STATE to 0. A higher hit just stops
                        // the arrow.
                        if (arrow.position.y < car1.position.y + car1.height / 2) {
                            Assets.hitGr.play(1);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x;
                            yPos[numberA] = arrow.position.y;
                            angleP[numberA] = arrow.angle;
                            numberA++;
                        }
                        hit = true;

                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        camera.position.set(car1.position.x, 6);
                        CAMERA_STATE = 2;
                        break;
                    }
                }
                if (collider == sijeno1) {
                    if (ARROW_STATE == 1) {
                        if (arrow.position.y < sijeno1.position.y + sijeno1.height / 2) {
                            Assets.hitGr.play(1);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x;
                            yPos[numberA] = arrow.position.y;
                            angleP[numberA] = arrow.angle;
                            numberA++;
                        }
                        hit = true;


                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        camera.position.set(sijeno1.position.x, 6);
                        CAMERA_STATE = 2;
                        break;
                    }
                }
                if (collider == obstacleWood1) {
                    if (ARROW_STATE == 1) {
                        if (arrow.position.y < obstacleWood1.position.y + obstacleWood1.height / 2) {
                            Assets.hitGr.play(1);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x;
                            yPos[numberA] = arrow.position.y;
                            angleP[numberA] = arrow.angle;
                            numberA++;
                        }
                        hit = true;

                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        camera.position.set(obstacleWood1.position.x, 6);
                        CAMERA_STATE = 2;
                        break;
                    }
                }
                if (collider == obstacleWood2) {
                    if (ARROW_STATE == 1) {
                        if (arrow.position.y < obstacleWood2.position.y + obstacleWood2.height / 2) {
                            Assets.hitGr.play(1);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x;
                            yPos[numberA] = arrow.position.y;
                            angleP[numberA] = arrow.angle;
                            numberA++;
                        }
                        hit = true;

                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        camera.position.set(obstacleWood2.position.x, 6);
                        CAMERA_STATE = 2;
                        break;
                    }
                }
                if (collider == obstacleWood3) {
                    if (ARROW_STATE == 1) {
                        if (arrow.position.y < obstacleWood3.position.y + obstacleWood3.height / 2) {
                            Assets.hitGr.play(1);
                            ARROW_STATE = 0;
                            xPos[numberA] = arrow.position.x;
                            yPos[numberA] = arrow.position.y;
                            angleP[numberA] = arrow.angle;
                            numberA++;
                        }
                        hit = true;

                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
                        camera.position.set(obstacleWood3.position.x, 6);
                        CAMERA_STATE = 2;
                        break;
                    }
                }
            }
        }

        // Ground contact only counts for an arrow in flight. It records the arrow's spot and parks
        // the camera there.
        if (OverlapTester.overlapRectangles(arrow.bounds, ground.bounds)) {
            if (ARROW_STATE == 1) {
                ARROW_STATE = 0;
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;
                Assets.hitGr.play(0.7f);
                hit = true;
                xPos[numberA] = arrow.position.x;
                yPos[numberA] = arrow.position.y;
                angleP[numberA] = arrow.angle;
                CAMERA_STATE = 2;
                // The camera is set from xPos[numberA] before numberA is increased, so it lands on
                // the record just written.
                camera.position.set(xPos[numberA], 6);
                numberA++;
            }

        }

        // An arrow with either velocity component at zero, or at or below y = 0, falls to the else
        // branch. That branch clears hit and ARROW_STATE in the same frame.
        if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {

            if (arrow.position.y > 24 || arrow.position.x > 192) {
                // Above y = 24 the camera height is held at 24. Past x = 153.6 the camera x is
                // held at 153.6.
                if (arrow.position.y > 24)
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 24);
                        // Zoom grows with height as 1 + y / 14.4. At y = 6 it is about 1.42, and
                        // at y = 24 it is about 2.67.
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
                if (arrow.position.x > 153.6f)
                    if (ARROW_STATE == 1) {
                        camera.position.set(153.6f, arrow.position.y);
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
            } else {
                // While the arrow is low, the camera stays at y = 6 so the view does not drop
                // below the starting height.
                if (arrow.position.y <= 6) {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 6);
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
                } else {
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, arrow.position.y);
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
                }
            }
        } else {
            camera.zoom = 1;
            hit = false;
            ARROW_STATE = 0;
        }


        // While the camera is parked, the bow is held in its rest pose. The glove sits 0.26 behind
        // the bow and the arrow 0.26 ahead, which is the rest draw distance used for speed.
        if (CAMERA_STATE == 2) {
            bow.angle = 0;
            angleTetivaM = 1.5707964f;
            angleTetivaMO = -1.5707964f;
            Td1.x = bow.position.x - 0.25f;
            Td1.y = bow.position.y - 1.5f;
            Td2.x = bow.position.x - 0.25f;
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
        // A win is checked before the loss test. A loss needs targets left, so the two never apply
        // together.
        if (TARGETS_LEFT == 0)
            LEVEL_STATE = 1;
        if (ARROWS_LEFT < 0 && TARGETS_LEFT > 0)
            LEVEL_STATE = 2;
        // A win moves on to lvl 6 with state 3. A loss at 642 keeps lvl 5 with state 4. Both force
        // a rebuild on the next entry.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 6;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 3;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 5;
            locklevel = false;
            LEVEL_STATE = 0;
            state = 4;
        }


    }


}
