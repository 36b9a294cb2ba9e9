/*
 * Adapts an OnCompleteListener to the queue. Unlike the success, failure and cancel holders, it
 * schedules a CompleteRunnable on the given executor for every outcome and passes the finished
 * task along. The static getters share the lock and listener with that runnable.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CompleteListenerHolder<TResult> implements CompletionListener {
    public final Object lock;
    public final Executor executor;
    public OnCompleteListener listener;

    public CompleteListenerHolder(Executor executor, OnCompleteListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public static OnCompleteListener getListener(CompleteListenerHolder holder) {
        return holder.listener;
    }

    public static Object getLock(CompleteListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            // A null listener skips scheduling.
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteRunnable(this, task));
    }
}
