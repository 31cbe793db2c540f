package unnamed;

/**
 * On confirm closes the popup, sends the use request for the item and
 * closes the dialog.
 */
public final class UseItemAction implements Screen {
    private final Item target;

    UseItemAction(Item target) { this.target = target; }

    public final void confirm() {
        // The popup closes before the request; the dialog closes after it.
        Popup.close();
        ItemRequests.getInstance().useItem(target);
        Display.closeDialog();
    }
}
