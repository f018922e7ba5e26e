/*
 * Plays a loaded sound effect at a given volume and releases it.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

public interface Sound {
	public void play(float volume);
	
	public void dispose();
}
