/*
 * Base for one game screen: it keeps the Game for services and screen changes, and subclasses
 * supply update, present and lifecycle handling.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

public abstract class Screen {
	protected final Game game;
	
	public Screen (Game game) {
		this.game = game;
	}
		
	public abstract void update (float deltaTime);

	public abstract void present (float deltaTime);
	
	public abstract void pause ();
	
	public abstract void resume ();
	
	public abstract void dispose ();		
}
