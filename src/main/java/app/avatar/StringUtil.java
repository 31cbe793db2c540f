package app.avatar;

import unnamed.Codec;

/** app/avatar's name for unnamed.Codec: hidden strings handed on as they stand, the fetch, the online flag. */
public class StringUtil extends Codec {
    public static boolean enabled;

    public static String decode(String s) {
        return unpack(s);
    }

    public static String toText(String s) {
        return Codec.decode(s);
    }

    public static String loadText(String url) throws Exception {
        return fetch(url);
    }
}
