package app.game;

import unnamed.Controls;
import unnamed.SwapRules;

/** app/game's name for unnamed.Controls and unnamed.SwapRules: the choice sent from the grid, and may two cells swap. */
public final class MoveRules {
    public static Object state;
    public static Controls portrait;

    public static void reset() {
        Controls.reset();
    }

    public static void sendChoice(byte key) {
        Controls.press(key);
    }

    public static void prepare() {
        SwapRules.reset();
    }

    public static boolean isValidSwap(Tile[] cells) {
        return SwapRules.canSwap(cells);
    }
}
