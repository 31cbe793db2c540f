package unnamed;

/**
 * Confirms a swap between two slots: when the pair is valid it sends the
 * swap request, closes the dialog and clears the selection.
 */
public final class SwapAction implements Screen {
    private final SwapSlot[] gemPair;

    SwapAction(SwapSlot[] gemPair) {
        this.gemPair = gemPair;
    }

    /**
     * gemPair must hold at least two slots. An invalid pair leaves the dialog and selection
     * untouched.
     */
    public final void confirm() {
        // The rules are reset before every check.
        SwapRules.reset();
        if (SwapRules.canSwap(gemPair)) {
            Sender.getInstance().requestSwap(
                gemPair[0].id,
                gemPair[1].id);
            Display.closeDialog();
            Selection.clear();
            Display.activeAction = null;
        }
    }
}
