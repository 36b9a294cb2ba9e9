/*
 * Runs queued completion callbacks in order, one thread at a time. dispatch drains the queue, and
 * while a loop is running, the running flag makes any other dispatch return at once; the running
 * loop picks up anything enqueued in the meantime.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {
    public final Object lock = new Object();
    public Queue<CompletionListener> queue;
    public boolean running;

    public final void enqueue(CompletionListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }

    public final void dispatch(Task task) {
        synchronized (lock) {
            if (queue == null || running) {
                return;
            }
            running = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    // The flag is cleared under the same lock enqueue uses, so a holder added
                    // later is handled by its own dispatch call.
                    running = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
