/*
 * Adapts an OnFailureListener to the queue. It schedules a FailureRunnable on the given executor
 * only when the task ended with an exception. Lock and listener reach the runnable through the
 * static getters.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class FailureListenerHolder implements CompletionListener {
  public final Executor executor;
  public final Object lock = new Object();
  public OnFailureListener listener;

  public FailureListenerHolder(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnFailureListener getListener(FailureListenerHolder holder) {
    return holder.listener;
  }

  public static Object getLock(FailureListenerHolder holder) {
    return holder.lock;
  }

  @Override
  public final void onComplete(Task task) {
    // A complete task that is neither successful nor canceled holds a non-null exception.
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new FailureRunnable(this, task));
  }
}
