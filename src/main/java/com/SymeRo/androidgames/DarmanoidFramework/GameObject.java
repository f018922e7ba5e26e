/*
 * Places a world object by its centre and derives its axis-aligned bounds once, for overlap tests
 * and grid cells.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

import com.SymeRo.androidgames.DarmanoidFramework.math.Rectangle;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

/**
 * Object in the world: position is its centre, and bounds is the rectangle of the given size
 * around it.
 */
public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;
	
	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		// Example: centre (5, 3) and size 2 by 1 give lower-left (4, 2.5); later changes to
		// position leave bounds as they were.
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
