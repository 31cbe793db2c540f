/*
 * Grid wrapper over PageGrid: configure passes the layout on, then copies gridY into y and dirty
 * into ready so that both reflect the state after setGrid; select moves the cursor.
 */
package app.game;

import unnamed.PageGrid;

/** app/game's name for unnamed.PageGrid: the grid cursor and scroll. */
public final class ListView extends PageGrid {
    public boolean ready;
    public int y;

    public final void configure(int x, int y, int cellW, int cellH, int contentW, int contentH, int viewW, int viewH,
            int count) {
        setGrid(x, y, cellW, cellH, contentW, contentH, viewW, viewH, count);
        this.y = gridY;
        ready = dirty;
    }

    public final void select(int cursor) {
        setCursor(cursor);
    }
}
