/*
 * Static facade over Display and Hud for the game package. The fields copy Display's sizes and
 * flags and wrap its fonts in TextRenderers. The methods pass queries, formatting, drawing,
 * dialogs and status text straight to Display or Hud, and Prompt wraps Display's input dialog.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import unnamed.Display;
import unnamed.Hud;
import unnamed.InputDialog;

/** app/game's name for unnamed.Display and unnamed.Hud: the canvas, its fonts, dialogs and status texts. */
public final class GameState2 {
    /**
     * The shared instance; showAlert is an instance method, so callers reach it through display.
     */
    public static final GameState2 display = new GameState2();
    /**
     * Copied at class load, so later changes to Display's sizes or modes are not seen here.
     */
    public static int screenWidth = Display.width, screenHeight = Display.height, screenCenterX = Display.centerX,
            layoutMode = Display.sizeMode, bottomInset = Display.bottomInset, highlightTicks = Display.specialMode;
    public static boolean touchActive = Display.touchActive, tapPending, dialogsEnabled;
    /**
     * Each renderer wraps the Display font held at class load; a font Display assigns later is not
     * picked up.
     */
    public static TextRenderer font = new TextRenderer(Display.font), textRenderer = new TextRenderer(Display.labelFont),
            smallFont = new TextRenderer(Display.smallFont), largeFont = new TextRenderer(Display.largeFont),
            highlightFont = new TextRenderer(Display.specialFont);
    /**
     * ListView and Prompt are built here, while popupRenderer reuses HudLayout's single instance.
     */
    public static ListView listView = new ListView();
    public static HudLayout popupRenderer = HudLayout.getInstance();
    public static Prompt inputDialog = new Prompt();
    public static BaseScreen currentScreen;
    public static ChoiceDialog dialog;
    public static Action selection;

    /** app/game's name for unnamed.Display.inputDialog: the text prompt and its entered text. */
    public static final class Prompt {
        /**
         * Bound to the text field that Display.inputDialog had when this Prompt was built; if
         * Display replaces its dialog later, this field still names the old field.
         */
        public final InputDialog.Field input = Display.inputDialog.textField;

        public final void show(String title, Action action, int maxLines) {
            Display.inputDialog.show(title, action, maxLines);
        }
    }

    public final void showAlert(String text, MenuItem ok, MenuItem cancel) {
        Hud.screen.showDialog(text, ok, cancel);
    }

    public static int now() {
        return Display.currentTime();
    }

    public static boolean isKeyDown(int key) {
        return Display.isKeyDown(key);
    }

    public static boolean isTapped(int x, int y, int w, int h) {
        return Display.isTapped(x, y, w, h);
    }

    public static String formatText(String key, int mode) {
        return Display.readString(key, mode);
    }

    public static String formatAmounts(int a, int b, boolean grouped) {
        return Display.formatValue(a, b, grouped);
    }

    public static void drawBackground(Graphics g) {
        Display.drawOverlay(g);
    }

    public static void closeDialog() {
        Display.closeDialog();
    }

    /**
     * showMessage calls Hud.showStatus while showStatus calls Hud.showNotice, so choose by the Hud
     * call rather than by the name.
     */
    public static void showMessage(String text) {
        Hud.showStatus(text);
    }

    public static void showStatus(String text) {
        Hud.showNotice(text);
    }

    public static void showText(String text, int x, int y, int color, int duration) {
        Hud.drawText(text, x, y, color, duration);
    }
}
