/*
 * Buckets objects into a row-major array of cell lists by the cells their bounds cover. Insertion
 * and removal both recompute those cells from the object's current bounds, and a collider query
 * gathers every other object from the same cells into one shared list.
 */
package com.SymeRo.androidgames.DarmanoidFramework;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the world, from (0, 0) to its width and height, into square cells, so that an object
 * is only tested against the objects that share a cell with it. Parts of an object outside the
 * world fall in no cell.
 */
public class SpatialHashGrid {
	final List<GameObject>[] staticCells;
	final int cellsPerRow;
	final int cellsPerCol;
	final float cellSize;
	final List<GameObject> foundObjects = new ArrayList<GameObject>();
	
	@SuppressWarnings("unchecked")
	public SpatialHashGrid(float worldWidth, float worldHeight, float cellSize) {
		this.cellSize = cellSize;
		// Rounding up covers a partial last column or row: a world 10 by 6 with cells of 2.5 gets
		// 4 columns and ceil(2.4) = 3 rows, 12 cells in all.
		this.cellsPerRow = (int) Math.ceil(worldWidth / cellSize);
		this.cellsPerCol = (int) Math.ceil(worldHeight / cellSize);
		staticCells = new List[cellsPerRow * cellsPerCol];
		for (int i = 0; i < staticCells.length; i++)
			staticCells[i] = new ArrayList<GameObject>();
	}
	
	public void insertStaticObject(GameObject obj) {
		for (int cell : getCellIds(obj))
			staticCells[cell].add(obj);
	}
	
	/**
	 * The cells come from obj's current bounds, so an object must be removed before its bounds
	 * change, or it stays listed in its old cells.
	 */
	public void removeObject(GameObject obj) {
		for (int cell : getCellIds(obj))
			staticCells[cell].remove(obj);
	}
	
	/**
	 * Each object that shares a cell with obj, once; the list is reused by the next call.
	 */
	public List<GameObject> getPotentialColliders(GameObject obj) {
		foundObjects.clear();
		for (int cell : getCellIds(obj)) {
			for (GameObject collider : staticCells[cell]) {
				if (collider != obj && !foundObjects.contains(collider))
					foundObjects.add(collider);
			}
		}
		return foundObjects;
	}
	
	List<Integer> getCellIds(GameObject obj) {
		List<Integer> ids = new ArrayList<Integer>();
		float x1 = obj.bounds.lowerLeft.x;
		float y1 = obj.bounds.lowerLeft.y;
		int left = Math.max(0, (int) Math.floor(x1 / cellSize));
		int bottom = Math.max(0, (int) Math.floor(y1 / cellSize));
		// The far edge is floored too, so a box ending exactly on a cell line also takes the next
		// cell; an object wholly outside the world gets no ids, since the clamped start then
		// passes the clamped end.
		int right = Math.min(cellsPerRow - 1, (int) Math.floor((x1 + obj.bounds.width) / cellSize));
		int top = Math.min(cellsPerCol - 1, (int) Math.floor((y1 + obj.bounds.height) / cellSize));
		for (int y = bottom; y <= top; y++)
			for (int x = left; x <= right; x++)
				ids.add(x + y * cellsPerRow);
		return ids;
	}
}
