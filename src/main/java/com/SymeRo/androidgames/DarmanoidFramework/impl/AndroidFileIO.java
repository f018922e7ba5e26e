/*
 * Opens input and output streams for the FileIO interface; callers own every stream returned and
 * must close it.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.SymeRo.androidgames.DarmanoidFramework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the APK; files are the app's own private files.
 */
public class AndroidFileIO implements FileIO {
	Context context;
	AssetManager assets;
	
	public AndroidFileIO(Context context) {
		this.context = context;
		this.assets = context.getAssets();
	}
	
	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}
	
	@Override
	public InputStream readFile(String fileName) throws IOException {
		// A file never written gives FileNotFoundException, an IOException, which Settings.load
		// treats as no saved level.
		return context.openFileInput(fileName);
	}
	
	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any existing content.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
