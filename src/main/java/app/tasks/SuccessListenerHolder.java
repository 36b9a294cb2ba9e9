/*
 * Adapts an OnSuccessListener to the queue. It schedules a SuccessRunnable on the given executor
 * only when the task succeeded, meaning it is complete, not canceled and has no exception. The
 * static getters share the lock and listener with that runnable.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class SuccessListenerHolder<TResult> implements CompletionListener {
    public final Object lock;
    public final Executor executor;
    public OnSuccessListener listener;

    public SuccessListenerHolder(Executor executor, OnSuccessListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public static OnSuccessListener getListener(SuccessListenerHolder holder) {
        return holder.listener;
    }

    public static Object getLock(SuccessListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                // A null listener means nothing is scheduled.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessRunnable(this, task));
        }
    }
}
