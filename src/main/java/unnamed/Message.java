package unnamed;

/**
 * One tooltip line; a line wider than its box scrolls through it.
 */
public class Message {
    public final String text;
    public final int width;
    /** How far the line is scrolled; negative values pause at the start. */
    public int shift = -20;

    public Message(String text, int width) {
        this.text = text;
        this.width = width;
    }

    /** Scrolls one pixel a call until the end shows, then starts over. */
    public final void advance(int boxWidth) {
        if (++shift > width - boxWidth + 10) shift = -20;
    }
}
