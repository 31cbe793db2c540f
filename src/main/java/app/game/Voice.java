package app.game;

import unnamed.Commands;

/** app/game's name for unnamed.Commands: sends a typed command. */
public final class Voice extends Commands {
}
