package com.SymeRo.androidgames.archerthyw;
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

/**
 * Screen that runs one battle level and switches between the running, next-level, defeat and
 * ending phases according to state.
 */
public class BattleScreen extends GLScreen {
	private static final String TAG = "MyActivity";

	/**
	 * Values for state. update() handles GAME_RUNNING, GAME_PAUSED, GAME_NEXT, GAME_DEFEAT and
	 * GAME_END. Since state is never given a value in the constructor, it starts as 0, which is
	 * GAME_RUNNING.
	 */
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_OVER = 2;
	static final int GAME_NEXT = 3;
	static final int GAME_DEFEAT = 4;
	static final int GAME_END = 5;

	/**
	 * Each group of constants reuses the values 0, 1, 2, so a value is only meaningful for the
	 * field it belongs to.
	 */
	static final int LEVEL_PLAYING = 0;
	static final int LEVEL_COMPLETED = 1;
	static final int LEVEL_FAILED = 2;

	static final int CAMERA_BOW = 0;
	static final int CAMERA_ARROW = 1;
	static final int CAMERA_HIT = 2;

	static final int ARROW_READY = 0;
	static final int ARROW_FLYING = 1;
	static final int ARROW_HIT = 2;

	final float WORLD_WIDTH;
	final float WORLD_HEIGHT;
	int TARGETS_LEFT = 0;
	int ARROWS_LEFT = 0;

	Vector2 finger = new Vector2();
	Vector2 gravity = new Vector2(0, -10);
	Vector2 accelV = new Vector2();

	Vector2 posTetiva1 = new Vector2(); //posebna tetiva
	Vector2 posTetiva2 = new Vector2(); //posebna tetiva
	Vector2 posRukavica = new Vector2();
	Vector2 posArrow = new Vector2();
	Vector2 Td1 = new Vector2();
	Vector2 Td2 = new Vector2();
	Vector2 zatezanje = new Vector2();
	Vector2 zatezanjePom = new Vector2();

	Vector2 tackaIza = new Vector2();
	Vector2 touchPoint = new Vector2();
	Vector2 pinch1 = new Vector2();
	Vector2 pinch2 = new Vector2();
	Vector2 mt1 = new Vector2();
	Vector2 mt2 = new Vector2();
	Vector2 fingerOpt = new Vector2();

	float anglePom = 0;
	float arrowSpeed = 0;
	float stra1 = 0, stra2 = 0, strb1 = 0, strb2 = 0;
	float angleTetivaM = 0;
	float angleTetivaMO = 0;

	/**
	 * Fixed capacity of 1000 entries. updateNew() resets xPos and yPos to -10 but does not touch
	 * angleP.
	 */
	final float[] xPos = new float[1000];
	final float[] yPos = new float[1000];
	final float[] angleP = new float[1000];

	boolean hit = false;
	boolean locklevel = false;

	int state;
	int LEVEL_STATE;
	int CAMERA_STATE;
	int ARROW_STATE;
	int GAME_ARROW_STATE;

	int numberA = 0;

	boolean shooting = false, spearD = false;
	boolean previous = true;
	boolean zateze = false, zatMax = false;

	boolean lockSwipe = false;
	boolean switchCamera = true;
	float lockSwipeVector = 0.1f, zoomDist1, zoomDist2;

	/**
	 * Each float array starts filled with -10 and has a paired int counter and angle array of the
	 * same length. updateNew() writes -10 and 0 back into them.
	 */
	float[] k1 = {-10f, -10f, -10f, -10f, -10f};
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

	float[] c1 = {-10f};
	int ck1 = 0;
	float[] anglec1 = {0};
	float[] c2 = {-10f};
	int ck2 = 0;
	float[] anglec2 = {0};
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
	int dkk = 0;
	float[] angleduke = {0, 0, 0, 0, 0, 0, 0};//duke
	float[] dk2 = {-10f, -10f, -10f, -10f, -10f, -10f, -10f};//duke
	int dkk2 = 0;
	float[] angleduke2 = {0, 0, 0, 0, 0, 0, 0};//duke

	Soldier knight1, knight2, knight3, knight4, knight5, axeman1, axeman2, axeman3, axeman4, axeman5;
	Soldier crossbowman1, crossbowman2, crossbowman3, crossbowman4, crossbowman5, spearman1, spearman2, spearman3, spearman4, spearman5;
	Soldier duke, duke2;

	Bow bow;
	DynamicGameObject arrow;
	SpatialHashGrid grid;

	Obstacle obstacleWood1, obstacleWood2, obstacleWood3, obstacleWood4, obstacleWood5, obstacleWood6, obstacleWood7, obstacleWood8, obstacleWood9, obstacleWood10;
	Obstacle car1, car2, car3, sijeno1, sijeno2, sijeno3;

	GameObject ground;
	SpriteBatcher batcher;
	Camera2D camera;
	private Camera2D cameraGUI;
	float deltaZoom, pinchZoom, prevX, deltaPinch;
	int lvl = 1;
	boolean firstSwipeTouch1 = true;
	Rectangle retry;
	Rectangle retreat;

	/**
	 * Reads the level from Settings, so the screen always starts at whatever level was last
	 * stored.
	 */
	public BattleScreen(Game game) {
		super(game);
		lvl = Settings.level;

		WORLD_WIDTH = 9.6f;
		WORLD_HEIGHT = 4.8f;

		bow = new Bow(2.0f, 5.7000003f, 1, 3.0f);

		posRukavica.x = bow.position.x - 0.26f;
		posRukavica.y = bow.position.y;
		posArrow.x = bow.position.x + 0.4f;
		posArrow.y = bow.position.y;
		// Td1 and Td2 sit 0.25 behind the bow, one 1.5 below it and one 1.5 above, which puts them
		// 3.0 apart vertically.
		Td1.x = bow.position.x - 0.25f;
		Td1.y = bow.position.y - 1.5f;
		Td2.x = bow.position.x - 0.25f;
		Td2.y = bow.position.y + 1.5f;
		tackaIza.x = bow.position.x - 2;
		tackaIza.y = bow.position.y;

		arrow = new DynamicGameObject(-0.1f, -0.1f, 0.2f, 0.2f);
		// The arrow's bounds start with their lower-left corner on the bow position, not centred
		// on it.
		arrow.bounds.lowerLeft.set(bow.position);

		ground = new GameObject(0, 1, 441.6f, 1);
		batcher = new SpriteBatcher(glGraphics, 1500);
		camera = new Camera2D(glGraphics, 9.6f, 4.8f);

		// The frustum is 9.6 by 4.8 and centred on (4.8, 6.0), so the view covers x from 0 to 9.6
		// and y from 3.6 to 8.4.
		camera.position.set(4.8f, 6.0f);
		cameraGUI = new Camera2D(glGraphics, 480, 320);
		deltaZoom = 1;

		// These assignments overwrite the bounds given to the ground constructor. The height is
		// 4.8 / 8 = 0.6, so the top edge of the ground lies at y = 4.0.
		ground.bounds.lowerLeft.x = 0.1f;
		ground.bounds.lowerLeft.y = 3.4f;
		ground.bounds.width = 441.6f;
		ground.bounds.height = WORLD_HEIGHT / 8f;

		// The button rectangles are tested against raw touch-event coordinates, not against
		// cameraGUI units. Retry covers x 457 to 739 and retreat covers x 91 to 373, so a single
		// touch can hit at most one of them.
		retry = new Rectangle(457, 226, 282, 113);
		retreat = new Rectangle(91, 225, 282, 113);
	}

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
	 * Settings.level is reset to 1 on every frame while the ending is showing, before any touch is
	 * handled.
	 */
	private void updateEnding() {
		Settings.level = 1;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			// Only events of type 0 return to the main menu. Every such event in the batch repeats
			// the sound and the screen change.
			if (event.type == 0) {
				Assets.playSound(Assets.clickSound);
				Assets.song3.stop();
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	/**
	 * Writes the current level back to Settings on every frame, so both retry and retreat keep the
	 * level that was lost.
	 */
	private void updateGameDefeat() {
		Settings.level = this.lvl;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == 1) {
				fingerOpt.x = event.x;
				fingerOpt.y = event.y;
				Log.d(TAG, Float.toString(fingerOpt.x));
				Log.d(TAG, Float.toString(fingerOpt.y));

				// Retry clears the per-level arrays before the level runs again. The loop keeps
				// going afterwards, so a later event in the same batch can still hit retreat.
				if (OverlapTester.pointInRectangle(retry, fingerOpt)) {
					this.updateNew();
					state = GAME_RUNNING;
				}
				if (OverlapTester.pointInRectangle(retreat, fingerOpt)) {
					game.setScreen(new MainMenuScreen(game));
				}
			}
		}
	}

	/**
	 * Any lvl outside 1 to 10 matches none of these branches, so nothing runs.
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
	 * GAME_RUNNING again after an event of type 0.
	 */
	private void updateNextLevel() {
		updateNew();
		Settings.level = this.lvl;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for( int i = 0;  i < len;  i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == 0) {
				Assets.playSound(Assets.clickSound);
				state = GAME_RUNNING;
			}
		}
	}
	/**
	 * Puts the arrays back to -10 and the counters back to 0 so that the next attempt starts as if
	 * the level were new.
	 */
	private void updateNew(){
		for (int i = 0; i < xPos.length; i++) {
			xPos[i] = -10f;
			yPos[i] = -10f;
		}
		k1[0] = -10f;//navrati brojeve
		k1[1] = -10f;
		k1[2] = -10f;
		k1[3] = -10f;
		k1[4] = -10f;
		kk1 = 0;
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
		anglek5[1] = 0;
		anglek5[2] = 0;
		anglek5[3] = 0;
		anglek5[4] = 0;

		c1[0] = -10f;//navrati brojeve
		ck1 = 0;
		anglec1[0] = 0;
		c2[0] = -10f;//navrati brojeve
		ck2 = 0;
		anglec2[0] = 0;
		c3[0] = -10f;//navrati brojeve
		ck3 = 0;
		anglec3[0] = 0;
		c4[0] = -10f;
		ck4 = 0;
		anglec4[0] = 0;
		c5[0] = -10f;//navrati brojeve
		ck5 = 0;
		anglec5[0] = 0;
		ax1[0] = -10f;//navrati brojeve
		ax1[1] = -10f;
		axk1 = 0;
		angleax1[0] = 0;
		angleax1[0] = 0;
		ax2[0] = -10f;//navrati brojeve
		ax2[1] = -10f;
		axk2 = 0;
		angleax2[0] = 0;
		angleax2[0] = 0;
		ax3[0] = -10f;//navrati brojeve
		ax3[1] = -10f;
		axk3 = 0;
		angleax3[0] = 0;
		angleax3[0] = 0;
		ax4[0] = -10f;//navrati brojeve
		ax4[1] = -10f;
		axk4 = 0;
		angleax4[0] = 0;
		angleax4[0] = 0;
		ax5[0] = -10f;//navrati brojeve
		ax5[1] = -10f;
		axk5 = 0;
		angleax5[0] = 0;
		angleax5[0] = 0;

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
}
