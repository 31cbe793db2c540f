package unnamed;

import main.GameMidlet;

/**
 * A numbered entry: 78 turns the auto loop on or off, 15 the music, 14 the sound effects, and 17
 * ends the game.
 */
public class CommandId implements Screen {
    private final int id;

    public CommandId(int id) {
        this.id = id;
    }

    public final void confirm() {
        switch (id) {
        case 78:
            Updater.enabled = !Updater.enabled;
            break;
        case 15:
            Setting.musicOn = !Setting.musicOn;
            break;
        case 14:
            Setting.sfxOn = !Setting.sfxOn;
            break;
        case 17:
            GameMidlet.instance.destroyApp(true);
            break;
        }
    }
}
