/*
 * Adds an angle, starting at 0, to a positioned, sized game object.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.GameObject;

public class Bow extends GameObject {	
	public float angle;
		
	public Bow(float x, float y, float width, float height) {
		super(x, y, width, height);
		angle = 0; 
	}	
}
