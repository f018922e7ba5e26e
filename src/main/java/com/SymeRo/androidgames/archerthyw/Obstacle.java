/*
 * A game object that also stores its size; these copies are set once, and changing them does not
 * resize bounds.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.GameObject;

/**
 * A wall, cart or hay stack that stops arrows; keeps its own width and height, as Soldier does.
 */
public class Obstacle extends GameObject {
	public float width;
	public float height;
	
	public Obstacle(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.width = width;
		this.height = height;
	}
}
