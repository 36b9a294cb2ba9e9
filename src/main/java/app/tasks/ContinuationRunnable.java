/*
 * Runs a Task-returning continuation and chains the Task it returns onto the output task.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationRelay holder;
    public final Task task;

    public ContinuationRunnable(ContinuationRelay holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task) ContinuationRelay.getContinuation(holder).then(this.task);
        } catch (RuntimeExecutionException e) {
            // getResult on a failed source wraps its exception, so unwrapping here stores the
            // original exception in the output task. A cause that is not an Exception keeps the
            // wrapper.
            if (e.getCause() instanceof Exception) {
                ContinuationRelay.getTask(holder).setException((Exception) e.getCause());
            } else {
                ContinuationRelay.getTask(holder).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinuationRelay.getTask(holder).setException(e);
            return;
        }
        // A continuation that returns null fails the output task with a NullPointerException.
        if (task == null) {
            holder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // With DirectExecutor, the inner outcome is copied on whichever thread completes that
        // task, or right here if it is already done.
        task.addOnSuccessListener(new DirectExecutor(), holder);
        task.addOnFailureListener(new DirectExecutor(), holder);
        task.addOnCanceledListener(new DirectExecutor(), holder);
    }
}
