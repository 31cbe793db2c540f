package app.game;

import unnamed.Game;

/** app/game's name for unnamed.Game: the current screen and state, and the sounds. */
public final class GameState extends Game {
    public static int screenId, mode, lastChoice = pendingKey;
}
