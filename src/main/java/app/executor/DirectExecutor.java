package app.executor;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread, so execute returns only after the task ends and
 * its exceptions reach the caller.
 */
final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
