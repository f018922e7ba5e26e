/*
 * Game object with a state code, a health value named healt, and its own copies of the width and
 * height passed in.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.GameObject;

public class Soldier extends GameObject {
	public int state;
	public float width;
	public float height;
	public int healt;	
	
	public Soldier (float x, float y, float width, float height, int state, int health) {
		super(x, y, width, height);
		this.state = state;
		this.width = width;
		this.height = height;
		healt = health;
	}
}
