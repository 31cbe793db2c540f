package app.avatar;

import unnamed.Game;

/** app/avatar's name for unnamed.Game's sounds. */
public class Sound extends Game {
    public static final int placeSound = dropSound;

    public static void play(int note) {
        playSound(note);
    }
}
