/*
 * Runs the main menu: present draws the menu background over a 480 by 320 camera and keeps the
 * menu music playing, while update maps each touch-up into camera coordinates and, on a hit in the
 * play area, stops the music and switches to a BattleScreen. Pausing saves settings.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.Game;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Camera2D;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.OverlapTester;
import com.SymeRo.androidgames.DarmanoidFramework.math.Rectangle;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {	
	boolean play = true;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	Rectangle playBounds;
	Rectangle chooseLevelBounds;
	Rectangle exitBounds;
	
	int level;
	
	
	public MainMenuScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 10);
		touchPoint = new Vector2();
		playBounds = new Rectangle(180, 155, 76, 42);		
		chooseLevelBounds = new Rectangle(180, 218, 76, 42);		
		exitBounds = new Rectangle(188, 297, 76, 42);		
		// Copied once when the screen is built, so later changes to Settings.level are not seen
		// here.
		level = Settings.level;
	}

	@Override
	public void update(float deltaTime) {		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();	
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// only react to touch-up events
			if(event.type != Input.TouchEvent.TOUCH_UP) 
				continue;
			
			// The call's result is ignored, so the converted point is read back from touchPoint,
			// which set has just loaded with the raw event position.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));	
			
			if(OverlapTester.pointInRectangle(playBounds, touchPoint)) {
				// Stopped here because present calls play on every frame while the menu is shown.
				Assets.menumusic.stop();
				game.setScreen(new BattleScreen(game));
				play = true;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
				
		
		batcher.beginBatch(Assets.mainmenu);
		// Centre 240, 160 and size 480 by 320 cover the whole camera view.
		batcher.drawSprite(240, 160, 480, 320, Assets.mainmenuRegion);	
			
		batcher.endBatch();		 
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);   
		
		gl.glDisable(GL10.GL_BLEND);	
		
		gl.glDisable(GL10.GL_TEXTURE_2D);		
		
		// Called each frame, so the menu track starts again after any stop, such as the one in
		// pause, once this screen draws.
		Assets.menumusic.play();
		
	}

	@Override
	public void pause() {
		Settings.save(game.getFileIO());
		Assets.menumusic.stop();
				
	}


	@Override
	public void resume() {		
	}

	@Override
	public void dispose() {
		Assets.menumusic.stop();
		Assets.mainmenu.dispose();
	}

}
