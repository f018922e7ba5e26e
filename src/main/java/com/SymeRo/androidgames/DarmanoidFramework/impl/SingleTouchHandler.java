/*
 * Fed by the view's touch listener on the UI thread and read from the game thread, so every access
 * takes the object's lock. Events queue in a buffer that getTouchEvents swaps out, while
 * isTouched, touchX and touchY keep the latest state.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.SymeRo.androidgames.DarmanoidFramework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the first finger on the view and queues its touches in the view's pixels.
 */
public class SingleTouchHandler implements TouchHandler {
	boolean isTouched;
	int touchX;
	int touchY;
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	
	public SingleTouchHandler(View view) {
		view.setOnTouchListener(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			TouchEvent touchEvent = new TouchEvent();
			// getActionMasked strips the pointer index, so ACTION_POINTER_DOWN and
			// ACTION_POINTER_UP of a second finger fall to default and are consumed without an
			// event.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				isTouched = true;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = TouchEvent.TOUCH_DRAGGED;
				isTouched = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchEvent.type = TouchEvent.TOUCH_UP;
				isTouched = false;
				break;
			default:
				// Returning true, here and below, keeps the view sending the MOVE and UP events
				// that follow a DOWN.
				return true;
			}
			// getX() and getY() read pointer index 0, truncated to whole pixels.
			touchEvent.x = touchX = (int) event.getX();
			touchEvent.y = touchY = (int) event.getY();
			touchEventsBuffer.add(touchEvent);
			return true;
		}
	}
	
	@Override
	public boolean isTouchDown(int pointer) {
		synchronized (this) {
			// Any pointer but 0 is reported as up; getTouchX and getTouchY ignore pointer
			// altogether.
			return pointer == 0 && isTouched;
		}
	}
	
	@Override
	public int getTouchX(int pointer) {
		synchronized (this) {
			return touchX;
		}
	}
	
	@Override
	public int getTouchY(int pointer) {
		synchronized (this) {
			return touchY;
		}
	}
	
	/**
	 * The touches since the last call, oldest first, in a list of their own.
	 */
	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			List<TouchEvent> touchEvents = touchEventsBuffer;
			touchEventsBuffer = new ArrayList<TouchEvent>();
			return touchEvents;
		}
	}
}
