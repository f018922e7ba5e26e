/*
 * Controls a loaded music track: play, pause, stop, looping and volume, state queries, and release
 * through dispose.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

public interface Music {
	public void play();
	
	public void stop();
	
	public void pause();
	
	public void setLooping(boolean looping);
	
	public void setVolume(float volume);
	
	public boolean isPlaying();
	
	public boolean isStopped();
	
	public boolean isLooped();
	
	public void dispose();
}
