/*
 * Mutable 2D vector whose operations change it in place, plus angle, distance and rotation helpers
 * that work in degrees.
 */
package com.SymeRo.androidgames.DarmanoidFramework.math;

/**
 * Point or direction in the plane. set, add, sub and translate change this vector and return it,
 * so calls can be chained.
 */
public class Vector2 {
	/**
	 * Degree and radian factors: pi / 180 and 180 / pi.
	 */
	public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;
	public static final float TO_DEGREES = (1 / (float) Math.PI) * 180;
	public float x, y;
	
	public Vector2() {
	}
	
	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	public Vector2 set(Vector2 other) {
		return set(other.x, other.y);
	}
	
	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}
	
	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}
	
	public Vector2 sub(Vector2 other) {
		return sub(other.x, other.y);
	}
	
	/**
	 * Direction from the x axis, counter-clockwise, in degrees from 0 up to 360.
	 */
	public float angle() {
		float angle = (float) Math.atan2(y, x) * TO_DEGREES;
		if (angle < 0)
			angle += 360;
		return angle;
	}
	
	public float dist(Vector2 other) {
		float distX = this.x - other.x;
		float distY = this.y - other.y;
		// Euclidean distance; (0, 0) to (3, 4) is 5.
		return (float) Math.sqrt(distX * distX + distY * distY);
	}
	
	/**
	 * Turns this point about centre by angle degrees, counter-clockwise.
	 */
	public Vector2 translate(Vector2 centre, float angle) {
		float rad = angle * TO_RADIANS;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float dx = x - centre.x;
		float dy = y - centre.y;
		// Example: (2, 1) about (1, 1) by 90 degrees gives roughly (1, 2), since the float cosine
		// of 90 degrees is not exactly 0.
		return set(centre.x + dx * cos - dy * sin, centre.y + dx * sin + dy * cos);
	}
}
