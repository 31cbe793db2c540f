package app.game;

import unnamed.Popup;

/** app/game's name for unnamed.Popup where it shows the popup line. */
public final class Notifier extends Popup {
}
