package app.game;

import unnamed.Dispatcher;

/** app/game's name for unnamed.Dispatcher: routes incoming events. */
public final class EventDispatcher extends Dispatcher {
}
