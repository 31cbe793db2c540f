package unnamed;

import java.util.Vector;

/**
 * Routes an incoming event list: each event's text goes to the popup line.
 */
public class Dispatcher {
    private static Dispatcher instance;

    public static Dispatcher getInstance() {
        if (instance == null) instance = new Dispatcher();
        return instance;
    }

    public final void dispatch(int id, int kind, Vector events) {
        for (int i = 0; i < events.size(); i++) Popup.show(((Event) events.elementAt(i)).text);
    }
}
