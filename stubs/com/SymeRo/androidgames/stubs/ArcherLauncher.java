// Stand-in (test build only): a launcher for the start command, in place of a device.
package com.SymeRo.androidgames.stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.archerthyw.Assets;

/**
 * Stand-in for a device's launcher: starts the game from its manifest under Robolectric on an
 * 800x480 landscape screen and runs two seconds of frames through GLThreadStandIn. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcherLauncher {
	@Test
	public void launch() throws Exception {
		GLThreadStandIn host = new GLThreadStandIn();
		host.frames(120);
		Game game = (Game) host.activity;
		System.out.println("started " + host.activity.getClass().getName() + " on a "
				+ host.glView().getWidth() + "x" + host.glView().getHeight() + " view; screen: "
				+ game.getCurrentScreen().getClass().getSimpleName() + "; menu music playing: "
				+ Assets.menumusic.isPlaying());
	}
}
