/*
 * Generates a GL texture name, decodes the asset into a Bitmap and uploads it as level 0, keeping
 * the pixel size that TextureRegion divides by. All calls go through whichever GL10 glGraphics
 * holds, so they belong on the GL thread after setGl.
 */
package com.SymeRo.androidgames.DarmanoidFramework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.SymeRo.androidgames.DarmanoidFramework.FileIO;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGame;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets uploaded to GL. A new GL context loses it, so reload it then.
 */
public class Texture {
	GLGraphics glGraphics;
	FileIO fileIO;
	String fileName;
	int textureId;
	public int width;
	public int height;
	
	public Texture(GLGame glGame, String fileName) {
		this.glGraphics = glGame.getGLGraphics();
		this.fileIO = glGame.getFileIO();
		this.fileName = fileName;
		load();
	}
	
	private void load() {
		GL10 gl = glGraphics.getGl();
		int[] textureIds = new int[1];
		// A fresh name on every load, reload included, since names from a lost context mean
		// nothing in the new one.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		
		InputStream in = null;
		try {
			in = fileIO.readAsset(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// decodeStream returns null for data it cannot decode; turning that into an
			// IOException sends it down the same RuntimeException path as a missing asset.
			if (bitmap == null)
				throw new IOException("not an image");
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			setFilters(gl);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}
	
	public void reload() {
		load();
	}
	
	private void setFilters(GL10 gl) {
		// Plain linear filters, because only level 0 is uploaded and a mipmap minifying filter
		// would leave the texture incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}
	
	public void bind() {
		glGraphics.getGl().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
	
	public void dispose() {
		GL10 gl = glGraphics.getGl();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		int[] textureIds = { textureId };
		gl.glDeleteTextures(1, textureIds, 0);
	}
}
