package unnamed;

import java.util.Vector;

public class Text {
    /** Splits s at every occurrence of sep; empty fields are kept. */
    public static String[] split(String s, String sep) {
        Vector parts = new Vector();
        int start = 0, at;
        while ((at = s.indexOf(sep, start)) != -1) {
            parts.addElement(s.substring(start, at));
            start = at + sep.length();
        }
        parts.addElement(s.substring(start));
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }
}
