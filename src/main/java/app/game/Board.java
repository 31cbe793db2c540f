/*
 * Sends select, swap and coded action requests through Sender; getInstance makes a fresh Board on
 * every call.
 */
package app.game;

import unnamed.Sender;

/** app/game's name for unnamed.Sender: sends the game's requests. */
public final class Board extends Sender {
    public static Board getInstance() {
        return new Board();
    }

    public final void useItem(int index) {
        requestSelect(index);
    }

    public final void sendSwap(int from, int to) {
        requestSwap(from, to);
    }

    public final void handleAction(int code, int type) {
        send(code, type);
    }
}
