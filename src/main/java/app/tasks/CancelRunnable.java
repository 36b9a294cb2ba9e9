/*
 * Calls the cancel listener on the holder's executor while holding the holder's lock, rechecking
 * the listener under that lock when it runs.
 */
package app.tasks;

public final class CancelRunnable implements Runnable {
    public final CancelListenerHolder holder;

    public CancelRunnable(CancelListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        synchronized (CancelListenerHolder.getLock(holder)) {
            if (CancelListenerHolder.getListener(holder) != null) {
                CancelListenerHolder.getListener(holder).onCanceled();
            }
        }
    }
}
