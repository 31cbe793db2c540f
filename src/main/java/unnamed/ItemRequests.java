/*
 * Lazily created singleton that turns item actions into int-field packets on the outbox queue;
 * useItem sends only the item's id.
 */
package unnamed;

/**
 * Sends the item requests through the outbox.
 */
public class ItemRequests {
    private static ItemRequests instance;

    public static ItemRequests getInstance() {
        if (instance == null) instance = new ItemRequests();
        return instance;
    }

    public final void useItem(Item item) {
        Packet.queue(Packet.USE_ITEM, item.id);
    }

    /**
     * Fields go out in argument order, with id last.
     */
    public final void moveItem(int page, int row, int column, int heldRow, int heldColumn, int id) {
        Packet.queue(Packet.MOVE_ITEM, page, row, column, heldRow, heldColumn, id);
    }
}
