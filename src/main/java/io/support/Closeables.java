/*
 * Closes a resource after a block ends; a null resource is skipped, and a close error either
 * propagates or is attached to the pending failure.
 */
package io.support;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                cause.addSuppressed(closeError);
            }
        } catch (Throwable undeclared) {
            // Only a close failure with no pending cause gets here, and it is rethrown unchanged
            // even when checked.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
