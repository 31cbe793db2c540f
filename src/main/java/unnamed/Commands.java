/*
 * A lazily made single instance writes a command string as UTF into a text packet and queues it.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends a typed command.
 */
public class Commands {
    private static Commands instance;

    public static Commands getInstance() {
        if (instance == null) instance = new Commands();
        return instance;
    }

    public final void send(String command) {
        Packet p = new Packet(Packet.TEXT);
        // A write failure is ignored, and the packet is still queued.
        try { p.out.writeUTF(command); } catch (IOException ignored) {}
        NetConnection.enqueue(p);
    }
}
