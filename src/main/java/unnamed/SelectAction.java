package unnamed;

/**
 * Callback that sends a select request with the given index.
 */
public final class SelectAction implements Screen {
    private final int index;

    public SelectAction(int index) {
        this.index = index;
    }

    public final void confirm() {
        // The index is sent as given, with no range check.
        Sender.getInstance().requestSelect(index);
    }
}
