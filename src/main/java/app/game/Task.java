package app.game;

import unnamed.BackgroundTask;

/** app/game's name for unnamed.BackgroundTask: repeats the pending command. */
public final class Task extends BackgroundTask {
    public Task(int task) {
        super(task);
    }
}
