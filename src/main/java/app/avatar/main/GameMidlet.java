package app.avatar.main;

import unnamed.Panel;

/** app/avatar's name for main.GameMidlet: the MIDlet, its player and money. */
public class GameMidlet extends main.GameMidlet {
    public static GameMidlet midlet;
    public static Player player = new Player();
    public static String hintKey;
    public Panel nextScene;
    public int[] labels;

    /** app/avatar's name for main.GameMidlet.Player: the player's id, position and money. */
    public static class Player extends main.GameMidlet.Player {
        public int commandId, labelX, labelY;
        public int[] amounts = scores;
    }
}
