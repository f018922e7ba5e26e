/*
 * Opens input streams for assets or stored files and output streams for stored files, each by name
 * and each able to throw IOException.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;
	
	public InputStream readFile(String fileName) throws IOException;
	
	public OutputStream writeFile(String fileName) throws IOException;
}
