/*
 * Draws the paged grid's tab bar, cells, cursor and quantity popup, using four theme colours read
 * once when the single instance is made. setPageInfo must run before drawing or polling. It sizes
 * the tab-state array and fixes the bar's width and vertical position. setTitle and setTabState
 * then change the highlighted tab and the focus marks. pollInput tests the current frame's tap
 * against the arrow squares at the two ends of the bar.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The tab bar over the grid, the grid's cells and cursor, and the boxes drawn over it.
 */
public class Header {
    private static Header instance;
    public static int headerHeight;
    /** Frame, background, box and box border colours, from the theme. */
    public static int[] colors;
    public static String fontName;
    public int headerY;
    private String title = "";
    private int page, pageCount, width;
    /** Command of each tab: 4 while the tab bar has focus, else 0. */
    private int[] tabState = new int[0];

    public static Header getInstance() {
        if (instance == null) instance = new Header();
        return instance;
    }

    protected Header() {
        colors = new int[] {AvatarTheme.getThemeColor0(), AvatarTheme.getThemeColor1(),
            AvatarTheme.getThemeColor2(), AvatarTheme.getThemeColor3()};
        // The bar is one text row plus 4 pixels tall, and the arrow hit squares use this same
        // size.
        headerHeight = Form.rowHeight + 4;
    }

    public final void setPageInfo(String title, int width, int height, int pageCount) {
        this.width = width;
        this.pageCount = pageCount;
        // A new array clears every tab's focus mark. setTabState with a tab at or past pageCount
        // throws.
        tabState = new int[pageCount];
        headerY = PageMenu.offsetY;
        setTitle(title, 0);
    }

    public final void setTitle(String title, int page) {
        this.title = title;
        this.page = page;
    }

    public final void setTabState(int command, int tab) {
        tabState[tab] = command;
    }

    /** The direction of a tap on the tab bar's arrows: -1, 1, or 0. */
    public final int pollInput() {
        // With centre 120 and width 200, the bar starts at 20. The left arrow square starts at 20,
        // and the right one ends at 220.
        int x = Display.centerX - width / 2;
        if (Display.isTapped(x, headerY, headerHeight, headerHeight)) return -1;
        if (Display.isTapped(x + width - headerHeight, headerY, headerHeight, headerHeight)) return 1;
        return 0;
    }

    public final void drawHeader(Graphics g) {
        int x = Display.centerX - width / 2;
        g.setColor(colors[3]);
        g.fillRect(x, headerY, width, headerHeight);
        // Math.max avoids division by zero for a page count of 0. With 200 pixels and 4 pages,
        // each marker slot is 50 wide and is drawn 48 wide, with 1-pixel gaps.
        int tabW = width / Math.max(1, pageCount);
        for (int i = 0; i < pageCount; i++) {
            // The current page is tested first, so a focused current tab shows the current colour.
            g.setColor(i == page ? colors[0] : tabState[i] == 4 ? colors[2] : colors[1]);
            g.fillRect(x + i * tabW + 1, headerY + headerHeight - 3, tabW - 2, 3);
        }
        g.setColor(0xFFFFFF);
        Display.font.drawText(g, "< " + title + " >", Display.centerX, headerY + 1, 2);
    }

    public static void drawCell(Graphics g, int x, int y, int w, int h) {
        g.setColor(colors[1]);
        g.fillRect(x, y, w, h);
        g.setColor(colors[0]);
        g.drawRect(x, y, w - 1, h - 1);
    }

    public static void drawCursor(int x, int y, int w, int h, int color, Graphics g) {
        g.setColor(color);
        // Two outlines, 1 and 2 pixels outside the cell, make a 2-pixel frame that leaves the cell
        // itself uncovered.
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        g.drawRect(x - 2, y - 2, w + 3, h + 3);
    }

    /** A box with a border. */
    public final void drawPanel(Graphics g, int x, int y, int w, int h, int fill, int border, int thickness) {
        g.setColor(fill);
        g.fillRect(x, y, w, h);
        g.setColor(border);
        // Each pass draws one rectangle a pixel further in, so thickness 2 gives a 2-pixel border
        // inside the box.
        for (int i = 0; i < thickness; i++) g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
    }

    /** The quantity popup under the chosen cell: the count between two arrows, then the price. */
    public final void drawPreview(Graphics g, int cursor, int columns, int cellSize, int w, int h, int page,
            int count, String text, int leftTimer, int rightTimer) {
        // Centres the popup under the cursor's cell. With 4 columns, 40-pixel cells, cursor 5 and
        // width 60, x is 40 + 20 - 30 = 30, and y is 2 * 40 = 80 minus the scroll.
        int x = cursor % columns * cellSize + cellSize / 2 - w / 2;
        int y = (cursor / columns + 1) * cellSize - PageGrid.scrollY;
        drawPanel(g, x, y, w, h, colors[2], colors[3], 2);
        // A positive timer turns its arrow yellow.
        g.setColor(leftTimer > 0 ? 0xFFFF00 : 0xFFFFFF);
        Display.font.drawText(g, "<", x + 8, y + 6, 0);
        g.setColor(rightTimer > 0 ? 0xFFFF00 : 0xFFFFFF);
        Display.font.drawText(g, ">", x + w - 8, y + 6, 1);
        g.setColor(0xFFFFFF);
        Display.font.drawText(g, String.valueOf(count), x + w / 2, y + 6, 2);
        Display.font.drawText(g, text, x + w / 2, y + 6 + Form.rowHeight, 2);
    }
}
