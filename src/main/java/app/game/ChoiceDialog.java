package app.game;

import unnamed.Transition;

/** app/game's name for unnamed.Transition: the follow-up shown after the grid closes. */
public final class ChoiceDialog extends Transition {
    public static int stage;
    public static boolean active;

    public final void open(Object context) {
        start(context);
    }

    public final void openAlternate(Object context) {
        run(context);
    }
}
