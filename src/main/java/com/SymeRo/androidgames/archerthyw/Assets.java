/*
 * Keeps the game's textures, texture regions, font, sound effects and music tracks in static
 * fields that any class can read. load fills them from asset files through the Archer game and its
 * Audio, reload restores the textures later, and dispose releases some of them. Each TextureRegion
 * is cut from a texture by four numbers, so editing an image such as atlas.png needs matching
 * edits to those numbers here.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.Music;
import com.SymeRo.androidgames.DarmanoidFramework.Sound;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Font;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Texture;
import com.SymeRo.androidgames.DarmanoidFramework.gl.TextureRegion;

public class Assets {
	
	//backgrounds
	public static Texture mainmenu;
	public static TextureRegion mainmenuRegion;
	
	public static Texture victoryscreen;
	public static TextureRegion victoryScreenRegion;
	
	public static Texture defeatscreen;
	public static TextureRegion defeatScreenRegion;
	
	public static Texture endingscreen;
	public static TextureRegion endingScreenRegion;
	
	public static Texture sky;
	public static TextureRegion skyRegion;
		
	public static Texture textureBackground1;
	public static Texture textureBackground2;
	public static Texture textureBackground3;
	public static Texture textureBackground4;
	public static Texture textureBackground5;
	public static Texture textureBackground6;
	public static Texture textureBackground7;
	
	public static TextureRegion backgroundRegion1;
	public static TextureRegion backgroundRegion2;
	public static TextureRegion backgroundRegion3;
	public static TextureRegion backgroundRegion4;
	public static TextureRegion backgroundRegion5;
	public static TextureRegion backgroundRegion6;
	public static TextureRegion backgroundRegion7;
	
	//atlass
	public static TextureRegion obstacleW;
	public static TextureRegion obstacleS;
	public static TextureRegion kolica;
	public static TextureRegion osmatracnica;
	
	public static TextureRegion groundRegion;
	
	public static Texture atlas;
	public static Texture texture;
	public static Texture texture2;
			
	public static TextureRegion knight;
	public static TextureRegion knightD;
	public static TextureRegion spearman;
	public static TextureRegion spearmanD;
	public static TextureRegion axeman;
	public static TextureRegion axemanD;
	public static TextureRegion crossbowman;
	public static TextureRegion crossbowmanD;
	public static TextureRegion duke;
	public static TextureRegion dukeD;
	public static TextureRegion bowRegion;
	public static TextureRegion arrowRegion;
	public static TextureRegion tetiva1Region;
	public static TextureRegion tetiva2Region;
	public static TextureRegion rukavica;
	
	
	//text
	public static Texture items;
	public static TextureRegion buttons;
	public static Font font;
	
	//sound	
	public static Sound clickSound;
	public static Sound bowshoot;
	
	public static Sound yell12;
	public static Sound yell8;
	public static Sound grunt4;
	public static Sound yell73;
	public static Sound yell7;
	public static Sound hitGr;
	  
	
	/**
	 * Menu and result tracks, then the four battle tracks song1 to song4; load opens each with
	 * newMusic.
	 */
	public static Music menumusic;
	public static Music victory;
	public static Music defeat;
	public static Music music;
	
	public static Music song1; 
	public static Music song2; 
	public static Music song3; 
	public static Music song4; 
	
	public static Sound yell; 
	public static Sound yellScream; 
	
	//////////////////////////////////////////////////////////////
	//obstacles 
	public static Texture obstaclesTex;
	
	
	/**
	 * Creates new objects each time it runs and overwrites the fields without disposing earlier
	 * ones, so run it once, before any field is read.
	 */
	public static void load(Archer game) {
		mainmenu = new Texture(game, "mainmenu.png");	
		// Full-image regions start at 0, 0: 800 by 533 here, 600 by 406 for the three result
		// screens, and 2048 by 2048 for the sky and each background.
		mainmenuRegion = new TextureRegion(mainmenu, 0, 0, 800, 533);
		
		victoryscreen = new Texture(game, "victory.jpg");	
		victoryScreenRegion = new TextureRegion(victoryscreen, 0, 0, 600, 406);	
		
		defeatscreen = new Texture(game, "defeat.jpg");	
		defeatScreenRegion = new TextureRegion(defeatscreen, 0, 0, 600, 406);
		
		endingscreen = new Texture(game, "ending.jpg");	
		endingScreenRegion = new TextureRegion(endingscreen, 0, 0, 600, 406);
		
		// items has to exist before the font, which load builds from it further down.
		items = new Texture(game, "items.png");
	
		sky = new Texture(game, "sky.png");	
		skyRegion = new TextureRegion(sky, 0, 0, 2048, 2048);
		
		textureBackground1 = new Texture(game, "background1_007.png");	
		backgroundRegion1 = new TextureRegion(textureBackground1, 0, 0, 2048, 2048);
		
		textureBackground2 = new Texture(game, "background1_008.png");	
		backgroundRegion2 = new TextureRegion(textureBackground2, 0, 0, 2048, 2048);
	
		textureBackground3 = new Texture(game, "background1_009.png");	
		backgroundRegion3 = new TextureRegion(textureBackground3, 0, 0, 2048, 2048);
		
		textureBackground4 = new Texture(game, "background1_010.png");	
		backgroundRegion4 = new TextureRegion(textureBackground4, 0, 0, 2048, 2048);
		
		textureBackground5 = new Texture(game, "background1_011.png");	
		backgroundRegion5 = new TextureRegion(textureBackground5, 0, 0, 2048, 2048);
		
		textureBackground6 = new Texture(game, "background1_012.png");	
		backgroundRegion6 = new TextureRegion(textureBackground6, 0, 0, 2048, 2048);
		
		
		
		// atlas and texture are two separate Texture objects for atlas.png; the regions below come
		// from texture, while dispose uses atlas.
		atlas = new Texture(game, "atlas.png");
		
		texture = new Texture(game, "atlas.png");
		groundRegion = new TextureRegion(texture, 621, 690, 485, 62);	
		
		// The bow and both string regions start at row 0 and share the height 526.
		bowRegion = new TextureRegion(texture, 12, 0, 103, 526);
		arrowRegion = new TextureRegion(texture, 135, 8, 198, 23);
		tetiva2Region = new TextureRegion(texture, 0, 0, 16, 526);
		tetiva1Region = new TextureRegion(texture, 125, 0, 14, 526);
		rukavica = new TextureRegion(texture, 134, 47, 77, 53);
	
		// Each figure from knight to duke has an upright region and a D region that is wider than
		// tall, for example knight at 348 by 607 against knightD at 611 by 157.
		knight = new TextureRegion(texture, 369, 13, 348, 607);
		knightD = new TextureRegion(texture, 1, 1873, 611, 157);
		
		spearman = new TextureRegion(texture, 727, 0, 446, 616);
		spearmanD = new TextureRegion(texture, 642, 1864, 636, 171);
		
		axeman = new TextureRegion(texture, 1180, 0, 440, 625);
		axemanD = new TextureRegion(texture, 1301, 1895, 636, 131);
		
		crossbowman = new TextureRegion(texture, 1634, 0, 395, 641);
		crossbowmanD = new TextureRegion(texture, 0, 1603, 736, 216);
		
		duke = new TextureRegion(texture, 1644, 702, 358, 675);
		dukeD = new TextureRegion(texture, 782, 1596, 679, 227);		
		
		obstacleW = new TextureRegion(texture, 342, 674, 190, 403);
		obstacleS = new TextureRegion(texture, 4, 634, 264, 351);
		
		// The regions kolica and osmatracnica come from this separate image, atlasobstacles.png,
		// rather than from atlas.png.
		obstaclesTex = new Texture(game, "atlasobstacles.png");		
		kolica = new TextureRegion(obstaclesTex, 0, 10, 735, 499);	
		osmatracnica = new TextureRegion(obstaclesTex, 878, 0, 383, 900);	
						
		//text
		font = new Font(items, 224, 0, 16, 16, 20);
		
		//music		
		menumusic = game.getAudio().newMusic("Castlecall.mp3");
		victory = game.getAudio().newMusic("Conquerors.mp3");
		defeat = game.getAudio().newMusic("defsong.mp3");
		
		//music battle
		song1 = game.getAudio().newMusic("Ala Flair.mp3");
		song2 = game.getAudio().newMusic("sdp1.mp3");
		song3 = game.getAudio().newMusic("vstuplenie.mp3");
		song4 = game.getAudio().newMusic("legenda.mp3");
		
		//sound	
		hitGr = game.getAudio().newSound("arrowHit06.wav");
		bowshoot = game.getAudio().newSound("bowshoot.wav");
		
		// Field names do not match the file names, for example yellScream plays 3yell3.wav, so check
		// the string before swapping a sound.
		yellScream = game.getAudio().newSound("3yell3.wav");
		yell = game.getAudio().newSound("yell2.wav");
		yell12 = game.getAudio().newSound("3yell12.wav");
		yell8 = game.getAudio().newSound("3yell8.wav");
		grunt4 = game.getAudio().newSound("3grunt4.wav");
		yell73 = game.getAudio().newSound("3yell7.wav");
		yell7 = game.getAudio().newSound("yell7.wav");
		
	}
	
	/**
	 * Reloads every texture created in load, since a new GL context has lost them all.
	 */
	public static void reload() {
		// Must follow load: before it these texture fields are null and each call here would throw
		// NullPointerException.
		mainmenu.reload();
		victoryscreen.reload();
		defeatscreen.reload();
		endingscreen.reload();
		items.reload();
		sky.reload();
		// atlas and texture are separate Texture objects, so both need reloading; the sprite
		// regions draw from texture.
		atlas.reload();
		texture.reload();
		textureBackground1.reload();
		textureBackground2.reload();
		textureBackground3.reload();
		textureBackground4.reload();
		textureBackground5.reload();
		textureBackground6.reload();
		// obstaclesTex backs kolica and osmatracnica.
		obstaclesTex.reload();
	}
	
	public static void playSound(Sound sound) {
	}	

	/**
	 * Not static, so it is called on an Assets instance although it only touches static fields.
	 */
	public void dispose () {
		atlas.dispose ();		
		sky.dispose();
		mainmenu.dispose();
		victoryscreen.dispose();
		obstaclesTex.dispose();		
		song1.dispose();
		song2.dispose();
		defeat.dispose();
		victory.dispose();
	}
	
}
