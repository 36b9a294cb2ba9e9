/*
 * Delivers the finished task's exception to the failure listener on the holder's executor,
 * checking the listener under the holder's lock.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

public final class FailureRunnable implements Runnable {
    public final FailureListenerHolder holder;
    public final Task task;

    public FailureRunnable(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(holder)) {
            if (FailureListenerHolder.getListener(holder) != null) {
                // The holder schedules this only for failed tasks, so the exception should be
                // present.
                FailureListenerHolder.getListener(holder).onFailure(Preconditions.checkNotNull(task.getException()));
            }
        }
    }
}
