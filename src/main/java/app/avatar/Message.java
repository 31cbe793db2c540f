package app.avatar;

/** app/avatar's name for unnamed.Message: one tooltip line; scroll follows its shift. */
public class Message extends unnamed.Message {
    public int scroll = shift;

    public Message(String text, int width) {
        super(text, width);
    }

    public final void fit(int boxWidth) {
        advance(boxWidth);
        scroll = shift;
    }
}
