/*
 * Selectable action that passes the index given at construction to the game service's
 * requestIndex.
 */
package app.avatar;

public final class IndexAction implements Selectable {
	
	private final int index;

	public IndexAction(final int index) {
		this.index = index;
	}

	public final void execute() {
		GameService.getInstance().requestIndex(this.index);
	}

}
