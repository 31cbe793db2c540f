package unnamed;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Hidden strings, the remote fetch and the online flag.
 */
public class Codec {
    /** True while the client is logged in to the game server. */
    public static boolean ready;

    /** Hidden strings are handed on as they stand. */
    public static String unpack(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    /** Reads the whole body of an HTTP GET. */
    public static String fetch(String url) throws Exception {
        HttpConnection c = (HttpConnection) Connector.open(url);
        try {
            InputStream in = c.openInputStream();
            StringBuffer sb = new StringBuffer();
            int ch;
            while ((ch = in.read()) != -1) sb.append((char) ch);
            in.close();
            return sb.toString();
        } finally {
            c.close();
        }
    }
}
