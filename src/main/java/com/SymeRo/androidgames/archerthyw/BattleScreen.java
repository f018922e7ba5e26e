/*
 * Runs a tilt-and-drag archery battle over ten levels and switches between play, victory, defeat
 * and ending screens. update() dispatches on state. While running, updateRunning() calls the
 * updateLevelN() that lvl selects. That method builds its level once behind locklevel, turns the
 * accelerometer into a bow angle, and turns touches into string pulls, camera pans and shots. It
 * then flies the single arrow under gravity and resolves hits through a SpatialHashGrid. A win or
 * a loss rewrites lvl, clears locklevel and moves state to a screen that waits for touches.
 * present() mirrors this dispatch and draws from the same fields, including the stuck-arrow arrays
 * that updateNew() clears between attempts.
 */
package com.SymeRo.androidgames.archerthyw;
import android.util.FloatMath;
import android.util.Log;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.GameObject;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.SpatialHashGrid;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Camera2D;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.OverlapTester;
import com.SymeRo.androidgames.DarmanoidFramework.math.Rectangle;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen that runs one battle level and switches between the running, next-level, defeat and
 * ending phases according to state.
 *
 * Battle screen: state picks which presenter runs each frame, and lvl picks which level's objects
 * are drawn while running.
 *
 * Game screen for a battle level: a bow with its string, the player's arrow, soldiers with the
 * arrows stuck in them, wooden obstacles and a cart.
 */
public class BattleScreen extends GLScreen {
	/**
	 * Log tag used by updateGameDefeat() when it writes the raw x and y of each touch-up on the
	 * defeat screen to the log.
	 */
	private static final String TAG = "MyActivity";

	/**
	 * Values for state. update() has cases for RUNNING, PAUSED, NEXT, DEFEAT and END, and
	 * present() has the same five. The field starts at 0, so a freshly built screen begins in
	 * GAME_RUNNING and its first frame runs a level.
	 */
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_OVER = 2;
	static final int GAME_NEXT = 3;
	static final int GAME_DEFEAT = 4;
	static final int GAME_END = 5;

	/**
	 * Names for the values of LEVEL_STATE. The level methods write the literals 0, 1 and 2 instead
	 * of these names. After acting on 1 or 2 they put LEVEL_STATE back to 0 in the same frame, so
	 * the value never carries a result into the next screen.
	 */
	static final int LEVEL_PLAYING = 0;
	static final int LEVEL_COMPLETED = 1;
	static final int LEVEL_FAILED = 2;

	/**
	 * Names for CAMERA_STATE values. The level code writes only the literals 0 and 2. It writes 2
	 * when an arrow stops in a soldier, an obstacle or the ground, and 0 again on the next
	 * touch-up, which also sends the camera back to its home position.
	 */
	static final int CAMERA_BOW = 0;
	static final int CAMERA_ARROW = 1;
	static final int CAMERA_HIT = 2;

	/**
	 * Names for ARROW_STATE values. The level code writes the literals 0 and 1. It sets 1 on a
	 * release at or left of the bow, and 0 whenever the flight ends, whether by a kill, an
	 * obstacle, the ground or zero velocity.
	 */
	static final int ARROW_READY = 0;
	static final int ARROW_FLYING = 1;
	static final int ARROW_HIT = 2;

	/**
	 * Set once in the constructor to 9.6 and 4.8, the same size as the world camera's view.
	 * WORLD_HEIGHT / 8 gives the ground strip its height of 0.6.
	 */
	final float WORLD_WIDTH;
	final float WORLD_HEIGHT;
	/**
	 * Both counts are set by each level's one-time setup and then counted down. TARGETS_LEFT drops
	 * on every kill and ARROWS_LEFT on every release that fires. presentRunning() prints both
	 * beside the bow, and the end-of-frame tests turn them into a win or a loss.
	 */
	int TARGETS_LEFT = 0;
	int ARROWS_LEFT = 0;

	//Za akcelerometar
	Vector2 finger = new Vector2();
	/**
	 * Pulls the arrow down at 10 world units per second squared. The flight step adds gravity
	 * times deltaTime to the velocity each frame, so at 0.016 s per frame an arrow loses 0.16 of
	 * vertical speed per frame.
	 */
	Vector2 gravity = new Vector2(0, -10);
	/**
	 * Rebuilt every frame from getAccelX() and getAccelY(). The negated angle of this vector
	 * becomes bow.angle, so tilting the device is what aims the bow.
	 */
	Vector2 accelV = new Vector2();

	Vector2 posTetiva1 = new Vector2(); //posebna tetiva
	Vector2 posTetiva2 = new Vector2(); //posebna tetiva
	/**
	 * Grip point of the string, drawn with Assets.rukavica. The constructor puts it 0.26 left of
	 * bow.position. Touches slide it along the bow's line to draw the string, and its distance
	 * from bow.position at the moment of release sets arrowSpeed.
	 */
	Vector2 posRukavica = new Vector2();
	/**
	 * Where the nocked arrow is drawn while ARROW_STATE is 0. It starts 0.4 right of the bow, goes
	 * to 0.26 right after a CAMERA_STATE 2 reset, and sits 0.7 right of posRukavica along the
	 * bow's line while the string is drawn.
	 */
	Vector2 posArrow = new Vector2();
	// Ends of the bowstring
	Vector2 Td1 = new Vector2();
	/**
	 * Td1 is 1.5 below and Td2 1.5 above the bow, each 0.25 to its left. Both are rotated with the
	 * bow every frame. The distance from Td1 to posRukavica sets the angle of both string sprites,
	 * which are drawn from these two points.
	 */
	Vector2 Td2 = new Vector2();
	Vector2 zatezanje = new Vector2();
	Vector2 zatezanjePom = new Vector2();

	/**
	 * Starts 2 left of the bow. Like the other attached points, it is rotated with the bow every
	 * frame and put back in place by a CAMERA_STATE 2 reset.
	 */
	Vector2 tackaIza = new Vector2();
	/**
	 * Scratch vector for each touch event. It is set to the raw event coordinates and then
	 * converted in place by camera.touchToWorld() into world units before the level code copies it
	 * into finger.
	 */
	Vector2 touchPoint = new Vector2();
	Vector2 pinch1 = new Vector2();
	Vector2 pinch2 = new Vector2();
	Vector2 mt1 = new Vector2();
	Vector2 mt2 = new Vector2();
	/**
	 * Holds the raw position of a touch-up on the defeat screen. No touchToWorld() conversion is
	 * applied, so the retry and retreat rectangles are compared in the input's own coordinates.
	 */
	Vector2 fingerOpt = new Vector2();

	/**
	 * Holds bow.angle from the previous frame, then old minus new. For example, an old angle of 10
	 * and a new one of 15 give -5, so translate() receives +5, which is the bow's turn this frame.
	 */
	float anglePom = 0;
	/**
	 * Launch speed, set on release as 2.5 * 2^(2^(2^d)), where d is the distance from posRukavica
	 * to bow.position. A release right of the bow does not set it, so the next shot that is
	 * launched reuses whatever value it last held.
	 */
	float arrowSpeed = 0;
	/**
	 * Direction of the arrow's velocity after the latest flight step. It is copied into
	 * arrow.angle every frame, so a stopped or stuck arrow keeps the angle it was flying at.
	 */
	float lastAngle;
	/**
	 * Of these, only stra2 is used: the distance from Td1 to posRukavica. At rest it is about 1.5,
	 * which makes acos(1.5 / stra2) zero, so both string halves lie straight along the bow.
	 */
	float stra1 = 0, stra2 = 0, strb1 = 0, strb2 = 0;
	/**
	 * String sprite rotations in degrees, both built from acos(1.5 / stra2). angleTetivaM adds
	 * bow.angle and rotates the lower half. angleTetivaMO subtracts it and, drawn with its sign
	 * flipped, rotates the upper half, so the halves mirror each other about the bow's angle.
	 */
	float angleTetivaM = 0;
	float angleTetivaMO = 0;

	/**
	 * Fixed capacity of 1000 entries. updateNew() resets xPos and yPos to -10 but does not touch
	 * angleP.
	 *
	 * These are records of spent arrows and fallen soldiers, indexed by numberA. They must hold
	 * one entry per arrow and per kill.
	 *
	 * xPos, yPos and angleP are parallel arrays of arrows already drawn in place. yPos and angleP
	 * must be at least as long as xPos.
	 *
	 * Parallel arrays of the arrows already fired; the draw loop indexes yPos and angleP by
	 * xPos.length, so they must be at least that long.
	 */
	// Arrows already stuck in the scene
	final float[] xPos = new float[1000];
	/**
	 * For an arrow stuck in an obstacle or the ground, yPos holds its own height. For a kill it
	 * holds ground.position.y + 0.5, the height at which the marker arrow beside the fallen
	 * soldier is drawn.
	 */
	final float[] yPos = new float[1000];
	/**
	 * Written only for arrows stuck in obstacles or in the ground. Kill records leave their slot's
	 * angle as it was, so a reused slot keeps an older angle.
	 */
	final float[] angleP = new float[1000];

	/**
	 * Set when an arrow sticks in a soldier or hits an obstacle or the ground. It stops the flight
	 * step and hides the nocked arrow. A new release clears it, and so does the branch of the
	 * follow block that finds the arrow's velocity zero, which runs in the same frame as any hit.
	 */
	boolean hit = false;
	/**
	 * False means the running level builds its objects on its next frame. Each level sets it true
	 * after setup and back to false on a win or a loss. That way a retry and the next level both
	 * start from a fresh layout, with fresh counts and a fresh grid.
	 */
	boolean locklevel = false;

	/**
	 * Chooses the phase for update() and present(). It starts at 0, GAME_RUNNING. The level
	 * methods set GAME_NEXT, GAME_END or GAME_DEFEAT. A retry, a touch on the next-level screen or
	 * a touch while paused sets it back to GAME_RUNNING.
	 */
	int state;
	/**
	 * 0 while playing, 1 won, 2 lost; it goes back to 0 once acted on.
	 *
	 * LEVEL_STATE is 0 while playing, 1 when won and 2 when lost. ARROW_STATE is 1 only while an
	 * arrow is in flight. CAMERA_STATE 2 means the camera is held on the last impact point.
	 */
	int LEVEL_STATE;
	/**
	 * Level setup does not touch CAMERA_STATE, ARROW_STATE or hit. A retry or a new level
	 * therefore starts with the values left by the last frame of the previous attempt, for example
	 * with the camera still marked as parked until the first touch-up.
	 */
	int CAMERA_STATE;
	/**
	 * State fields are plain ints. ARROW_STATE is 0 when idle and 1 in flight. CAMERA_STATE 2 means
	 * the camera is parked on the last impact. LEVEL_STATE 1 is a win and 2 is a loss.
	 *
	 * ARROW_STATE is 0 when ready and 1 in flight. CAMERA_STATE is 0 while aiming and 2 while
	 * showing a hit. LEVEL_STATE is 0 while playing, 1 when won and 2 when lost.
	 *
	 * 0 means an arrow can be drawn and fired; 1 means one is in flight.
	 *
	 * These are mutable state fields, not constants. ARROW_STATE is 0 while an arrow can be loosed
	 * and 1 while one is in flight. CAMERA_STATE is 2 while the camera is parked on an impact.
	 * LEVEL_STATE 1 advances to level 11 and 2 rebuilds level 10.
	 *
	 * 1 means the arrow is in flight and drawn at its own position and angle. 0 means it is
	 * nocked at posArrow with the bow's angle and hidden once hit is set.
	 *
	 * 1 means the arrow is in flight and is drawn at its own position and angle. 0 means it is
	 * nocked and drawn at posArrow with the bow's angle, but only while hit is false. Any other
	 * value draws no loose arrow.
	 *
	 * 1 means the arrow is in flight and is drawn at arrow.position with its own angle; 0 means it
	 * is still on the string and follows the bow.
	 */
	int ARROW_STATE;
	int GAME_ARROW_STATE;

	/**
	 * Next free slot in xPos, yPos and angleP. Every obstacle hit, ground hit and kill writes at
	 * this index and then increments it. updateNew() puts it back to 0, and it must stay below
	 * 1000, the length of the arrays.
	 */
	int numberA = 0;

	boolean shooting = false, spearD = false;
	boolean previous = true;
	boolean zateze = false, zatMax = false;

	boolean lockSwipe = false;
	boolean switchCamera = true;
	/**
	 * lockSwipeVector is the world x of the last touch-down right of the bow, and it starts at
	 * 0.1. A finger more than 0.2 to either side of it pans the camera 0.35 per event, against the
	 * finger's direction.
	 */
	float lockSwipeVector = 0.1f, zoomDist1, zoomDist2;

	/**
	 * Each float array starts filled with -10 and has a paired int counter and angle array of the
	 * same length. updateNew() writes -10 and 0 back into them.
	 *
	 * Each array holds the y positions, or angles, of arrows stuck in one soldier, and the int
	 * beside it is the count.
	 *
	 * Per soldier, the first array holds y positions of arrows drawn on it, and the angle array
	 * holds their rotations. The arrows' x is a fixed offset from the soldier, and each angle
	 * array must be at least as long as its position array.
	 *
	 * Each soldier owns a pair: the y positions of the arrows stuck in him and their angles. The x
	 * comes from the soldier's x (minus 0.2, or minus 0.5 for the axeman), and the angle array
	 * must be at least as long as the position array.
	 */
	// Heights and angles of arrows stuck in each soldier
	float[] k1 = {-10f, -10f, -10f, -10f, -10f};
	/**
	 * Count of arrows stuck in knight1 and the index of the next free slot in k1 and anglek1. A
	 * non-fatal hit writes there and increments it. With five slots, five non-fatal hits fill the
	 * arrays. The counters kk2 to kk5 work the same way for knight2 to knight5.
	 */
	int kk1 = 0;
	float[] anglek1 = {0, 0, 0, 0, 0};
	float[] k2 = {-10f, -10f, -10f, -10f, -10f};
	int kk2 = 0;
	float[] anglek2 = {0, 0, 0, 0, 0};
	float[] k3 = {-10f, -10f, -10f, -10f, -10f};
	int kk3 = 0;
	float[] anglek3 = {0, 0, 0, 0, 0};
	float[] k4 = {-10f, -10f, -10f, -10f, -10f};
	int kk4 = 0;
	float[] anglek4 = {0, 0, 0, 0, 0};
	float[] k5 = {-10f, -10f, -10f, -10f, -10f};
	int kk5 = 0;
	float[] anglek5 = {0, 0, 0, 0, 0};

	//Pogoci na metama
	float[] c1 = {-10f};
	/**
	 * Crossbowmen get one slot each, except crossbowman2, which has two. ck1 may therefore reach 1
	 * and ck2 may reach 2 before their arrays are full; a crossbowman takes at most that many
	 * non-fatal hits while his health allows.
	 */
	int ck1 = 0;
	float[] anglec1 = {0};
	float[] c2 = {-10f, -10f};
	int ck2 = 0;
	float[] anglec2 = {0, 0};
	float[] c3 = {-10f};
	int ck3 = 0;
	float[] anglec3 = {0};
	float[] c4 = {-10f};
	int ck4 = 0;
	float[] anglec4 = {0};
	float[] c5 = {-10f};
	int ck5 = 0;
	float[] anglec5 = {0};

	float[] ax1 = {-10f, -10f};//bacaci sjekira
	/**
	 * Axemen have two slots each. axk1 counts the arrows stuck in axeman1 and indexes ax1 and
	 * angleax1. The draw code puts these arrows 0.5 left of the axeman, where the other soldiers'
	 * arrows go 0.2 left.
	 */
	int axk1 = 0;
	float[] angleax1 = {0, 0};
	float[] ax2 = {-10f, -10f};//bacaci sjekira
	int axk2 = 0;
	float[] angleax2 = {0, 0};
	float[] ax3 = {-10f, -10f};//bacaci sjekira
	int axk3 = 0;
	float[] angleax3 = {0, 0};
	float[] ax4 = {-10f, -10f};//bacaci sjekira
	int axk4 = 0;
	float[] angleax4 = {0, 0};
	float[] ax5 = {-10f, -10f};//bacaci sjekira
	int axk5 = 0;
	float[] angleax5 = {0, 0};

	float[] sp1 = {-10f, -10f, -10f};//spearmen
	/**
	 * spk1 counts non-fatal hits on spearman1 and indexes sp1 and anglesp1. Spearmen have three
	 * slots each, and spk2 to spk5 serve spearman2 to spearman5.
	 */
	int spk1 = 0;
	float[] anglesp1 = {0, 0, 0};
	float[] sp2 = {-10f, -10f, -10f};//spearmen
	int spk2 = 0;
	float[] anglesp2 = {0, 0, 0};
	float[] sp3 = {-10f, -10f, -10f};//spearmen
	int spk3 = 0;
	float[] anglesp3 = {0, 0, 0};
	float[] sp4 = {-10f, -10f, -10f};//spearmen
	int spk4 = 0;
	float[] anglesp4 = {0, 0, 0};
	float[] sp5 = {-10f, -10f, -10f};//spearmen
	int spk5 = 0;
	float[] anglesp5 = {0, 0, 0};

	float[] dk = {-10f, -10f, -10f, -10f, -10f, -10f, -10f};//duke
	/**
	 * dkk counts the arrows stuck in duke, and dkk2 those in duke2. Both pairs of arrays have
	 * seven slots. The duke branches in the level code have no head-height kill rule, so every hit
	 * short of the fatal one lands in these arrays.
	 */
	int dkk = 0;
	float[] angleduke = {0, 0, 0, 0, 0, 0, 0};//duke
	float[] dk2 = {-10f, -10f, -10f, -10f, -10f, -10f, -10f};//duke
	int dkk2 = 0;
	float[] angleduke2 = {0, 0, 0, 0, 0, 0, 0};//duke

	/**
	 * Created by the level setups and kept from level to level. A state of 1 draws a soldier
	 * standing with his stuck arrows, and any other value draws his fallen sprite. The level code
	 * sets state to 0 on a kill and takes one from healt on every hit.
	 */
	Soldier knight1, knight2, knight3, knight4, knight5, axeman1, axeman2, axeman3, axeman4, axeman5;
	//protivnici i edici
	Soldier crossbowman1, crossbowman2, crossbowman3, crossbowman4, crossbowman5, spearman1, spearman2, spearman3, spearman4, spearman5;
	/**
	 * duke appears in levels 1, 9 and 10, and duke2 only in level 10. Both fall only when their
	 * health reaches 0, whatever height the arrow hits.
	 */
	Soldier duke, duke2;

	/**
	 * Built once in the constructor at (2.0, 5.7). The level code writes only bow.angle, so every
	 * offset below is measured from this fixed point.
	 */
	Bow bow;
	//Objekti igre
	DynamicGameObject arrow;
	/**
	 * Rebuilt by every level's setup and filled with that level's soldiers and obstacles. A killed
	 * soldier is removed from it, so later arrows pass through his fallen body.
	 */
	SpatialHashGrid grid;

	/**
	 * Every level creates all ten wood obstacles and inserts all of them in its grid. It parks the
	 * ones it does not use at (-10, -10), far from any arrow's path.
	 */
	Obstacle obstacleWood1, obstacleWood2, obstacleWood3, obstacleWood4, obstacleWood5, obstacleWood6, obstacleWood7, obstacleWood8, obstacleWood9, obstacleWood10;
	/**
	 * Carts and their loads, used by levels 5 to 10. Each cart and its load share an x position:
	 * the cart sits at y 5.8 and the load at y 6.5.
	 */
	Obstacle car1, car2, car3, sijeno1, sijeno2, sijeno3;

	/**
	 * Ground strip whose bounds the constructor sets. An overlap with it while ARROW_STATE is 1
	 * ends the flight and records the arrow where it landed.
	 */
	GameObject ground;
	/**
	 * Batcher for up to 1500 sprites per batch. Each level's draw method puts the bow, all 1000
	 * entries of xPos, the stuck arrows, the soldiers and the walls into one batch, so the total
	 * must stay under this limit.
	 */
	SpriteBatcher batcher;
	/**
	 * World camera, 9.6 by 4.8 units. Levels 2 to 10 replace it during setup, while level 1 keeps
	 * the one the constructor made, together with any pan left from before.
	 */
	Camera2D camera;
	/**
	 * Camera for the full-screen victory, defeat and ending images. It is 480 by 320 units, so
	 * drawSprite(240, 160, 480, 320) fills it exactly.
	 */
	private Camera2D cameraGUI;
	float deltaZoom, pinchZoom, prevX, deltaPinch;
	/**
	 * Selects which updateLevelN() and presentlvlN() run. It is taken from Settings.level at
	 * construction. A win raises it by one, a loss writes the same level back, and winning level
	 * 10 sets it to 11, which no level method matches.
	 */
	int lvl = 1;
	boolean firstSwipeTouch1 = true;
	/**
	 * The defeat screen tests touch-ups against these two rectangles in raw input coordinates.
	 * Retry restarts the level, and retreat returns to the main menu.
	 */
	Rectangle retry;
	Rectangle retreat;

	/**
	 * Builds the parts that outlive levels: the bow with its attached points, the arrow, the
	 * ground, the batcher and both cameras. Soldiers and obstacles come later, from the first
	 * updateLevelN() call, so lvl must name a level from 1 to 10 for the first frame to build
	 * anything.
	 */
	public BattleScreen(Game game) {
		super(game);
		// Resumes at the stored level. updateNextLevel(), updateGameDefeat() and pause() keep
		// Settings.level current, and updateEnding() resets it to 1.
		lvl = Settings.level;

		WORLD_WIDTH = 9.6f;
		WORLD_HEIGHT = 4.8f;

		bow = new Bow(2.0f, 5.7000003f, 1, 3.0f);

		// With the bow at (2.0, 5.7), these give posRukavica (1.74, 5.7), posArrow (2.4, 5.7), Td1
		// (1.75, 4.2), Td2 (1.75, 7.2) and tackaIza (0.0, 5.7). A CAMERA_STATE 2 reset restores
		// this layout, except that it puts posArrow at 2.26.
		posRukavica.x = bow.position.x - 0.26f;
		posRukavica.y = bow.position.y;
		posArrow.x = bow.position.x + 0.4f;
		posArrow.y = bow.position.y;
		Td1.x = bow.position.x - 0.25f;
		Td1.y = bow.position.y - 1.5f;
		Td2.x = bow.position.x - 0.25f;
		Td2.y = bow.position.y + 1.5f;
		tackaIza.x = bow.position.x - 2;
		tackaIza.y = bow.position.y;

		// The arrow is created off to the lower left, and its 0.2 by 0.2 bounds are then placed on
		// the bow so they start from a known spot.
		arrow = new DynamicGameObject(-0.1f, -0.1f, 0.2f, 0.2f);
		arrow.bounds.lowerLeft.set(bow.position);

		// The values given here are replaced by the explicit bounds set a few steps below.
		ground = new GameObject(0, 1, 441.6f, 1);
		batcher = new SpriteBatcher(glGraphics, 1500);
		camera = new Camera2D(glGraphics, 9.6f, 4.8f);

		// An x of 4.8 is half the view width, so the view's left edge sits at x 0 and the bow at x
		// 2 is on screen. A y of 6 shows heights 3.6 to 8.4 at zoom 1, which covers the ground
		// strip's top at 4.0 and the bow's 3.2-high sprite.
		camera.position.set(4.8f, 6.0f);
		cameraGUI = new Camera2D(glGraphics, 480, 320);
		deltaZoom = 1;

		// The bounds span x 0.1 to 441.7 and y 3.4 to 4.0, since 4.8 / 8 = 0.6. An arrow whose box
		// reaches down to y 4.0 has landed. The ground tiles are drawn at y 3.55.
		ground.bounds.lowerLeft.x = 0.1f;
		ground.bounds.lowerLeft.y = 3.4f;
		ground.bounds.width = 441.6f;
		ground.bounds.height = WORLD_HEIGHT / 8f;

		retry = new Rectangle(457, 226, 282, 113);
		retreat = new Rectangle(91, 225, 282, 113);
	}

	/**
	 * One handler runs per frame, chosen by state. A handler may change state, and present() then
	 * draws the new phase in the same frame.
	 */
	@Override
	public void update(float deltaTime) {
		switch (state) {
			case GAME_RUNNING:
				updateRunning(deltaTime);
				break;
			case GAME_PAUSED:
				updatePaused();
				break;
			case GAME_NEXT:
				updateNextLevel();
				break;
			case GAME_DEFEAT:
				updateGameDefeat();
				break;
			case GAME_END:
				updateEnding();
				break;
		}
	}

	/**
	 * Resets the stored level to 1 on every frame of the ending, so the next game started from the
	 * menu begins at level one.
	 */
	private void updateEnding() {
		Settings.level = 1;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			// Only touch-down events return to the main menu. Every such event in the batch repeats
			// the sound and the screen change.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				Assets.playSound(Assets.clickSound);
				Assets.song3.stop();
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	private void updateGameDefeat() {
		// The level method that lost has already written its own number back into lvl, so this
		// stores the level to retry.
		Settings.level = this.lvl;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			// Only touch-ups count here. Each one is logged and then tested against both
			// rectangles.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				fingerOpt.x = event.x;
				fingerOpt.y = event.y;
				Log.d(TAG, Float.toString(fingerOpt.x));
				Log.d(TAG, Float.toString(fingerOpt.y));

				// Retry clears the stuck arrows and the hit records. Since lvl still names the
				// lost level and locklevel is false, the next running frame rebuilds that level
				// with fresh soldiers, grid and counts.
				if (OverlapTester.pointInRectangle(retry, fingerOpt)) {
					this.updateNew();
					state = GAME_RUNNING;
				}
				// Retreat stops the looping defeat music that presentGameDefeat() started and
				// opens the main menu.
				if (OverlapTester.pointInRectangle(retreat, fingerOpt)) {
					Assets.defeat.stop();
					game.setScreen(new MainMenuScreen(game));
				}
			}
		}
	}

	/**
	 * The checks are separate ifs, so when a level wins and raises lvl, the next level's method
	 * runs within the same call. For example, level 1 sets lvl to 2, and updateLevel2() then
	 * builds level 2 before the next-level screen shows. A loss writes the same number back, so no
	 * later check matches.
	 */
	private void updateRunning(float deltaTime) {
		if (lvl == 1) updateLevel1(deltaTime);
		if (lvl == 2) updateLevel2(deltaTime);
		if (lvl == 3) updateLevel3(deltaTime);
		if (lvl == 4) updateLevel4(deltaTime);
		if (lvl == 5) updateLevel5(deltaTime);
		if (lvl == 6) updateLevel6(deltaTime);
		if (lvl == 7) updateLevel7(deltaTime);
		if (lvl == 8) updateLevel8(deltaTime);
		if (lvl == 9) updateLevel9(deltaTime);
		if (lvl == 10) updateLevel10(deltaTime);
	}
	/**
	 * updateNew() runs on every frame while this phase waits for input. The level only becomes
	 * GAME_RUNNING again after a touch-down event.
	 */
	private void updateNextLevel() {
		updateNew();
		// lvl is already the next level at this point, so the stored progress points past the
		// level just won.
		Settings.level = this.lvl;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			// Each touch-down plays the click sound. The next running frame plays the level that
			// updateRunning() built during the winning frame.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				Assets.playSound(Assets.clickSound);
				state = GAME_RUNNING;
			}
		}
	}
	/**
	 * Resets every record that the draw methods read for stuck arrows. xPos and yPos go to -10,
	 * numberA to 0, and each soldier's height array to -10, with his angle array and counter to 0.
	 * A y of -10 lies far below the view, which shows y 3.6 to 8.4 at zoom 1, so cleared slots
	 * draw nothing visible.
	 */
	private void updateNew(){
		for (int i = 0; i < xPos.length; i++) {
			xPos[i] = -10f;
			yPos[i] = -10f;
		}
		// New records start again from slot 0, overwriting the old ones one by one as arrows land.
		numberA = 0;
		// Knight records come first. Their counters go to 0 so that the next non-fatal hit fills
		// slot 0 again.
		k1[0] = -10f;//navrati brojeve
		k1[1] = -10f;
		k1[2] = -10f;
		k1[3] = -10f;
		k1[4] = -10f;
		kk1 = 0;
		anglek1[0] = 0;
		anglek1[1] = 0;
		anglek1[2] = 0;
		anglek1[3] = 0;
		anglek1[4] = 0;
		k2[0] = -10f;//navrati brojeve
		k2[1] = -10f;
		k2[2] = -10f;
		k2[3] = -10f;
		k2[4] = -10f;
		kk2 = 0;
		anglek2[0] = 0;
		anglek2[1] = 0;
		anglek2[2] = 0;
		anglek2[3] = 0;
		anglek2[4] = 0;
		k3[0] = -10f;//navrati brojeve
		k3[1] = -10f;
		k3[2] = -10f;
		k3[3] = -10f;
		k3[4] = -10f;
		kk3 = 0;
		anglek3[0] = 0;
		anglek3[1] = 0;
		anglek3[2] = 0;
		anglek3[3] = 0;
		anglek3[4] = 0;
		k4[0] = -10f;//navrati brojeve
		k4[1] = -10f;
		k4[2] = -10f;
		k4[3] = -10f;
		k4[4] = -10f;
		kk4 = 0;
		anglek4[0] = 0;
		anglek4[1] = 0;
		anglek4[2] = 0;
		anglek4[3] = 0;
		anglek4[4] = 0;
		k5[0] = -10f;//navrati brojeve
		k5[1] = -10f;
		k5[2] = -10f;
		k5[3] = -10f;
		k5[4] = -10f;
		kk5 = 0;
		anglek5[0] = 0;
		anglek5[1] = 0;
		anglek5[2] = 0;
		anglek5[3] = 0;
		anglek5[4] = 0;

		// Crossbowman records. Each has one slot, except c2, which has two.
		c1[0] = -10f;//navrati brojeve
		ck1 = 0;
		anglec1[0] = 0;
		c2[0] = -10f;//navrati brojeve
		c2[1] = -10f;
		ck2 = 0;
		anglec2[0] = 0;
		anglec2[1] = 0;
		c3[0] = -10f;//navrati brojeve
		ck3 = 0;
		anglec3[0] = 0;
		c4[0] = -10f;
		ck4 = 0;
		anglec4[0] = 0;
		c5[0] = -10f;//navrati brojeve
		ck5 = 0;
		anglec5[0] = 0;
		// Axeman records, two slots each, with their counters back to 0.
		ax1[0] = -10f;//navrati brojeve
		ax1[1] = -10f;
		axk1 = 0;
		angleax1[0] = 0;
		angleax1[1] = 0;
		ax2[0] = -10f;//navrati brojeve
		ax2[1] = -10f;
		axk2 = 0;
		angleax2[0] = 0;
		angleax2[1] = 0;
		ax3[0] = -10f;//navrati brojeve
		ax3[1] = -10f;
		axk3 = 0;
		angleax3[0] = 0;
		angleax3[1] = 0;
		ax4[0] = -10f;//navrati brojeve
		ax4[1] = -10f;
		axk4 = 0;
		angleax4[0] = 0;
		angleax4[1] = 0;
		ax5[0] = -10f;//navrati brojeve
		ax5[1] = -10f;
		axk5 = 0;
		angleax5[0] = 0;
		angleax5[1] = 0;

		// Spearman records, three slots each, with their counters back to 0.
		sp1[0] = -10f;//navrati brojeve
		sp1[1] = -10f;
		sp1[2] = -10f;
		spk1 = 0;
		anglesp1[0] = 0;
		anglesp1[1] = 0;
		anglesp1[2] = 0;
		sp2[0] = -10f;//navrati brojeve
		sp2[1] = -10f;
		sp2[2] = -10f;
		spk2 = 0;
		anglesp2[0] = 0;
		anglesp2[1] = 0;
		anglesp2[2] = 0;
		sp3[0] = -10f;//navrati brojeve
		sp3[1] = -10f;
		sp3[2] = -10f;
		spk3 = 0;
		anglesp3[0] = 0;
		anglesp3[1] = 0;
		anglesp3[2] = 0;
		sp4[0] = -10f;//navrati brojeve
		sp4[1] = -10f;
		sp4[2] = -10f;
		spk4 = 0;
		anglesp4[0] = 0;
		anglesp4[1] = 0;
		anglesp4[2] = 0;
		sp5[0] = -10f;//navrati brojeve
		sp5[1] = -10f;
		sp5[2] = -10f;
		spk5 = 0;
		anglesp5[0] = 0;
		anglesp5[1] = 0;
		anglesp5[2] = 0;

		// Duke records, seven slots each for duke and duke2, with dkk and dkk2 back to 0.
		dk[0] = -10f;
		dk[1] = -10f;
		dk[2] = -10f;
		dk[3] = -10f;
		dk[4] = -10f;
		dk[5] = -10f;
		dk[6] = -10f;
		dkk = 0;
		angleduke[0] = 0;
		angleduke[1] = 0;
		angleduke[2] = 0;
		angleduke[3] = 0;
		angleduke[4] = 0;
		angleduke[5] = 0;
		angleduke[6] = 0;
		dk2[0] = -10f;
		dk2[1] = -10f;
		dk2[2] = -10f;
		dk2[3] = -10f;
		dk2[4] = -10f;
		dk2[5] = -10f;
		dk2[6] = -10f;
		dkk2 = 0;
		angleduke2[0] = 0;
		angleduke2[1] = 0;
		angleduke2[2] = 0;
		angleduke2[3] = 0;
		angleduke2[4] = 0;
		angleduke2[5] = 0;
		angleduke2[6] = 0;
	}

    /**
     * Level one: sets up the soldiers and obstacles, aims and fires the bow,
     * resolves arrow hits and moves the camera.
     */
    private void updateLevel1(float deltaTime) {
        // Runs on the first running frame of the level, and again after any win, loss or retry has
        // cleared locklevel.
        if (locklevel == false) {
            // Level 1 has five targets and forty arrows, one target for each soldier inserted
            // below.
            TARGETS_LEFT = 5;
            ARROWS_LEFT = 40;
            // A new grid every time, so objects removed or left over from an earlier attempt are
            // not in it.
            grid = new SpatialHashGrid(96, 48, 50F);

            // Placed from knight1, this gives knight1 at x 12, spearman1 at 22, crossbowman1 at
            // 32.5, axeman1 at 42.5 and duke at 52, all standing between y 5.5 and 5.8.
            knight1 = new Soldier(bow.position.x + 10, 5.50f, 2.6f, 3.7f, 1, 5);
            spearman1 = new Soldier(knight1.position.x + 10, knight1.position.y + 0.2f, 3.3f, 3.9f, 1, 3);
            crossbowman1 = new Soldier(knight1.position.x + 20.5f, 5.5f, 3.1f, 3.8f, 1, 1);
            axeman1 = new Soldier(knight1.position.x + 30.5f, 5.51f, 3.3f, 3.8f, 1, 2);
            duke = new Soldier(knight1.position.x + 40, knight1.position.y + 0.3f, 3.0f, 4.1f, 1, 7);

            grid.insertStaticObject(knight1);
            grid.insertStaticObject(spearman1);
            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(axeman1);
            grid.insertStaticObject(duke);

            // Only obstacleWood1 is in play, at x 10, just before knight1. The other nine sit at
            // (-10, -10) but are inserted as well.
            obstacleWood1 = new Obstacle(10f, 4.8f, 1.3f, 3.0f);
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
        // Touch events are fetched once per frame, and every event in the list passes through all
        // the tests below in order.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched here and not used.
        game.getInput().getKeyEvents();

        //Bow offset
        anglePom = bow.angle;
        // The aim step: keep the old angle, read the tilt, then rotate the bow's points by the
        // difference so they follow the bow.
        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
        // sub(0, 0) takes nothing from the vector, so this is the negated angle of the raw tilt
        // vector. It is in degrees, since firing converts it with TO_RADIANS.
        bow.angle = -accelV.sub(0, 0).angle();

        anglePom -= bow.angle;

        // Each attached point is moved around bow.position by this frame's angle change. Over
        // several frames the points track the current bow.angle without ever being rebuilt from
        // scratch.
        posRukavica = posRukavica.translate(bow.position, -anglePom);
        posArrow = posArrow.translate(bow.position, -anglePom);
        Td1 = Td1.translate(bow.position, -anglePom);
        Td2 = Td2.translate(bow.position, -anglePom);
        tackaIza = tackaIza.translate(bow.position, -anglePom);

        // Example: at rest Td1 is (1.75, 4.2) and posRukavica is (1.74, 5.7), so stra2 is about
        // 1.5 and the angle is 0. With the grip pulled back to x 1.0, stra2 is about 1.68, and
        // acos(0.894) is about 26.6 degrees. Math.acos returns NaN for ratios above 1, so stra2
        // must stay at or above 1.5.
        stra2 = Td1.dist(posRukavica);
        // Multiplying by 1/PI and by 180 turns radians into degrees for the sprite rotation.
        angleTetivaM = (float) Math.acos((1.5f) / stra2) * (1f / (float) Math.PI) * 180f;
        angleTetivaM += bow.angle;
        angleTetivaMO = (float) Math.acos((1.5f) / stra2) * (1f / (float) Math.PI) * 180f;
        angleTetivaMO -= bow.angle;

        int len = touchEvents.size();
        int i;
        for (i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            arrow.angle = accelV.sub(bow.position).angle();

            // The touch is turned into world coordinates before any test against the bow, whose
            // position is in world units.
            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);

            finger.set(touchPoint);
            // Drawing the string back: move the glove and the arrow along the bow's line
            if ((finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f && finger.y >= bow.position.y - 0.5f) && (ARROW_STATE == 0) && (posRukavica.dist(bow.position) <= 0.9f)) {
                // Moves the grip to finger.x along the straight line through bow.position and the
                // grip. The slope is (bow.y - grip.y) / (bow.x - grip.x), so with a level bow the
                // slope is 0 and only x changes; a tilted bow makes the grip slide diagonally.
                posRukavica.y = ((((bow.position.y) - posRukavica.y) / ((bow.position.x) - posRukavica.x)) * ((finger.x) - posRukavica.x)) + posRukavica.y;
                posRukavica.x = finger.x;

                // posRukavica.x already equals finger.x here, so the bracket reduces to 0.7, and
                // the arrow sits 0.7 further along the same line, toward the bow. A grip at x 1.0
                // on a level bow puts the arrow at x 1.7.
                posArrow.y = ((((bow.position.y) - posRukavica.y) / ((bow.position.x) - posRukavica.x)) * ((finger.x) - posRukavica.x + 0.7f)) + posRukavica.y;
                posArrow.x = posRukavica.x + 0.7f;
            }
            // Records where a touch-down lands in front of the bow. Later motion more than 0.2
            // from it pans the camera 0.35 per event, opposite to the finger.
            if ((event.type == Input.TouchEvent.TOUCH_DOWN) && (finger.x > bow.position.x + 0.3f)) {
                lockSwipeVector = finger.x;
            }
            // Swiping in front of the bow pans the camera
            if (finger.x > bow.position.x + 0.3f) {
                // Every event counts, moves included. A drag of ten events ending left of the
                // anchor therefore pans the view 3.5 units to the right, and a drag to the right
                // pans it back to the left.
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else if (finger.x > lockSwipeVector + 0.2f) {
                    camera.position.x -= 0.35;
                }
            }
            // Firing needs no arrow in flight and CAMERA_STATE 0, so a touch-up during
            // CAMERA_STATE 2 only resets the camera below.
            if ((event.type == Input.TouchEvent.TOUCH_UP) && (ARROW_STATE == 0) && (CAMERA_STATE == 0)) {
                // bow.angle is in degrees, and FloatMath.cos and sin need radians.
                float ang = bow.angle * Vector2.TO_RADIANS;
                // Only a release at or left of the bow's x fires. Example: a grip 0.9 from the bow
                // gives 2^0.9 ≈ 1.87, 2^1.87 ≈ 3.65, 2^3.65 ≈ 12.5, and times 2.5 about 31.3. The
                // rest distance of 0.26 gives about 12.3, so even an undrawn release flies.
                if (bow.position.x >= finger.x) {
                    arrowSpeed = 2.5f * (float) Math.pow(2, Math.pow(2, Math.pow(2, posRukavica.dist(bow.position))));
                    ARROW_STATE = 1;
                    Assets.bowshoot.play(0.7f);
                }

                // ARROW_STATE is 1 here only if the release above fired, so the count drops once
                // per shot and the shot resets deltaZoom.
                if (ARROW_STATE == 1) {
                    ARROWS_LEFT--;
                    deltaZoom = 1f;
                }

                // Position, velocity and bounds are set even when the release did not fire. With
                // ARROW_STATE still 0, the flight step leaves the arrow where it is and nothing is
                // drawn in flight.
                arrow.position.set(bow.position.x, bow.position.y);
                arrow.velocity.x = (FloatMath.cos(ang) * arrowSpeed);
                arrow.velocity.y = (FloatMath.sin(ang) * arrowSpeed);
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);

                // Clearing hit lets the flight step run from the next check onward.
                hit = false;
                previous = true;
            }
            if (event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE == 2) {
                CAMERA_STATE = 0;
                camera.position.set(4.8f, 6f);
            }
        }

        // Velocity is updated first, then position with the new velocity. Example at 0.016 s per
        // frame: a level shot at 31.3 gains -0.16 of vertical speed and moves 0.5 right. Level 1
        // uses deltaTime as given, while levels 2 to 10 cap it at 0.1.
        if ((hit == false) && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            // The bounds move by the same step, so the overlap tests see the arrow where it is
            // drawn.
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);

            // The direction of flight after this step, later copied into arrow.angle so the sprite
            // points along its path.
            lastAngle = arrow.velocity.angle();
        }
        // Runs every frame, so the drawn angle matches the last flight step even after the arrow
        // has stopped.
        arrow.angle = lastAngle;

        // The grid returns nearby objects, and the exact rectangle test follows. Every handled
        // branch ends with break, so one frame resolves at most one collider.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                // Any overlap zeroes the velocity, even for objects with no branch below. The
                // follow block then finds the velocity zero and ends the flight in this same
                // frame.
                arrow.velocity.x = 0f;
                arrow.velocity.y = 0f;
                // Each hit takes one from healt. A hit kills when healt reaches 0, or when the
                // arrow is more than 1 above the soldier's position. knight1 stands at y 5.5, so
                // an arrow at y 6.6 kills him at any health.
                if (collider == knight1 && ARROW_STATE == 1) {

                    knight1.healt--;
                    if (knight1.healt == 0 || arrow.position.y > (knight1.position.y + 1.0f)) {
                        // A state of 0 switches presentlvl1() to the fallen sprite. Removing him
                        // from the grid lets later arrows fly through.
                        knight1.state = 0;
                        Assets.yell.play(1);
                        grid.removeObject(collider);
                        ARROW_STATE = 0;
                        // The kill record puts a marker arrow 1.8 right of the impact, at
                        // ground.position.y + 0.5, where it lies beside the fallen sprite.
                        xPos[numberA] = arrow.position.x + (1.8f);
                        yPos[numberA] = ground.position.y + (0.5f);
                        numberA++;
                        TARGETS_LEFT--;
                    } else {
                        Assets.yell8.play(1);
                        hit = true;
                        // A non-fatal hit stores the arrow's height and angle, to be drawn on the
                        // soldier at his x minus 0.2. k1 has five slots, so kk1 must stay below 5.
                        k1[kk1] = (arrow.position.y);
                        anglek1[kk1] = arrow.angle;
                        kk1++;
                    }
                    // The camera parks on the soldier at height 6. CAMERA_STATE 2 then blocks
                    // firing until a touch-up sends the camera home.
                    camera.position.set(knight1.position.x, 6);
                    CAMERA_STATE = 2;
                    // With no arrows left and targets still standing, this hit ends the level in a
                    // loss. The same test follows every branch, and the end of the frame repeats
                    // it.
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
                    // The duke falls only when healt reaches 0. No head-height rule applies to
                    // him, unlike the other soldiers.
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
                    // obstacleWood1 stands at y 4.8 with height 3, which gives a limit of 6.3.
                    // Lower arrows stick and are recorded. Higher ones are only stopped, so the
                    // flight ends without a record and nothing stays drawn there.
                    if (arrow.position.y < (obstacleWood1.position.y + (obstacleWood1.height / 2f))) {
                        Assets.hitGr.play(1);
                        ARROW_STATE = 0;
                        xPos[numberA] = arrow.position.x;
                        yPos[numberA] = arrow.position.y;
                        angleP[numberA] = arrow.angle;
                        numberA++;
                    }

                    // Obstacle hits change neither count; the only loss test here is the usual one
                    // against ARROWS_LEFT.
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

        // The ground test runs after the colliders. An arrow still flying that touches the strip
        // stops, and it is recorded where it lands with its flight angle.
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
            // This reads xPos[numberA] before the increment, which is the x just stored, so the
            // camera parks over the landed arrow.
            camera.position.set(xPos[numberA], 6);
            numberA++;
        }

        if (arrow.velocity.x != 0f && arrow.velocity.y != 0f && arrow.position.y > 0) {

            // Below y 6 the camera stays at height 6, from 6 to 24 it follows the arrow, and the
            // else branch runs only past y 24 or x 153.6. Zoom is 1 + y/14.4, so y=4.8 gives about
            // 1.33 and y=24 gives about 2.67.
            if (arrow.position.y <= 24 && arrow.position.x <= 153.6f) {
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
            // This branch ends the flight in every case where the velocity is zero, which includes
            // every hit above. It also stops an arrow that falls to y 0 or below without touching
            // the ground, for example beyond the ground's right end at x 441.7.
            camera.zoom = 1;
            hit = false;
            ARROW_STATE = 0;
        }

        // While the camera is parked, every frame puts the bow level and the points back in the
        // rest layout. Tilting the device therefore does not aim until a touch-up releases the
        // camera.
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


        // All targets down is a win. It is tested before the loss, and the loss needs TARGETS_LEFT
        // above 0, so both cannot be set in the same frame.
        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        // Out of arrows with targets left loses once no arrow is in flight, so a last arrow in
        // the ground ends the level too. The soldier and obstacle branches check <= 0 when a hit
        // lands.
        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0) {
            LEVEL_STATE = 2;
        }

        // Win: lvl moves to 2, and locklevel clears so level 2 builds on its first frame. The
        // next-level screen shows after that. System.gc() only asks the runtime for a collection.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 2;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_NEXT;
        }
        // A loss keeps lvl at 1 and shows the defeat screen, whose retry button rebuilds this same
        // level.
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 1;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_DEFEAT;
        }

    }


        // Per-frame update of level two: sets the level up on first entry, aims and fires
        // the arrow, resolves hits, moves the camera and switches state on win or loss.
        private void updateLevel2(float deltaTime) {
            if (!locklevel) {
                // The counts are set twice. The later values win, so level 2 starts with seven
                // targets and thirty arrows, one target for each soldier inserted below.
                TARGETS_LEFT = 7;
                ARROWS_LEFT = 33;
                grid = new SpatialHashGrid(96f, 48f, 50f);
                TARGETS_LEFT = 7;
                ARROWS_LEFT = 30;
                // A new world camera, so a view left panned or zoomed by the previous level starts
                // again at (4.8, 6) with the default zoom.
                camera = new Camera2D(glGraphics, 9.6f, 4.8f);
                camera.position.set(4.8f, 6f);

                // Layout from the bow at x 2: spearman1 at 17, spearman2 at 25, obstacleWood1 at
                // 27, crossbowman1 at 29, crossbowman2 at 32, crossbowman3 at 33, knight1 at 37
                // and knight2 at 42.
                spearman1 = new Soldier(bow.position.x + 15, 5.70f, 3.3f, 3.9f, 1, 3);
                spearman2 = new Soldier(bow.position.x + 23, 5.70f, 3.3f, 3.9f, 1, 3);

                // This wall is 4 high at y 4.8, so arrows below 4.8 + 2 = 6.8 stick in it, and
                // higher ones are stopped without a record.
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
            // Capping deltaTime at 0.1 limits one flight step. At speed 31 the arrow moves at most
            // about 3.1 units per frame, instead of jumping further past a target after a long
            // frame.
            if (deltaTime > 0.1f)
                deltaTime = 0.1f;

            // Key events are fetched and not used, as in the other levels.
            game.getInput().getKeyEvents();

            anglePom = bow.angle;
            accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
            
            // Same aiming rule as level 1: the negated tilt angle, in degrees, becomes the bow's
            // angle.
            bow.angle = -accelV.sub(0, 0).angle();

            anglePom = anglePom - bow.angle;

            posRukavica = posRukavica.translate(bow.position, -anglePom);
            posArrow = posArrow.translate(bow.position, -anglePom);
            Td1 = Td1.translate(bow.position, -anglePom);
            Td2 = Td2.translate(bow.position, -anglePom);
            tackaIza = tackaIza.translate(bow.position, -anglePom);
            
            stra2 = Td1.dist(posRukavica);
            // 0.31830987 is 1/PI, so this is the same radians-to-degrees step as the 1/PI * 180
            // form in level 1.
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
                // Grip rule as in level 1: only inside the band around the bow, with no arrow
                // flying and the grip within 0.9 of the bow.
                if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f
                        && finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0 && posRukavica.dist(bow.position) <= 0.9f) {

                    posRukavica.y = ((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x))
                            * (finger.x - posRukavica.x) + posRukavica.y;
                    posRukavica.x = finger.x;

                    posArrow.y = ((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x))
                            * ((finger.x - posRukavica.x) + 0.7f) + posRukavica.y;
                    posArrow.x = posRukavica.x + 0.7f;
                }

                // A touch-down right of the bow sets the pan anchor. The test below then pans 0.35
                // per event once the finger is more than 0.2 from it.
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
                // Firing needs a touch-up with no arrow flying and the camera home. A touch-up
                // while the camera is parked only takes the branch after this one.
                if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0
                        && CAMERA_STATE == 0) {

                    float r = bow.angle * Vector2.TO_RADIANS;

                    if (bow.position.x >= finger.x) {

                        // Same launch-speed formula. A grip 0.5 from the bow gives 2^0.5 ≈ 1.41,
                        // 2^1.41 ≈ 2.66, 2^2.66 ≈ 6.3, and times 2.5 about 15.9.
                        arrowSpeed = (float) Math.pow(2d, (Math.pow(2d, Math.pow(2d, posRukavica.dist(bow.position))))) * 2.5f;

                        ARROW_STATE = 1;
                            Assets.bowshoot.play(0.7f);
                        // This check follows the assignment of 1 just above, so each fired shot
                        // costs exactly one arrow.
                        if (ARROW_STATE == 1) {
                            ARROWS_LEFT--;
                            deltaZoom = 1f;
                        }

                    }
                    // Launch from the bow's center with the new speed along the bow's angle. The
                    // bounds are moved to match.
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

        // Gravity is applied only while the arrow flies and has not hit anything.
        if (!hit && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y
                    * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y
                    * deltaTime);
            lastAngle = arrow.velocity.angle();
        }
        arrow.angle = lastAngle;

        // Only the first matching branch is handled, since each ends with break.
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;

                if (collider == spearman1 && ARROW_STATE == 1) {
                    spearman1.healt =  spearman1.healt - 1;
                    // Written as the negation of level 1's test. A hit is non-fatal while healt is
                    // not 0 and the arrow is no more than 1 above the soldier's position.
                    // Otherwise he falls, is removed from the grid and counts as a kill.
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
                    // The camera parks on the soldier at height 6, and CAMERA_STATE 2 holds it
                    // there until the next touch-up.
                    camera.position.set(spearman1.position.x, 6f);
                    CAMERA_STATE = 2;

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
                        anglec2[ck2] = arrow.angle;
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
                        anglec3[ck3] = arrow.angle;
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

                if (collider == obstacleWood1 && ARROW_STATE == 1) {
                    // The only real wall in this level is obstacleWood1. Arrows below 6.8 stick in
                    // it, and higher ones are stopped without a record.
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
        // Same ground rule as level 1: the arrow is recorded at its landing point, and the camera
        // parks over it.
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

            camera.position.set(xPos[numberA], 6f);

            numberA++;
        }

        // Follow camera as in level 1: height pinned at 6 below y 6, following the arrow up to y
        // 24, and limited at x 153.6, with zoom growing as 1 + y / 14.4.
        if ((arrow.velocity.x != 0) && (arrow.velocity.y != 0) && arrow.position.y > 0) {
            if (arrow.position.y <= 24 && arrow.position.x <= 153.6f) {
                if (arrow.position.y <= 6f) {

                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 6f);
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
            camera.zoom = 1f;
            hit = false;
            ARROW_STATE = 0;
        }
        // While parked, the bow and its points go back to their level rest layout every frame.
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

        // A loss here needs the arrow count at zero and no arrow in flight; the collision
        // branches already end the level at zero.
        if (TARGETS_LEFT == 0) {
            // A win and a loss cannot both be set, since the loss needs targets still standing.
            LEVEL_STATE = 1;
        }
        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0) {

            LEVEL_STATE = 2;
        }

        // Winning moves to level 3, which updateRunning() then builds in the same frame. A loss
        // keeps lvl at 2.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 3;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_NEXT;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 2;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_DEFEAT;
        }
    }

	//LvL 3
private void updateLevel3(float deltaTime) {
		
		if (locklevel == false) {		
			// The later assignments win: seven targets and thirty arrows, matching the seven
			// soldiers inserted below.
			TARGETS_LEFT = 6;
			ARROWS_LEFT = 40;
			grid = new SpatialHashGrid(96*1f, 48*1f, 50f); // cell size should be the average width of most of the objects in the game
			
			TARGETS_LEFT = 7;
			ARROWS_LEFT = 30;
			camera = new Camera2D(glGraphics, 9.6f , 4.8f);
			camera.position.set(4.8f, 6);
			// Layout from the bow at x 2: obstacleWood3 at 7, 2.5 high; obstacleWood1 at 22;
			// crossbowman1 at 24; spearman1 at 28; spearman2 at 31; axeman1 at 34.5; knight1 at
			// 40.5; obstacleWood2 at 42.5; knight2 at 44.5; spearman3 at 46.5.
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
			
			// Seven soldiers go into the grid, so killing all of them brings TARGETS_LEFT from 7
			// to 0.
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(spearman1);
			grid.insertStaticObject(spearman2);
			grid.insertStaticObject(axeman1);
			grid.insertStaticObject(knight1);
			grid.insertStaticObject(spearman3);
			grid.insertStaticObject(knight2);
			// Wood 4 to 10 are parked at (-10, -10). Only wood 1, 2 and 3 stand in the field.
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
		
		// Caps the frame time at 0.1 so a long frame cannot carry the arrow too far in one step.
		if (deltaTime > 0.1f) {
			deltaTime = 0.1f;
		}
		
		game.getInput().getKeyEvents();
		anglePom = bow.angle;
		accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
		// Aiming as in the other levels: tilt gives bow.angle, and the points are rotated by the
		// change.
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
			// The grip follows the finger only inside the band around the bow, while no arrow
			// flies and the grip is within 0.9 of the bow.
			if(finger.x<=bow.position.x + 0.5f&&finger.y<=bow.position.y + 0.5f&&finger.y>=bow.position.y - 0.5f&&ARROW_STATE==0&&posRukavica.dist(bow.position)<=0.9f)
			{
				posRukavica.y=(bow.position.y-posRukavica.y)/(bow.position.x-posRukavica.x)*(finger.x-posRukavica.x)+posRukavica.y;
				posRukavica.x=finger.x;				
				posArrow.y=(bow.position.y-posRukavica.y)/(bow.position.x-posRukavica.x)*(finger.x-posRukavica.x+0.7f)+posRukavica.y;
				posArrow.x=posRukavica.x+0.7f;
			}
	// Touches right of the bow pan the camera: touch-down sets the anchor, and a finger more than 0.2
	// from it moves the camera 0.35 per event against the finger.
	if(event.type==Input.TouchEvent.TOUCH_DOWN&&finger.x>bow.position.x + 0.3f)		lockSwipeVector = finger.x;
				if(finger.x>bow.position.x + 0.3f)
				{
					if(finger.x<=lockSwipeVector-0.2f)		{camera.position.x+=0.35f;}
					else if(finger.x>lockSwipeVector+0.2f)	{camera.position.x-=0.35f;}
				}
			// Release handling. Firing needs the finger at or left of the bow; otherwise the arrow
			// is only reloaded.
			if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0 && CAMERA_STATE == 0) {			
				float radians = bow.angle * Vector2.TO_RADIANS;	
				if(this.bow.position.x>=finger.x)
				{
				// Same formula as the other levels: 2.5 * 2^(2^(2^d)), with d the grip's distance
				// from the bow.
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
			if (event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE == 2) {
				CAMERA_STATE = 0;
				
				camera.position.set(4.8f, 6);
			}
		}
		
		// Velocity, then position and bounds, then the flight angle, while the arrow flies unhit.
		if (!hit && ARROW_STATE == 1) {
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);			
			lastAngle = arrow.velocity.angle();
		}
			
		arrow.angle = lastAngle;
				
		
		List<GameObject> colliders = grid.getPotentialColliders(arrow);
		
		len = colliders.size();
		for (int i = 0; i < len; i++) {
			GameObject collider = colliders.get(i);
			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;
				// Here each branch checks ARROW_STATE inside and breaks whether or not it is 1.
				// Once an arrow has stopped, an overlap with a soldier still ends the loop at that
				// soldier.
				if (collider == crossbowman1) {
					if (ARROW_STATE == 1) {
						crossbowman1.healt = crossbowman1.healt -1;
						// A hit is non-fatal while healt is not 0 and the arrow is at most 1 above
						// the soldier's position. crossbowman1 at y 5.5 therefore falls to any
						// arrow above 6.5.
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
						camera.position.set(crossbowman1.position.x,6);
						CAMERA_STATE = 2;
						
						if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
							this.LEVEL_STATE = 2;
						}
					}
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
							anglesp3[spk3] = arrow.angle;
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
						// obstacleWood1 is 3 high at y 4.8, so arrows below 6.3 stick. For
						// obstacleWood3, 2.5 high, the limit is 6.05, and obstacleWood2 has the
						// same 6.3 limit as obstacleWood1.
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
				
		// Ground landing: the arrow stops, is recorded with its angle, and the camera parks over
		// it.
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
			camera.position.set(xPos[numberA], 6);
			numberA++;
		}
		
		// camera follows the arrow in flight and zooms out with its height
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {
			
			// Inside y 24 and x 153.6 the camera tracks the arrow. Beyond either limit it is held
			// on that edge.
			if (arrow.position.y <= 24 && arrow.position.x <= 153.6f) {
				
				if (arrow.position.y <= 6) {
					if (ARROW_STATE == 1) {
						camera.position.set(arrow.position.x, 6);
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
		
		// Parked camera: the bow and points are reset to the rest layout every frame until a
		// touch-up.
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
			arrow.position.x = -1;
			arrow.position.y = -1;
		}
		
		
		
		if (TARGETS_LEFT == 0) {
			LEVEL_STATE = 1;
		}
		
		if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0) {
			LEVEL_STATE = 2;
		}
		
		

		//Level Loading
		if (LEVEL_STATE == 1) {	
			// A win moves on to level 4, and a loss below keeps lvl at 3 for a retry.
			System.gc();
			lvl = 4;
			locklevel = false;
			LEVEL_STATE = 0;
			state = GAME_NEXT;		
		}
		if (LEVEL_STATE == 2) {	
			System.gc();
			lvl = 3;
			locklevel = false;		
			LEVEL_STATE = 0;
			state = GAME_DEFEAT;		
		}
	}
	//end LvL 3

	private void updateLevel4(float deltaTime) {
		if (locklevel == false) {
			// Five targets and twenty arrows, with all five targets crossbowmen behind walls.
			TARGETS_LEFT = 5;
			ARROWS_LEFT = 20;
			grid = new SpatialHashGrid(96f, 48f, 50f);

			// 9.6f / 2f is 4.8, so this is the same 9.6 by 4.8 view as in the other levels.
			camera = new Camera2D(glGraphics, 9.6f, 9.6f / 2f);
			camera.position.set(4.8f, 6f);
			// Layout: obstacleWood1 at x 17, 4 high; crossbowman1 at 19; crossbowman3 at 23;
			// obstacleWood2 at 25, 5 high; crossbowman2 at 28; obstacleWood3 at 30, 1.7 wide and
			// 7.3 high; crossbowman4 at 34; crossbowman5 at 37. All the crossbowmen stand at y
			// 5.5.
			obstacleWood1 = new Obstacle(bow.position.x + 15f,
					4.8f, 1.4f, 4f);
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
		
			// Only crossbowmen go into the grid as targets, five in all, matching TARGETS_LEFT.
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(crossbowman2);
			grid.insertStaticObject(crossbowman3);
			grid.insertStaticObject(crossbowman4);
			grid.insertStaticObject(crossbowman5);
			
			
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
		// Frame-time cap as in the other levels from 2 on.
		if (deltaTime > 0.10f)
			deltaTime = 0.10f;
		game.getInput().getKeyEvents();
		//AKCELEROMETAR
		anglePom=bow.angle;

		accelV = new Vector2(game.getInput().getAccelX(),game.getInput().getAccelY());
		// The tilt vector's negated angle becomes the bow's angle.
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
				// Grip follows the finger along the bow's line. The arrow is then placed 0.7
				// further along that line.
				posRukavica.y = (bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x)
						* (finger.x - posRukavica.x) + posRukavica.y;
				posRukavica.x = finger.x;
				posArrow.y = (bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x)
						* (finger.x - posRukavica.x + 0.70f) + posRukavica.y;
				posArrow.x = posRukavica.x + 0.70f;
			}

			// Kada je SWIPE
			if (event.type == Input.TouchEvent.TOUCH_DOWN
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
			if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0 && CAMERA_STATE==0) {
				float angle1 = bow.angle * Vector2.TO_RADIANS;
				if(bow.position.x>=finger.x){
					arrowSpeed = (float) Math.pow(2, Math.pow(2, Math.pow(2,posRukavica.dist(bow.position)))) * 2.5f;
					// ARROW_STATE is 0 by the test above, so adding 1 gives 1, as the plain
					// assignment does in the other levels.
					ARROW_STATE = ARROW_STATE + 1;
					Assets.bowshoot.play(0.7f);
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
			if(event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE==2){
				CAMERA_STATE=0;
				camera.position.set(4.8f,6);
			}

		}
		// Dodajemo gravitaciju
		if (!hit && ARROW_STATE==1) {
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			lastAngle = arrow.velocity.angle();
		}

		arrow.angle = lastAngle;

		List<GameObject> colliders = grid.getPotentialColliders(arrow);
		len = colliders.size();
		for (int i = 0; i < len; i++) {
			GameObject collider = colliders.get(i);
			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
				arrow.velocity.x = 0;
				arrow.velocity.y = 0;

				if (collider == crossbowman1 && ARROW_STATE==1) {
					crossbowman1.healt=crossbowman1.healt-1;
					// Head rule: with these crossbowmen at y 5.5, any arrow above 6.5 kills
					// regardless of health.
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
						anglec2[ck2]=arrow.angle;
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
						anglec3[ck3]=arrow.angle;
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
				// The three walls differ in height. Their stick limits are 6.8 for obstacleWood1,
				// 7.3 for obstacleWood2 and 8.45 for obstacleWood3 (4.8 + 7.3 / 2).
				if (collider == obstacleWood1 && ARROW_STATE==1) {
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
		// Ground landing, tested after the colliders, only while the arrow is still flying.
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
			
			// Follow camera: pinned at height 6 while low, following the arrow up to y 24, and
			// held at the edges beyond.
			if(arrow.position.y<=24f && arrow.position.x<=153.6f){	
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
	
		if(CAMERA_STATE==2){
			// Vracanje luka, strele i tetive u pocetni polozaj
			bow.angle=0;
			// Same rest layout as the other levels, with posArrow 0.26 right of the bow.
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
		if (hit == true) {
			arrow.position.x = -1f;
			arrow.position.y = -1f;
		}

		if (TARGETS_LEFT == 0) {
			LEVEL_STATE = 1;
		}
		// This only counts as a loss once ARROWS_LEFT reaches zero while targets remain and no
		// arrow is in flight.
		if (ARROWS_LEFT <= 0 && TARGETS_LEFT>0 && ARROW_STATE == 0) {
			LEVEL_STATE = 2;
		}
		// A win goes to level 5, and a loss keeps lvl at 4.
		if (LEVEL_STATE == 1) {
			System.gc();
			lvl = 5;		
			locklevel = false;
			LEVEL_STATE = 0;
			state=GAME_NEXT;
		}
		if (LEVEL_STATE == 2) {
			System.gc();
			lvl = 4;
			locklevel = false;
			LEVEL_STATE = 0;
			state=GAME_DEFEAT;
		}
		 
	}


    // Level 5: builds the soldiers and obstacles once, then handles aiming,
    // arrow flight, hits and the camera following the arrow.
    private void updateLevel5(float deltaTime) {

        if (!locklevel) {
            // Eight targets and thirty arrows for eight soldiers.
            TARGETS_LEFT = 8;
            ARROWS_LEFT = 30;
            grid = new SpatialHashGrid(96f, 48f, 50f);
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6f);
            // Layout: spearman1 at x 17, spearman2 at 20, the cart and its load at 26, spearman3
            // at 31, spearman4 at 34, crossbowman1 at 38, crossbowman2 at 41, crossbowman3 at 44
            // and knight1 at 50.
            spearman1 = new Soldier(bow.position.x + 15, 5.7000003f, 3.3f, 3.9f, 1, 3);
            spearman2 = new Soldier(spearman1.position.x + 3, 5.7000003f, 3.3f, 3.9f, 1, 3);
            // car1 is 6.7 wide and 1.5 high at y 5.8, so arrows below 6.55 stick in it. sijeno1 at
            // y 6.5 takes arrows below 7.25.
            car1 = new Obstacle(spearman2.position.x + 6, 5.8f, 6.7f, 1.5f);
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
            // All ten wood obstacles are parked here, so only the cart and its load block shots.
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
        if (deltaTime > 0.1f) {
            deltaTime = 0.1f;
        }
        game.getInput().getKeyEvents();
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
        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180f;
        angleTetivaM += bow.angle;
        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180f;
        angleTetivaMO -= bow.angle;

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            arrow.angle = accelV.sub(bow.position).angle();

            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);
            // The grip test is split into nested ifs, with the same conditions as the other
            // levels.
            if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f && finger.y >= bow.position.y - 0.5f) {
                if (ARROW_STATE == 0) {

                    if (posRukavica.dist(bow.position) <= 0.9f) {
                        posRukavica.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x) + posRukavica.y);
                        posRukavica.x = finger.x;
                        posArrow.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x + 0.7f) + posRukavica.y);
                        posArrow.x = posRukavica.x + 0.7f;
                    }
                }
            }
            // A touch-down right of the bow sets the anchor that later swipes are measured
            // against.
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (finger.x > bow.position.x + 0.3f) {
                    lockSwipeVector = finger.x;
                }
            }
            if (finger.x > bow.position.x + 0.3f) {
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else {
                    if (finger.x > lockSwipeVector + 0.2f) {
                        camera.position.x -= 0.35;
                    }
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0 && CAMERA_STATE == 0) {
                float radians = bow.angle * Vector2.TO_RADIANS;

                if (bow.position.x >= finger.x) {
                    // Same launch-speed formula: 2.5 * 2^(2^(2^d)).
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
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
                hit = false;
                previous = true;

            }
            if (event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE == 2) {
                CAMERA_STATE = 0;
                camera.position.set(4.8f, 6);
            }
        }

        if (!hit && ARROW_STATE == 1) {
            arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
            arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
            lastAngle = arrow.velocity.angle();
        }
        arrow.angle = lastAngle;

        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);

            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;
                // Here the break sits inside the ARROW_STATE check. A stopped arrow overlapping a
                // soldier therefore goes on to test the later branches.
                if (collider == spearman1) {
                    if (ARROW_STATE == 1) {
                        spearman1.healt = spearman1.healt - 1;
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
                        camera.position.set(spearman1.position.x, 6);
                        CAMERA_STATE = 2;
                        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
                            LEVEL_STATE = 2;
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
                            anglesp3[spk3] = arrow.angle;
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
                            anglec2[ck2] = arrow.angle;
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
                            anglec3[ck3] = arrow.angle;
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
                        // Cart hit: arrows below 6.55 stick and are recorded; higher ones are just
                        // stopped.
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
                camera.position.set(xPos[numberA], 6);
                numberA++;
            }

        }

        if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {

            // The follow block tests the out-of-range case first. It makes the same camera moves
            // as the other levels.
            if (arrow.position.y > 24 || arrow.position.x > 153.6f) {
                if (arrow.position.y > 24)
                    if (ARROW_STATE == 1) {
                        camera.position.set(arrow.position.x, 24);
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
                if (arrow.position.x > 153.6f)
                    if (ARROW_STATE == 1) {
                        camera.position.set(153.6f, arrow.position.y);
                        camera.zoom = 1 + (arrow.position.y / 4.8f / 3);
                    }
            } else {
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
        if (TARGETS_LEFT == 0)
            LEVEL_STATE = 1;
        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0)
            LEVEL_STATE = 2;
        // A win moves on to level 6, and a loss keeps lvl at 5.
        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 6;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_NEXT;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 5;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_DEFEAT;
        }


    }



	private void updateLevel6(float deltaTime) {

		if (!locklevel) {
			// Eight targets and thirty arrows.
			TARGETS_LEFT = 8;
			ARROWS_LEFT = 30;
			grid = new SpatialHashGrid(96, 48, 50);
			camera = new Camera2D(glGraphics, 9.6f, 4.8f);
			camera.position.set(4.8f, 6);

			// Layout: axeman1 at x 15 and y 5.7, obstacleWood1 at 17, crossbowman1 at 20,
			// spearman1 at 30, car1 and sijeno1 at 36, crossbowman2 at 40, spearman2 at 50,
			// crossbowman3 at 57, spearman3 at 62 and knight1 at 72. axeman1 and crossbowman2 get
			// the spearman's size of 3.3 by 3.9 and last argument 3.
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
			// Eight soldiers are inserted, matching TARGETS_LEFT.
			grid.insertStaticObject(spearman1);
			grid.insertStaticObject(spearman2);
			grid.insertStaticObject(spearman3);
			
			grid.insertStaticObject(crossbowman1);
			grid.insertStaticObject(crossbowman2);
			grid.insertStaticObject(crossbowman3);
			grid.insertStaticObject(axeman1);
			grid.insertStaticObject(knight1);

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

		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		game.getInput().getKeyEvents();

		anglePom = bow.angle;

		accelV = new Vector2(game.getInput().getAccelX(), game.getInput()
				.getAccelY());
		bow.angle = -accelV.sub(0, 0).angle();
		anglePom = anglePom - bow.angle;

		posRukavica = posRukavica.translate(bow.position, -anglePom);
		posArrow = posArrow.translate(bow.position, -anglePom);
		Td1 = Td1.translate(bow.position, -anglePom);
		Td2 = Td2.translate(bow.position, -anglePom);
		tackaIza = tackaIza.translate(bow.position, -anglePom);

		stra2 = Td1.dist(posRukavica);
		// Same degree conversion as level 1, written as 1 / PI * 180.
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
					if (posRukavica.dist(bow.position) <= 0.9f) {
						posRukavica.y = (bow.position.y - posRukavica.y)
								/ (bow.position.x - posRukavica.x + 0)
								* (finger.x - posRukavica.x + 0) + posRukavica.y;
						posRukavica.x = finger.x;
						posArrow.y = (bow.position.y - posRukavica.y)
								/ (bow.position.x - posRukavica.x)
								* (finger.x - posRukavica.x + 0.7f) + posRukavica.y;
						posArrow.x = posRukavica.x + 0.7f;
					}
				}
			}
			
			// camera slide
			if (event.type == Input.TouchEvent.TOUCH_DOWN
					&& finger.x > bow.position.x + 0.3f) {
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

				// Firing is nested: touch-up, then no arrow in flight, then the camera home.
				if (ARROW_STATE == 0) {
					if (CAMERA_STATE == 0) {
						float angleRadians = bow.angle * Vector2.TO_RADIANS;

						if (bow.position.x >= finger.x){
//							pocetno sto povuces unzar
							arrowSpeed = (float) Math.pow(2,Math.pow(2, Math.pow(2, posRukavica.dist(bow.position))))*2.5f;
							// Only a release at or left of the bow sets the arrow flying and costs
							// an arrow.
							ARROW_STATE = 1;
							Assets.bowshoot.play(0.7f);
							if (ARROW_STATE == 1) {
								ARROWS_LEFT -= 1;
								deltaZoom = 1;
							}
						}
						arrow.position.set(bow.position.x, bow.position.y);
						
						arrow.velocity.x = FloatMath.cos(angleRadians)*arrowSpeed;
						arrow.velocity.y = FloatMath.sin(angleRadians)*arrowSpeed;
						arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
						hit = false;
						previous = true;
					}
				}
				// This runs after the fire test in the same touch-up. A touch-up with CAMERA_STATE
				// 2 fails the fire test and only sends the camera home.
				if (CAMERA_STATE == 2) {
					CAMERA_STATE = 0;
					camera.position.set(4.8f, 6);
				}

			}

		}


		if (hit == false && ARROW_STATE == 1) {
			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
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
				// An else-if chain plus a break in each branch: at most one branch runs per frame.
				if (collider == spearman1 && ARROW_STATE == 1) {
					spearman1.healt = spearman1.healt - 1;
					// Kill when health runs out or when the arrow is more than 1 above the
					// soldier's position.
					if (spearman1.healt == 0
							|| arrow.position.y > spearman1.position.y+1) {
						spearman1.state = 0;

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
						sp1[spk1]=arrow.position.y;
						anglesp1[spk1] = arrow.angle;
						spk1=spk1+1;
					}
					camera.position.set(spearman1.position.x, 6);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
						LEVEL_STATE = 2;
					}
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
						anglec2[ck2] = arrow.angle;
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
						anglec3[ck3] = arrow.angle;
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
					// Cart: a stick limit of 6.55, as in level 5.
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
			camera.position.set(xPos[numberA], 6);
			numberA = numberA + 1;


		}
		
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0
				&& arrow.position.y > 0 ) {
			// 96 * 1.6 = 153.6, the same right-hand limit as in the other levels.
			if (arrow.position.y <= 24 && arrow.position.x <= 96*1.6f) {
			if (arrow.position.y <= 6) {
				if (ARROW_STATE == 1) {
					camera.position.set(arrow.position.x, 6);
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

		if (hit==true){
			arrow.position.x=-1;
			arrow.position.y=-1;
		}

		if (TARGETS_LEFT == 0) {

			LEVEL_STATE = 1;

		}

		// Lost once the arrow count reaches zero with targets left and no arrow in flight.
		if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0) {

			LEVEL_STATE = 2;

		}

		// A win goes to level 7, and a loss keeps lvl at 6.
		if (LEVEL_STATE == 1) {
			System.gc();
			lvl = 7;
			locklevel = false;
			LEVEL_STATE = 0;
			state = GAME_NEXT;
		}

		if (LEVEL_STATE == 2) {
			System.gc();
			lvl = 6;
			locklevel = false;
			LEVEL_STATE = 0;
			state = GAME_DEFEAT;
		}

	}
	
	


    // Level 7: builds the field once, then per frame aims the bow, fires and tracks the arrow,
    // resolves hits against soldiers and obstacles, and moves the camera.
    private void updateLevel7(float deltaTime) {

        if (!locklevel) {


            // Eleven targets and sixty arrows, the most of any level.
            TARGETS_LEFT = 11;
            ARROWS_LEFT = 60;


            // A grid of 288 by 48 with 250 as its last argument, instead of the 96, 48 and 50 of
            // levels 1 to 6. Levels 8 to 10 use the same values as this one.
            grid = new SpatialHashGrid(288.0f, 48.0f, 250.0f);
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6.0f);

            /////// the field


            obstacleWood1 = new Obstacle(bow.position.x + 15, 4.8f, 1.4f, 4);
            // Layout: obstacleWood1 at x 17, axeman1 at 19, crossbowman1 at 22, obstacleWood2 at
            // 28, knight1 at 38, axeman2 at 42, car1 and sijeno1 at 55, crossbowman2 at 59,
            // obstacleWood3 at 65, crossbowman3 at 70, car2 and sijeno2 at 76, knight2 at 82,
            // spearman1 at 86, knight3 at 89, spearman2 at 92, obstacleWood4 at 98 and
            // crossbowman4 at 103.
            axeman1 = new Soldier(bow.position.x + 17, 5.7000003f, 3.3f, 3.9f, 1, 3);
            crossbowman1 = new Soldier(obstacleWood1.position.x + 5, 5.5f, 3.1f, 3.8f, 1, 1);


            obstacleWood2 = new Obstacle(crossbowman1.position.x + 6, 4.8f, 1.4f, 5);

            knight1 = new Soldier(obstacleWood2.position.x + 10, 5.5f, 2.6f, 3.7f, 1, 5);
            axeman2 = new Soldier(knight1.position.x + 4, 5.7000003f, 3.3f, 3.9f, 1, 3);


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
            // Eleven soldiers are inserted: two spearmen, four crossbowmen, two axemen and three
            // knights.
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


        // Frame-time cap of 0.1 seconds.
        if (deltaTime > 0.1f) deltaTime = 0.1f;

        game.getInput().getKeyEvents();

        anglePom = bow.angle;

        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());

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
        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
        angleTetivaM = angleTetivaM + bow.angle;
        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180;
        angleTetivaMO = angleTetivaMO - bow.angle;


        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {

            Input.TouchEvent event = touchEvents.get(i);


            arrow.angle = accelV.sub(bow.position).angle();


            touchPoint.set(event.x, event.y);
            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);


            // Grip rule as in the other levels, written with parentheses around each test.
            if ((finger.x <= (bow.position.x + .5f)) && (finger.y <= (bow.position.y + .5f)) &&
                    (finger.y >= (bow.position.y - .5f)) && (ARROW_STATE == 0) && (posRukavica.dist(bow.position) <= .9f)) {

                posRukavica.y = (bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x) * (finger.x - posRukavica.x) + posRukavica.y;
                posRukavica.x = finger.x;
                posArrow.y = ((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x) * (finger.x - posRukavica.x + .7f)) + posRukavica.y;
                posArrow.x = posRukavica.x + .7f;

            }


            if ((event.type == Input.TouchEvent.TOUCH_DOWN) && (finger.x > (bow.position.x + .3f))) {
                lockSwipeVector = finger.x;
            }


            if (finger.x > bow.position.x + .3f) {
                if (finger.x <= lockSwipeVector - 0.2f) {
                    camera.position.x += 0.35f;
                } else if (finger.x > lockSwipeVector + 0.2f) {
                    camera.position.x -= 0.35;
                }
            }

            /////SHOOT//////////////////////


            if ((event.type == Input.TouchEvent.TOUCH_UP) && (ARROW_STATE == 0) && (CAMERA_STATE == 0)) {

                // Degrees to radians for the launch direction.
                float radians = (bow.angle) * Vector2.TO_RADIANS;

                if (bow.position.x >= finger.x) {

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
                arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
                hit = false;
                previous = true;


            }

            if ((event.type == Input.TouchEvent.TOUCH_UP) && (CAMERA_STATE == 2)) {

                CAMERA_STATE = 0;

                camera.position.set(4.8f, 6.0f);

            }


        }


        ////////////FLIGHT////////////////////


        if (!hit) {
            // The flight step runs only while the arrow is unhit and flying.
            if (ARROW_STATE == 1) {
                arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
                arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                lastAngle = arrow.velocity.angle();
            }
        }

        arrow.angle = lastAngle;

        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {
                arrow.velocity.x = 0;
                arrow.velocity.y = 0;


                // Kill on zero health or an arrow more than 1 above the soldier. Otherwise the hit
                // is stored in his array.
                if ((collider == spearman1) && (ARROW_STATE == 1)) {
                    spearman1.healt = spearman1.healt - 1;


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
                        Assets.yellScream.play(1.0f);
                        hit = true;
                        sp1[spk1] = arrow.position.y;
                        anglesp1[spk1] = arrow.angle;
                        spk1++;
                    }
                    camera.position.set(spearman1.position.x, 6.0f);
                    CAMERA_STATE = 2;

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
                        anglec2[ck2] = arrow.angle;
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
                        anglec3[ck3] = arrow.angle;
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
                // Knights follow the same rule. Each knight's array holds five non-fatal hits.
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
                    // Carts and loads: limits of 6.55 and 7.25. The walls of height 4 and 5 have
                    // limits of 6.8 and 7.3.
                    if (arrow.position.y < (car1.position.y + car1.height / 2))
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

        // Ground landing, recorded with the arrow's position and angle.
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

            // 192 - 38.4 = 153.6, the same right-hand limit as in the other levels.
            if (((arrow.position.y > 24.0f) || (arrow.position.x > (192.0f - 38.4f)))) {

                if ((arrow.position.y > 24.0f) && (ARROW_STATE == 1)) {
                    camera.position.set(arrow.position.x, 24.0f);
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);
                }

                if (((arrow.position.x > (192.0f - 38.4f))) && (ARROW_STATE == 1)) {
                    camera.position.set(192.0f - 38.4f, arrow.position.y);
                    camera.zoom = 1.0f + ((arrow.position.y / 4.8f) / 3);

                }




            } else if (arrow.position.y <= 6.0f) {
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

        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }


        // Win test first. The loss below needs targets still standing.
        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        if ((ARROWS_LEFT <= 0) && (TARGETS_LEFT > 0) && (ARROW_STATE == 0)) {
            LEVEL_STATE = 2;
        }

        if (LEVEL_STATE == 1) {
            System.gc();
            lvl = 8;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_NEXT;
        }
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 7;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_DEFEAT;

        }
    }



    /**
     * Level 8: one-time setup of the level's soldiers, obstacles and camera, then touch
     * handling for aiming and releasing the arrow, arrow collision against targets and
     * ground, camera tracking, and the switch to the next level or a retry.
     */
    private void updateLevel8(float deltaTime) {
        if (locklevel == false) {
            // Five targets and only thirteen arrows, the fewest of any level.
            TARGETS_LEFT = 5;
            ARROWS_LEFT = 13;
            // The same grid values as level 7.
            grid = new SpatialHashGrid(288.0f, 48.0f, 250f);
            camera = new Camera2D(glGraphics, 9.6f, 4.8f);
            camera.position.set(4.8f, 6.0f);
            // Layout: knight1 at x 27, car1 and sijeno1 at 32, crossbowman1 at 37, obstacleWood1
            // at 43 and 5 high, crossbowman2 at 46 with the spearman's size and y 5.7, car2 and
            // sijeno2 at 52, crossbowman3 at 57 and crossbowman4 at 62.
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

            // Five soldiers are inserted. spearman1 and spearman2 are not placed in this grid.
            grid.insertStaticObject(crossbowman1);
            grid.insertStaticObject(crossbowman2);
            grid.insertStaticObject(crossbowman3);
            grid.insertStaticObject(crossbowman4);
            grid.insertStaticObject(knight1);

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

        if (deltaTime > 0.1f)
            deltaTime = 0.1f;

        game.getInput().getKeyEvents();
        anglePom = bow.angle;
        accelV = new Vector2(game.getInput().getAccelX(), game.getInput().getAccelY());
        bow.angle = -accelV.sub(0, 0).angle();

        anglePom = anglePom - bow.angle;

        posRukavica = posRukavica.translate(bow.position, -anglePom);

        posArrow = posArrow.translate(bow.position, -anglePom);

        Td1 = Td1.translate(bow.position, -anglePom);
        Td2 = Td2.translate(bow.position, -anglePom);

        tackaIza = tackaIza.translate(bow.position, -anglePom);

        stra2 = Td1.dist(posRukavica);

        angleTetivaM = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180.0f;

        angleTetivaM = angleTetivaM + bow.angle;

        angleTetivaMO = (float) Math.acos(1.5f / stra2) * 0.31830987f * 180.0f;

        angleTetivaMO = angleTetivaMO - bow.angle;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            arrow.angle = accelV.sub(bow.position).angle();

            touchPoint.set(event.x, event.y);

            camera.touchToWorld(touchPoint);
            finger.set(touchPoint);

            // The grip moves only with no arrow flying and the finger in the band around the bow.
            if (finger.x <= bow.position.x + 0.5f && finger.y <= bow.position.y + 0.5f &&
                    finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0) {
                //dodirnuo je luk na ekranu
                if (posRukavica.dist(bow.position) <= 0.9f) {
                    //gurao prst uz tetiu i povukao
                    posRukavica.y = (bow.position.y - posRukavica.y) /
                            (bow.position.x - posRukavica.x) *
                            (finger.x - posRukavica.x) + posRukavica.y;
                    // The grip jumps to the finger's x. The nocked arrow follows 0.7 further along
                    // the bow's line.
                    posRukavica.x = finger.x;

                    posArrow.y = (bow.position.y - posRukavica.y) /
                            (bow.position.x - posRukavica.x) *
                            (finger.x - posRukavica.x + 0.7f) +
                            posRukavica.y;
                    posArrow.x = posRukavica.x + 0.7f;

                }
            }
            // touch down
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (finger.x > bow.position.x + 0.3f)
                    lockSwipeVector = finger.x;
            }

            if (finger.x > bow.position.x + 0.3f) {
                // 0.5 * 0.4 = 0.2, the same pan margin as in the other levels.
                if (finger.x <= lockSwipeVector - 0.5f * 0.4f) {
                    camera.position.x += 0.35f;
                } else if (finger.x >  lockSwipeVector + 0.5f * 0.4f) {
                    camera.position.x -= 0.35;
                }
            }
            // touch up
            if (event.type == Input.TouchEvent.TOUCH_UP) {


                // Fire only with no arrow flying and the camera home.
                if (ARROW_STATE == 0 && CAMERA_STATE == 0) {
                    float radians = bow.angle * Vector2.TO_RADIANS;

                    if (bow.position.x >= finger.x) {
                        // Same launch-speed formula as the other levels.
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
                    arrow.velocity.x = FloatMath.cos(radians) * arrowSpeed;
                    arrow.velocity.y = FloatMath.sin(radians) * arrowSpeed;

                    arrow.bounds.lowerLeft.
                            set(arrow.position.x,
                                    arrow.position.y);
                    hit = false;
                    previous = true;
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (CAMERA_STATE == 2) {
                    CAMERA_STATE = 0;
                    camera.position.set(4.8f, 6.0f);
                }
            }
        }
        // ************Poceo update posle inputa******************
        if (hit == false) {
            // Nested form of the same flight condition: unhit and flying.
            if (ARROW_STATE == 1) {
                arrow.velocity.add(gravity.x *
                        deltaTime,
                        gravity.y * deltaTime);
                arrow.position.add(arrow.velocity.x * deltaTime,
                        arrow.velocity.y * deltaTime);

                arrow.bounds.lowerLeft.
                        add(arrow.velocity.x * deltaTime, arrow.velocity.y * deltaTime);
                lastAngle = arrow.velocity.angle();
            }
        }

        arrow.angle = lastAngle;
        List<GameObject> colliders = grid.getPotentialColliders(arrow);
        len = colliders.size();
        for (int i = 0; i < len; i++) {
            GameObject collider = colliders.get(i);
            if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {

                arrow.velocity.x = 0;
                arrow.velocity.y = 0;

                // Same hit rule as the other levels: zero health or an arrow above position.y + 1
                // kills.
                if (collider == spearman1 && ARROW_STATE == 1) {

                    spearman1.healt--;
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
                        Assets.yellScream.play(1);
                        hit = true;
                        sp1[spk1] = arrow.position.y;
                        anglesp1[spk1] = arrow.angle;
                        spk1++;
                    }
                    // Setting x and y directly has the same effect as camera.position.set() in the
                    // other levels.
                    camera.position.x = spearman1.position.x;
                    camera.position.y = 6.0f;
                    CAMERA_STATE = 2;
                    if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0) {
                        LEVEL_STATE = 2;
                    }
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
                        anglec2[ck2] = arrow.angle;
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
                        anglec3[ck3] = arrow.angle;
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
                    // Cart: arrows below 6.55 stick.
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

        // Ground landing. The camera's x is set from the slot just written.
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

        // Camera follow with the same limits as the other levels.
        if (arrow.velocity.x != 0 && arrow.velocity.y != 0 && arrow.position.y > 0) {
            if (arrow.position.y <= 24.0f && arrow.position.x <= 153.6f) {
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
                // Past y = 24 or x = 153.6 the camera is held at y = 24 or x = 153.6 respectively.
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
            camera.zoom = 1;
            hit = false;
            ARROW_STATE = 0;
        }

        if (CAMERA_STATE == 2) {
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

        if (hit) {
            arrow.position.x = -1;
            arrow.position.y = -1;
        }

        if (TARGETS_LEFT == 0) {
            LEVEL_STATE = 1;
        }

        if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0) {
            LEVEL_STATE = 2;

        }

        // level won: advance to level 9
        if (LEVEL_STATE == 1) {
            // A win goes on to level 9, and updateRunning() builds it in the same frame.
            System.gc();
            lvl = 9;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_NEXT;
        }
        // level lost: retry level 8
        if (LEVEL_STATE == 2) {
            System.gc();
            lvl = 8;
            locklevel = false;
            LEVEL_STATE = 0;
            state = GAME_DEFEAT;
        }
    }



		// Per-frame update of level 9: builds the level once, aims the bow from tilt and
		// touch input, flies the arrow, resolves hits and moves the camera.
		private void updateLevel9(float deltaTime) {
			if (locklevel == false) {

				// 5 + 1 = 6 targets and 27 - 2 = 25 arrows.
				TARGETS_LEFT = 5 + 1;
				ARROWS_LEFT = 27 - 2;

				// 12 * 24 = 288, 12 * 4 = 48 and 250, the same grid as levels 7, 8 and 10. The
				// camera is 4 * 2.4 = 9.6 by 4 * 1.2 = 4.8.
				grid = new SpatialHashGrid(12 * 24, 12 * 4, 250);
				camera = new Camera2D(glGraphics, 4 * 2.4f, 4 * 1.2f);
				camera.position.set(4.8f, 6);

				// Layout: car1 and sijeno1 at x 27 (y 5.8 and 6.5), crossbowman1 at 32,
				// obstacleWood1 at 37, knight1 at 39.5, spearman1 at 46.5 and y 5.7, crossbowman2
				// at 49.5.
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

				// A stepped wall: obstacleWood8 at x 61.5, then wood 7, 5, 4, 3 and 2, each 0.5
				// further left down to 59, all at y 3.8. The taller obstacleWood6 stands at 58.3,
				// with y 4.8 and height 5.
				obstacleWood8 = new Obstacle(spearman1.position.x + 15,
						2.8f + 1, 1.3f, 3);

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

				// crossbowman3 is raised to y 7 at obstacleWood4's x of 60, above the wall, and
				// the duke stands 10 further right at 70.
				crossbowman3 = new Soldier(obstacleWood4.position.x , 1 + 6, 3.1f,
						3.8f, 1, 1);


				duke = new Soldier(crossbowman3.position.x + 10, knight1.position.y + 0.3f, 3, 4,
						1, 7);

				// Six soldiers are inserted, matching TARGETS_LEFT.
				grid.insertStaticObject(knight1);
				grid.insertStaticObject(spearman1);
				grid.insertStaticObject(duke);
				grid.insertStaticObject(crossbowman1);
				grid.insertStaticObject(crossbowman2);
				grid.insertStaticObject(crossbowman3);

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
			if (deltaTime > 0.1f) {
				deltaTime = 0.1f;
			}
			// len is reused for both the touch list and the collider list.
			int len = 0;

			game.getInput().getKeyEvents();

			anglePom = bow.angle;

			accelV = new Vector2(game.getInput().getAccelX(),
					game.getInput().getAccelY());
			bow.angle = -accelV.sub(0, 0).angle();

			anglePom = anglePom - bow.angle;

			posRukavica = posRukavica.translate(bow.position, -anglePom);
			posArrow = posArrow.translate(bow.position, -anglePom);
			Td1 = Td1.translate(bow.position, -anglePom);
			Td2 = Td2.translate(bow.position, -anglePom);
			tackaIza = tackaIza.translate(bow.position, -anglePom);

			stra2 = Td1.dist(posRukavica);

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
					// 1 / 2f is 0.5, so the touch band matches the other levels.
					if (posRukavica.dist(bow.position) <= 0.9f) {
						posRukavica.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x)) + posRukavica.y;
						posRukavica.x = finger.x;
						posArrow.y = (((bow.position.y - posRukavica.y) / (bow.position.x - posRukavica.x)) * (finger.x - posRukavica.x + 0.7f)) + posRukavica.y;
						posArrow.x = posRukavica.x + 0.7f;

					}

				}

				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					if (finger.x > bow.position.x + 0.3f) {
						lockSwipeVector = finger.x;
					}
				}

				// swiping right of the bow scrolls the camera
				if (finger.x > bow.position.x + 0.3f) {

					// 1 / 5f is 0.2, the usual pan margin.
					if (finger.x <= lockSwipeVector - (1 / 5f)) {

						camera.position.x += 0.35f;
					} else if (finger.x > lockSwipeVector + (1 / 5f)) {


						camera.position.x -= 0.35;
					}

				}

				if (event.type == Input.TouchEvent.TOUCH_UP) {
					if (ARROW_STATE == 0 && CAMERA_STATE == 0) {

						float rad = bow.angle * Vector2.TO_RADIANS;

						if (bow.position.x>= finger.x)
						{
							// 2.5 * 2^(2^(2^d)), with d the grip's distance from the bow.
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
				if (event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE == 2) {
					CAMERA_STATE = 0;
					camera.position.set(4.8f, 6);
				}

			}

			if (hit == false && ARROW_STATE == 1) {
				arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
				arrow.position.add(arrow.velocity.x * deltaTime,arrow.velocity.y * deltaTime);
				arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,arrow.velocity.y * deltaTime);

				// rotation
				lastAngle = arrow.velocity.angle();

			}
			arrow.angle = lastAngle;

			List<GameObject> colliders = grid.getPotentialColliders(arrow);

			len = colliders.size();
			for (int i = 0; i < len; i++) {
				GameObject collider = colliders.get(i);
				if (OverlapTester.overlapRectangles(arrow.bounds,collider.bounds)) {
					arrow.velocity.x =0;
					arrow.velocity.y = 0;
					if (collider == spearman1 && ARROW_STATE == 1) {
						spearman1.healt = spearman1.healt - 1;
						// Kill on zero health, or an arrow above position.y + 1.
						if (spearman1.healt == 0 || arrow.position.y > spearman1.position.y + 1){
							spearman1.state = 0;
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
							sp1[spk1] = arrow.position.y;
							anglesp1[spk1] = arrow.angle;
							spk1 +=1;
						}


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

						// The duke falls only at zero health.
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
						// Stick limits here: 6.55 for car1, 6.3 for obstacleWood1, 5.3 for the
						// planks at y 3.8 with height 3, and 7.3 for obstacleWood6.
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

			// Ground landing, recorded at the landing point.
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

				camera.position.set(xPos[numberA], 6);

				numberA += 1;

			}

			// kamera
			if (arrow.velocity.x != 0 && arrow.velocity.y != 0
					&& arrow.position.y > 0)

			{
				// Inside 24 high by 153.6 (4 * 38.4) wide the camera tracks the arrow. Below y = 6
				// (4 * 1.5) the camera height is pinned at 6.
				if (arrow.position.y <= 24 && arrow.position.x <= 4 * 38.4f) {
					if (arrow.position.y <= 4 * 1.5f) {
						if (ARROW_STATE == 1) {
							camera.position.set(arrow.position.x, 6);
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
			if (CAMERA_STATE == 2) {

				bow.angle = 0;
				angleTetivaM = (float) Math.PI / 2f;
				angleTetivaMO = -(float) Math.PI / 2f;

				// 1 / 4f is 0.25, the usual offset of the string ends.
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

			if (TARGETS_LEFT == 0)
				LEVEL_STATE = 1;
			// Here the loss needs zero arrows and none in flight, while the collision branches
			// end the level at zero when the hit lands.
			if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0)
				LEVEL_STATE = 2;

			// A win goes on to level 10, and a loss keeps lvl at 9.
			if (LEVEL_STATE == 1) {
				System.gc();
				lvl = 10;
				locklevel = false;
				LEVEL_STATE = 0;
				state = GAME_NEXT;
			}

			if (LEVEL_STATE == 2) {
				System.gc();
				lvl = 9;
				locklevel = false;
				LEVEL_STATE = 0;
				state = GAME_DEFEAT;
			}

		}

	

	/**
	 * Screen state kept across frames: the bow and its attached points, the arrow, the soldiers and
	 * obstacles of the current level, and per-soldier arrays of stuck-arrow heights and angles. Each
	 * of those arrays is paired with a counter that grows by one per non-fatal hit and is not reset in
	 * this method.
	 */
	// Level 10: builds the level once, then each frame handles aiming,
	// arrow flight, hits, camera movement and the level outcome.
	private void updateLevel10(float deltaTime) {
		if (locklevel == false) {
			// Fifteen targets and fifty arrows. Winning this level ends the game.
			TARGETS_LEFT = 15;
			ARROWS_LEFT = 50;
			grid = new SpatialHashGrid(288.0f, 48.0f, 250.0f);
			// 96 * 0.1 = 9.6 and 48 * 0.1 = 4.8. The position is (4.8, 6), the usual home.
			camera = new Camera2D(glGraphics, 96 * 0.1f, 48 * 0.1f);
			camera.position.set(96 * 0.1f / 2, 60 * 0.1f);

			// The stepped wall opens this level: obstacleWood8 at x 17 and wood 7, 5, 4, 3 and 2,
			// each 0.5 further left down to 14.5, all at y 3.8. obstacleWood6 stands at 13.8, with
			// y 4.8 and height 7, and crossbowman3 is above at x 15.5, y 7.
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
			// Then come duke at x 25.5, knight1 at 29, spearman1 at 33, crossbowman2 at 36,
			// spearman2 at 37, knight2 at 39.5, crossbowman4 at 40, car1 and sijeno1 at 49.5,
			// duke2 at 56.5, knight3 at 60, spearman3 at 64, spearman4 at 68, knight4 at 70.5,
			// axeman1 at 76, obstacleWood1 at 78.5 and crossbowman1 at 83.5.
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

			// Fifteen soldiers are inserted, one per target.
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
		// Frame-time cap of 0.1 seconds.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		game.getInput().getKeyEvents();
		anglePom = bow.angle;
		accelV = new Vector2(game.getInput().getAccelX(), game.getInput()
				.getAccelY());
		bow.angle = -accelV.sub(0, 0).angle();
		anglePom -= bow.angle;
		posRukavica = posRukavica.translate(bow.position, -anglePom);
		posArrow = posArrow.translate(bow.position, -anglePom);
		Td1 = Td1.translate(bow.position, -anglePom);
		Td2 = Td2.translate(bow.position, -anglePom);
		tackaIza = tackaIza.translate(bow.position, -anglePom);
		stra2 = Td1.dist(posRukavica);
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
			// The grip moves in the band around the bow, while no arrow flies and the grip is
			// within 0.9.
			if (finger.x <= bow.position.x + 0.5f
					&& finger.y <= bow.position.y + 0.5f
					&& finger.y >= bow.position.y - 0.5f && ARROW_STATE == 0
					&& posRukavica.dist(bow.position) <= 0.9f) {
				posRukavica.y = ((bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x) * (finger.x - posRukavica.x))
						+ posRukavica.y;
				posRukavica.x = finger.x;
				posArrow.y = ((bow.position.y - posRukavica.y)
						/ (bow.position.x - posRukavica.x) * (finger.x
						- posRukavica.x + 0.7f))
						+ posRukavica.y;
				posArrow.x = posRukavica.x + 0.7f;
			}

			// A touch-down right of the bow sets the pan anchor. Later events more than 0.2 from
			// it pan by 0.35.
			if (event.type == Input.TouchEvent.TOUCH_DOWN
					&& finger.x > bow.position.x + 0.3f)
				lockSwipeVector = finger.x;

			// swiping right of the bow scrolls the camera
			if (finger.x > bow.position.x + 0.3f)
				if (finger.x <= lockSwipeVector - 0.2f)
					camera.position.x += 0.35f;
				else if (finger.x > lockSwipeVector + 0.2f)
					camera.position.x -= 0.35;

			// Fire on a touch-up with no arrow flying and the camera home.
			if (event.type == Input.TouchEvent.TOUCH_UP && ARROW_STATE == 0
					&& CAMERA_STATE == 0) {

				float arrowAngle = bow.angle * Vector2.TO_RADIANS;

				if (bow.position.x >= finger.x) {
					
					// Same formula as the other levels, with 2.5 written first.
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
				arrow.position.set(bow.position.x, bow.position.y);
				arrow.velocity.x = FloatMath.cos(arrowAngle) * arrowSpeed;
				arrow.velocity.y = FloatMath.sin(arrowAngle) * arrowSpeed;
				arrow.bounds.lowerLeft.set(arrow.position.x, arrow.position.y);
				hit = false;
				previous = true;
			}

			if (event.type == Input.TouchEvent.TOUCH_UP && CAMERA_STATE == 2) {
				CAMERA_STATE = 0;
				// 96 * 0.1 / 2 = 4.8 and 60 * 0.1 = 6, the same home position.
				camera.position.set(96 * 0.1f / 2, 60 * 0.1f);
			}

		}

		// Flight step while unhit and flying.
		if (hit == false && ARROW_STATE == 1) {

			arrow.velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
			arrow.position.add(arrow.velocity.x * deltaTime, arrow.velocity.y
					* deltaTime);
			arrow.bounds.lowerLeft.add(arrow.velocity.x * deltaTime,
					arrow.velocity.y * deltaTime);
			lastAngle = arrow.velocity.angle();

		}
		arrow.angle = lastAngle;
		List<GameObject> colliders = grid.getPotentialColliders(arrow);

		len = colliders.size();
		for (int i = 0; i < len; i++) {

			GameObject collider = colliders.get(i);

			if (OverlapTester.overlapRectangles(arrow.bounds, collider.bounds)) {

				arrow.velocity.x = 0;
				arrow.velocity.y = 0;

				if (collider == spearman1 && ARROW_STATE == 1) {
					spearman1.healt = spearman1.healt - 1;
					if (spearman1.healt == 0
							|| arrow.position.y > spearman1.position.y
									+ 1 * 1.0f) {
						spearman1.state = 0;
						Assets.yell.play(1f);
						grid.removeObject(collider);
						ARROW_STATE = 0;
						// 0.9 * 2.0 = 1.8, the same marker offset as the other levels.
						xPos[numberA] = arrow.position.x + 0.9f * 2.0f;
						yPos[numberA] = ground.position.y + 0.5f;

						numberA++;
						TARGETS_LEFT--;
					}

					else {
						Assets.yellScream.play(1.0f);
						hit = true;
						sp1[spk1] = arrow.position.y;
						anglesp1[spk1] = arrow.angle;
						spk1++;
					}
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
						anglesp3[spk3] = arrow.angle;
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
						anglek4[kk4] = arrow.angle;
						kk4++;

					}
					camera.position.set(knight4.position.x, 60 * 0.1f);
					CAMERA_STATE = 2;
					if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0)
						LEVEL_STATE = 2;

					break;
				}

				if (collider == duke && ARROW_STATE == 1) {
					duke.healt = duke.healt - 1;
					// Both dukes fall only when health reaches 0.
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
					// Cart: arrows below 6.55 stick. The stepped planks stop arrows below 5.3, and
					// obstacleWood6 stops those below 8.3.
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

		// Ground landing.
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

			camera.position.set(xPos[numberA], 60 * 0.1f);

			numberA++;
		}

		// camera follows the arrow in flight, zooming out with its height
		if (arrow.velocity.x != 0 && arrow.velocity.y != 0
				&& arrow.position.y > 0) {
			// Follow camera with the usual limits of 24 and 153.6.
			if (arrow.position.y <= 24.0f
					&& arrow.position.x <= 153.6f) {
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
			camera.zoom = 1;
			hit = false;
			ARROW_STATE = 0;
		}

		// Rest layout while parked, with the offsets written as 0.5f / 2 and 26 * 0.01f.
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

		// The chained assignment sets both coordinates to -1.
		if (hit)
			arrow.position.x = arrow.position.y = -1.0f;

		if (TARGETS_LEFT == 0)
			LEVEL_STATE = 1;
		// Zero arrows with none in flight here, while the hit branches already end the level once
		// ARROWS_LEFT reaches 0 with targets remaining. The two outcomes are exclusive because this
		// one needs TARGETS_LEFT > 0.
		if (ARROWS_LEFT <= 0 && TARGETS_LEFT > 0 && ARROW_STATE == 0)
			LEVEL_STATE = 2;

		// Winning the last level sets lvl to 11 and state to GAME_END. No level method matches 11,
		// and updateEnding() takes over.
		if (LEVEL_STATE == 1) {

			System.gc();
			lvl = 11;
			locklevel = false;
			LEVEL_STATE = 0;
			state = GAME_END;

		}

		if (LEVEL_STATE == 2) {

			System.gc();
			lvl = 10;
			locklevel = false;
			LEVEL_STATE = 0;
			state = GAME_DEFEAT;

		}

	}


	/**
	 * Draws the ending image full-screen in the GUI camera and starts song3 looping after stopping
	 * the level music. It runs every frame, so play(), setVolume() and setLooping() are called on
	 * every frame the ending shows.
	 */
	private void presentEnding() {
	    

		batcher.beginBatch(Assets.endingscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.endingScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.song3.play();
		Assets.song3.setVolume(1.0f);
		Assets.song3.setLooping(true);
		
	}
	private void presentEnding(float deltaTime) {
	    

		batcher.beginBatch(Assets.endingscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.endingScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.song3.play();
		Assets.song3.setVolume(1.0f);
		Assets.song3.setLooping(true);
		
	}
	/**
	 * Defeat image full-screen, with the level music stopped and the defeat music looping.
	 * updateGameDefeat() stops that music on retreat, and presentRunning() stops it on retry.
	 */
	private void presentGameDefeat() {
	    

		batcher.beginBatch(Assets.defeatscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.defeatScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.defeat.play();
		Assets.defeat.setVolume(1.0f);
		Assets.defeat.setLooping(true);
	}
	  /**
	   * Victory image full-screen, with victory music looping until presentRunning() stops it when
	   * play resumes.
	   */
	  private void presentNextLevel() {
			    

				batcher.beginBatch(Assets.victoryscreen);
				batcher.drawSprite(240, 160, 480, 320, Assets.victoryScreenRegion);
				batcher.endBatch();
				Assets.song1.stop();
				Assets.song2.stop();
				Assets.victory.play();
				Assets.victory.setVolume(1.0f);
				Assets.victory.setLooping(true);
    }
	  
	  /**
	   * Any touch-down event resumes play. Several such events in one batch just set state 0
	   * again.
	   */
	  private void updatePaused() {
		    List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		    int len = events.size();
		    for(int i = 0; i < len; i++) {
		        Input.TouchEvent event = events.get(i);
		        if(event.type == Input.TouchEvent.TOUCH_DOWN) {
		        	
	                state=GAME_RUNNING;
	            
		        }
		    }

		}
	
	@Override
	public void present(float deltaTime) {
		// Sets the camera for the phase, enables alpha blending and texturing, dispatches to the
		// phase's draw method, then disables both again.
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The running phase uses the world camera. Next, end and defeat use the 480 by 320 GUI
		// camera. GAME_PAUSED sets no camera, and presentPaused() draws nothing.
		if (state == GAME_RUNNING) camera.setViewportAndMatrices();
		if (state == GAME_NEXT) cameraGUI.setViewportAndMatrices();
		if (state == GAME_END) cameraGUI.setViewportAndMatrices();
		if (state == GAME_DEFEAT) cameraGUI.setViewportAndMatrices();

		// Standard alpha blending, so sprite transparency shows.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		switch(state){
		case GAME_RUNNING:
			presentRunning(deltaTime);
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_DEFEAT:
			presentGameDefeat();
			break;
		case GAME_END:
			presentEnding();
			break;
		case GAME_NEXT:
			presentNextLevel();
			break;
		}
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Stops the level music and calls Assets.reload() on each paused frame. Nothing is drawn.
	 */
	private void presentPaused() {
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.reload();
		
	}
	
	/**
	 * Order: stop the victory and defeat loops, draw the sky and six background panels, then the
	 * HUD, then the level's objects, and the ground tiles last, on top.
	 */
	private void presentRunning(float deltaTime) {
		Assets.victory.stop();
		Assets.defeat.stop();
		
		batcher.beginBatch(Assets.sky);
		// The sky is centered at x 96, 288 wide and 480 high, covering the whole playing area.
		batcher.drawSprite(4*24, 0, 12*24, 480.00003f, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground1);
		// Six panels, each 38.4 wide (1.6 * 24), placed at x 0, 38.4, 76.8, 115.2, 153.6 and 192.
		batcher.drawSprite(0*1.6f, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground2);
		batcher.drawSprite(1*1.6f *24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground3);
		batcher.drawSprite(2*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground4);
		batcher.drawSprite(3*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground5);
		batcher.drawSprite(4*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground6);
		batcher.drawSprite(5*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.items);
		// The counters are drawn in world units at bow.y + 2.25 = 7.95, just under the view's top
		// edge of 8.4 at zoom 1. They show only while the camera is near the bow.
		Assets.font.drawText(batcher, "  :"+ARROWS_LEFT,bow.position.x-1.f, bow.position.y + 2.25f);
		Assets.font.drawText(batcher, "  :"+TARGETS_LEFT, bow.position.x+1.7f, bow.position.y + 2.25f);
		batcher.endBatch();
		
		
		
		batcher.beginBatch(Assets.texture);
		// Three arrow sprites 0.15 apart and three knight sprites 0.3 apart serve as icons next to
		// the two numbers.
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.45f, 1.4f, 0.3f, Assets.arrowRegion);
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.3f, 1.4f, 0.3f, Assets.arrowRegion);
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.15f, 1.4f, 0.3f, Assets.arrowRegion);
		
		batcher.drawSprite(bow.position.x + 1.5f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.drawSprite(bow.position.x + 1.8f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.drawSprite(bow.position.x + 2.1f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.endBatch();
		
		
		// lvl picks the draw method. 11 matches none, and 12 to 16 call empty methods, so only the
		// background, the HUD and the ground show then.
		if (lvl==1) presentlvl1(deltaTime);
		if (lvl==2) presentlvl2(deltaTime);
		if (lvl==3) presentlvl3(deltaTime);
		if (lvl==4) presentlvl4(deltaTime);
		if (lvl==5) presentlvl5(deltaTime);
		if (lvl==6) presentlvl6(deltaTime);
		if (lvl==7) presentlvl7(deltaTime);
		if (lvl==8) presentlvl8(deltaTime);
		if (lvl==9) presentlvl9(deltaTime);
		if (lvl==10) presentlvl10(deltaTime);
		
		
		
		if (lvl==12) presentlvl12(deltaTime);
		if (lvl==13) presentlvl13(deltaTime);
		if (lvl==14) presentlvl14(deltaTime);
		if (lvl==15) presentlvl15(deltaTime);
		if (lvl==16) presentlvl16(deltaTime);
		batcher.beginBatch(Assets.texture);
		// Forty tiles of width 6, starting at ground.position.x, cover 240 units at y 3.55.
		for(int i=0;i<40;i++)
		batcher.drawSprite(ground.position.x+i*6, 3.5500002f, 6, 1.7f, Assets.groundRegion);
		batcher.endBatch();
	}
	
	private void updateLevel11(float deltaTime) {
		
		
	}
	private void updateLevel12(float deltaTime) {
		
		
	}
	private void updateLevel13(float deltaTime) {
		
		
	}
	private void updateLevel14(float deltaTime) {
		
		
	}
	private void updateLevel15(float deltaTime) {
		
		
	}
	private void updateLevel16(float deltaTime) {
		
		
	}

	/**
	 * Draws level 1 in one batch: the bow, the flying or nocked arrow, all 1000 recorded arrows,
	 * the two string halves, the grip, each soldier standing with his stuck arrows or fallen, and
	 * the wall. It also calls song1.play() on every frame.
	 */
	private void presentlvl1(float deltaTime) {
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		// The flying arrow is drawn only with ARROW_STATE 1. Otherwise the nocked arrow is drawn
		// at posArrow, unless hit is set.
		if(ARROW_STATE==1) batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if(ARROW_STATE==0)if(!hit)batcher.drawSprite(posArrow.x , posArrow.y, 1.6f, 0.2f, bow.angle,Assets.arrowRegion);
		// All 1000 slots are drawn every frame. Cleared slots hold -10 and land far below the
		// view.
		for (int i=0;i<xPos.length;i++){batcher.drawSprite(xPos[i],yPos[i], 1.6f, 0.2f, angleP[i],Assets.arrowRegion);}
		// The lower half rotates by angleTetivaM and the upper half by -angleTetivaMO. With bow
		// angle b and string angle t these are t + b and b - t, mirror images about the bow's
		// angle.
		batcher.drawSprite(Td1.x,Td1.y, 0.07f, 3.4f, angleTetivaM,Assets.tetiva1Region);
		batcher.drawSprite(Td2.x,Td2.y, 0.08f, 3.4f, -angleTetivaMO,Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle,Assets.rukavica);

		// Standing: his stuck arrows at x - 0.2, at the heights in k1, then his sprite. Fallen: a
		// wide, low sprite 0.5 to the right and 1.4 lower.
		if(knight1.state==1){
		for (int i=0;i<k1.length;i++){batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i],Assets.arrowRegion);}
		batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		
		if(spearman1.state==1){
		for (int i=0;i<sp1.length;i++){batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i],Assets.arrowRegion);}
		batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(crossbowman1.state==1){
			for (int i=0;i<c1.length;i++){batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);}else batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f, 4.4f, 1.3f, Assets.crossbowmanD);
	
		if(axeman1.state==1){
			for (int i=0;i<ax1.length;i++){batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i],Assets.arrowRegion);}
			batcher.drawSprite(axeman1.position.x, axeman1.position.y+0.1f, 3.3f, 3.8f,Assets.axeman);}else batcher.drawSprite(axeman1.position.x+0.5f, axeman1.position.y-1.5f, 3.5f, 0.8f, Assets.axemanD);
		
		if(duke.state==1){
			for (int i=0;i<dk.length;i++){batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i],Assets.arrowRegion);}
			// The standing duke is drawn at knight1.x + 40, where setup placed him.
			batcher.drawSprite(knight1.position.x+40, knight1.position.y+0.3f, 2.8f, 4.4f,Assets.duke);}else batcher.drawSprite(duke.position.x+0.5f, axeman1.position.y-1.3f, 4.7f, 1.7f, Assets.dukeD);
		
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height+0.4f, Assets.obstacleW);
		
		
		batcher.endBatch();
		// song1 loops behind levels 1 to 4, and song2 behind levels 5 to 10.
		Assets.song1.play();
		Assets.song1.setVolume(1f);
		Assets.song1.setLooping(true);
	}
	/**
	 * Level 2 drawn with the same pattern: the bow parts, the spearmen, the wall, then the
	 * crossbowmen and knights.
	 */
	private void presentlvl2(float deltaTime) {
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		if(ARROW_STATE==1) batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if(ARROW_STATE==0)if(!hit)batcher.drawSprite(posArrow.x , posArrow.y, 1.6f, 0.2f, bow.angle,Assets.arrowRegion);
		for (int i=0;i<xPos.length;i++){batcher.drawSprite(xPos[i],yPos[i], 1.6f, 0.2f, angleP[i],Assets.arrowRegion);}
		batcher.drawSprite(Td1.x,Td1.y, 0.07f, 3.4f, angleTetivaM,Assets.tetiva1Region);
		batcher.drawSprite(Td2.x,Td2.y, 0.08f, 3.4f, -angleTetivaMO,Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle,Assets.rukavica);

		if(spearman1.state==1){
			for (int i=0;i<sp1.length;i++){batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i],Assets.arrowRegion);}
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(spearman2.state==1){
			for (int i=0;i<sp2.length;i++){batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i],Assets.arrowRegion);}
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		// The wall is drawn 0.2 wider and 0.8 taller than its 1.4 by 4 collision box.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+0.8f, Assets.obstacleW);
		
		// Fallen crossbowmen use a 4.7 by 1.6 sprite here; level 1 uses 4.4 by 1.3.
		if(crossbowman1.state==1){
			for (int i=0;i<c1.length;i++){batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		if(crossbowman2.state==1){
			for (int i=0;i<c2.length;i++){batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		if(crossbowman3.state==1){
			for (int i=0;i<c3.length;i++){batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(knight1.state==1){
		for (int i=0;i<k1.length;i++){batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i],Assets.arrowRegion);}
		batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		if(knight2.state==1){
			for (int i=0;i<k2.length;i++){batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i],Assets.arrowRegion);}
			batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight2.position.x+0.5f, knight2.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		
		
		batcher.endBatch();
		Assets.song1.play();
		Assets.song1.setVolume(1f);
		Assets.song1.setLooping(true);
	}
	
	

	// Battle screen. The methods below draw battle levels three to five (the bow, arrows,
	// soldiers and obstacles) and start each level's background music.
    private void presentlvl3(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(spearman1.state==1) {
            for (int i = 0; i < sp1.length; i++)
                batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
            batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman2.state==1) {
            for (int i = 0; i < sp2.length; i++)
                batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
            batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman3.state==1) {
            for (int i = 0; i < sp3.length; i++)
                batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
            batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman3.position.x+0.5f, spearman3.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // The second wall is drawn at obstacleWood2's x, with obstacleWood1's y and its size plus
        // 0.2.
        batcher.drawSprite(obstacleWood2.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 0.2f, Assets.obstacleW); //s
        if(knight1.state==1) {
            for (int i = 0; i < k1.length; i++)
                batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
            batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        if(knight2.state==1) {
            for (int i = 0; i < k2.length; i++)
                batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
            batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight2.position.x+0.5f, knight2.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        if(axeman1.state==1) {
            for (int i = 0; i < ax1.length; i++)
                batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);
            batcher.drawSprite(axeman1.position.x, axeman1.position.y+0.1f, 3.3f, 3.8f,Assets.axeman);
        }
        else {
            batcher.drawSprite(axeman1.position.x+0.5f, axeman1.position.y-1.5f,3.5f,0.8f,Assets.axemanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 0.2f, Assets.obstacleW); //u1
        // obstacleWood3 is drawn 1.2 by 2.5, from obstacleWood1's width less 0.2 and height less
        // 0.5.
        batcher.drawSprite(obstacleWood3.position.x, obstacleWood1.position.y, obstacleWood1.width - 0.2f, obstacleWood1.height - 0.5f, Assets.obstacleW); //u2

        batcher.endBatch();
        Assets.song1.play();
        Assets.song1.setVolume(1.0f);
        Assets.song1.setLooping(true);
    }

    /**
     * Level 4: five crossbowmen with three walls between them, drawn in the order they stand.
     */
    private void presentlvl4(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x,obstacleWood1.position.y, obstacleWood1.width+0.4f, obstacleWood1.height+1.2f, Assets.obstacleW); //u1
        // Sprite sizes come from obstacleWood1's box of 1.4 by 4. obstacleWood1 is drawn 1.8 by
        // 5.2, obstacleWood2 1.6 by 6.2 at wood 1's y, and obstacleWood3 2.4 by 7.0 at y 5.8.
        batcher.drawSprite(obstacleWood2.position.x,obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+2.2f, Assets.obstacleW); //s
        if(crossbowman2.state==1) {
            for (int i = 0; i < c2.length; i++)
                batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
            // crossbowman2 is drawn at crossbowman1's y. All the crossbowmen share y 5.5 in this
            // level.
            batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        batcher.drawSprite(obstacleWood3.position.x,obstacleWood1.position.y+1.0f, obstacleWood1.width+1.0f, obstacleWood1.height+3.0f, Assets.obstacleW); //u2
        // svi protivnici
        if(crossbowman3.state==1) {
            for (int i = 0; i < c3.length; i++)
                batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(crossbowman4.state==1) {
            for (int i = 0; i < c4.length; i++)
                batcher.drawSprite(crossbowman4.position.x-0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman4.position.x+0.5f, crossbowman4.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(crossbowman5.state==1) {
            for (int i = 0; i < c5.length; i++)
                batcher.drawSprite(crossbowman5.position.x-0.2f, c5[i], 1.5f, 0.2f,anglec5[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman5.position.x, crossbowman5.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman5.position.x+0.5f, crossbowman5.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        batcher.endBatch();
        Assets.song1.play();
        Assets.song1.setVolume(1.0f);
        Assets.song1.setLooping(true);
    }

    /**
     * Level 5: spearmen, crossbowmen and a knight, then the cart from a second texture.
     */
    private void presentlvl5(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(spearman1.state==1) {
            for (int i = 0; i < sp1.length; i++)
                batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
            batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman2.state==1) {
            for (int i = 0; i < sp2.length; i++)
                batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
            batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman3.state==1) {
            for (int i = 0; i < sp3.length; i++)
                batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
            batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman3.position.x+0.5f, spearman3.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman4.state==1) {
            for (int i = 0; i < sp4.length; i++)
                batcher.drawSprite(spearman4.position.x-0.2f, sp4[i], 1.5f, 0.2f, anglesp4[i], Assets.arrowRegion);
            batcher.drawSprite(spearman4.position.x, spearman4.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman4.position.x+0.5f, spearman4.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x,obstacleWood1.position.y, obstacleWood1.width+0.4f, obstacleWood1.height+1.2f, Assets.obstacleW); //u1
        // In level 5 wood 1 to 3 are parked at (-10, -10), so these wall sprites fall outside the
        // view.
        batcher.drawSprite(obstacleWood2.position.x,obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+2.2f, Assets.obstacleW); //s
        if(crossbowman2.state==1) {
            for (int i = 0; i < c2.length; i++)
                batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        batcher.drawSprite(obstacleWood3.position.x,obstacleWood1.position.y+1.0f, obstacleWood1.width+1.0f, obstacleWood1.height+3.0f, Assets.obstacleW); //u2
        // svi protivnici
        if(crossbowman3.state==1) {
            for (int i = 0; i < c3.length; i++)
                batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(knight1.state==1) {
            for (int i = 0; i < k1.length; i++)
                batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
            batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        batcher.endBatch();
        // The cart comes from a separate texture, so it needs its own batch. It is drawn at car1.x
        // and y 5.8, 7.9 by 5.0.
        batcher.beginBatch(Assets.obstaclesTex);
        batcher.drawSprite(car1.position.x,5.8f,7.9f,5.0f,Assets.kolica);
        batcher.endBatch();
        // song2 loops from level 5 onward.
        Assets.song2.play();
        Assets.song2.setVolume(1.0f);
        Assets.song2.setLooping(true);
    }

	/**
	 * Level 6: the wall, an axeman, spearmen, crossbowmen and a knight, then the cart.
	 */
	private void presentlvl6(float deltaTime){
		
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	
		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		
		// obstacleWood1 is drawn twice: first at its own size plus 0.4 in height, and again later
		// 0.4 wider and 1.2 taller.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);
		
		if(axeman1.state == 1){
			for(int i = 0; i < ax1.length; i++)
				batcher.drawSprite(axeman1.position.x - 0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman1.position.x, axeman1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);				
	
		if(spearman1.state == 1){
			for(int i = 0; i < sp1.length; i++)
				batcher.drawSprite(spearman1.position.x - 0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman2.state == 1){
			for(int i = 0; i < sp2.length; i++)
				batcher.drawSprite(spearman2.position.x - 0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman3.state == 1){
			for(int i = 0; i < sp3.length; i++)
				batcher.drawSprite(spearman3.position.x - 0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
			batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman3.position.x + 0.5f, spearman3.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
	
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.4f, obstacleWood1.height + 1.2f, Assets.obstacleW);
		// obstacleWood2 and obstacleWood3 are parked in level 6, so their sprites are off-screen.
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);

		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood1.position.y + 1.0f, obstacleWood1.width + 1.0f, obstacleWood1.height + 3.0f, Assets.obstacleW);

		if(crossbowman3.state == 1){
			for(int i = 0; i < c3.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);					

		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
	
		batcher.endBatch();
		
		batcher.beginBatch(Assets.obstaclesTex);		
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);		
		batcher.endBatch();

		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}

	/**
	 * Level 7: two axemen, two spearmen, four crossbowmen and three knights, then four walls and
	 * two carts.
	 */
	private void presentlvl7(float deltaTime){
		
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	

		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);

		if(axeman1.state == 1){
			for(int i = 0; i < ax1.length; i++)
				batcher.drawSprite(axeman1.position.x - 0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman1.position.x, axeman1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);			
		
		if(axeman2.state == 1){
			for(int i = 0; i < ax2.length; i++)
				batcher.drawSprite(axeman2.position.x - 0.5f, ax2[i], 1.5f, 0.2f, angleax2[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman2.position.x, axeman2.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman2.position.x + 0.5f, axeman2.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);		

		
		if(spearman1.state == 1){
			for(int i = 0; i < sp1.length; i++)
				batcher.drawSprite(spearman1.position.x - 0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman2.state == 1){
			for(int i = 0; i < sp2.length; i++)
				batcher.drawSprite(spearman2.position.x - 0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);


		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman3.state == 1){
			for(int i = 0; i < c3.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(crossbowman4.state == 1){
			for(int i = 0; i < c4.length; i++)
				batcher.drawSprite(crossbowman4.position.x - 0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);		
		
		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);

		if(knight2.state == 1){
			for(int i = 0; i < k2.length; i++)
				batcher.drawSprite(knight2.position.x - 0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
			batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight2.position.x + 0.5f, knight2.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);

		if(knight3.state == 1){
			for(int i = 0; i < k3.length; i++)
				batcher.drawSprite(knight3.position.x - 0.2f, k3[i], 1.5f, 0.2f, anglek3[i], Assets.arrowRegion);
			batcher.drawSprite(knight3.position.x, knight3.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight3.position.x + 0.5f, knight3.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		
		// The four walls use obstacleWood1's box of 1.4 by 4. Wood 2 to 4 are drawn 1.6 by 6.2.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 1.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.endBatch();
		
		// Both carts share one batch from the obstacle texture.
		batcher.beginBatch(Assets.obstaclesTex);		
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.drawSprite(car2.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.endBatch();
		
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}

	/**
	 * Level 8: four crossbowmen, a knight, the wall and two carts.
	 */
	private void presentlvl8(float deltaTime){
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	
		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		
		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman3.state == 1){
			for(int i = 0; i < c3.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman4.state == 1){
			for(int i = 0; i < c4.length; i++)
				batcher.drawSprite(crossbowman4.position.x - 0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
		
		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		
		// The wall is drawn 1.6 by 7.2 over its 1.4 by 5 box.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		
		batcher.endBatch();
		
		batcher.beginBatch(Assets.obstaclesTex);		
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.drawSprite(car2.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.endBatch();
		
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}


	//drawi dijelove levela u zadnjim levelima
	private void presentlvl9(float deltaTime)
	{
		//*************************************************************TETIVA, LUK I NJEGOVE STREL
		batcher.beginBatch(Assets.texture);
		// Level 9: the bow parts, then the soldiers and the stepped wall in depth order, with the
		// duke last.
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		if (ARROW_STATE == 1) //1 -pucan
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if (ARROW_STATE == 0 && !hit) //0 nije pucan
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);
		for (int i=0; i<xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		//*************************************
		
		
		
		//****************************************LIKOVI
		if (crossbowman1.state == 1)
		{
		  for (int i=0; i<c1.length; i++)
			batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);//strela koja u njemu
		  batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if (crossbowman2.state == 1)
		{
		  for (int i=0; i<c2.length; i++)
			batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
		  batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		//*************************OBSTACLES
		batcher.drawSprite(obstacleWood8.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		// Wood 8, 7 and 5 are drawn at obstacleWood5's y and size, 1.3 by 3.4.
		batcher.drawSprite(obstacleWood7.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood5.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood4.width, obstacleWood4.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood3.width, obstacleWood3.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood2.width, obstacleWood2.height + 0.4f, Assets.obstacleW);
		//**************************************
		
		
		
		//************************************LIKOVI
		if (crossbowman3.state == 1)
		{
		  for (int i=0; i<c3.length; i++)
			batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
		  batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.6f, crossbowman3.position.y -1.5f, 4.5f, 1.4f, Assets.crossbowmanD);
			
	
		if (spearman1.state == 1)
		{
		  for (int i=0; i<sp1.length; i++)
			batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
		  batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if (knight1.state == 1)
		{
		  for (int i=0; i<k1.length; i++)
			batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
		  batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		//**************************
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);

		if (duke.state == 1)
		{
		  for (int i=0; i<dk.length; i++)
			batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i], Assets.arrowRegion);
		  // The standing duke is drawn at knight1.y + 0.3 = 5.8, his setup height. The fallen duke
		  // goes at a fixed y of 4.21.
		  batcher.drawSprite(duke.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
		}
		else
			batcher.drawSprite(duke.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);
		
		// obstacleWood6 is drawn 1.6 by 7.2, after the duke.
		batcher.drawSprite(obstacleWood6.position.x, obstacleWood6.position.y, obstacleWood6.width + 0.2f, obstacleWood6.height + 2.2f, Assets.obstacleW);
		batcher.endBatch();
		batcher.beginBatch(Assets.obstaclesTex);
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f ,5.0f, Assets.kolica);
		batcher.endBatch();
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}
	
	/**
	 * Level 10: the same draw pattern, extended to all fifteen soldiers, the wall, the cart and
	 * both dukes.
	 */
	private void presentlvl10(float deltaTime)
	{
		//*************************************************************TETIVA, LUK I NJEGOVE STREL
				batcher.beginBatch(Assets.texture);
				batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
				if (ARROW_STATE == 1) //1 -pucan
					batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
				if (ARROW_STATE == 0 && !hit) //0 nije pucan
					batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);
				for (int i=0; i<xPos.length; i++)
					batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
				batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
				batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
				batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
				//*************************************
				
				
				
				//****************************************LIKOVI
				if (crossbowman1.state == 1)
				{
				  for (int i=0; i<c1.length; i++)
					batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);//strela koja u njemu
				  batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
				
				if (crossbowman2.state == 1)
				{
				  for (int i=0; i<c2.length; i++)
					batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
				
				// crossbowman4 is drawn with the first group, at x 40.
				if (crossbowman4.state == 1)
				{
				  for (int i=0; i<c4.length; i++)
					batcher.drawSprite(crossbowman4.position.x-0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
				
				//*************************OBSTACLES
				batcher.drawSprite(obstacleWood8.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood7.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood5.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood4.width, obstacleWood4.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood3.width, obstacleWood3.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood2.width, obstacleWood2.height + 0.4f, Assets.obstacleW);
				//**************************************
				
				
				
				//************************************LIKOVI
				if (crossbowman3.state == 1)
				{
				  for (int i=0; i<c3.length; i++)
					batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman3.position.x + 0.6f, crossbowman3.position.y -1.5f, 4.5f, 1.4f, Assets.crossbowmanD);
					
			
				if (spearman1.state == 1)
				{
				  for (int i=0; i<sp1.length; i++)
					batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman2.state == 1)
				{
				  for (int i=0; i<sp2.length; i++)
					batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman3.state == 1)
				{
				  for (int i=0; i<sp3.length; i++)
					batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman3.position.x + 0.5f, spearman3.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman4.state == 1)
				{
				  for (int i=0; i<sp4.length; i++)
					batcher.drawSprite(spearman4.position.x-0.2f, sp4[i], 1.5f, 0.2f, anglesp4[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman4.position.x, spearman4.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman4.position.x + 0.5f, spearman4.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (knight1.state == 1)
				{
				  for (int i=0; i<k1.length; i++)
					batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
				  batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight2.state == 1)
				{
				  for (int i=0; i<k2.length; i++)
					batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
				  batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight2.position.x + 0.5f, knight2.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight3.state == 1)
				{
				  for (int i=0; i<k3.length; i++)
					batcher.drawSprite(knight3.position.x-0.2f, k3[i], 1.5f, 0.2f, anglek3[i], Assets.arrowRegion);
				  batcher.drawSprite(knight3.position.x, knight3.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight3.position.x + 0.5f, knight3.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight4.state == 1)
				{
				  for (int i=0; i<k4.length; i++)
					batcher.drawSprite(knight4.position.x-0.2f, k4[i], 1.5f, 0.2f, anglek4[i], Assets.arrowRegion);
				  batcher.drawSprite(knight4.position.x, knight4.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight4.position.x + 0.5f, knight4.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);
				
				if (duke.state == 1)
				{
				  for (int i=0; i<dk.length; i++)
					batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i], Assets.arrowRegion);
				  // Both dukes, when standing, are drawn at knight1.y + 0.3 = 5.8.
				  batcher.drawSprite(duke.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
				}
				else
					batcher.drawSprite(duke.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);				
				
				if (duke2.state == 1)
				{
				  for (int i=0; i<dk2.length; i++)
					batcher.drawSprite(duke2.position.x-0.2f, dk2[i], 1.5f, 0.2f, angleduke2[i], Assets.arrowRegion);
				  batcher.drawSprite(duke2.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
				}
				else
					batcher.drawSprite(duke2.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);
				
				if (axeman1.state == 1)
				{
				  for (int i=0; i<ax1.length; i++)
					batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);
				  batcher.drawSprite(axeman1.position.x,axeman1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
				}
				else
					batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);
				
				// obstacleWood6 is drawn 1.6 by 8.7 over its 1.4 by 7 box.
				batcher.drawSprite(obstacleWood6.position.x, obstacleWood6.position.y, obstacleWood6.width + 0.2f, obstacleWood6.height + 1.7f, Assets.obstacleW);
				batcher.endBatch();
				batcher.beginBatch(Assets.obstaclesTex);
				batcher.drawSprite(car1.position.x, 5.8f, 7.9f ,5.0f, Assets.kolica);
				batcher.endBatch();
				Assets.song2.play();
				Assets.song2.setVolume(1.0f);
				Assets.song2.setLooping(true);
	}
	
	private void presentlvl11(float deltaTime)
	{
	
	}
	private void presentlvl12(float deltaTime)
	{
		
	}
	private void presentlvl13(float deltaTime)
	{
		
	}
	
	private void presentlvl14(float deltaTime)
	{
		
	}
	
	private void presentlvl15(float deltaTime)
	{
		
	}
	
	private void presentlvl16(float deltaTime)
	{
		
	}
	
	@Override
	public void pause() 
	{
		// Stops all four music loops and stores lvl in Settings.level. System.exit(0) then ends
		// the process, so any pause of this screen closes the game.
		Assets.song1.stop();
		Assets.song2.stop();	
		Assets.victory.stop();		
		Assets.defeat.stop();		
		Settings.level = lvl;
		
		System.exit(0);			
	}

	@Override
	public void resume() 
	{
		// Reloads the game's assets when the screen resumes.
		Assets.reload();	
	}

	@Override
	public void dispose() 
	{
		// Stops both level music loops.
		Assets.song1.stop();
		Assets.song2.stop();
	}
}
