package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

/**
 * Game screen for a battle level: a bow with its string, the player's arrow, soldiers with the
 * arrows stuck in them, wooden obstacles and a cart.
 */
public class BattleScreen extends GLScreen 
{	
	/**
	 * 1 means the arrow is in flight and is drawn at arrow.position with its own angle; 0 means it
	 * is still on the string and follows the bow.
	 */
	int ARROW_STATE;
	Soldier axeman1;
	Obstacle car1;
	Soldier crossbowman1;
	Soldier crossbowman2;
	Soldier crossbowman3;
	Soldier crossbowman4;
	Soldier duke;
	Soldier duke2;
	Soldier knight1;
	Soldier knight2;
	Soldier knight3;
	Soldier knight4;
	Obstacle obstacleWood1;
	Obstacle obstacleWood2;
	Obstacle obstacleWood3;
	Obstacle obstacleWood4;
	Obstacle obstacleWood5;
	Obstacle obstacleWood6;
	Obstacle obstacleWood7;
	Obstacle obstacleWood8;
	Soldier spearman1;
	Soldier spearman2;
	Soldier spearman3;
	Soldier spearman4;
	int lvl = 1;
	Vector2 posRukavica;
	Vector2 posArrow;
	Vector2 Td1;
	Vector2 Td2;
	float angleTetivaM;
	float angleTetivaMO;
	/**
	 * Parallel arrays of the arrows already fired; the draw loop indexes yPos and angleP by
	 * xPos.length, so they must be at least that long.
	 */
	final float[] xPos;
	final float[] yPos;
	final float[] angleP;
	boolean hit;
	/**
	 * Each soldier owns a pair: the y positions of the arrows stuck in him and their angles. The x
	 * comes from the soldier's x (minus 0.2, or minus 0.5 for the axeman), and the angle array
	 * must be at least as long as the position array.
	 */
	float[] k1;
	float[] anglek1;
	float[] k2;
	float[] anglek2;
	float[] k3;
	float[] anglek3;
	float[] k4;
	float[] anglek4;
	float[] c1;
	float[] anglec1;
	float[] c2;
	float[] anglec2;
	float[] c3;
	float[] anglec3;
	float[] c4;
	float[] anglec4;
	float[] ax1;
	float[] angleax1;
	float[] sp1;
	float[] anglesp1;
	float[] sp2;
	float[] anglesp2;
	float[] sp3;
	float[] anglesp3;
	float[] sp4;
	float[] anglesp4;
	float[] dk;
	float[] angleduke;
	float[] dk2;
	float[] angleduke2;
	Bow bow;
	DynamicGameObject arrow;
	SpriteBatcher batcher;
	
	//drawi dijelove levela u zadnjim levelima
	private void presentlvl9(float deltaTime)
	{
		//*************************************************************TETIVA, LUK I NJEGOVE STREL
		batcher.beginBatch(Assets.texture);
		// Draw order inside the batch sets layering: bow first, then arrows, then both string
		// halves and the glove on top, so the string always covers the arrow shaft.
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
		if (ARROW_STATE == 1) //1 -pucan
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		// Once hit is set, the nocked arrow is hidden even while ARROW_STATE stays 0.
		if (ARROW_STATE == 0 && !hit) //0 nije pucan
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);
		for (int i=0; i<xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
		// The lower string half is drawn with the negated angle so it mirrors the upper half
		// around the nock.
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		// The glove is drawn 0.1 below posRukavica and turns with the bow.
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		//*************************************
		
		
		
		//****************************************LIKOVI
		if (crossbowman1.state == 1)
		{
		  for (int i=0; i<c1.length; i++)
			batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);//strela koja u njemu
		  batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if (crossbowman2.state == 1)
		{
		  for (int i=0; i<c2.length; i++)
			batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
		  batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		//*************************OBSTACLES
		batcher.drawSprite(obstacleWood8.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood7.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood5.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood4.width, obstacleWood4.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood3.width, obstacleWood3.height + 0.4f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood2.width, obstacleWood2.height + 0.4f, Assets.obstacleW);
		//**************************************
		
		
		
		//************************************LIKOVI
		if (crossbowman3.state == 1)
		{
		  for (int i=0; i<c3.length; i++)
			batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
		  batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.6f, crossbowman3.position.y -1.5f, 4.5f, 1.4f, Assets.crossbowmanD);
			
	
		if (spearman1.state == 1)
		{
		  for (int i=0; i<sp1.length; i++)
			batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
		  batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if (knight1.state == 1)
		{
		  for (int i=0; i<k1.length; i++)
			batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
		  batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		//**************************
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);

		if (duke.state == 1)
		{
		  for (int i=0; i<dk.length; i++)
			batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i], Assets.arrowRegion);
		  // The living duke takes his y from knight1 plus 0.3, not from his own position; the
		  // fallen duke uses the fixed y 4.21.
		  batcher.drawSprite(duke.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
		}
		else
			batcher.drawSprite(duke.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);
		
		// obstacleWood6 is the last sprite in this batch, so it overlaps every soldier; here it is
		// drawn 2.2 taller than its height field.
		batcher.drawSprite(obstacleWood6.position.x, obstacleWood6.position.y, obstacleWood6.width + 0.2f, obstacleWood6.height + 2.2f, Assets.obstacleW);
		// The cart lives on a different texture, so the current batch must end and a new one begin
		// before it can be drawn; it lands on top of everything else.
		batcher.endBatch();
		batcher.beginBatch(Assets.obstaclesTex);
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f ,5.0f, Assets.kolica);
		batcher.endBatch();
		// This runs on every present call, so play, full volume and looping are requested again
		// each time this level is drawn.
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}
	
	/**
	 * Same layout and draw order as level 9, with crossbowman4, three more spearmen, three more
	 * knights, a second duke and the axeman added.
	 */
	private void presentlvl10(float deltaTime)
	{
		//*************************************************************TETIVA, LUK I NJEGOVE STREL
				batcher.beginBatch(Assets.texture);
				batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
				if (ARROW_STATE == 1) //1 -pucan
					batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
				if (ARROW_STATE == 0 && !hit) //0 nije pucan
					batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);
				for (int i=0; i<xPos.length; i++)
					batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
				batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
				batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
				batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
				//*************************************
				
				
				
				//****************************************LIKOVI
				if (crossbowman1.state == 1)
				{
				  for (int i=0; i<c1.length; i++)
					batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);//strela koja u njemu
				  batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
				
				if (crossbowman2.state == 1)
				{
				  for (int i=0; i<c2.length; i++)
					batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
				
				if (crossbowman4.state == 1)
				{
				  for (int i=0; i<c4.length; i++)
					batcher.drawSprite(crossbowman4.position.x-0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y -1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
				
				//*************************OBSTACLES
				batcher.drawSprite(obstacleWood8.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood7.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood5.position.x, obstacleWood5.position.y, obstacleWood5.width, obstacleWood5.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood4.width, obstacleWood4.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood3.width, obstacleWood3.height + 0.4f, Assets.obstacleW);
				batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood2.width, obstacleWood2.height + 0.4f, Assets.obstacleW);
				//**************************************
				
				
				
				//************************************LIKOVI
				if (crossbowman3.state == 1)
				{
				  for (int i=0; i<c3.length; i++)
					batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
				  batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
				}
				else
					batcher.drawSprite(crossbowman3.position.x + 0.6f, crossbowman3.position.y -1.5f, 4.5f, 1.4f, Assets.crossbowmanD);
					
			
				if (spearman1.state == 1)
				{
				  for (int i=0; i<sp1.length; i++)
					batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman2.state == 1)
				{
				  for (int i=0; i<sp2.length; i++)
					batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman3.state == 1)
				{
				  for (int i=0; i<sp3.length; i++)
					batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman3.position.x + 0.5f, spearman3.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (spearman4.state == 1)
				{
				  for (int i=0; i<sp4.length; i++)
					batcher.drawSprite(spearman4.position.x-0.2f, sp4[i], 1.5f, 0.2f, anglesp4[i], Assets.arrowRegion);
				  batcher.drawSprite(spearman4.position.x, spearman4.position.y, 3.3f, 3.9f, Assets.spearman);
				}
				else
					batcher.drawSprite(spearman4.position.x + 0.5f, spearman4.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
				
				if (knight1.state == 1)
				{
				  for (int i=0; i<k1.length; i++)
					batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
				  batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight2.state == 1)
				{
				  for (int i=0; i<k2.length; i++)
					batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
				  batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight2.position.x + 0.5f, knight2.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight3.state == 1)
				{
				  for (int i=0; i<k3.length; i++)
					batcher.drawSprite(knight3.position.x-0.2f, k3[i], 1.5f, 0.2f, anglek3[i], Assets.arrowRegion);
				  batcher.drawSprite(knight3.position.x, knight3.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight3.position.x + 0.5f, knight3.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				if (knight4.state == 1)
				{
				  for (int i=0; i<k4.length; i++)
					batcher.drawSprite(knight4.position.x-0.2f, k4[i], 1.5f, 0.2f, anglek4[i], Assets.arrowRegion);
				  batcher.drawSprite(knight4.position.x, knight4.position.y, 2.6f, 3.7f, Assets.knight);
				}
				else
					batcher.drawSprite(knight4.position.x + 0.5f, knight4.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
				
				batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);
				
				if (duke.state == 1)
				{
				  for (int i=0; i<dk.length; i++)
					batcher.drawSprite(duke.position.x-0.2f, dk[i], 1.5f, 0.2f, angleduke[i], Assets.arrowRegion);
				  batcher.drawSprite(duke.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
				}
				else
					batcher.drawSprite(duke.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);				
				
				if (duke2.state == 1)
				{
				  for (int i=0; i<dk2.length; i++)
					batcher.drawSprite(duke2.position.x-0.2f, dk2[i], 1.5f, 0.2f, angleduke2[i], Assets.arrowRegion);
				  batcher.drawSprite(duke2.position.x, knight1.position.y + 0.3f, 2.8f, 4.4f, Assets.duke);
				}
				else
					batcher.drawSprite(duke2.position.x + 0.5f, 4.21f, 4.7f, 1.7f, Assets.dukeD);
				
				if (axeman1.state == 1)
				{
				  for (int i=0; i<ax1.length; i++)
					batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);
				  // The axeman's standing y comes from knight1 plus 0.1, not from his own
				  // position.
				  batcher.drawSprite(axeman1.position.x,knight1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
				}
				else
					batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);
				
				// Here the last plank is drawn 1.7 taller than its height field, against 2.2 in
				// level 9.
				batcher.drawSprite(obstacleWood6.position.x, obstacleWood6.position.y, obstacleWood6.width + 0.2f, obstacleWood6.height + 1.7f, Assets.obstacleW);
				batcher.endBatch();
				batcher.beginBatch(Assets.obstaclesTex);
				batcher.drawSprite(car1.position.x, 5.8f, 7.9f ,5.0f, Assets.kolica);
				batcher.endBatch();
				Assets.song2.play();
				Assets.song2.setVolume(1.0f);
				Assets.song2.setLooping(true);
	}
	
	private void presentlvl11(float deltaTime)
	{
	
	}
	private void presentlvl12(float deltaTime)
	{
		
	}
	private void presentlvl13(float deltaTime)
	{
		
	}
	
	private void presentlvl14(float deltaTime)
	{
		
	}
	
	private void presentlvl15(float deltaTime)
	{
		
	}
	
	private void presentlvl16(float deltaTime)
	{
		
	}
	
	/**
	 * All four sounds are stopped and the reached level is copied to Settings.level before
	 * System.exit(0), because nothing placed after the exit call ever runs.
	 */
	@Override
	public void pause() 
	{
		Assets.song1.stop();
		Assets.song2.stop();	
		Assets.victory.stop();		
		Assets.defeat.stop();		
		Settings.level = lvl;
		
		System.exit(0);			
	}

	@Override
	public void resume() 
	{
		// Assets are loaded again before the screen is drawn after a resume.
		Assets.reload();	
	}

	/**
	 * Only the two songs are stopped here; victory and defeat are left as they are.
	 */
	@Override
	public void dispose() 
	{
		Assets.song1.stop();
		Assets.song2.stop();
	}
}
