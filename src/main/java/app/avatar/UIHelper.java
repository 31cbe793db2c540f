/*
 * Static facade over Display and Hud. Key, tap and time queries, string reading, value formatting,
 * overlay drawing and status text go straight to those classes, while the fields hold the shared
 * fonts, grid cursor, header, dialog, current screen and menu.
 */
package app.avatar;

import javax.microedition.lcdui.Graphics;

import unnamed.Display;
import unnamed.Hud;

/** app/avatar's name for unnamed.Display and unnamed.Hud: the canvas, its fonts, dialogs and status text. */
public class UIHelper extends Display {
    /**
     * These are snapshots taken at class load; a later change to Display's width, height or modes
     * does not update them.
     */
    public static int screenWidth = width, screenHeight = height, tier = sizeMode, bottomMargin = bottomInset,
            altFontMode = specialMode;
    public static boolean tapped, pointerActive = touchActive, introPending = hasBack;
    public static BitmapFont font, normalFont, smallFont, altFont, textDrawer;
    /**
     * One GridCursor and one DialogManager are built here for the program, while popupRenderer
     * reuses HeaderBar's single instance.
     */
    public static GridCursor gridCursor = new GridCursor();
    public static Screen currentScreen;
    public static Intro activeIntro;
    public static HeaderBar popupRenderer = HeaderBar.getInstance();
    public static DialogManager dialog = new DialogManager();
    public static Selectable currentMenu;

    public static boolean isPressed(int key) {
        return isKeyDown(key);
    }

    public static boolean hitTest(int x, int y, int w, int h) {
        return isTapped(x, y, w, h);
    }

    public static int nowTicks() {
        return currentTime();
    }

    public static String transform(String key, int mode) {
        return readString(key, mode);
    }

    public static String formatCost(int a, int b, boolean grouped) {
        return formatValue(a, b, grouped);
    }

    public static void drawFrame(Graphics g) {
        drawOverlay(g);
    }

    public static void closeMenu() {
        closeDialog();
    }

    /**
     * showText, showAlert and showFloatingText differ only in the Hud call they make: status line,
     * notice, or text placed with a colour and duration.
     */
    public static void showText(String text) {
        Hud.showStatus(text);
    }

    public static void showFloatingText(String text, int x, int y, int color, int duration) {
        Hud.drawText(text, x, y, color, duration);
    }

    public static void showAlert(String text) {
        Hud.showNotice(text);
    }
}
