/*
 * Describes a loaded image by width, height and pixel format; dispose releases it.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

public interface Pixmap {
	public int getWidth();
	
	public int getHeight();
	
	public Graphics.PixmapFormat getFormat();
	
	public void dispose(); 
}
