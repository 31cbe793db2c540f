package unnamed;

/**
 * Task 1 repeats GameUpdater.pendingCommand every delayMillis while GameUpdater.waiting is set.
 */
public class BackgroundTask implements Runnable {
    private final int task;

    public BackgroundTask(int task) {
        this.task = task;
    }

    public final void run() {
        while (task == 1 && GameUpdater.waiting) {
            Sender.getInstance().send(GameUpdater.pendingCommand, 0);
            Delay.pause((int) GameUpdater.delayMillis);
        }
    }
}
