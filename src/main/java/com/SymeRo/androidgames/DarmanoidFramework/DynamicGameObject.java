/*
 * Adds velocity, acceleration and an angle to a positioned, sized game object.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

public class DynamicGameObject extends GameObject {	
	public final Vector2 velocity;
	public final Vector2 accel;
	public float angle;
		
	/**
	 * Both vectors are final, so callers change their components rather than replace them.
	 */
	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
		accel = new Vector2();
		angle = 0; 
	}	
}
