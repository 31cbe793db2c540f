/*
 * A singleton popup over the panel that was current when it opened: either a choice list of
 * MenuItems or word-wrapped text with OK and cancel items. show and showText each fill one mode
 * and clear the other, then open records the panel below and makes the popup current. Ticking and
 * drawing pass through to that panel, and paint adds the box. Any command closes back to that
 * panel before a list entry runs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A popup over the panel below: a list of MenuItems, or a message with an OK and a cancel item.
 * Choosing an entry closes the popup first, then runs it.
 */
public class Menu extends Panel {
    private static Menu instance;
    private Panel below;
    private Vector items;
    String[] lines;
    int cursor;

    public static Menu getInstance() {
        if (instance == null) instance = new Menu();
        return instance;
    }

    /** Shows the list with the entry at index first chosen. */
    public final void show(Vector items, int index) {
        this.items = items;
        lines = null;
        // An out-of-range index falls back to the first entry.
        cursor = index < items.size() ? index : 0;
        selectedItem = new MenuItem(Labels.NEXT, 1);
        backItem = new MenuItem(Labels.BACK, 0);
        open();
    }

    /** A message; without an OK item, OK closes it. */
    final void showText(String text, MenuItem ok, MenuItem cancel) {
        items = null;
        lines = wrap(text);
        selectedItem = ok != null ? ok : new MenuItem("OK", 0);
        backItem = cancel;
        open();
    }

    /** Breaks the text at its line breaks and between words, so that each line fits the box. */
    private static String[] wrap(String text) {
        Vector out = new Vector();
        String[] paragraphs = Text.split(text, "\n");
        for (int i = 0; i < paragraphs.length; i++) {
            String[] words = Text.split(paragraphs[i], " ");
            // A word wider than the box still starts a line and keeps it alone; an empty
            // paragraph, as between two line breaks, stays an empty line.
            String line = words[0];
            for (int w = 1; w < words.length; w++) {
                if (Display.font.textWidth(line + " " + words[w]) > Display.width - 16) {
                    out.addElement(line);
                    line = words[w];
                } else {
                    line += " " + words[w];
                }
            }
            out.addElement(line);
        }
        String[] lines = new String[out.size()];
        out.copyInto(lines);
        return lines;
    }

    private void open() {
        // Reopening while already current keeps the earlier panel below, so close still returns to
        // it and not to the popup.
        if (Display.currentPanel != this) below = Display.currentPanel;
        enter();
    }

    public final void close() {
        if (Display.currentPanel == this && below != null) below.enter();
    }

    public final void onCommand(int command, int arg) {
        // Closing first makes the panel below current, so a command entry's invoke reaches that
        // panel and any panel the entry opens stays open. In text mode every command only closes.
        close();
        if (command == 1 && items != null && items.size() > 0) ((MenuItem) items.elementAt(cursor)).invoke();
    }

    public final void update() {
        if (items != null && items.size() > 0) {
            // Wraps around: with 4 entries, UP from 0 gives (0 + 3) % 4 = 3.
            if (Display.isKeyDown(Display.UP)) cursor = (cursor + items.size() - 1) % items.size();
            if (Display.isKeyDown(Display.DOWN)) cursor = (cursor + 1) % items.size();
        }
        super.update();
    }

    public final void tick() {
        if (below != null) below.tick();
    }

    public final void draw(Graphics g) {
        if (below != null) below.draw(g);
    }

    public final void paint(Graphics g) {
        draw(g);
        int n = items != null ? items.size() : lines.length;
        int h = Form.rowHeight;
        int boxH = n * h + 2 * Form.padding;
        // Centres the box vertically in the area above the softkey bar.
        int top = (Display.height - Panel.contentHeight - boxH) / 2;
        g.setColor(AvatarTheme.getThemeColor2());
        g.fillRect(4, top, Display.width - 8, boxH);
        g.setColor(AvatarTheme.getThemeColor0());
        g.drawRect(4, top, Display.width - 9, boxH - 1);
        for (int i = 0; i < n; i++) {
            int y = top + Form.padding + i * h;
            if (items != null && i == cursor) {
                g.setColor(AvatarTheme.getThemeColor6());
                g.fillRect(6, y, Display.width - 12, h);
            }
            g.setColor(0xFFFFFF);
            Display.font.drawText(g, items != null ? ((MenuItem) items.elementAt(i)).label : lines[i], 8, y, 0);
        }
        super.paint(g);
    }
}
