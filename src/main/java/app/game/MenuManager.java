package app.game;

import unnamed.Menu;

/** app/game's name for unnamed.Menu: the popup list of MenuItems. */
public final class MenuManager extends Menu {
}
