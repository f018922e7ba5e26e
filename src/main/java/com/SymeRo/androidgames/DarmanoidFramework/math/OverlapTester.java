/*
 * Static tests that compare edges directly and allocate nothing.
 */
package com.SymeRo.androidgames.DarmanoidFramework.math;

/**
 * Overlap tests on rectangles; touching edges count as overlapping.
 */
public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		// Example: (0, 0) 2 by 2 and (2, 0) 1 by 1 share only the edge x = 2, and still count as
		// overlapping.
		return r1.lowerLeft.x <= r2.lowerLeft.x + r2.width &&
				r1.lowerLeft.x + r1.width >= r2.lowerLeft.x &&
				r1.lowerLeft.y <= r2.lowerLeft.y + r2.height &&
				r1.lowerLeft.y + r1.height >= r2.lowerLeft.y;
	}
	
	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x &&
				r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}
}
