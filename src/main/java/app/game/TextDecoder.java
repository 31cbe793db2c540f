package app.game;

import unnamed.Codec;

/** app/game's name for unnamed.Codec: hidden strings handed on as they stand, the fetch, the online flag. */
public final class TextDecoder extends Codec {
    public static boolean online;
}
