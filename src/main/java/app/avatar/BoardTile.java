package app.avatar;

import unnamed.Gem;

/** app/avatar's name for unnamed.Gem: one board cell. */
public class BoardTile extends Gem {
}
