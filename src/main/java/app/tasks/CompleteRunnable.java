/*
 * Hands the finished task to the complete listener on the holder's executor. The call is made
 * inside the holder's lock, so the listener is read and invoked as one step.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public final class CompleteRunnable implements Runnable {
    public final CompleteListenerHolder holder;
    public final Task task;

    public CompleteRunnable(CompleteListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(this.holder)) {
            if (CompleteListenerHolder.getListener(this.holder) != null) {
                CompleteListenerHolder.getListener(this.holder).onComplete(task);
            }
        }
    }
}
