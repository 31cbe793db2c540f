/*
 * Sends select and swap requests through Sender's methods; getInstance builds a new object on
 * every call.
 */
package app.avatar;

import unnamed.Sender;

/** app/avatar's name for unnamed.Sender: sends game requests. */
public class GameService extends Sender {
    public static GameService getInstance() {
        return new GameService();
    }

    public final void requestIndex(int index) {
        requestSelect(index);
    }

    public final void swapItems(int from, int to) {
        requestSwap(from, to);
    }
}
