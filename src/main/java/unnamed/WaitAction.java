package unnamed;

/**
 * First confirm(): shows a prompt asking for a count. Second confirm():
 * parses the entered count, accepts 1..10 and starts a thread that sends
 * the "cho" command that many times, then reports how many were sent.
 */
public final class WaitAction implements Screen, Runnable {
    private final boolean fromPrompt;
    private int count;

    public WaitAction(boolean fromPrompt) {
        this.fromPrompt = fromPrompt;
    }

    public final void confirm() {
        if (!fromPrompt) {
            // The prompt reuses a fresh instance marked fromPrompt, so the next confirm parses the
            // input.
            Display.inputDialog.show(
                "S\u1ed1 l\u1ea7n cho:", new WaitAction(true), 1);
            return;
        }
        try {
            count = Integer.parseInt(Display.inputDialog.textField.text);
        } catch (NumberFormatException e) {
            // Non-numeric input is ignored without a message. Zero or negative counts are ignored
            // too.
            return;
        }
        if (count <= 0) return;
        if (count > 10) {
            Display.showMessage(
                "Cho nhi\u1ec1u th\u1ebf!");
            return;
        }
        // Sending runs on its own thread because each send is followed by a 100 ms pause. Ten
        // sends take about a second.
        new Thread(this).start();
    }

    public final void run() {
        for (int i = 0; i < count; i++) {
            Commands.getInstance().send(
                "cho");
            Delay.pause(100);
        }
        // The message is shown only after every send has finished.
        Display.showMessage(
            new StringBuffer().append("\u0110\u00e3 cho ")
                .append(count)
                .append(" l\u1ea7n!")
                .toString());
    }
}
