/*
 * Links a continuation that returns a Task to its output task. Queued on the source task,
 * onComplete runs a ContinuationRunnable on the executor. That runnable registers this same object
 * as success, failure and cancel listener on the Task the continuation returned, so those three
 * callbacks copy its outcome into the output task.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationRelay<TResult, TContinuationResult> implements OnSuccessListener, OnFailureListener, OnCanceledListener, CompletionListener {
    public final TaskImpl task;
    public final Continuation continuation;
    public final Executor executor;

    public ContinuationRelay(Executor executor, Continuation continuation, TaskImpl task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    public static TaskImpl getTask(ContinuationRelay relay) {
        return relay.task;
    }

    public static Continuation getContinuation(ContinuationRelay relay) {
        return relay.continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        task.setException(exception);
    }

    @Override
    public final void onComplete(Task completedTask) {
        executor.execute(new ContinuationRunnable(this, completedTask));
    }

    /**
     * setResult throws if the output task already finished, whereas onCanceled uses trySetCanceled
     * and is ignored in that case.
     */
    @Override
    public final void onSuccess(Object result) {
        task.setResult(result);
    }
    @Override
    public final void onCanceled() {
        task.trySetCanceled();
    }
}
