package app.game;

import java.io.IOException;

import unnamed.NetConnection;

/** app/game's name for unnamed.NetConnection: the game connection. */
public final class GameCore extends NetConnection {
    public boolean connected;

    public static void handleCommand(GameCore game, Command command) throws IOException {
        send(game, command);
    }
}
