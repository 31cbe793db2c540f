/*
 * Holds one socket to the game server, framed as a command byte, an unsigned short body length,
 * then the body. connect sends the login directly and then starts two threads: this object's run
 * loop, which reads frames and applies each one through read to the shared static game state, and
 * the pump, which drains queued packets. The ready flags are raised only by the server's PLAYER
 * message and dropped when reading stops.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameMidlet;

/**
 * The connection to the game server. Requests go through the OutboxPump queue; a reader thread
 * applies what the server sends.
 */
public class NetConnection implements Runnable {
    public static NetConnection instance;
    /**
     * Cleared by close or by a read failure; run checks it before each frame.
     */
    public volatile boolean running;
    public volatile boolean ready;
    public final OutboxPump pump = new OutboxPump(this);
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    /** Opens the connection, starts the reader and the pump, and sends the login. */
    public static NetConnection connect(String host, int port, String name) throws IOException {
        NetConnection c = new NetConnection();
        c.socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
        c.in = c.socket.openDataInputStream();
        c.out = c.socket.openDataOutputStream();
        c.running = true;
        // instance is set before the login goes out, so packets enqueued from here on land in this
        // connection's pump.
        instance = c;
        Packet login = new Packet(Packet.LOGIN);
        login.out.writeUTF(name);
        // The login is written directly, before either thread starts, so it is the first frame on
        // the wire.
        send(c, login);
        new Thread(c).start();
        new Thread(c.pump).start();
        return c;
    }

    public static void send(NetConnection c, Packet p) throws IOException {
        byte[] data = p.toBytes();
        // Locking on the connection keeps the three parts of one frame together when more than one
        // thread writes.
        synchronized (c) {
            c.out.writeByte(p.command);
            c.out.writeShort(data.length);
            c.out.write(data);
            c.out.flush();
        }
    }

    /** Queues a packet; the pump sends it once the connection is ready. */
    public static void enqueue(Packet p) {
        if (instance != null) instance.pump.queue.addElement(p);
    }

    public final void run() {
        try {
            while (running) {
                int command = in.readByte();
                // The whole body is read before it is parsed, so an unknown command or an unread
                // trailing field still leaves the stream at the next frame.
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                read(command, new DataInputStream(new java.io.ByteArrayInputStream(data)));
            }
        } catch (IOException e) {
            running = false;
        }
        // Reached after close or any read error; both ready flags drop so the rest of the game
        // sees the connection as down.
        ready = false;
        Codec.ready = false;
    }

    static void read(int command, DataInputStream d) throws IOException {
        switch (command) {
        case Packet.PLAYER:
            GameMidlet.Player p = new GameMidlet.Player();
            p.id = d.readInt();
            p.x = d.readShort();
            p.y = d.readShort();
            p.scores = new int[d.readByte()];
            for (int i = 0; i < p.scores.length; i++) p.scores[i] = d.readInt();
            GameMidlet.player = p;
            Game.screen = d.readInt();
            // The player and screen are stored before ready is raised.
            if (instance != null) instance.ready = true;
            Codec.ready = true;
            break;
        case Packet.SHOP:
            // The SHOP body is read in this order: priced templates, entries, saved pages, recent
            // links, then favourite links; each part replaces the old one whole.
            Page[] templates = new Page[d.readShort()];
            for (int i = 0; i < templates.length; i++) templates[i] = readPage(d, true);
            Catalog.templates = templates;
            Vector items = new Vector();
            for (int n = d.readShort(); n > 0; n--) {
                Entry e = new Entry();
                e.index = d.readInt();
                e.offset = d.readInt();
                e.name = d.readUTF();
                e.width = d.readInt();
                e.height = d.readInt();
                items.addElement(e);
            }
            Catalog.items = items;
            Catalog.savedPages = new Vector();
            for (int n = d.readShort(); n > 0; n--) Catalog.savedPages.addElement(readPage(d, false));
            Navigator.recents = readLinks(d);
            Navigator.favorites = readLinks(d);
            break;
        case Packet.ITEMS:
            Item[] slots = new Item[InventoryView.SLOTS];
            for (int n = d.readShort(); n > 0; n--) {
                Item it = new Item();
                it.id = d.readInt();
                it.templateId = d.readInt();
                it.quantity = d.readInt();
                // The slot index byte follows the item's three ints; slots the server does not
                // name stay null.
                slots[d.readByte()] = it;
            }
            InventoryView.slots = slots;
            break;
        case Packet.BOARD:
            // 64 kind bytes in row-major order: byte 10 is row 1, column 2.
            Gem[][] board = new Gem[8][8];
            for (int r = 0; r < 8; r++)
                for (int c = 0; c < 8; c++) {
                    board[r][c] = new Gem();
                    board[r][c].kind = d.readByte();
                }
            Selection.board = board;
            break;
        case Packet.EVENTS:
            int id = d.readInt();
            int kind = d.readInt();
            Vector events = new Vector();
            for (int n = d.readShort(); n > 0; n--) {
                Event ev = new Event();
                ev.type = d.readByte();
                ev.code = d.readShort();
                ev.text = d.readUTF();
                events.addElement(ev);
            }
            GameUpdater.dispatchEvent(id, kind, events);
            break;
        }
    }

    private static Page readPage(DataInputStream d, boolean priced) throws IOException {
        Page p = new Page();
        p.id = d.readInt();
        p.name = d.readUTF();
        // Saved pages carry no prices, so their dimensions stay 0.
        if (priced) {
            p.dimensions[0] = d.readInt();
            p.dimensions[1] = d.readInt();
        }
        return p;
    }

    private static Vector readLinks(DataInputStream d) throws IOException {
        Vector links = new Vector();
        for (int n = d.readShort(); n > 0; n--) {
            Link l = new Link();
            l.id = d.readInt();
            l.slot = d.readInt();
            links.addElement(l);
        }
        return links;
    }

    public final void close() {
        running = false;
        // Errors on closing are ignored; running is already false, so run stops at its next check.
        try { socket.close(); } catch (Exception ignored) {}
    }
}
