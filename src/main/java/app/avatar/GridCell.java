/*
 * Holds a grid position as a short row and column.
 */
package app.avatar;

public final class GridCell {
	
	public short row;
	public short col;

}
