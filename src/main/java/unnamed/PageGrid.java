package unnamed;

/**
 * The grid's cells and cursor, and how far it is scrolled to keep the cursor's row in view.
 */
public class PageGrid {
    public static int scrollY;
    public boolean dirty;
    public int gridX, gridY;
    private int cellHeight, viewHeight, contentHeight, columns = 1;

    public final void setGrid(int x, int y, int cellW, int cellH, int contentW, int contentH, int viewW, int viewH, int count) {
        gridX = x;
        gridY = y;
        cellHeight = cellH;
        columns = Math.max(1, contentW / cellW);
        contentHeight = contentH;
        viewHeight = viewH;
        scrollY = 0;
        dirty = true;
    }

    public final void setCursor(int cursor) {
        int top = cursor / columns * cellHeight;
        if (top < scrollY) scrollY = top;
        else if (top + cellHeight > scrollY + viewHeight) scrollY = Math.min(top + cellHeight - viewHeight, contentHeight - viewHeight);
        if (scrollY < 0) scrollY = 0;
    }
}
