/*
 * Adapts an OnCanceledListener to the queue's CompletionListener form. On completion it acts only
 * if the task was canceled, and then runs a CancelRunnable on the given executor. The static
 * getters share the lock and listener with that runnable.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancelListenerHolder implements CompletionListener {
    public final Executor executor;
    public final Object lock;
    public OnCanceledListener listener;

    public CancelListenerHolder(Executor executor, OnCanceledListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public static OnCanceledListener getListener(CancelListenerHolder holder) {
        return holder.listener;
    }

    public static Object getLock(CancelListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                // A null listener means nothing is scheduled for this task.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new CancelRunnable(this));
        }
    }
}
