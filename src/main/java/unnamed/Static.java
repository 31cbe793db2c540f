package unnamed;

import java.util.Vector;

/**
 * Registry of the classes that have been loaded, by their numbers.
 */
public class Static {
    public static final Vector registered = new Vector();

    public static void regClass(int id) {
        registered.addElement(new Integer(id));
    }
}
