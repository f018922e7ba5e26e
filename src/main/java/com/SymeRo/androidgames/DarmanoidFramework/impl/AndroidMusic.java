/*
 * Wraps a MediaPlayer whose data source is set and prepared on construction; isPrepared tracks
 * whether a stop has left it needing another prepare before start.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.SymeRo.androidgames.DarmanoidFramework.Music;

import java.io.IOException;

/**
 * A MediaPlayer over an asset. play does nothing while the track plays, so it can be called
 * every frame; after stop, play prepares the track again and starts it from the beginning.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;
	
	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}
	
	@Override
	public void play() {
		if (mediaPlayer.isPlaying())
			return;
		try {
			synchronized (this) {
				if (!isPrepared)
					mediaPlayer.prepare();
				isPrepared = true;
				mediaPlayer.start();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void stop() {
		if (!isPrepared)
			return;
		mediaPlayer.stop();
		synchronized (this) {
			// From here isStopped reports true until play prepares again.
			isPrepared = false;
		}
	}
	
	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}
	
	@Override
	public void setLooping(boolean isLooping) {
		mediaPlayer.setLooping(isLooping);
	}
	
	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
	
	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
	
	@Override
	public boolean isStopped() {
		return !isPrepared;
	}
	
	@Override
	public boolean isLooped() {
		return mediaPlayer.isLooping();
	}
	
	@Override
	public void dispose() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// After release the player cannot be used again, so this object is finished too.
		mediaPlayer.release();
	}
}
