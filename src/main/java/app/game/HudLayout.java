/*
 * Shared header wrapper over Header. setup passes the page title, size and count and then records
 * Header's headerY in top, pollTabChange reads input, and the draw methods paint the header, the
 * panels and the quantity preview.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import unnamed.Header;

/** app/game's name for unnamed.Header: the tab bar over the grid, its cells, cursor and boxes. */
public final class HudLayout extends Header {
    /**
     * Built at class load and returned by every getInstance call.
     */
    private static final HudLayout instance = new HudLayout();
    /**
     * Copied once at class load, so later changes to headerHeight are not seen.
     */
    public static int tabHeight = headerHeight;
    public static String labelText;
    public int top;

    public static HudLayout getInstance() {
        return instance;
    }

    public final void setup(String title, int width, int height, int pageCount) {
        setPageInfo(title, width, height, pageCount);
        // Read after setPageInfo so that top reflects any change that call made to headerY.
        top = headerY;
    }

    public final int pollTabChange() {
        return pollInput();
    }

    public final void paint(Graphics g) {
        drawHeader(g);
    }

    public final void drawFrame(Graphics g, int x, int y, int w, int h, int fill, int border, int thickness) {
        drawPanel(g, x, y, w, h, fill, border, thickness);
    }

    public final void drawQuantityPopup(Graphics g, int cursor, int columns, int cellSize, int w, int h, int page,
            int count, String text, int leftTimer, int rightTimer) {
        drawPreview(g, cursor, columns, cellSize, w, h, page, count, text, leftTimer, rightTimer);
    }
}
