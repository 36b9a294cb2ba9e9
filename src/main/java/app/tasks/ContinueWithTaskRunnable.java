/*
 * Runs a value-returning continuation and stores its value, its failure or the source's
 * cancellation in the output task.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class ContinueWithTaskRunnable implements Runnable {
    public final ContinueWithTaskHolder holder;
    public final Task task;

    public ContinueWithTaskRunnable(ContinueWithTaskHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        Object result;
        // A canceled source cancels the output without calling the continuation.
        if (task.isCanceled()) {
            ContinueWithTaskHolder.getTask(holder).trySetCanceled();
            return;
        }
        try {
            result = ContinueWithTaskHolder.getContinuation(holder).then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwraps the RuntimeExecutionException that getResult throws on a failed source, so
            // the failure passes through as its original exception.
            if (e.getCause() instanceof Exception) {
                ContinueWithTaskHolder.getTask(holder).setException((Exception) e.getCause());
            } else {
                ContinueWithTaskHolder.getTask(holder).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinueWithTaskHolder.getTask(holder).setException(e);
            return;
        }
        // A null return value is stored as a successful null result.
        ContinueWithTaskHolder.getTask(holder).setResult(result);
    }

}
