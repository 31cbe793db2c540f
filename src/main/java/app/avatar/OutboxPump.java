package app.avatar;

import java.io.IOException;
import java.util.Vector;

/**
 * Sends queued packets in FIFO order on its own thread.
 */
public final class OutboxPump implements Runnable {

	private NetConnection connection;

	final Vector queue;

	public OutboxPump(NetConnection connection) {
		this.connection = connection;
		this.queue = new Vector();
	}

	public final void run() {
		// Polls every 10 ms until running is false. Packets wait in the queue while
		// disconnected, and a packet whose send fails stays first for the next pass.
		while (this.connection.running) {
			if (this.connection.connected) {
				try {
					while (this.queue.size() > 0) {
						final Packet pk = (Packet) this.queue.elementAt(0);
						NetConnection.send(this.connection, pk);
						this.queue.removeElementAt(0);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
			}
		}
	}

}
