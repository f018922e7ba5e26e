// Stand-in (test build only): the GL thread that calls the renderer, in place of a device.
package com.SymeRo.androidgames.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * Stand-in for GLSurfaceView's GL thread, which never calls the renderer under Robolectric: it
 * launches the manifest's launcher activity with the host's media and accelerometer set up, then
 * calls the renderer from the test's thread, as the GL thread would: onSurfaceCreated and
 * onSurfaceChanged with the view's size, then onDrawFrame once a frame, the clock moved on by a
 * frame's time first.
 */
public class GLThreadStandIn {
	public static final Duration FRAME = Duration.ofMillis(16);
	
	public final ActivityController<? extends Activity> controller;
	public final Activity activity;
	public final GLSurfaceView.Renderer renderer;
	public final View view;
	public final StandInGL10 gl = new StandInGL10();
	
	public GLThreadStandIn() throws ClassNotFoundException {
		// Tracks an hour long: ShadowMediaPlayer spins without end when a looping track wraps.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(packageName);
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		controller = Robolectric.buildActivity(launcher, launch).setup();
		activity = controller.get();
		renderer = (GLSurfaceView.Renderer) activity;
		view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		surfaceCreated();
	}
	
	/**
	 * What the GL thread does when it makes a new context: at the start and after each resume.
	 */
	public void surfaceCreated() {
		// Passes null for the EGLConfig, which GLSurfaceView's own thread never does.
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, glView().getWidth(), glView().getHeight());
	}
	
	public GLSurfaceView glView() {
		return (GLSurfaceView) ((android.view.ViewGroup) view).getChildAt(0);
	}
	
	/**
	 * GLSurfaceView's thread would keep drawing unasked; here nothing is drawn between calls, and
	 * the clock moves exactly 16 ms a frame whatever the frame costs.
	 */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(FRAME);
		renderer.onDrawFrame(gl.gl);
	}
	
	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}
}
