package app.avatar;

import unnamed.Commands;

/** app/avatar's name for unnamed.Commands: sends a typed command. */
public class GameClient extends Commands {
    public static GameClient getInstance() {
        return new GameClient();
    }

    public final void sendCommand(String command) {
        send(command);
    }
}
