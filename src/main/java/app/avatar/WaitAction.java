/*
 * Asks the user how many times to send the "cho" command, then sends it from a background thread
 * 100 ms apart and reports the count.
 */
package app.avatar;

public final class WaitAction implements Selectable, Runnable {
	
	private final boolean confirmed;
	private int count;

	public WaitAction(final boolean confirmed) {
		this.confirmed = confirmed;
	}

	public final void execute() {
		// The first, unconfirmed call opens the input dialog and hands it a confirmed instance
		// that reads the answer.
		if (!this.confirmed) {
			UIHelper.inputDialog.show("S\u1ed1 l\u1ea7n cho:",
					new WaitAction(true), 1);
			return;
		}
		// Non-numeric or non-positive input is dropped silently, and above 10 only a message is
		// shown, so run sees a count of 1 to 10.
		try {
			this.count = Integer.parseInt(UIHelper.inputDialog.textField.text);
		} catch (NumberFormatException e) {
			return;
		}
		if (this.count <= 0) {
			return;
		}
		if (this.count > 10) {
			UIHelper.showMessage("Cho nhi\u1ec1u th\u1ebf!");
			return;
		}
		new Thread(this).start();
	}

	public final void run() {
		for (int i = 0; i < this.count; ++i) {
			GameClient.getInstance().sendCommand("cho");
			Util.sleep(100);
		}
		UIHelper.showMessage("\u0110\u00e3 cho " + this.count + " l\u1ea7n!");
	}

}
