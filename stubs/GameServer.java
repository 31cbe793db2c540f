/*
 * GameServer - a plain stand-in for the game's server, NOT the real server.
 *
 * Every frame, both ways: 1 byte command, an unsigned short length of the
 * fields, then the fields written with java.io.DataOutputStream.
 * Each frame received is printed as one line on stdout.
 *
 * What it sends:
 *   after LOGIN: PLAYER (id, position, money, screen), SHOP (templates,
 *   items, pages, recents, favorites), ITEMS (owned items), BOARD (8x8 kinds);
 *   on every 3rd COMMAND of type 0: EVENTS with three type-1 events.
 *   COMMAND frames of type 1 are never answered.
 *
 * Settings (system properties):
 *   game.port   - port to listen on, on this machine only (default 19190)
 *   game.screen - screen number sent at login (default 6; try 6, 9, 17, 23, 58)
 *
 * Run: java -Dgame.port=19190 -Dgame.screen=9 stubs/GameServer.java
 */
import java.io.*;
import java.net.*;
import java.util.Random;

public class GameServer {
    static final int PORT = Integer.getInteger("game.port", 19190);
    static final int SCREEN = Integer.getInteger("game.screen", 6);

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        log("listening on localhost:" + PORT + " screen=" + SCREEN);
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s)).start();
        }
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static void serve(Socket s) {
        int typeZeroCommands = 0;
        try (s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            while (true) {
                int cmd;
                try {
                    cmd = in.readUnsignedByte();
                } catch (EOFException e) {
                    break;
                }
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
                switch (cmd) {
                case 1:
                    log("LOGIN name=" + d.readUTF());
                    sendLogin(out);
                    break;
                case 2:
                    int code = d.readInt(), type = d.readInt();
                    log("COMMAND code=" + code + " type=" + type);
                    if (type == 0 && ++typeZeroCommands % 3 == 0) sendEvents(out);
                    break;
                case 3:
                    log("SWAP from=" + d.readShort() + " to=" + d.readShort());
                    break;
                case 4:
                    log("SELECT index=" + d.readInt());
                    break;
                case 5:
                    log("USE_ITEM id=" + d.readInt());
                    break;
                case 6:
                    log("MOVE_ITEM page=" + d.readInt() + " row=" + d.readInt() + " column=" + d.readInt()
                            + " heldRow=" + d.readInt() + " heldColumn=" + d.readInt() + " id=" + d.readInt());
                    break;
                case 7:
                    log("TEXT " + d.readUTF());
                    break;
                case 8:
                    log("OPEN how=" + d.readInt() + " a=" + d.readInt() + " b=" + d.readInt()
                            + " count=" + d.readInt());
                    break;
                default:
                    log("UNKNOWN cmd=" + cmd + " len=" + data.length);
                }
            }
        } catch (IOException e) {
            log("connection error: " + e);
        }
    }

    /** Writes one frame: command byte, length of the fields, the fields. */
    static void send(DataOutputStream out, int cmd, ByteArrayOutputStream body) throws IOException {
        out.writeByte(cmd);
        out.writeShort(body.size());
        body.writeTo(out);
        out.flush();
    }

    static void sendLogin(DataOutputStream out) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);

        // 1 PLAYER
        d.writeInt(1001);
        d.writeShort(88);
        d.writeShort(120);
        d.writeByte(3); // money; the client shows [0] and [2]
        d.writeInt(1234567); d.writeInt(5); d.writeInt(1005);
        d.writeInt(SCREEN);
        send(out, 1, b);

        // 2 SHOP
        b.reset();
        d.writeShort(7);
        for (int i = 1; i <= 7; i++) {
            d.writeInt(i);
            d.writeUTF("Ao " + i);
            d.writeInt(100 * i);
            d.writeInt(2 * i);
        }
        d.writeShort(12);
        for (int i = 1; i <= 12; i++) {
            d.writeInt(100 + i);
            d.writeInt(i);
            d.writeUTF("Mon do " + i);
            d.writeInt(50 * i);
            d.writeInt(i);
        }
        String[] pages = {"Trang chu", "Cua hang", "Tui do"};
        d.writeShort(pages.length);
        for (int i = 0; i < pages.length; i++) {
            d.writeInt(i + 1);
            d.writeUTF(pages[i]);
        }
        d.writeShort(2); // recents: id, slot
        d.writeInt(103); d.writeInt(0);
        d.writeInt(104); d.writeInt(1);
        d.writeShort(2); // favorites: id, slot
        d.writeInt(101); d.writeInt(0);
        d.writeInt(102); d.writeInt(1);
        send(out, 2, b);

        // 3 ITEMS: id, templateId, quantity, slot
        b.reset();
        int[][] items = {{1, 101, 0, 0}, {2, 102, 3, 1}, {3, 105, 0, 2}, {4, 110, 7, 5}};
        d.writeShort(items.length);
        for (int[] it : items) {
            d.writeInt(it[0]);
            d.writeInt(it[1]);
            d.writeInt(it[2]);
            d.writeByte(it[3]);
        }
        send(out, 3, b);

        // 4 BOARD: 8x8 kinds 0..5, row 0 starts 1 1 2 1 so swapping columns 2 and 3 makes a row
        b.reset();
        int[][] board = new int[8][8];
        int[] row0 = {1, 1, 2, 1};
        Random rnd = new Random(42);
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                int k;
                if (r == 0 && c < row0.length) {
                    k = row0[c];
                } else {
                    do {
                        k = rnd.nextInt(6);
                    } while ((c >= 2 && board[r][c - 1] == k && board[r][c - 2] == k)
                            || (r >= 2 && board[r - 1][c] == k && board[r - 2][c] == k));
                }
                board[r][c] = k;
                d.writeByte(k);
            }
        }
        send(out, 4, b);
        log("-> PLAYER SHOP ITEMS BOARD");
    }

    static void sendEvents(DataOutputStream out) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeInt(1001);
        d.writeInt(0);
        String[][] events = {{"445", "a"}, {"501", "b"}, {"0", "KFbEqW5oIHZp4buFbik="}};
        d.writeShort(events.length);
        for (String[] e : events) {
            d.writeByte(1);
            d.writeShort(Integer.parseInt(e[0]));
            d.writeUTF(e[1]);
        }
        send(out, 5, b);
        log("-> EVENTS " + events.length);
    }
}
