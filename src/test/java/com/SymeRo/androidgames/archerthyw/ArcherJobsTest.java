/*
 * Drives the game end to end through Player, which sends view touches and accelerometer tilts and
 * runs 16 ms frames through GLThreadStandIn, then checks BattleScreen's fields, Assets' tracks and
 * Settings.level. Each test builds its own Player, which resets Settings.level to 1 and starts a
 * fresh activity on the main menu; most tests enter the battle through play. After every shot a
 * test waits for the arrow to stop, then taps (600, 100), which returns the camera to rest and
 * readies the next shot.
 */
package com.SymeRo.androidgames.archerthyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;
import com.SymeRo.androidgames.stubs.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One test a job, each from Archer's start, played through the view's touches and the
 * accelerometer. No test pauses a running battle: BattleScreen.pause ends the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcherJobsTest {
	/**
	 * View pixels of the menu point whose release starts the battle; Player.play taps the same
	 * point.
	 */
	static final float PLAY_X = 363, PLAY_Y = 216;

	@Test
	public void startShowsTheMainMenuWithItsMusicAndEveryAssetLoaded() throws Exception {
		Player player = new Player();
		assertTrue(player.host.activity instanceof Archer);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertTrue(Assets.menumusic.isPlaying());
		// StandInGL10 counts every texture id it hands out, so 15 is the number of textures the
		// asset load creates.
		assertEquals(15, player.host.gl.texturesMade);
		assertEquals(2048, Assets.atlas.width);
		assertEquals(1024, Assets.mainmenu.height);
		assertTrue(Assets.yell7 != null && Assets.song4 != null && Assets.font != null);
	}

	@Test
	public void onlyATapReleasedOnPlayStartsTheBattle() throws Exception {
		Player player = new Player();
		player.tap(100, 400);
		player.touch(MotionEvent.ACTION_DOWN, PLAY_X, PLAY_Y);
		player.host.frame();
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertTrue(Assets.menumusic.isPlaying());

		player.touch(MotionEvent.ACTION_UP, PLAY_X, PLAY_Y);
		player.host.frame();
		assertTrue(player.screen() instanceof BattleScreen);
		assertEquals(1, player.battle().lvl);
		assertFalse(Assets.menumusic.isPlaying());
	}

	@Test
	public void tiltAimsTheBowAndAReleaseFiresAnArrowThatFlies() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		// The angle may come back negative, so adding 360 and taking the remainder compares it
		// within 0 to 360.
		player.aim(15);
		assertEquals(15, (battle.bow.angle + 360) % 360, 0.01f);

		player.aim(0);
		player.shoot(0.3f);
		float weakShot = battle.arrowSpeed;
		player.waitForArrow();
		player.tap(600, 100);

		player.aim(15);
		// A drag from x 167 to 117 is 50 px, which at 800 px per 9.6 units is 0.6 world units, the
		// distance expected between posRukavica and the bow.
		player.touch(MotionEvent.ACTION_DOWN, 167, 270);
		player.touch(MotionEvent.ACTION_MOVE, 117, 270);
		player.host.frame();
		assertEquals(0.6f, battle.posRukavica.dist(battle.bow.position), 0.05f);
		player.touch(MotionEvent.ACTION_UP, 117, 270);
		player.host.frame();
		assertEquals(BattleScreen.ARROW_FLYING, battle.ARROW_STATE);
		assertEquals(38, battle.ARROWS_LEFT);
		assertTrue(battle.arrowSpeed > weakShot);
		assertEquals(15, battle.arrow.velocity.angle(), 1);

		// Over ten frames the arrow moves on by more than a unit and loses more than a unit of
		// upward speed, while the zoomed-out camera keeps its x on the arrow.
		float x = battle.arrow.position.x, vy = battle.arrow.velocity.y;
		player.host.frames(10);
		assertTrue(battle.arrow.position.x > x + 1);
		assertTrue(battle.arrow.velocity.y < vy - 1);
		assertEquals(battle.arrow.position.x, battle.camera.position.x, 0.001f);
		assertTrue(battle.camera.zoom > 1);
	}

	@Test
	public void aSwipeInFrontOfTheBowPansTheView() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		player.touch(MotionEvent.ACTION_DOWN, 600, 240);
		player.touch(MotionEvent.ACTION_MOVE, 560, 240);
		player.host.frame();
		// A drag 40 px left of the touch-down puts the camera 0.35 right of its 4.8 rest; a drag
		// 40 px right of it puts the camera 0.35 left.
		assertEquals(4.8f + 0.35f, battle.camera.position.x, 0.001f);
		player.touch(MotionEvent.ACTION_MOVE, 640, 240);
		player.touch(MotionEvent.ACTION_UP, 640, 240);
		player.host.frame();
		assertEquals(4.8f - 0.35f, battle.camera.position.x, 0.001f);
		assertEquals(BattleScreen.ARROW_READY, battle.ARROW_STATE);
	}

	@Test
	public void arrowsWoundAndKillSoldiersAndStickWhereTheyLand() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		List<Vector2> crossbowmen = player.drawn(Assets.crossbowman), axemen = player.drawn(Assets.axeman);
		assertEquals(battle.crossbowman1.position.x, crossbowmen.get(0).x, 1e-4f);
		assertEquals(battle.crossbowman1.position.y, crossbowmen.get(0).y, 1e-4f);
		assertEquals(battle.axeman1.position.x, axemen.get(0).x, 1e-4f);
		assertEquals(battle.axeman1.position.y + 0.1f, axemen.get(0).y, 1e-4f);

		// At 12 degrees with a 0.6 pull the arrow wounds knight1, leaving healt 4 and state 1, and
		// the camera switches to CAMERA_HIT, centred on him.
		player.aim(12);
		player.shoot(0.6f);
		player.waitForArrow();
		assertEquals(4, battle.knight1.healt);
		assertEquals(1, battle.knight1.state);
		assertEquals(1, battle.kk1);
		assertTrue(battle.k1[0] > 5.5f && battle.k1[0] < 6.5f);
		assertEquals(BattleScreen.CAMERA_HIT, battle.CAMERA_STATE);
		assertEquals(battle.knight1.position.x, battle.camera.position.x, 0.001f);
		// The camera stays on the knight through 30 frames and leaves him only on the tap, going
		// back to 4.8.
		player.host.frames(30);
		assertEquals(battle.knight1.position.x, battle.camera.position.x, 0.001f);
		player.tap(600, 100);
		assertEquals(0, battle.CAMERA_STATE);
		assertEquals(4.8f, battle.camera.position.x, 0.001f);

		// The 15 degree shot downs knight1: state 0, targets from 5 to 4, and the grid no longer
		// offers him to later arrows.
		player.aim(15);
		player.shoot(0.6f);
		player.waitForArrow();
		assertEquals(0, battle.knight1.state);
		assertEquals(4, battle.TARGETS_LEFT);
		assertFalse(battle.grid.getPotentialColliders(battle.knight1).contains(battle.knight1));
		player.tap(600, 100);

		// xPos and yPos at numberA - 1 hold where the latest arrow stuck; a level 0.3 shot stops
		// within 0.3 of the first wooden obstacle's left face.
		player.aim(0);
		player.shoot(0.3f);
		player.waitForArrow();
		float wall = battle.obstacleWood1.bounds.lowerLeft.x;
		assertEquals(wall, battle.xPos[battle.numberA - 1], 0.3f);
		player.tap(600, 100);

		// At 21 degrees the arrow flies past the downed knight and sticks at a y of about 4.0
		// beyond him.
		player.aim(21);
		player.shoot(0.3f);
		player.waitForArrow();
		assertEquals(4.0f, battle.yPos[battle.numberA - 1], 0.2f);
		assertTrue(battle.xPos[battle.numberA - 1] > battle.knight1.position.x);
		assertEquals(battle.xPos[battle.numberA - 1], battle.camera.position.x, 0.001f);
	}

	@Test
	public void aCrossbowmanWoundedTwiceKeepsBothArrowsInHim() throws Exception {
		Player player = new Player();
		// Set before play, so the battle opens on level 6.
		Settings.level = 6;
		player.play();
		BattleScreen battle = player.battle();
		for (int wound = 0; wound < 2; wound++) {
			player.aim(48.25f);
			player.shoot(0.42f);
			player.waitForArrow();
			// healt reads 2 after the first hit and 1 after the second, and c2 keeps each arrow's
			// y in the order of the hits.
			assertEquals(2 - wound, battle.crossbowman2.healt);
			assertEquals(battle.arrow.position.y, battle.c2[wound], 0);
			player.tap(600, 100);
		}
		assertEquals(1, battle.crossbowman2.state);
	}

	@Test
	public void theLastTargetDownShowsVictoryAndATapStartsTheNextLevel() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		player.downTheLastTarget();
		assertEquals(BattleScreen.GAME_NEXT, battle.state);
		assertTrue(Assets.victory.isPlaying());
		player.host.frame();
		assertEquals(2, Settings.level);

		player.tap(400, 240);
		assertEquals(BattleScreen.GAME_RUNNING, battle.state);
		assertEquals(2, battle.lvl);
		assertEquals(7, battle.TARGETS_LEFT);
		assertEquals(30, battle.ARROWS_LEFT);
		assertFalse(Assets.victory.isPlaying());
	}

	@Test
	public void runningOutOfArrowsShowsDefeatWithRetryAndRetreat() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		player.aim(0);
		for (int shot = 0; shot < 40; shot++) {
			player.shoot(0.3f);
			player.waitForArrow();
			player.tap(600, 100);
		}
		assertEquals(BattleScreen.GAME_DEFEAT, battle.state);
		assertTrue(Assets.defeat.isPlaying());

		// The tap at (600, 280) retries level 1 with full arrows and targets and no stuck arrows:
		// the first slot is back at x -10 and numberA at 0.
		player.tap(600, 280);
		player.host.frame();
		assertEquals(BattleScreen.GAME_RUNNING, battle.state);
		assertEquals(40, battle.ARROWS_LEFT);
		assertEquals(5, battle.TARGETS_LEFT);
		assertEquals(-10f, battle.xPos[0], 0);
		assertEquals(0, battle.numberA);
		assertFalse(Assets.defeat.isPlaying());

		// With one arrow left, the next landing ends the battle; aimed 20 degrees down, the arrow
		// sticks at a y of about 4.0.
		battle.ARROWS_LEFT = 1;
		player.tap(600, 100);
		player.aim(-20);
		player.shoot(0.3f);
		player.waitForArrow();
		assertEquals(4.0f, battle.yPos[0], 0.2f);
		assertEquals(BattleScreen.GAME_DEFEAT, battle.state);
		// The tap at (230, 280) retreats to the menu at level 1; the menu music starts only on the
		// following frame.
		player.tap(230, 280);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertEquals(1, Settings.level);
		player.host.frame();
		assertTrue(Assets.menumusic.isPlaying());
		assertFalse(Assets.defeat.isPlaying());
	}

	@Test
	public void everyLevelHasItsOwnFieldAndWinningTheTenthEndsTheGame() throws Exception {
		int[][] targetsAndArrows = { { 5, 40 }, { 7, 30 }, { 7, 30 }, { 5, 20 }, { 8, 30 },
				{ 8, 30 }, { 11, 60 }, { 5, 13 }, { 6, 25 }, { 15, 50 } };
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		Set<String> fields = new HashSet<String>();
		for (int level = 1; level <= 10; level++) {
			assertEquals(level, battle.lvl);
			assertEquals(targetsAndArrows[level - 1][0], battle.TARGETS_LEFT);
			assertEquals(targetsAndArrows[level - 1][1], battle.ARROWS_LEFT);
			// add fails on a layout already seen, so every level must place its objects
			// differently.
			assertTrue(fields.add(field(battle)));
			player.aim(6);
			player.shoot(0.6f);
			player.waitForArrow();
			assertEquals(BattleScreen.CAMERA_HIT, battle.CAMERA_STATE);
			player.tap(600, 100);

			// Forcing TARGETS_LEFT to 0 ends the level on the next frame without a kill; levels 1
			// to 9 then wait for the tap.
			battle.TARGETS_LEFT = 0;
			player.host.frame();
			if (level < 10) {
				assertEquals(BattleScreen.GAME_NEXT, battle.state);
				player.tap(400, 240);
			}
		}
		assertEquals(BattleScreen.GAME_END, battle.state);
		assertTrue(Assets.song3.isPlaying());
		player.tap(400, 100);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertEquals(1, Settings.level);
	}

	/**
	 * Writes each object's x,y, or a dash for a null field, into one string that stands for the
	 * level's layout; every entry must be a GameObject or the cast throws.
	 */
	static String field(BattleScreen battle) {
		StringBuilder field = new StringBuilder();
		for (Object o : new Object[] { battle.knight1, battle.knight2, battle.spearman1, battle.spearman2,
				battle.crossbowman1, battle.crossbowman2, battle.axeman1, battle.duke, battle.obstacleWood1,
				battle.obstacleWood2, battle.obstacleWood3, battle.car1, battle.sijeno1 }) {
			com.SymeRo.androidgames.DarmanoidFramework.GameObject g =
					(com.SymeRo.androidgames.DarmanoidFramework.GameObject) o;
			field.append(g == null ? "-" : g.position.x + "," + g.position.y).append(' ');
		}
		return field.toString();
	}

	@Test
	public void theLevelSavedByTheMenusPauseIsWhereTheNextStartBegins() throws Exception {
		Player player = new Player();
		player.play();
		BattleScreen battle = player.battle();
		player.downTheLastTarget();
		player.tap(400, 240);
		battle.ARROWS_LEFT = 0;
		player.aim(0);
		// With ARROWS_LEFT at 0 the first arrow to land brings defeat, and the loop stops there,
		// after three shots at most.
		for (int shot = 0; shot < 3 && battle.state != BattleScreen.GAME_DEFEAT; shot++) {
			player.shoot(0.3f);
			player.waitForArrow();
			player.tap(600, 100);
		}
		player.tap(230, 280);
		assertTrue(player.screen() instanceof MainMenuScreen);
		player.host.controller.pause().stop().destroy();

		// Player resets Settings.level to 1 before the new start, so reading 2 shows that the
		// level came back from the save file.
		Player next = new Player();
		assertEquals(2, Settings.level);
		next.play();
		assertEquals(2, next.battle().lvl);
	}

	@Test
	public void pausingTheMenuStopsItsMusicAndResumingReloadsTextures() throws Exception {
		Player player = new Player();
		GLThreadStandIn host = player.host;
		host.controller.pause();
		assertFalse(Assets.menumusic.isPlaying());

		int textures = host.gl.texturesMade;
		// resume followed by surfaceCreated repeats what the GL thread does on a new context; the
		// id counter never resets, so reloading every texture adds exactly 15.
		host.controller.resume();
		host.surfaceCreated();
		host.frame();
		assertEquals(textures + 15, host.gl.texturesMade);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertTrue(Assets.menumusic.isPlaying());
	}
}
