package app.game.main;

import unnamed.Panel;

/** app/game's name for main.GameMidlet: the MIDlet, its player and money. */
public abstract class GameMidlet extends main.GameMidlet {
    public static GameMidlet app;
    public static Player game = new Player();
    public static String labelKey;
    public Panel nextScene;

    /** app/game's name for main.GameMidlet.Player: the player's id, position and money. */
    public static final class Player extends main.GameMidlet.Player {
        public int stateId;
        public int[] stats = scores;
    }
}
