/*
 * Board panel over the static board, which NetConnection replaces on each BOARD message. The
 * cursor is a row-major index 0..63, and first, being static, keeps a pending choice across
 * visits. The swap is not sent here; it is stored in Display.activeAction for the dialog's OK item
 * to run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The board screen: the 8x8 board from the server, MatchFinder's hint, and the chosen cell. Fire
 * chooses a cell; a second, other cell opens the dialog that confirms the swap.
 */
public class Selection extends Panel {
    public static Gem[][] board;
    /** The first chosen cell, or -1. */
    static int first = -1;
    int cursor;
    MatchFinder hint;

    public static void clear() {
        first = -1;
    }

    public final void enter() {
        // The hint is built once, from the board as it is on the first visit.
        if (hint == null) hint = new MatchFinder(board);
        selectedItem = new MenuItem(Labels.NEXT, 1);
        backItem = new MenuItem(Labels.BACK, 0);
        super.enter();
    }

    public final void update() {
        if (Display.isKeyDown(Display.LEFT) && cursor % 8 > 0) cursor--;
        if (Display.isKeyDown(Display.RIGHT) && cursor % 8 < 7) cursor++;
        if (Display.isKeyDown(Display.UP) && cursor >= 8) cursor -= 8;
        // Moves stop at the edges instead of wrapping: DOWN needs a cursor below 56, the start of
        // row 7.
        if (Display.isKeyDown(Display.DOWN) && cursor < 56) cursor += 8;
        super.update();
    }

    public final void onCommand(int command, int arg) {
        // Command 0 comes from the back softkey; every other command is a choice.
        if (command == 0) {
            clear();
            Screens.MAIN.enter();
        } else if (first == -1) {
            first = cursor;
        } else if (first == cursor) {
            clear();
        } else {
            Display.activeAction = new SwapAction(new SwapSlot[] {new SwapSlot(first), new SwapSlot(cursor)});
            Hud.screen.showDialog("\u0110\u1ed5i " + first + " - " + cursor + "?",
                new MenuItem(Labels.NEXT, Display.activeAction), new MenuItem(Labels.BACK, 0));
        }
    }

    public final void draw(Graphics g) {
        // Square cells sized to the shorter side above the bar: 176 by 208 with a 20 bar gives 176
        // / 8 = 22, and left = centerX - 88.
        int size = Math.min(Display.width, Display.height - Panel.contentHeight) / 8;
        int left = Display.centerX - size * 4;
        for (int i = 0; i < 64; i++) {
            int x = left + i % 8 * size, y = i / 8 * size;
            // Each kind gets its own tint: theme colour 1 XOR (0x3355AA times kind+1, cut to 24
            // bits).
            g.setColor(AvatarTheme.getThemeColor1() ^ (0x3355AA * (board[i / 8][i % 8].kind + 1) & 0xFFFFFF));
            g.fillRect(x + 1, y + 1, size - 2, size - 2);
            if (hint.getHintTo() != -1 && (i == hint.getHintFrom() || i == hint.getHintTo())) {
                g.setColor(0xFFFFFF);
                g.drawRect(x + 2, y + 2, size - 5, size - 5);
            }
            if (i == first) {
                g.setColor(0);
                g.fillRect(x + size / 2 - 2, y + size / 2 - 2, 4, 4);
            }
        }
        Header.drawCursor(left + cursor % 8 * size, cursor / 8 * size, size, size, AvatarTheme.getThemeColor6(), g);
    }

    public final void paint(Graphics g) {
        draw(g);
        super.paint(g);
    }
}
