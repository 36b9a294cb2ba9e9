/*
 * Passes the task's result to the success listener on the holder's executor, under the holder's
 * lock. getResult does not throw here because only successful tasks are scheduled.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public final class SuccessRunnable<TResult> implements Runnable {
    public final SuccessListenerHolder holder;
    public final Task task;

    public SuccessRunnable(SuccessListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getListener(this.holder) != null) {
                SuccessListenerHolder.getListener(this.holder).onSuccess(task.getResult());
            }
        }
    }
}
