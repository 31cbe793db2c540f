package app.avatar;

import unnamed.PageGrid;

/** app/avatar's name for unnamed.PageGrid: the grid cursor and scroll; top follows gridY. */
public class GridCursor extends PageGrid {
    public boolean active;
    public int top;

    public final void setup(int x, int y, int cellW, int cellH, int contentW, int contentH, int viewW, int viewH,
            int count) {
        setGrid(x, y, cellW, cellH, contentW, contentH, viewW, viewH, count);
        top = gridY;
    }

    public final void moveTo(int cursor) {
        setCursor(cursor);
    }
}
