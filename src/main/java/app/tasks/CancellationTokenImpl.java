package app.tasks;

import com.google.android.gms.tasks.CancellationToken;

/**
 * Cancel marks the inner task complete with a null result; trySetResult makes repeat calls no-ops.
 */
public final class CancellationTokenImpl extends CancellationToken {
    public final TaskImpl task = new TaskImpl();

    public final void cancel() {
        task.trySetResult(null);
    }
}
