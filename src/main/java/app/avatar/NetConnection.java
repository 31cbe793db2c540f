package app.avatar;

/** app/avatar's name for unnamed.NetConnection: the game connection. */
public class NetConnection extends unnamed.NetConnection {
    public boolean connected;
}
