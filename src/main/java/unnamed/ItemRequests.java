package unnamed;

import java.io.IOException;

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
        Packet p = new Packet(Packet.USE_ITEM);
        try { p.out.writeInt(item.id); } catch (IOException ignored) {}
        NetConnection.enqueue(p);
    }

    public final void moveItem(int page, int row, int column, int heldRow, int heldColumn, int id) {
        Packet p = new Packet(Packet.MOVE_ITEM);
        try {
            p.out.writeInt(page);
            p.out.writeInt(row);
            p.out.writeInt(column);
            p.out.writeInt(heldRow);
            p.out.writeInt(heldColumn);
            p.out.writeInt(id);
        } catch (IOException ignored) {}
        NetConnection.enqueue(p);
    }
}
