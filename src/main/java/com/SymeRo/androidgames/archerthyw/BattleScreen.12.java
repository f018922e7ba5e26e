package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.GameObject;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Camera2D;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Battle screen: state picks which presenter runs each frame, and lvl picks which level's objects
 * are drawn while running.
 */
public class BattleScreen extends GLScreen{
	 private Camera2D cameraGUI;
	int state;
	int lvl=1;
	int TARGETS_LEFT;
	int ARROWS_LEFT;
	Bow bow;
	DynamicGameObject arrow;
	SpriteBatcher batcher;
	GameObject ground;
	Camera2D camera;
	
	Obstacle obstacleWood1;
	Soldier knight1;
	Soldier crossbowman1;
	
	
	Soldier knight2;
	Soldier crossbowman2;
	Soldier crossbowman3;
	private void presentEnding() {
	    

		// This runs every frame while state is 5, so the music calls below repeat each frame too.
		batcher.beginBatch(Assets.endingscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.endingScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.song3.play();
		Assets.song3.setVolume(1.0f);
		Assets.song3.setLooping(true);
		
	}
	private void presentEnding(float deltaTime) {
	    

		batcher.beginBatch(Assets.endingscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.endingScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.song3.play();
		Assets.song3.setVolume(1.0f);
		Assets.song3.setLooping(true);
		
	}
	private void presentGameDefeat() {
	    

		batcher.beginBatch(Assets.defeatscreen);
		batcher.drawSprite(240, 160, 480, 320, Assets.defeatScreenRegion);
		batcher.endBatch();
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.defeat.play();
		Assets.defeat.setVolume(1.0f);
		Assets.defeat.setLooping(true);
	}
	  private void presentNextLevel() {
			    

				batcher.beginBatch(Assets.victoryscreen);
				batcher.drawSprite(240, 160, 480, 320, Assets.victoryScreenRegion);
				batcher.endBatch();
				Assets.song1.stop();
				Assets.song2.stop();
				Assets.victory.play();
				Assets.victory.setVolume(1.0f);
				Assets.victory.setLooping(true);
    }
	  
	  /**
	   * Any touch event of type 0 resumes play. Several such events in one batch just set state 0
	   * again.
	   */
	  private void updatePaused() {
		    List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		    int len = events.size();
		    for(int i = 0; i < len; i++) {
		        Input.TouchEvent event = events.get(i);
		        if(event.type == 0) {
		        	
	                state=0;
	            
		        }
		    }

		}
	
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// states: 0 running, 1 paused, 3 next level, 4 defeat, 5 ending
		if (state == 0) camera.setViewportAndMatrices();
		// Full-screen result screens use the GUI camera, so their 480x320 sprites centred at
		// (240,160) fill the view. State 1 sets neither camera and keeps the last viewport.
		if (state == 3) cameraGUI.setViewportAndMatrices();
		if (state == 5) cameraGUI.setViewportAndMatrices();
		if (state == 4) cameraGUI.setViewportAndMatrices();

		// Alpha blending lets transparent sprite edges mix with earlier layers. Blending and
		// texturing are switched off after drawing so no GL state carries into the next frame.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		switch(state){
		case 0:
			presentRunning(deltaTime);
			break;
		case 1:
			presentPaused();
			break;
		case 4:
			presentGameDefeat();
			break;
		case 5:
			presentEnding();
			break;
		case 3:
			presentNextLevel();
			break;
		}
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Draws nothing. It stops the level songs and reloads assets on every frame spent in state 1.
	 */
	private void presentPaused() {
		Assets.song1.stop();
		Assets.song2.stop();
		Assets.reload();
		
	}
	
	/**
	 * Layers are drawn back to front: sky, background tiles, HUD, level objects, then ground last
	 * so it covers their lower edges. The result-screen songs are stopped each frame in case play
	 * resumed from one of those screens.
	 */
	private void presentRunning(float deltaTime) {
		Assets.victory.stop();
		Assets.defeat.stop();
		
		batcher.beginBatch(Assets.sky);
		// Sky is 288 wide centred at x=96, so it spans x from -48 to 240.
		batcher.drawSprite(4*24, 0, 12*24, 480.00003f, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground1);
		// Each tile is 1.6*24 = 38.4 wide and the tiles are spaced 38.4 apart, so the six tiles
		// touch edge to edge from x=-19.2 to 211.2.
		batcher.drawSprite(0*1.6f, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground2);
		batcher.drawSprite(1*1.6f *24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground3);
		batcher.drawSprite(2*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground4);
		batcher.drawSprite(3*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground5);
		batcher.drawSprite(4*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		batcher.beginBatch(Assets.textureBackground6);
		batcher.drawSprite(5*1.6f*24, 0, 1.6f*24, 1.6f*24, Assets.backgroundRegion1);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.items);
		// Counts are drawn at the same anchors as their icons, which are offsets from the bow, so
		// the HUD moves with the bow. The two leading spaces push the digits to the right of the
		// icons.
		String arr = "  :"+ARROWS_LEFT;
		String enm = "  :"+TARGETS_LEFT;
		Assets.font.drawText(batcher, arr,bow.position.x-1.f, bow.position.y + 2.25f);
		Assets.font.drawText(batcher, enm, bow.position.x+1.7f, bow.position.y + 2.25f);
		batcher.endBatch();
		
		
		
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.45f, 1.4f, 0.3f, Assets.arrowRegion);
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.3f, 1.4f, 0.3f, Assets.arrowRegion);
		batcher.drawSprite(bow.position.x-1.f, bow.position.y + 2.15f, 1.4f, 0.3f, Assets.arrowRegion);
		
		batcher.drawSprite(bow.position.x + 1.5f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.drawSprite(bow.position.x + 1.8f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.drawSprite(bow.position.x + 2.1f, bow.position.y + 2.25f, 0.6f, 0.8f, Assets.knight);
		batcher.endBatch();
		
		
		if (lvl==1) presentlvl1(deltaTime);
		if (lvl==2) presentlvl2(deltaTime);
		if (lvl==3) presentlvl3(deltaTime);
		if (lvl==4) presentlvl4(deltaTime);
		if (lvl==5) presentlvl5(deltaTime);
		if (lvl==6) presentlvl6(deltaTime);
		if (lvl==7) presentlvl7(deltaTime);
		if (lvl==8) presentlvl8(deltaTime);
		if (lvl==9) presentlvl9(deltaTime);
		if (lvl==10) presentlvl10(deltaTime);
		
		
		
		if (lvl==12) presentlvl12(deltaTime);
		if (lvl==13) presentlvl13(deltaTime);
		if (lvl==14) presentlvl14(deltaTime);
		if (lvl==15) presentlvl15(deltaTime);
		if (lvl==16) presentlvl16(deltaTime);
		batcher.beginBatch(Assets.texture);
		// 40 ground tiles, each 6 wide, cover 240 units to the right of ground.position.x at a
		// fixed height.
		for(int i=0;i<40;i++)
		batcher.drawSprite(ground.position.x+i*6, 3.5500002f, 6, 1.7f, Assets.groundRegion);
		batcher.endBatch();
	}
	
	 /**
	  * 1 means the arrow is in flight and drawn at its own position and angle. 0 means it is
	  * nocked at posArrow with the bow's angle and hidden once hit is set.
	  */
	 int ARROW_STATE;
	private void updateLevel11(float deltaTime) {
		
		
	}
	private void updateLevel12(float deltaTime) {
		
		
	}
	private void updateLevel13(float deltaTime) {
		
		
	}
	private void updateLevel14(float deltaTime) {
		
		
	}
	private void updateLevel15(float deltaTime) {
		
		
	}
	private void updateLevel16(float deltaTime) {
		
		
	}

	
	Vector2 posRukavica;
	Vector2 posArrow;
	Vector2 Td1;
	Vector2 Td2;

	float angleTetivaM,angleTetivaMO;
	/**
	 * xPos, yPos and angleP are parallel arrays of arrows already drawn in place. yPos and angleP
	 * must be at least as long as xPos.
	 */
	final float [] xPos;
	final float [] yPos;
	final float[] angleP;
	boolean hit;
	/**
	 * Per soldier, the first array holds y positions of arrows drawn on it, and the angle array
	 * holds their rotations. The arrows' x is a fixed offset from the soldier, and each angle
	 * array must be at least as long as its position array.
	 */
	float[] k1;
	float[] anglek1;
	float[] k2;
	float[] anglek2;
	float[] c1;
	float[] anglec1;
	float[] c2;
	float[] anglec2;
	float[] c3;
	float[] anglec3;
	Soldier spearman1;
	Soldier spearman2;
	float[] sp1;
	float[] anglesp1;
	float[] sp2;
	float[] anglesp2;
	
	Soldier axeman1;
	float[] ax1;
	float[] angleax1;
	Soldier duke;
	float[] dk;
	float[] angleduke;
	private void presentlvl1(float deltaTime) {
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		if(ARROW_STATE==1) batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if(ARROW_STATE==0)if(!hit)batcher.drawSprite(posArrow.x , posArrow.y, 1.6f, 0.2f, bow.angle,Assets.arrowRegion);
		for (int i=0;i<xPos.length;i++){batcher.drawSprite(xPos[i],yPos[i], 1.6f, 0.2f, angleP[i],Assets.arrowRegion);}
		batcher.drawSprite(Td1.x,Td1.y, 0.07f, 3.4f, angleTetivaM,Assets.tetiva1Region);
		// The second string half is drawn with the negated angle, so the two halves mirror each
		// other about the bow.
		batcher.drawSprite(Td2.x,Td2.y, 0.08f, 3.4f, -angleTetivaMO,Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle,Assets.rukavica);

		// State 1 draws the soldier upright with its arrows. Any other state draws only the fallen
		// sprite, shifted right and down so it lies on the ground.
		if(knight1.state==1){
		for (int i=0;i<k1.length;i++){batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i],Assets.arrowRegion);}
		batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		
		if(spearman1.state==1){
		for (int i=0;i<sp1.length;i++){batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i],Assets.arrowRegion);}
		batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(crossbowman1.state==1){
			for (int i=0;i<c1.length;i++){batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i],Assets.arrowRegion);}
		 batcher.drawSprite(knight1.position.x+20, knight1.position.y, 3.1f, 3.8f,Assets.crossbowman);}else batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f, 4.4f, 1.3f, Assets.crossbowmanD);
	
		if(axeman1.state==1){
			for (int i=0;i<ax1.length;i++){batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i],Assets.arrowRegion);}
			batcher.drawSprite(knight1.position.x+30, knight1.position.y+0.1f, 3.3f, 3.8f,Assets.axeman);}else batcher.drawSprite(axeman1.position.x+0.5f, axeman1.position.y-1.5f, 3.5f, 0.8f, Assets.axemanD);
		
		if(duke.state==1){
			for (int i=0;i<dk.length;i++){batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i],Assets.arrowRegion);}
			batcher.drawSprite(knight1.position.x+40, knight1.position.y+0.3f, 2.8f, 4.4f,Assets.duke);}else batcher.drawSprite(duke.position.x+0.5f, axeman1.position.y-1.3f, 4.7f, 1.7f, Assets.dukeD);
		
		// The obstacle sprite is drawn 0.4 taller than obstacleWood1.height; level 2 draws it 0.2
		// wider and 0.8 taller.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height+0.4f, Assets.obstacleW);
		
		
		batcher.endBatch();
		// Called every frame while the level is drawn; the song loops at full volume.
		Assets.song1.play();
		Assets.song1.setVolume(1f);
		Assets.song1.setLooping(true);
	}
	private void presentlvl2(float deltaTime) {
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		if(ARROW_STATE==1) batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if(ARROW_STATE==0)if(!hit)batcher.drawSprite(posArrow.x , posArrow.y, 1.6f, 0.2f, bow.angle,Assets.arrowRegion);
		for (int i=0;i<xPos.length;i++){batcher.drawSprite(xPos[i],yPos[i], 1.6f, 0.2f, angleP[i],Assets.arrowRegion);}
		batcher.drawSprite(Td1.x,Td1.y, 0.07f, 3.4f, angleTetivaM,Assets.tetiva1Region);
		batcher.drawSprite(Td2.x,Td2.y, 0.08f, 3.4f, -angleTetivaMO,Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle,Assets.rukavica);

		if(spearman1.state==1){
			for (int i=0;i<sp1.length;i++){batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i],Assets.arrowRegion);}
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(spearman2.state==1){
			for (int i=0;i<sp1.length;i++){batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i],Assets.arrowRegion);}
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);}else batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+0.8f, Assets.obstacleW);
		
		if(crossbowman1.state==1){
			for (int i=0;i<c1.length;i++){batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		if(crossbowman2.state==1){
			for (int i=0;i<c2.length;i++){batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman2.position.x, crossbowman2.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		if(crossbowman3.state==1){
			for (int i=0;i<c3.length;i++){batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i],Assets.arrowRegion);}
		 batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);}else 
			 batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(knight1.state==1){
		for (int i=0;i<k1.length;i++){batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i],Assets.arrowRegion);}
		batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		if(knight2.state==1){
			for (int i=0;i<k2.length;i++){batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i],Assets.arrowRegion);}
			batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f,Assets.knight);}else batcher.drawSprite(knight2.position.x+0.5f, knight2.position.y-1.4f, 3.8f, 1.f, Assets.knightD);
		
		
		batcher.endBatch();
		Assets.song1.play();
		Assets.song1.setVolume(1f);
		Assets.song1.setLooping(true);
	}
	
	
}
