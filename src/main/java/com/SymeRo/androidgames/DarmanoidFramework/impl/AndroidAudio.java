/*
 * Makes Music and Sound from asset names: each opens an asset file descriptor, hands it to the
 * player or the pool, then closes it, turning an IOException into a RuntimeException that names
 * the file.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.SymeRo.androidgames.DarmanoidFramework.Audio;
import com.SymeRo.androidgames.DarmanoidFramework.Music;
import com.SymeRo.androidgames.DarmanoidFramework.Sound;

import java.io.IOException;

/**
 * Music streams through MediaPlayer and sounds through one SoundPool, both from asset files
 * stored uncompressed in the APK.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;
	
	public AndroidAudio(Activity activity) {
		// Lets the hardware volume keys set the music stream's volume while this activity is in
		// front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// One pool serves every sound, with at most 20 of them playing at once.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}
	
	@Override
	public Music newMusic(String fileName) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			Music music = new AndroidMusic(assetDescriptor);
			// The player has taken the data source and prepared in its constructor, so the
			// descriptor can close here.
			assetDescriptor.close();
			return music;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}
	
	@Override
	public Sound newSound(String fileName) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			int soundId = soundPool.load(assetDescriptor, 1);
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
