/*
 * Queued on the source task by continueWith. Whatever the outcome, it schedules a
 * ContinueWithTaskRunnable on its executor, and that runnable fills the output task with the
 * continuation's value. The static getters give the runnable the continuation and the output task.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinueWithTaskHolder<TResult, TContinuationResult> implements CompletionListener {
    public final Continuation continuation;
    public final Executor executor;
    public final TaskImpl task;

    public ContinueWithTaskHolder(Executor executor, Continuation continuation, TaskImpl task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    public static Continuation getContinuation(ContinueWithTaskHolder holder) {
        return holder.continuation;
    }

    public static TaskImpl getTask(ContinueWithTaskHolder holder) {
        return holder.task;
    }

    @Override
    public final void onComplete(Task completedTask) {
        executor.execute(new ContinueWithTaskRunnable(this, completedTask));
    }
}
