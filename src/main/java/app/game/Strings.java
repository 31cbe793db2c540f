package app.game;

import unnamed.Labels;

/** app/game's name for unnamed.Labels: the softkey labels. */
public final class Strings extends Labels {
    public static final String backLabel = BACK, selectLabel = NEXT;
}
