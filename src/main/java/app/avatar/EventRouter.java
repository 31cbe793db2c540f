package app.avatar;

import java.util.Vector;

import unnamed.Dispatcher;

/** app/avatar's name for unnamed.Dispatcher: routes incoming events. */
public class EventRouter extends Dispatcher {
    public static EventRouter getInstance() {
        return new EventRouter();
    }

    public final void route(int id, int kind, Vector events) {
        dispatch(id, kind, events);
    }
}
