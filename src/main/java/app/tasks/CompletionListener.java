/*
 * Common callback that the ListenerQueue calls once the task has finished.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionListener {
    void onComplete(Task task);
}
