/*
 * Runs a Callable and completes the given task with its return value or with the exception it
 * throws.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable<TResult> implements Runnable {
    public final TaskImpl task;
    public final Callable callable;

    public CallableRunnable(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            task.setResult(this.callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable th) {
            task.setException(new RuntimeException(th));
        }
    }
}
