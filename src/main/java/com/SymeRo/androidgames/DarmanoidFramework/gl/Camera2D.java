/*
 * Maps between world and screen: setViewportAndMatrices loads an orthographic projection from
 * position, zoom and the frustum, and touchToWorld runs the same mapping backwards. Changes to
 * position or zoom reach drawing only at the next setViewportAndMatrices.
 */
package com.SymeRo.androidgames.DarmanoidFramework.gl;

import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGraphics;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Orthographic view of frustumWidth by frustumHeight world units centred on position; a zoom
 * above 1 shows more of the world. It starts centred on the middle of its frustum, so the view
 * runs from (0, 0) to (frustumWidth, frustumHeight).
 */
public class Camera2D {
	public final Vector2 position;
	public float zoom;
	public final float frustumWidth;
	public final float frustumHeight;
	final GLGraphics glGraphics;
	
	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
		this.zoom = 1.0f;
	}
	
	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGl();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth * zoom / 2,
				position.x + frustumWidth * zoom / 2,
				position.y - frustumHeight * zoom / 2,
				position.y + frustumHeight * zoom / 2,
				1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	/**
	 * Turns a point in the view's pixels, y down from the top, into world units, y up.
	 */
	public void touchToWorld(Vector2 touch) {
		touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth * zoom;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight * zoom;
		// Example: a 480 by 320 view, frustum 9.6 by 6.4, zoom 1 and centre (4.8, 3.2) turn touch
		// (240, 80) into (4.8, 4.8); a view of width or height 0 gives infinite or NaN values.
		touch.add(position.x, position.y).sub(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
	}
}
