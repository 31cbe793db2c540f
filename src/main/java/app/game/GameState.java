package app.game;

import unnamed.Game;

/** app/game's name for unnamed.Game: the current screen and state, and the sounds. */
public final class GameState extends Game {
    public static final int playing = dropSound;
    public static int screenId, mode, lastChoice = pendingKey;

    public static void enter(int sound) {
        playSound(sound);
    }
}
