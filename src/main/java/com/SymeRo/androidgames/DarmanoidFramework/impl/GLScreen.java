package com.SymeRo.androidgames.DarmanoidFramework.impl;

import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.Screen;

/**
 * Screen of a GLGame, with the game's GLGraphics at hand.
 */
public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;
	
	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
