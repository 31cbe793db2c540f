package app.avatar;

import unnamed.BackgroundTask;

/** app/avatar's name for unnamed.BackgroundTask: repeats the pending command. */
public class Worker extends BackgroundTask {
    public Worker(int task) {
        super(task);
    }
}
