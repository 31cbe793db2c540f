/*
 * Wraps Header behind one shared instance. setup passes the page info, send sets the tab state,
 * poll reads input, and the draw methods paint the header, the cursor, the panels and the preview
 * popup.
 */
package app.avatar;

import javax.microedition.lcdui.Graphics;

import unnamed.Header;

/** app/avatar's name for unnamed.Header: the tab bar over the grid, its cells, cursor and boxes. */
public class HeaderBar extends Header {
    /**
     * Built at class load, and getInstance returns this same object every time, so all callers
     * share its Header state.
     */
    private static final HeaderBar instance = new HeaderBar();
    /**
     * Copied once at class load, so a later change to headerHeight is not seen here.
     */
    public static int headerGap = headerHeight;
    /**
     * Refers to the same array as colors at class load, so a write through either name changes
     * both.
     */
    public static int[] frameBox = colors;
    public static String hintText;

    public static HeaderBar getInstance() {
        return instance;
    }

    public final void setup(String title, int width, int height, int pageCount) {
        setPageInfo(title, width, height, pageCount);
    }

    public final void send(int command, int tab) {
        setTabState(command, tab);
    }

    public final int poll() {
        return pollInput();
    }

    public final void render(Graphics g) {
        drawHeader(g);
    }

    public static void drawSelection(int x, int y, int w, int h, int color, Graphics g) {
        drawCursor(x, y, w, h, color, g);
    }

    public final void drawBox(Graphics g, int x, int y, int w, int h, int fill, int border, int thickness) {
        drawPanel(g, x, y, w, h, fill, border, thickness);
    }

    public final void drawPopup(Graphics g, int cursor, int columns, int cellSize, int w, int h, int page,
            int count, String text, int leftTimer, int rightTimer) {
        drawPreview(g, cursor, columns, cellSize, w, h, page, count, text, leftTimer, rightTimer);
    }
}
