/*
 * Lets the game create a music track or a sound effect from a file name.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

public interface Audio {	
	public Music newMusic(String file);

	public Sound newSound(String file);
}
