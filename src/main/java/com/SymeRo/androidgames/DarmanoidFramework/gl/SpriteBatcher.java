/*
 * Writes each sprite as four x, y, u, v vertices into a float array; endBatch copies them into a
 * direct buffer and draws them as triangles through an index list built once. Calls run
 * beginBatch, any number of drawSprite, then endBatch, and every region in one batch must come
 * from the texture bound at beginBatch, as region.texture is never read.
 */
package com.SymeRo.androidgames.DarmanoidFramework.gl;

import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGraphics;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers up to maxSprites textured quads of one texture between beginBatch and endBatch, and
 * draws them with one call.
 */
public class SpriteBatcher {
	static final int VERTEX_SIZE = 4;
	
	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;
	
	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// Four vertices of four floats per sprite; more than maxSprites drawSprite calls in one
		// batch run past this array and throw ArrayIndexOutOfBoundsException.
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		// GL10's pointer calls read direct, native-order buffers; sizes are 4 bytes per float here
		// and 2 per short for the indices.
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		short j = 0;
		for (int i = 0; i < maxSprites; i++, j += 4) {
			// Two triangles per quad, over corners 0-1-2 and 2-3-0; the third sprite, j = 8, gets
			// 8, 9, 10, 10, 11, 8.
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2),
					(short) (j + 2), (short) (j + 3), j });
		}
		indices.flip();
	}
	
	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}
	
	public void endBatch() {
		GL10 gl = glGraphics.getGl();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		// The stride is one 16-byte vertex, and the texture pointer starts two floats in, at u.
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
	
	/**
	 * Draws region as a width by height quad centred on (x, y).
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Corners run counter-clockwise from lower-left; v2 sits at the bottom because region v
		// grows down the image.
		addVertex(x - halfWidth, y - halfHeight, region.u1, region.v2);
		addVertex(x + halfWidth, y - halfHeight, region.u2, region.v2);
		addVertex(x + halfWidth, y + halfHeight, region.u2, region.v1);
		addVertex(x - halfWidth, y + halfHeight, region.u1, region.v1);
		numSprites++;
	}
	
	/**
	 * As above, turned counter-clockwise about (x, y) by angle degrees.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = angle * Vector2.TO_RADIANS;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		// Each corner offset (dx, dy) becomes (dx cos - dy sin, dx sin + dy cos); at 90 degrees
		// the lower-left corner (-halfWidth, -halfHeight) lands at (halfHeight, -halfWidth).
		addVertex(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos), region.u1, region.v2);
		addVertex(x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos), region.u2, region.v2);
		addVertex(x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos), region.u2, region.v1);
		addVertex(x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), region.u1, region.v1);
		numSprites++;
	}
	
	private void addVertex(float x, float y, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
