/*
 * Checks the framework parts that the game relies on against worked numbers: Vector2 turns and
 * angles, OverlapTester's edge-inclusive tests, SpatialHashGrid's cells, Camera2D's pixel-to-world
 * mapping, the Input touch queue, the font's glyph coordinates and Settings' save and load. Tests
 * that need graphics, input, files or assets build a Player first, which starts the activity and
 * loads Assets.
 */
package com.SymeRo.androidgames.archerthyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.SymeRo.androidgames.DarmanoidFramework.FileIO;
import com.SymeRo.androidgames.DarmanoidFramework.GameObject;
import com.SymeRo.androidgames.DarmanoidFramework.Input;
import com.SymeRo.androidgames.DarmanoidFramework.SpatialHashGrid;
import com.SymeRo.androidgames.DarmanoidFramework.gl.Camera2D;
import com.SymeRo.androidgames.DarmanoidFramework.math.OverlapTester;
import com.SymeRo.androidgames.DarmanoidFramework.math.Rectangle;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The rules that the jobs rest on: the framework's geometry, grid, camera, input and font, and
 * the saved level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RulesTest {
	@Test
	public void vectorsTurnAboutACentreAndMeasureAnglesFrom0To360() {
		// (3, 2) lies 1 unit right of the centre (2, 2); turning it 90 degrees counterclockwise
		// puts it 1 unit above, at (2, 3), and -90 brings it back.
		Vector2 point = new Vector2(3, 2).translate(new Vector2(2, 2), 90);
		assertEquals(2, point.x, 1e-5f);
		assertEquals(3, point.y, 1e-5f);
		point.translate(new Vector2(2, 2), -90);
		assertEquals(3, point.x, 1e-5f);
		assertEquals(2, point.y, 1e-5f);

		// angle counts counterclockwise from the positive x axis, so straight down reads 270
		// rather than -90.
		assertEquals(45, new Vector2(1, 1).angle(), 1e-4f);
		assertEquals(180, new Vector2(-1, 0).angle(), 1e-4f);
		assertEquals(270, new Vector2(0, -1).angle(), 1e-4f);
		assertEquals(5, new Vector2(3, 4).dist(new Vector2()), 1e-5f);
		assertEquals(1, new Vector2(3, 4).sub(new Vector2(2, 4)).x, 0);
	}

	@Test
	public void rectanglesOverlapWhenTheyShareAnyPointEdgesIncluded() {
		Rectangle r = new Rectangle(0, 0, 2, 2);
		// The second rectangle starts at x 2, exactly on r's right edge, so a shared edge counts;
		// at 2.1 there is a gap, and the one spanning y -1.5 to -0.5 lies wholly below.
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(2, 1, 1, 1)));
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(-1, -1, 4, 4)));
		assertTrue(!OverlapTester.overlapRectangles(r, new Rectangle(2.1f, 0, 1, 1)));
		assertTrue(!OverlapTester.overlapRectangles(r, new Rectangle(0, -1.5f, 1, 1)));
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(2, 0)));
		assertTrue(!OverlapTester.pointInRectangle(r, new Vector2(1, 2.01f)));
	}

	@Test
	public void theGridOffersOnlyObjectsThatShareACellOnceEach() {
		// The test treats positions as centres and cells as 50 units: near (x 10) shares a cell
		// only with across, which spans 48 to 52 and so also reaches the next cell, where far (x
		// 60) lies; parked, at -10, -10, lies outside the 96 by 48 world.
		SpatialHashGrid grid = new SpatialHashGrid(96, 48, 50);
		GameObject near = new GameObject(10, 5, 2, 2);
		GameObject far = new GameObject(60, 5, 2, 2);
		GameObject across = new GameObject(50, 5, 4, 2);
		GameObject parked = new GameObject(-10, -10, 1.3f, 3);
		for (GameObject o : new GameObject[] { near, far, across, parked })
			grid.insertStaticObject(o);

		assertEquals(set(near, across), set(grid.getPotentialColliders(new GameObject(12, 5, 0.2f, 0.2f))));
		assertEquals(set(far, across), set(grid.getPotentialColliders(new GameObject(58, 5, 0.2f, 0.2f))));
		// A query spanning both cells gets across once, not once per cell, for 3 objects in all.
		assertEquals(3, grid.getPotentialColliders(new GameObject(48, 5, 100, 2)).size());
		assertTrue(!grid.getPotentialColliders(new GameObject(0.5f, 0.5f, 1, 1)).contains(parked));

		grid.removeObject(across);
		assertEquals(set(near), set(grid.getPotentialColliders(new GameObject(12, 5, 0.2f, 0.2f))));
	}

	static HashSet<GameObject> set(GameObject... objects) {
		return new HashSet<GameObject>(Arrays.asList(objects));
	}

	static HashSet<GameObject> set(List<GameObject> objects) {
		return new HashSet<GameObject>(objects);
	}

	@Test
	public void theCameraTurnsViewPixelsIntoWorldUnitsWithItsPositionAndZoom() throws Exception {
		Player player = new Player();
		// A 9.6 by 4.8 view centred at (4.8, 6) on the 800x480 screen: the top-left pixel maps to
		// (4.8 - 4.8, 6 + 2.4) = (0, 8.4), because pixel y grows downwards, and the bottom-right
		// pixel maps to (9.6, 3.6).
		Camera2D camera = new Camera2D(((Archer) player.host.activity).getGLGraphics(), 9.6f, 4.8f);
		camera.position.set(4.8f, 6);
		Vector2 touch = new Vector2(0, 0);
		camera.touchToWorld(touch);
		assertEquals(0, touch.x, 1e-4f);
		assertEquals(8.4f, touch.y, 1e-4f);
		camera.touchToWorld(touch.set(800, 480));
		assertEquals(9.6f, touch.x, 1e-4f);
		assertEquals(3.6f, touch.y, 1e-4f);

		// Zoom 2 doubles the area seen about the same centre, so the centre pixel still maps to
		// (4.8, 6) while the top-left pixel moves to (4.8 - 9.6, 6 + 4.8) = (-4.8, 10.8).
		camera.zoom = 2;
		camera.touchToWorld(touch.set(400, 240));
		assertEquals(4.8f, touch.x, 1e-4f);
		assertEquals(6, touch.y, 1e-4f);
		camera.touchToWorld(touch.set(0, 0));
		assertEquals(-4.8f, touch.x, 1e-4f);
		assertEquals(10.8f, touch.y, 1e-4f);
	}

	@Test
	public void touchesOnTheViewArriveOnceInOrderWithTheirTypes() throws Exception {
		Player player = new Player();
		Input input = player.game.getInput();
		input.getTouchEvents();
		player.touch(MotionEvent.ACTION_DOWN, 10, 20);
		player.touch(MotionEvent.ACTION_MOVE, 30, 40);
		player.touch(MotionEvent.ACTION_UP, 50, 60);
		List<Input.TouchEvent> events = input.getTouchEvents();
		assertEquals(3, events.size());
		int[][] expected = { { 0, 10, 20 }, { 2, 30, 40 }, { 1, 50, 60 } };
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i][0], events.get(i).type);
			assertEquals(expected[i][1], events.get(i).x);
			assertEquals(expected[i][2], events.get(i).y);
		}
		// A second call finds the queue empty, while the list already returned keeps its three
		// events.
		assertEquals(0, input.getTouchEvents().size());
		assertEquals(3, events.size());
	}

	@Test
	public void theFontFindsEachCharacterInItsGlyphGrid() throws Exception {
		new Player();
		// Texture coordinates are pixel positions times 1/512. Glyphs are indexed from the space
		// character: '0' sits at pixel (224, 20) in a 16 by 20 cell, and ':' lies ten cells to its
		// right.
		float cell = 1 / 512f;
		assertEquals(224 * cell, Assets.font.glyphs['0' - ' '].u1, 1e-6f);
		assertEquals(20 * cell, Assets.font.glyphs['0' - ' '].v1, 1e-6f);
		assertEquals((224 + 10 * 16) * cell, Assets.font.glyphs[':' - ' '].u1, 1e-6f);
		assertEquals((224 + 16) * cell, Assets.font.glyphs['0' - ' '].u2, 1e-6f);
		assertEquals(40 * cell, Assets.font.glyphs['0' - ' '].v2, 1e-6f);
	}

	@Test
	public void aMissingOrUnreadableSaveLeavesLevelOne() throws Exception {
		Player player = new Player();
		FileIO files = player.game.getFileIO();
		Settings.load(files);
		assertEquals(1, Settings.level);

		OutputStream out = files.writeFile(Settings.file);
		out.write("not a level".getBytes());
		out.close();
		Settings.load(files);
		assertEquals(1, Settings.level);

		Settings.level = 7;
		Settings.save(files);
		Settings.level = 1;
		Settings.load(files);
		assertEquals(7, Settings.level);
	}
}
