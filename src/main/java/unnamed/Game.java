package unnamed;

import javax.microedition.media.Manager;

/**
 * The current screen number and state, and the sounds.
 */
public class Game {
    public static int screen;
    public static int state;
    public static int pendingKey = -1;
    public static final int dropSound = 72;

    /** Plays a note while sound effects are on. */
    public static void playSound(int note) {
        if (!Setting.sfxOn) return;
        try {
            Manager.playTone(note, 120, 80);
        } catch (Exception ignored) {}
    }
}
