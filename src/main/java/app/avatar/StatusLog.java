package app.avatar;

import unnamed.Popup;

/** app/avatar's name for unnamed.Popup as a log line. */
public class StatusLog extends Popup {
    public static void add(String line) {
        show(line);
    }
}
