/*
 * Lazily created singleton that packs board and command requests for the outbox queue.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends the game's requests through the outbox.
 */
public class Sender {
    private static Sender instance;

    public static Sender getInstance() {
        if (instance == null) instance = new Sender();
        return instance;
    }

    /** A numbered command with its type. */
    public final void send(int code, int type) {
        Packet.queue(Packet.COMMAND, code, type);
    }

    /**
     * Built by hand because the cell indices go out as 2-byte shorts, while Packet.queue writes
     * 4-byte ints.
     */
    public final void requestSwap(int from, int to) {
        Packet p = new Packet(Packet.SWAP);
        try {
            p.out.writeShort(from);
            p.out.writeShort(to);
        } catch (IOException ignored) {}
        NetConnection.enqueue(p);
    }

    public final void requestSelect(int index) {
        Packet.queue(Packet.SELECT, index);
    }
}
