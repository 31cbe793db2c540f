package app.avatar;

/** app/avatar's name for unnamed.Packet: one message of the game connection. */
public class Packet extends unnamed.Packet {
    public Packet(int command) {
        super(command);
    }
}
