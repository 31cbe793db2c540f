package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message of the game connection: a command byte and its fields. On the wire it is the
 * command, the length of the fields as a short, then the fields.
 */
public class Packet {
    // client to server
    public static final int LOGIN = 1, COMMAND = 2, SWAP = 3, SELECT = 4, USE_ITEM = 5, MOVE_ITEM = 6, TEXT = 7, OPEN = 8;
    // server to client
    public static final int PLAYER = 1, SHOP = 2, ITEMS = 3, BOARD = 4, EVENTS = 5;

    public final int command;
    final ByteArrayOutputStream body = new ByteArrayOutputStream();
    public final DataOutputStream out = new DataOutputStream(body);

    public Packet(int command) {
        this.command = command;
    }

    /** Queues a request whose fields are ints. */
    static void queue(int command, int... fields) {
        Packet p = new Packet(command);
        try {
            for (int i = 0; i < fields.length; i++) p.out.writeInt(fields[i]);
        } catch (IOException ignored) {}
        NetConnection.enqueue(p);
    }

    public byte[] toBytes() {
        return body.toByteArray();
    }
}
