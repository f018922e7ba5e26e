package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

/**
 * Draws levels 6 to 8 in two batches: one on Assets.texture, then one on Assets.obstaclesTex for
 * the carts. A batch is bound to a single texture, so sprites from the other texture need a batch
 * of their own. Within a batch, later sprites are drawn over earlier ones, which is why the order
 * of the draw calls below matters.
 */
public class BattleScreen extends GLScreen {
	
	/**
	 * 1 means the arrow is in flight and is drawn at its own position and angle. 0 means it is
	 * nocked and drawn at posArrow with the bow's angle, but only while hit is false. Any other
	 * value draws no loose arrow.
	 */
	int ARROW_STATE;

	Bow bow;
	DynamicGameObject arrow;
	Soldier crossbowman1, crossbowman2, crossbowman3, crossbowman4;
	Soldier spearman1, spearman2, spearman3;
	Soldier knight1, knight2, knight3;
	Soldier axeman1, axeman2;
	Vector2 posArrow;	
	Obstacle obstacleWood1, obstacleWood2, obstacleWood3, obstacleWood4;
	Obstacle car1, car2;
	SpriteBatcher batcher;
	
	// Ends of the bowstring
	Vector2 Td1, Td2;

	// Arrows already stuck in the scene
	final float xPos[];
	/**
	 * Parallel to xPos: index i in xPos, yPos and angleP is one arrow. The loops run to
	 * xPos.length, so yPos and angleP must be at least that long.
	 */
	final float yPos[];
	final float angleP[];
	
	boolean hit;

	Vector2 posRukavica;
	/**
	 * angleTetivaM turns the upper string half and angleTetivaMO the lower one, which is drawn
	 * negated.
	 */
	float angleTetivaM, angleTetivaMO;

	// Heights and angles of arrows stuck in each soldier
	float k1[];
	/**
	 * Each height array pairs with the angle array after it, e.g. k1 with anglek1. The loops run
	 * to the height array's length, so each angle array must be at least that long.
	 */
	float anglek1[];
	float k2[];
	float anglek2[];
	float k3[];
	float anglek3[];
	
	float c1[];
	float anglec1[];
	float c2[];
	float anglec2[];
	float c3[];
	float anglec3[];
	float c4[];
	float anglec4[];
	
	float ax1[];
	float angleax1[];
	float ax2[];
	float angleax2[];
	
	float sp1[];
	float anglesp1[];
	float sp2[];
	float anglesp2[];
	float sp3[];
	float anglesp3[];
	
	private void presentlvl6(float deltaTime){
		
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		// Once hit is set, the nocked arrow is hidden even if ARROW_STATE returns to 0.
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	
		// Arrows already stuck in the scene are drawn under the string, the rukavica and the
		// soldiers.
		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		// The bowstring is two sprites, one from each end. The second uses the negated angle so
		// that, when both angles are equal, the halves mirror each other about the horizontal.
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		// The rukavica sprite turns with the bow and sits 0.1 below posRukavica.
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		
		// The first wood sprite is drawn before any soldier, so every soldier covers it.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width, obstacleWood1.height + 0.4f, Assets.obstacleW);
		
		// State 1 draws the standing sprite with its stuck arrows. Any other state draws the
		// fallen sprite alone, shifted right 0.5 and down, so stuck arrows vanish when a soldier
		// falls. Example: an axeman at (12, 4) falls to a sprite centred at (12.5, 2.5), sized 3.5
		// by 0.8.
		if(axeman1.state == 1){
			// Stuck arrows are drawn before the soldier so his body covers them. Their x is fixed
			// 0.5 left of the axeman's centre, e.g. 11.5 for x 12, and only the height and angle
			// vary per arrow.
			for(int i = 0; i < ax1.length; i++)
				batcher.drawSprite(axeman1.position.x - 0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman1.position.x, axeman1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);				
	
		if(spearman1.state == 1){
			// For spearmen, crossbowmen and knights the stuck arrows sit 0.2 left of the centre
			// instead of 0.5.
			for(int i = 0; i < sp1.length; i++)
				batcher.drawSprite(spearman1.position.x - 0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman2.state == 1){
			for(int i = 0; i < sp2.length; i++)
				batcher.drawSprite(spearman2.position.x - 0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman3.state == 1){
			for(int i = 0; i < sp3.length; i++)
				batcher.drawSprite(spearman3.position.x - 0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
			batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman3.position.x + 0.5f, spearman3.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);
		
		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
	
		// This second, larger wood sprite comes after crossbowman1 and before crossbowman2. It
		// covers the first soldier but lies behind the second, so moving it changes which soldier
		// stands in front.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.4f, obstacleWood1.height + 1.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);

		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood1.position.y + 1.0f, obstacleWood1.width + 1.0f, obstacleWood1.height + 3.0f, Assets.obstacleW);

		if(crossbowman3.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);					

		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
	
		batcher.endBatch();
		
		// The carts come after the first batch ends, so they cover the bow, the arrows, the
		// soldiers and the wood. Only the x follows car1. The y stays fixed at 5.8 and the size at
		// 7.9 by 5.0.
		batcher.beginBatch(Assets.obstaclesTex);		
		// Level 6 has only one cart. Levels 7 and 8 draw car1 and car2 at the same height.
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);		
		batcher.endBatch();

		// These calls run on every frame this level is presented, not just once when the level
		// starts.
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}

	private void presentlvl7(float deltaTime){
		
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	

		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);

		if(axeman1.state == 1){
			for(int i = 0; i < ax1.length; i++)
				batcher.drawSprite(axeman1.position.x - 0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman1.position.x, axeman1.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman1.position.x + 0.5f, axeman1.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);			
		
		if(axeman2.state == 1){
			for(int i = 0; i < ax2.length; i++)
				batcher.drawSprite(axeman2.position.x - 0.5f, ax2[i], 1.5f, 0.2f, angleax2[i], Assets.arrowRegion);				
			batcher.drawSprite(axeman2.position.x, axeman2.position.y + 0.1f, 3.3f, 3.8f, Assets.axeman);
		}
		else
			batcher.drawSprite(axeman2.position.x + 0.5f, axeman2.position.y - 1.5f, 3.5f, 0.8f, Assets.axemanD);		

		
		if(spearman1.state == 1){
			for(int i = 0; i < sp1.length; i++)
				batcher.drawSprite(spearman1.position.x - 0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman1.position.x + 0.5f, spearman1.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);

		if(spearman2.state == 1){
			for(int i = 0; i < sp2.length; i++)
				batcher.drawSprite(spearman2.position.x - 0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);				
			batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f, Assets.spearman);
		}
		else
			batcher.drawSprite(spearman2.position.x + 0.5f, spearman2.position.y - 1.6f, 3.9f, 0.9f, Assets.spearmanD);


		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman3.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);
		
		if(crossbowman4.state == 1){
			for(int i = 0; i < c4.length; i++)
				batcher.drawSprite(crossbowman4.position.x - 0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);		
		
		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);

		if(knight2.state == 1){
			for(int i = 0; i < k2.length; i++)
				batcher.drawSprite(knight2.position.x - 0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
			batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight2.position.x + 0.5f, knight2.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);

		if(knight3.state == 1){
			for(int i = 0; i < k3.length; i++)
				batcher.drawSprite(knight3.position.x - 0.2f, k3[i], 1.5f, 0.2f, anglek3[i], Assets.arrowRegion);
			batcher.drawSprite(knight3.position.x, knight3.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight3.position.x + 0.5f, knight3.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		
		// In this level all wood sprites come after the soldiers, so they cover every soldier.
		// Their sizes all come from obstacleWood1 plus padding, e.g. width 1.0 gives a width of
		// 1.2.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 1.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood2.position.x, obstacleWood2.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood3.position.x, obstacleWood3.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.drawSprite(obstacleWood4.position.x, obstacleWood4.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.obstaclesTex);		
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.drawSprite(car2.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.endBatch();
		
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}

	private void presentlvl8(float deltaTime){
		batcher.beginBatch(Assets.texture);	
		batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);	
		if(ARROW_STATE == 1)
			batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
		if((ARROW_STATE == 0) && !hit)
			batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);	
		for(int i = 0; i < xPos.length; i++)
			batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);	
		batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);	
		batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
		batcher.drawSprite(posRukavica.x, posRukavica.y - 0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
		
		if(crossbowman1.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman1.position.x + 0.5f, crossbowman1.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
		
		if(crossbowman2.state == 1){
			for(int i = 0; i < c2.length; i++)
				batcher.drawSprite(crossbowman2.position.x - 0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman2.position.x + 0.5f, crossbowman2.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman3.state == 1){
			for(int i = 0; i < c1.length; i++)
				batcher.drawSprite(crossbowman3.position.x - 0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman3.position.x + 0.5f, crossbowman3.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);			
		
		if(crossbowman4.state == 1){
			for(int i = 0; i < c4.length; i++)
				batcher.drawSprite(crossbowman4.position.x - 0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);				
			batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f, Assets.crossbowman);
		}
		else
			batcher.drawSprite(crossbowman4.position.x + 0.5f, crossbowman4.position.y - 1.5f, 4.7f, 1.6f, Assets.crossbowmanD);				
		
		if(knight1.state == 1){
			for(int i = 0; i < k1.length; i++)
				batcher.drawSprite(knight1.position.x - 0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
			batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f, Assets.knight);
		}	
		else
			batcher.drawSprite(knight1.position.x + 0.5f, knight1.position.y - 1.4f, 3.8f, 1.0f, Assets.knightD);
		
		// Level 8 draws a single wood sprite, after the soldiers, so it covers all of them.
		batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 2.2f, Assets.obstacleW);
		
		batcher.endBatch();
		
		batcher.beginBatch(Assets.obstaclesTex);		
		batcher.drawSprite(car1.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.drawSprite(car2.position.x, 5.8f, 7.9f, 5.0f, Assets.kolica);
		batcher.endBatch();
		
		Assets.song2.play();
		Assets.song2.setVolume(1.0f);
		Assets.song2.setLooping(true);
	}

}
