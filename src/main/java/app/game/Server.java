/*
 * Forwards a claim or an item move to the inherited item-request calls. getInstance makes a new
 * Server on each call rather than sharing one.
 */
package app.game;

import unnamed.ItemRequests;

/** app/game's name for unnamed.ItemRequests: sends the item requests. */
public final class Server extends ItemRequests {
    public static Server getInstance() {
        return new Server();
    }

    public final void claim(Move move) {
        useItem(move);
    }

    public final void sendMove(int page, int row, int column, int heldRow, int heldColumn, int id) {
        moveItem(page, row, column, heldRow, heldColumn, id);
    }
}
