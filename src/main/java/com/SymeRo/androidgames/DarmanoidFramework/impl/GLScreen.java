/*
 * Gives GL screens the game's GLGraphics; the game passed in must be a GLGame, or the cast throws
 * ClassCastException.
 */
package com.SymeRo.androidgames.DarmanoidFramework.impl;

import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.Screen;

/**
 * Screen of a GLGame, with the game's GLGraphics at hand.
 */
public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	
	public GLScreen(Game game) {
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
