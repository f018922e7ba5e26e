/*
 * Ties the Android lifecycle to the GL render thread: onCreate builds the view and the platform
 * services, the renderer callbacks hand the GL10 to GLGraphics and drive each frame, and onPause
 * halts rendering before pausing the screen. screen is used both by pause calls on the UI thread
 * and by frames on the GL thread.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.SymeRo.androidgames.DarmanoidFramework.Audio;
import com.SymeRo.androidgames.DarmanoidFramework.FileIO;
import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.Graphics;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Full-screen activity that renders through a GLSurfaceView. Each frame it updates and presents
 * the current screen with the seconds since the last frame; the first screen comes from
 * getStartScreen once the surface exists.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	long startTime = SystemClock.elapsedRealtimeNanos();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		
		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}
	
	/**
	 * Called with a new GL context: at the start, and again after each pause.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGl(gl);
		// The start screen gets no resume here: screen is still null at the first call, and is
		// only made in onDrawFrame.
		if (screen != null)
			screen.resume();
		// Restarting the clock keeps paused time out of the next frame; after ten seconds away,
		// the first deltaTime would otherwise be about 10.
		startTime = SystemClock.elapsedRealtimeNanos();
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		if (screen == null)
			setScreen(getStartScreen());
		long now = SystemClock.elapsedRealtimeNanos();
		// Nanoseconds to seconds: 16,666,667 ns between frames gives about 0.0167.
		float deltaTime = (now - startTime) / 1000000000.0f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}
	
	/**
	 * Stops the GL thread first, so no frame runs while the screen pauses.
	 */
	@Override
	public void onPause() {
		glView.onPause();
		if (screen != null) {
			screen.pause();
			// Dispose only when the activity is going away; an ordinary pause keeps the screen for
			// the next resume.
			if (isFinishing())
				screen.dispose();
		}
		super.onPause();
	}
	
	public GLGraphics getGLGraphics() {
		return glGraphics;
	}
	
	@Override
	public Input getInput() {
		return input;
	}
	
	@Override
	public FileIO getFileIO() {
		return fileIO;
	}
	
	@Override
	public Graphics getGraphics() {
		// Callers use getGLGraphics instead; this always throws.
		throw new IllegalStateException("GLGame draws through GLGraphics");
	}
	
	@Override
	public Audio getAudio() {
		return audio;
	}
	
	/**
	 * The old screen is left as it is: each screen stops its own music before it switches. The
	 * new one is updated once before it is first presented.
	 */
	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		// The update runs on the calling thread, before the new screen becomes current.
		screen.update(0);
		this.screen = screen;
	}
	
	@Override
	public Screen getCurrentScreen() {
		return screen;
	}
}
