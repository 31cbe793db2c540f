package app.avatar;

import unnamed.Sender;

/** app/avatar's name for unnamed.Sender: sends numbered commands. */
public class ActionDispatcher extends Sender {
    public static ActionDispatcher getInstance() {
        return new ActionDispatcher();
    }

    public final void dispatch(int code, int type) {
        send(code, type);
    }
}
