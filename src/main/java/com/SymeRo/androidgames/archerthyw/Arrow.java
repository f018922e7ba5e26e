/*
 * Adds an angle, starting at 0, to a positioned and sized game object.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.GameObject;

public class Arrow extends GameObject {	
	public float angle;
		
	public Arrow(float x, float y, float width, float height) {
		super(x, y, width, height);
		angle = 0; 
	}	
}
