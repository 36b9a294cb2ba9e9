/*
 * Holds one outcome (a result, an exception or a cancellation), set once under lock, and feeds it
 * to callbacks through a ListenerQueue. Each add and continue method wraps its callback in a
 * holder, enqueues it, then calls notifyListeners. Each completing method marks the task complete
 * under lock and dispatches after releasing the lock. Continue methods return a new TaskImpl that
 * their holder completes later.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guards completed, result and exception. Each completing method releases this lock before
     * dispatching callbacks.
     */
    public final Object lock = new Object();
    /**
     * Holders are removed as they run, so each registered callback fires at most once.
     */
    public final ListenerQueue listeners = new ListenerQueue();
    /**
     * Set once and never cleared, and checked under lock, so only the first completion takes
     * effect.
     */
    public boolean completed;
    /**
     * Volatile so isCanceled can read it without the lock. A canceled task keeps its result and
     * exception unset.
     */
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;

    public final void checkComplete() {
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    /**
     * Returns false instead of throwing when already complete, so cancelling after a result or a
     * failure changes nothing.
     */
    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            canceled = true;
        }

        listeners.dispatch(this);

        return true;
    }

    /**
     * Unlike trySetResult, a second completion throws DuplicateTaskCompletionException and keeps
     * the first outcome. A null result is accepted.
     */
    public final void setResult(TResult result) {
        synchronized (lock) {
            throwIfCompleted();
            completed = true;
            this.result = result;
        }

        listeners.dispatch(this);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        FailureListenerHolder holder = new FailureListenerHolder(executor, listener);
        // The holder is enqueued before the completed check in notifyListeners, so it runs either
        // now or in the completing call's dispatch.
        listeners.enqueue(holder);
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * The activity forms run the listener on the main thread, as the activity's own callbacks run.
     */
    @Override
    public final Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * Like getResult, but a stored failure of the given type is thrown as it is.
     */
    @Override
    public final <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        // The checks run in order: an incomplete task throws IllegalStateException, and a canceled
        // one throws CancellationException. For example, a stored IOException with
        // IOException.class is thrown as it is, while a stored IllegalArgumentException is wrapped
        // in RuntimeExecutionException. With no exception stored, isInstance(null) is false and
        // the result is returned.
        synchronized (lock) {
            checkComplete();
            throwIfCanceled();
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        CancelListenerHolder holder = new CancelListenerHolder(executor, listener);
        listeners.enqueue(holder);
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        CompleteListenerHolder holder = new CompleteListenerHolder(executor, listener);
        listeners.enqueue(holder);
        notifyListeners();
        return this;
    }

    public final void notifyListeners() {
        // If completion lands right after this check, the completer's own dispatch still finds the
        // holders enqueued before it, so returning here loses none.
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }

        listeners.dispatch(this);
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            checkComplete();
            throwIfCanceled();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final void throwIfCompleted() {
        if (completed) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }
    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        SuccessListenerHolder<TResult> holder = new SuccessListenerHolder(executor, listener);
        listeners.enqueue(holder);
        notifyListeners();
        return this;
    }

    /**
     * A canceled task stores no result or exception, so callers check this before reading either.
     */
    public final void throwIfCanceled() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }
    /**
     * A task completed with null, as by trySetResult(null), still counts as successful.
     */
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !canceled && exception == null;
        }
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            throwIfCompleted();
            completed = true;
            this.exception = exception;
        }

        listeners.dispatch(this);
    }

    /**
     * The relay waits for this task and runs the continuation on the executor. The returned task
     * then takes the outcome of the Task the continuation produced.
     */
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        ContinuationRelay<TResult, TContinuationResult> relay = new ContinuationRelay(executor, continuation, task);
        listeners.enqueue(relay);
        notifyListeners();
        return task;
    }
    /**
     * Returns null before completion as well as after success or cancellation, since it does not
     * call checkComplete.
     */
    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * CancellationTokenImpl.cancel calls this with null. A false return means another outcome came
     * first.
     */
    public final boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
        }
        listeners.dispatch(this);
        return true;
    }

    /**
     * The null check comes first, so a null exception throws even when the task is already
     * complete.
     */
    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.exception = exception;
        }
        listeners.dispatch(this);
        return true;
    }
    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Unlike continueWithTask, the continuation's return value becomes the new task's result
     * directly. A canceled source cancels the new task without running the continuation.
     */
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        ContinueWithTaskHolder<TResult, TContinuationResult> holder = new ContinueWithTaskHolder(executor, continuation, task);
        listeners.enqueue(holder);
        notifyListeners();
        return task;
    }
}
