package unnamed;

import java.util.Vector;

/**
 * Shop data sent by the game server.
 */
public class Catalog {
    /** Entry records */
    public static Vector items = new Vector();
    public static Page[] templates = new Page[0];
    /** Page records */
    public static Vector savedPages = new Vector();
}
