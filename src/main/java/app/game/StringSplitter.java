package app.game;

import unnamed.Text;

/** app/game's name for unnamed.Text: splits a string. */
public final class StringSplitter extends Text {
}
