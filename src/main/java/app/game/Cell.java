package app.game;

import unnamed.Gem;

/** app/game's name for unnamed.Gem: one board cell. */
public final class Cell extends Gem {
}
