/*
 * Cuts a texture into glyph regions in character order and draws strings through a SpriteBatcher,
 * one sprite per glyph, inside a batch begun on the font's texture.
 */
package com.SymeRo.androidgames.DarmanoidFramework.gl;

/**
 * A grid of glyphs in a texture for the characters from ' ' (32) to 127, glyphsPerRow to a row,
 * starting at (offsetX, offsetY).
 */
public class Font {
	/**
	 * World units per glyph pixel: the battle view is 9.6 units wide, so a 16 by 20 glyph is drawn
	 * 0.4 by 0.5.
	 */
	static final float SCALE = 1 / 40f;
	
	public final int glyphWidth;
	public final int glyphHeight;
	public final TextureRegion[] glyphs = new TextureRegion[96];
	
	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		int x = offsetX;
		int y = offsetY;
		for (int i = 0; i < 96; i++) {
			glyphs[i] = new TextureRegion(texture, x, y, glyphWidth, glyphHeight);
			x += glyphWidth;
			// Rows wrap when x reaches exactly the row's end: with offset 0, 8 glyphs a row and
			// width 16, glyph 8 starts the second row at x 0.
			if (x == offsetX + glyphsPerRow * glyphWidth) {
				x = offsetX;
				y += glyphHeight;
			}
		}
	}
	
	/**
	 * Draws text left to right, the first glyph centred on (x, y); characters outside the grid
	 * are skipped.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		float width = glyphWidth * SCALE;
		float height = glyphHeight * SCALE;
		for (int i = 0; i < text.length(); i++) {
			// 'A' (65) gives index 33; characters below space go negative and those above 127 pass
			// 95, so both are skipped without advancing x.
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			batcher.drawSprite(x, y, width, height, glyphs[c]);
			x += width;
		}
	}
}
