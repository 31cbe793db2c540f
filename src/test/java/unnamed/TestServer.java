/*
 * Acts as the game server for one client on the loopback interface. run() reads each framed
 * request, records it as a text line in requests and answers a LOGIN with four packets. Frames in
 * both directions are a command byte, an unsigned short body length, then the body. Tests also
 * call send() to push packets, and it is synchronized so their frames do not interleave with the
 * login replies.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

/**
 * A game server for the tests on this machine: it records each request as a line of its command
 * and fields, and answers the login with the player, the shop, the items and the board.
 */
final class TestServer implements Runnable {
    /**
     * A Vector-backed list, because the server thread adds lines while the test threads read them.
     */
    final List<String> requests = new Vector<>();
    final ServerSocket socket;
    private final int screen;
    private DataOutputStream out;

    TestServer(int screen) throws IOException {
        this.screen = screen;
        // Port 0 takes any free port, which Phone hands to the game; only one connection is ever
        // accepted.
        socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(this).start();
    }

    public void run() {
        // When the connection closes or a read fails, the IOException ends the loop and the
        // thread.
        try (Socket s = socket.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            while (true) {
                int command = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(data));
                StringBuilder line = new StringBuilder().append(command);
                // LOGIN and TEXT log their string and SWAP its two shorts, then each remaining
                // whole int is appended. A COMMAND with code 40 and type 2 therefore becomes "2 40
                // 2", and any trailing bytes fewer than four are dropped.
                if (command == Packet.LOGIN || command == Packet.TEXT) line.append(' ').append(d.readUTF());
                else if (command == Packet.SWAP) line.append(' ').append(d.readShort()).append(' ').append(d.readShort());
                while (d.available() >= 4) line.append(' ').append(d.readInt());
                requests.add(line.toString());
                // The line is recorded before the login replies go out.
                if (command == Packet.LOGIN) login();
            }
        } catch (IOException ended) {
        }
    }

    /**
     * Field order must match what the client reads. PLAYER ends with the screen given to the
     * constructor, and its 1234567 is the first score that StartTest checks.
     */
    private void login() throws IOException {
        send(Packet.PLAYER, d -> {
            d.writeInt(7);
            d.writeShort(50);
            d.writeShort(90);
            d.writeByte(3);
            d.writeInt(1234567);
            d.writeInt(1);
            d.writeInt(1005);
            d.writeInt(screen);
        });
        send(Packet.SHOP, d -> {
            // SHOP writes 7 entries of four fields each, then 15 entries of five fields each, then
            // three empty counts.
            d.writeShort(7);
            for (int i = 0; i < 7; i++) {
                d.writeInt(i);
                d.writeUTF("t" + i);
                d.writeInt(100 * (i + 1));
                d.writeInt(i + 1);
            }
            d.writeShort(15);
            for (int i = 0; i < 15; i++) {
                d.writeInt(100 + i);
                d.writeInt(i);
                d.writeUTF("e" + i);
                d.writeInt(10);
                d.writeInt(2);
            }
            d.writeShort(0);
            d.writeShort(0);
            d.writeShort(0);
        });
        send(Packet.ITEMS, d -> {
            // Two owned items, built from i: ints 11 and 12, ints 100 and 101, quantities 0 and 3,
            // then bytes 0 and 1.
            d.writeShort(2);
            for (int i = 0; i < 2; i++) {
                d.writeInt(11 + i);
                d.writeInt(100 + i);
                d.writeInt(i * 3);
                d.writeByte(i);
            }
        });
        send(Packet.BOARD, d -> {
            // The 64 bytes run row by row, with i / 8 as the row. Columns 0-3 get (row + i) % 3,
            // values 0..2, and columns 4-7 get 3 plus that, values 3..5. For example, i = 9 (row
            // 1) gives (1 + 9) % 3 = 1, and i = 12 gives 3 + (1 + 12) % 3 = 4.
            for (int i = 0; i < 64; i++) d.writeByte(i % 8 < 4 ? (i / 8 + i) % 3 : 3 + (i / 8 + i) % 3);
        });
    }

    interface Fields {
        void write(DataOutputStream d) throws IOException;
    }

    /**
     * The body is built first so that its length can be written ahead of it; the length goes out
     * as a short, so a body must stay under 65536 bytes.
     */
    synchronized void send(int command, Fields fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        fields.write(new DataOutputStream(body));
        out.writeByte(command);
        out.writeShort(body.size());
        out.write(body.toByteArray());
        out.flush();
    }
}
