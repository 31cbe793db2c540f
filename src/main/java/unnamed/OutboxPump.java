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
        // When running turns false the loop exits, and any packets still in the queue are left
        // unsent.
        while (owner.running) {
            // drain while ready
            if (owner.ready) {
                try {
                    while (queue.size() > 0) {
                        // The packet is removed once sent, so a failed send leaves it first in
                        // the queue for the next pass.
                        Packet item = (Packet) queue.elementAt(0);
                        NetConnection.send(owner, item);
                        queue.removeElementAt(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Packets queued while not ready wait here until ready is set.
            try { Thread.sleep(10L); } catch (InterruptedException ignored) {}
        }
    }
}
