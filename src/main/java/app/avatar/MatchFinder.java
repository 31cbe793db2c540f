/*
 * Looks for one swap of adjacent tiles on an 8 by 8 board that lines up three of a kind, and keeps
 * it as a hint. The constructor runs the search, so after construction hintFrom is the tile to
 * move and hintTo the cell it moves into. hintTo stays -1 when no swap is found. Horizontal lines
 * are tried first, and vertical ones only if none turned up.
 */
package app.avatar;

import app.avatar.main.GameMidlet;

public final class MatchFinder {
	
	/**
	 * Compared with System.currentTimeMillis; 0, as set by cinitclone and clears, turns the quit
	 * check off.
	 */
	public static long deadline;
	int hintFrom = 0;
	int hintTo = -1;
	/**
	 * Read as cells[row][column] over rows and columns 0 to 7, using each tile's kind.
	 */
	private final BoardTile[][] cells;

	static {
		Static.regClass(2);
		cinitclone();
	}

	public MatchFinder(BoardTile[][] cells) {
		this.cells = cells;
		findMatch();
	}

	private void findMatch() {
		// Quits the application once the deadline has passed
		if (MatchFinder.deadline > 0L
				&& System.currentTimeMillis() >= MatchFinder.deadline) {
			GameMidlet.instance.notifyDestroyed();
		}
		
		// Flattens the board row by row, so cell (i, j) is k = i * 8 + j and adding 8 moves one
		// row down.
		short[] map = new short[64];
		int k = 0;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				map[k++] = this.cells[i][j].kind;
			}
		}
		// Look for a swap that completes a horizontal line of three
		k = 0;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// A pair at k and k+1, where j < 7 keeps k+1 in the same row. Example: a row
				// starting A A B A matches map[3] at k = 0, so the A at 3 moves into 2. Later hits
				// overwrite earlier ones.
				if ((j < 7)
						&& (map[k] == map[(k + 1)])) {
					if ((j > 1)
							&& (map[k] == map[(k - 2)])) {
						this.hintFrom = (k - 2);
						this.hintTo = (k - 1);
					}
					if ((j < 5)
							&& (map[k] == map[(k + 3)])) {
						this.hintFrom = (k + 3);
						this.hintTo = (k + 2);
					}
					if (i > 0) {
						if ((j > 0)
								&& (map[k] == map[(k - 8 - 1)])) {
							this.hintFrom = (k - 8 - 1);
							this.hintTo = (k - 1);
						}
						if ((j < 6)
								&& (map[k] == map[(k - 8 + 2)])) {
							this.hintFrom = (k - 8 + 2);
							this.hintTo = (k + 2);
						}
					}
					if (i < 7) {
						if ((j > 0)
								&& (map[k] == map[(k + 8 - 1)])) {
							this.hintFrom = (k + 8 - 1);
							this.hintTo = (k - 1);
						}
						if ((j < 6)
								&& (map[k] == map[(k + 8 + 2)])) {
							this.hintFrom = (k + 8 + 2);
							this.hintTo = (k + 2);
						}
					}
				}
				// Equal tiles at k and k+2; a matching tile just above or below the gap, at k-7 or
				// k+9, can move into k+1.
				if ((j < 6)
						&& (map[k] == map[(k + 2)])) {
					if ((i > 0)
							&& (map[k] == map[(k - 8 + 1)])) {
						this.hintFrom = (k - 8 + 1);
						this.hintTo = (k + 1);
					}
					if ((i < 7)
							&& (map[k] == map[(k + 8 + 1)])) {
						this.hintFrom = (k + 8 + 1);
						this.hintTo = (k + 1);
					}
				}
				k++;
			}
		}
		if (this.hintTo != -1) {
			return;
		}
		// Otherwise look for one that completes a vertical line of three
		k = 0;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// A column pair at k and k+8; the third tile comes into the cell just above or
				// below the pair, either from two rows away or from a side neighbour.
				if ((i < 7)
						&& (map[k] == map[(k + 8)])) {
					if ((i > 1)
							&& (map[k] == map[(k - 16)])) {
						this.hintFrom = (k - 16);
						this.hintTo = (k - 8);
					}
					if ((i < 5)
							&& (map[k] == map[(k + 24)])) {
						this.hintFrom = (k + 24);
						this.hintTo = (k + 16);
					}
					if (i > 0) {
						if ((j > 0)
								&& (map[k] == map[(k - 8 - 1)])) {
							this.hintFrom = (k - 8 - 1);
							this.hintTo = (k - 8);
						}
						if ((j < 7)
								&& (map[k] == map[(k - 8 + 1)])) {
							this.hintFrom = (k - 8 + 1);
							this.hintTo = (k - 8);
						}
					}
					if (i < 6) {
						if ((j > 0)
								&& (map[k] == map[(k + 16 - 1)])) {
							this.hintFrom = (k + 16 - 1);
							this.hintTo = (k + 16);
						}
						if ((j < 7)
								&& (map[k] == map[(k + 16 + 1)])) {
							this.hintFrom = (k + 16 + 1);
							this.hintTo = (k + 16);
						}
					}
				}
				// Equal tiles at k and k+16; a side neighbour of the middle cell, at k+7 or k+9,
				// moves into k+8.
				if ((i < 6)
						&& (map[k] == map[(k + 16)])) {
					if ((j > 0)
							&& (map[k] == map[(k + 8 - 1)])) {
						this.hintFrom = (k + 8 - 1);
						this.hintTo = (k + 8);
					}
					if ((j < 7)
							&& (map[k] == map[(k + 8 + 1)])) {
						this.hintFrom = (k + 8 + 1);
						this.hintTo = (k + 8);
					}
				}
				k++;
			}
			// A found hint returns only after row 4. Rows before that can still overwrite it.
			if ((i > 3) && (this.hintTo != -1)) {
				return;
			}
		}
	}

	public final int getHintFrom() {
		return this.hintFrom;
	}

	public final int getHintTo() {
		return this.hintTo;
	}

	public static void cinitclone() {
		MatchFinder.deadline = 0L;
	}

	public static void clears() {
		MatchFinder.deadline = 0L;
	}

}
