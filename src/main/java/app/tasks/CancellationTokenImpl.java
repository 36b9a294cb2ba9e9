package app.tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Cancel marks the inner task complete with a null result; trySetResult makes repeat calls no-ops.
 */
public final class CancellationTokenImpl extends CancellationToken {
    public final TaskImpl task = new TaskImpl();

    public final void cancel() {
        task.trySetResult(null);
    }

    @Override
    public final boolean isCancellationRequested() {
        return task.isComplete();
    }

    /**
     * The listener runs on the main thread once cancel is called, at once if it already was.
     */
    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> listener.onCanceled());
        return this;
    }
}
