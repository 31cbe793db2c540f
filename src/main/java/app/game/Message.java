package app.game;

/** app/game's name for unnamed.Message: one tooltip line, fitted and scrolled. */
public final class Message extends unnamed.Message {
    public int scrollOffset;

    public Message(String text, int width) {
        super(text, width);
    }

    public final void fit(int boxWidth) {
        advance(boxWidth);
        scrollOffset = shift;
    }
}
