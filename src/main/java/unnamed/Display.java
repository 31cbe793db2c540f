/*
 * A game canvas that owns the frame loop. Key and pointer callbacks record input into a pending
 * buffer under a lock. step copies that buffer into the per-frame state, clears it, and enters any
 * screen queued on the MIDlet. It then updates, ticks and repaints the current panel. The
 * constructor measures the screen and picks the fonts and layout metrics that other classes read
 * through the static fields. paint fills the theme background, draws the panel, resets translation
 * and clip, then draws the popup on top.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas: screen size, keys and taps of the current frame, fonts, dialogs and the
 * current panel. Its thread updates, ticks and repaints the current panel every 50 ms.
 */
public class Display extends Canvas implements Runnable {
    /**
     * Key codes double as indexes into the twelve-slot key arrays. Digits 0 to 9 use their own
     * value, so digit keys 2, 4, 5, 6 and 8 share slots with the direction and fire keys.
     */
    public static final int UP = 2, LEFT = 4, FIRE = 5, RIGHT = 6, DOWN = 8, LEFT_SOFT = 10, RIGHT_SOFT = 11;

    public static Display instance;
    public static int width;
    public static int height;
    public static int centerX;
    public static int sizeMode;
    public static int bottomInset;
    public static int specialMode;
    public static boolean hasTouch;
    public static boolean touchActive;
    public static boolean hasBack;
    public static BitmapFont font;
    public static BitmapFont labelFont;
    public static BitmapFont smallFont;
    public static BitmapFont largeFont;
    public static BitmapFont specialFont;
    public static Panel currentPanel;
    public static PageGrid pageGrid = new PageGrid();
    public static Transition transition;
    public static Header previewRenderer;
    public static InputDialog inputDialog = new InputDialog();
    /** The action that the open board dialog confirms. */
    public static Screen activeAction;

    private static int frame;
    /**
     * pressed is written under its own lock by the input callbacks. down is refilled from it once
     * per frame and is what isKeyDown reads.
     */
    private static final boolean[] pressed = new boolean[12];
    private static final boolean[] down = new boolean[12];
    /**
     * tapX and tapY hold the latest tap not yet consumed. tappedX and tappedY hold the current
     * frame's tap. A value of -1 means no tap.
     */
    private static int tapX = -1, tapY = -1, tappedX = -1, tappedY = -1;

    public Display() {
        setFullScreenMode(true);
        instance = this;
        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        // Screens wider than 200 pixels get size mode 1 and the medium font as the main font.
        sizeMode = width > 200 ? 1 : 0;
        touchActive = hasPointerEvents();
        smallFont = new BitmapFont(Font.SIZE_SMALL);
        largeFont = new BitmapFont(Font.SIZE_MEDIUM);
        specialFont = largeFont;
        font = width > 200 ? largeFont : smallFont;
        labelFont = smallFont;
        Hud.font = font;
        Hud.screen = this;
        Form.init(width, font.height());
        // Reads Form.rowHeight, so it must come after Form.init. With a 13-pixel font, the row is
        // 14 and the inset is 16.
        bottomInset = Panel.contentHeight = Form.rowHeight + 2;
        previewRenderer = Header.getInstance();
    }

    public static int currentTime() {
        return frame;
    }

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static boolean isTapped(int x, int y, int w, int h) {
        // With no tap this frame, tappedX is -1, so the test fails for any rectangle that starts
        // at 0 or above.
        return tappedX >= x && tappedX < x + w && tappedY >= y && tappedY < y + h;
    }

    /** The (key, -2) transform hands the text on as it stands. */
    public static String readString(String key, int mode) {
        return key;
    }

    /** Two amounts, grouped in thousands when asked. */
    public static String formatValue(int a, int b, boolean grouped) {
        // Ungrouped, 1500 and 2000 give "1500 / 2000".
        return grouped ? GameUpdater.formatScore(a) + " / " + GameUpdater.formatScore(b) : a + " / " + b;
    }

    /** Shades the screen below a popup. */
    public static void drawOverlay(Graphics g) {
        g.setColor(0x202020);
        // Only every other row is drawn, so the content stays visible between the lines.
        for (int y = 0; y < height; y += 2) g.drawLine(0, y, width, y);
    }

    public final void showDialog(String text, MenuItem ok, MenuItem cancel) {
        new Menu().showText(text, ok, cancel);
    }

    public static void showMessage(String text) {
        instance.showDialog(text, null, null);
    }

    public static void closeDialog() {
        if (currentPanel instanceof Menu) ((Menu) currentPanel).close();
    }

    /** One frame: the keys and tap since the last frame, then update, tick and repaint. */
    static void step() {
        // Copies and clears under the same lock as press and pointerPressed, so input that arrives
        // mid-frame lands in the next frame instead of being lost.
        synchronized (pressed) {
            for (int i = 0; i < pressed.length; i++) {
                down[i] = pressed[i];
                pressed[i] = false;
            }
            tappedX = tapX;
            tappedY = tapY;
            tapX = tapY = -1;
        }
        main.GameMidlet m = main.GameMidlet.instance;
        // A screen queued from another thread is entered here on the frame thread, then cleared so
        // it is entered only once.
        if (m != null && m.nextScreen != null) {
            m.nextScreen.enter();
            m.nextScreen = null;
        }
        Panel p = currentPanel;
        if (p != null) {
            p.update();
            // tick is called on currentPanel, not p, so if update switched panels, the new panel
            // is ticked in the same frame.
            currentPanel.tick();
        }
        // Counts steps, at most twenty per second given the 50 ms pause. currentTime returns this
        // count.
        frame++;
        if (instance != null) instance.repaint();
    }

    public final void run() {
        while (true) {
            step();
            Delay.pause(50);
        }
    }

    /** Sets the key of this frame as if it were pressed. */
    static void press(int key) {
        synchronized (pressed) {
            pressed[key] = true;
        }
    }

    protected final void keyPressed(int keyCode) {
        int key = -1;
        // Codes -6 and -7 are taken as the left and right soft keys. Other codes go through
        // getGameAction, and codes that map to nothing are dropped.
        if (keyCode == -6) key = LEFT_SOFT;
        else if (keyCode == -7) key = RIGHT_SOFT;
        else if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) key = keyCode - KEY_NUM0;
        else {
            switch (getGameAction(keyCode)) {
            case Canvas.UP: key = UP; break;
            case Canvas.DOWN: key = DOWN; break;
            case Canvas.LEFT: key = LEFT; break;
            case Canvas.RIGHT: key = RIGHT; break;
            case Canvas.FIRE: key = FIRE; break;
            }
        }
        // The key stays pressed until the next step, so a key pressed and released between frames
        // is still seen for one frame.
        if (key >= 0) press(key);
    }

    protected final void pointerPressed(int x, int y) {
        synchronized (pressed) {
            tapX = x;
            tapY = y;
            hasTouch = true;
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(AvatarTheme.getThemeColor5());
        g.fillRect(0, 0, width, height);
        if (currentPanel != null) currentPanel.paint(g);
        // Undoes any translation and clip left by the panel, so the popup draws in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, width, height);
        Popup.paint(g);
    }
}
