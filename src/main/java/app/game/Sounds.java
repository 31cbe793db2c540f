package app.game;

import unnamed.Popup;

/** app/game's name for unnamed.Popup where it closes the popup line. */
public final class Sounds extends Popup {
}
