/*
 * Launcher GLGame whose start screen is MainMenuScreen, created on the first frame after this
 * surface callback has loaded everything.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.Screen;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher activity. The first surface loads the saved level and every asset; a surface
 * made anew after a pause only reloads the textures.
 */
public class Archer extends GLGame {
	boolean firstTimeCreate = true;
	
	@Override
	public Screen getStartScreen() {
		return new MainMenuScreen(this);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The base call comes first, so glGraphics holds the new GL10 before textures load.
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate) {
			Settings.load(getFileIO());
			Assets.load(this);
			firstTimeCreate = false;
		} else {
			Assets.reload();
		}
	}
}
