/*
 * Plays the game through GLThreadStandIn as a person would: each action sends MotionEvents to the
 * GLSurfaceView or an accelerometer reading to the registered sensor listeners, then runs a frame
 * so that the current screen acts on it. Positions are view pixels on the 800x480 screen, where
 * 800 px spans 9.6 world units at the battle's resting camera, about 83.3 px a unit.
 */
package com.SymeRo.androidgames.archerthyw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.Screen;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.gl.TextureRegion;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGame;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;
import com.SymeRo.androidgames.stubs.GLThreadStandIn;

import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game as a person would on an 800x480 landscape screen: touches on the view and tilts
 * of the phone, with frames run between them.
 */
class Player {
	final GLThreadStandIn host;
	final Game game;

	/** A new start of the process: statics hold their first values. */
	Player() throws Exception {
		// Clears the level left by an earlier test before the activity starts; the first frame
		// then draws the opening screen.
		Settings.level = 1;
		host = new GLThreadStandIn();
		game = (Game) host.activity;
		host.frame();
	}

	Screen screen() {
		return game.getCurrentScreen();
	}

	BattleScreen battle() {
		return (BattleScreen) screen();
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		host.glView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		host.frame();
	}

	/** Tilts the phone so that the bow turns to the given angle, in degrees up from level. */
	void aim(float degrees) {
		SensorManager sensors = (SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		double rad = Math.toRadians(degrees);
		// Gravity is split between x and y: at 15 degrees x gets 9.8 times cos, about 9.47, and y
		// gets -9.8 times sin, about -2.54.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { (float) (9.8 * Math.cos(rad)), (float) (-9.8 * Math.sin(rad)), 0 })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		host.frame();
	}

	/** Pulls the string back from the bow by pull world units, then lets go. */
	void shoot(float pull) {
		// World x 2.0 is 166.7 px. The pull is spread over four drags, each followed by a frame,
		// so for a pull of 0.6 each drag adds 12.5 px and the release comes 50 px left of the bow.
		float bowX = 2.0f * 800 / 9.6f, bowY = 270;
		touch(MotionEvent.ACTION_DOWN, bowX, bowY);
		host.frame();
		for (int step = 1; step <= 4; step++) {
			touch(MotionEvent.ACTION_MOVE, bowX - pull * 800 / 9.6f * step / 4, bowY);
			host.frame();
		}
		touch(MotionEvent.ACTION_UP, bowX - pull * 800 / 9.6f, bowY);
		host.frame();
	}

	/** Runs frames until the arrow stops, three seconds at most. */
	void waitForArrow() {
		// 190 frames of 16 ms each make about three seconds.
		for (int i = 0; i < 190 && battle().ARROW_STATE == BattleScreen.ARROW_FLYING; i++)
			host.frame();
	}

	/** Runs a frame and answers the centres of the battle's sprites drawn with region. */
	List<Vector2> drawn(TextureRegion region) {
		BattleScreen battle = battle();
		SpriteBatcher batcher = battle.batcher;
		List<Vector2> centres = new ArrayList<Vector2>();
		// This batcher records the centre of every sprite drawn with region, compared by identity,
		// and still draws it; the old batcher is put back after the one frame.
		battle.batcher = new SpriteBatcher(((GLGame) game).getGLGraphics(), 1500) {
			@Override
			public void drawSprite(float x, float y, float width, float height, TextureRegion drawn) {
				if (drawn == region)
					centres.add(new Vector2(x, y));
				super.drawSprite(x, y, width, height, drawn);
			}
		};
		host.frame();
		battle.batcher = batcher;
		return centres;
	}

	/** Makes level 1's knight the last target left, then shoots him in the head. */
	void downTheLastTarget() {
		battle().TARGETS_LEFT = 1;
		aim(15);
		shoot(0.6f);
		waitForArrow();
	}

	void play() {
		tap(363, 216);
	}
}
