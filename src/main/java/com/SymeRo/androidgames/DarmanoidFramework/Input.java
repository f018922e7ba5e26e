/*
 * The game polls this each frame: each event list holds only what arrived since the previous poll,
 * while the accelerometer values are just the newest reading.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

import java.util.List;

/**
 * Touch and key events gathered since the last call, and the accelerometer's last reading.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;
		
		/**
		 * One of KEY_DOWN or KEY_UP; keyCode and keyChar are copied from the platform key event.
		 */
		public int type;
		public int keyCode;
		public char keyChar;
	}
	
	/**
	 * x and y are in the view's pixels, from its top-left corner.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;
		
		public int type;
		public int x, y;
	}
	
	public float getAccelX();
	
	public float getAccelY();
	
	public List<KeyEvent> getKeyEvents();
	
	public List<TouchEvent> getTouchEvents();
}
