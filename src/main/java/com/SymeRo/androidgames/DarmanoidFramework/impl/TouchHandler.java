/*
 * An Android touch listener that also answers, per pointer index, whether it is down and where,
 * and returns the touch events as a list.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.view.View;

import com.SymeRo.androidgames.DarmanoidFramework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
	public boolean isTouchDown(int pointer);
	
	public int getTouchX(int pointer);
	
	public int getTouchY(int pointer);
	
	public List<Input.TouchEvent> getTouchEvents();
}
