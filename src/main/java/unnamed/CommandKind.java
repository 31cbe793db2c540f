/*
 * On confirm, sends the stored command number with argument 0. The constructor narrows it to a
 * short, so values above 32767 wrap.
 */
package unnamed;

/**
 * Sends its command number through GameUpdater.sendCommand.
 */
public class CommandKind implements Screen {
    private final short command;

    public CommandKind(int command) {
        this.command = (short) command;
    }

    public final void confirm() {
        GameUpdater.sendCommand(command, 0);
    }
}
