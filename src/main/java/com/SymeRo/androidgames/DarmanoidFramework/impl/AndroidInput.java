/*
 * Collects input for the GL thread. Key events arrive from the view's listener on the UI thread
 * into a buffer swapped out under the object's lock, touches go through a SingleTouchHandler with
 * its own buffer, and the accelerometer listener overwrites two fields with its newest reading.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.SymeRo.androidgames.DarmanoidFramework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches on the view, the accelerometer's last reading, and the view's key presses.
 */
public class AndroidInput implements Input, SensorEventListener, View.OnKeyListener {
	TouchHandler touchHandler;
	float accelX;
	float accelY;
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
	
	public AndroidInput(Context context, View view) {
		touchHandler = new SingleTouchHandler(view);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		// The view receives key events only while it has focus, which touch mode would otherwise
		// take away.
		view.requestFocus();
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer no listener is registered, and both values stay 0.
		if (accelerometer != null)
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		accelX = event.values[0];
		accelY = event.values[1];
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		// ACTION_MULTIPLE events are dropped; every other action that is not ACTION_DOWN is stored
		// as KEY_UP.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		synchronized (this) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.keyCode = keyCode;
			keyEvent.keyChar = (char) event.getUnicodeChar();
			keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN
					? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			keyEventsBuffer.add(keyEvent);
		}
		// Returning false leaves the key to the view and activity as well, so keys such as Back
		// keep their usual effect.
		return false;
	}
	
	@Override
	public float getAccelX() {
		return accelX;
	}
	
	@Override
	public float getAccelY() {
		return accelY;
	}
	
	/**
	 * The key presses since the last call, in a list of their own.
	 */
	@Override
	public List<KeyEvent> getKeyEvents() {
		synchronized (this) {
			List<KeyEvent> keyEvents = keyEventsBuffer;
			keyEventsBuffer = new ArrayList<KeyEvent>();
			return keyEvents;
		}
	}
	
	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
}
