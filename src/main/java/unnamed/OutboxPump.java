package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * Sends queued packets in FIFO order on its own thread while the owning
 * connection is running, checking the queue every 10 ms.
 */
public final class OutboxPump implements Runnable {
    // packets waiting to be sent
    final Vector queue;
    private NetConnection owner;

    public OutboxPump(NetConnection owner) {
        this.owner = owner;
        this.queue = new Vector();
    }

    public final void run() {
        try {
            // When running turns false the loop exits, and any packets still in the queue are left
            // unsent.
            while (owner.running) {
                // drain while ready
                if (owner.ready) {
                    while (queue.size() > 0) {
                        // The packet is removed before sending, so a failed send loses it. An
                        // IOException ends this thread.
                        Packet item = (Packet) queue.elementAt(0);
                        queue.removeElementAt(0);
                        NetConnection.send(owner, item);
                    }
                }
                // Packets queued while not ready wait here until ready is set.
                try { Thread.sleep(10L); } catch (InterruptedException ignored) {}
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
