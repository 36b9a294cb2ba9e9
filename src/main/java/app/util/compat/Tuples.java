package app.util.compat;

import kotlin.Pair;

/**
 * Helper for building {@link Pair} instances.
 */
public abstract class Tuples {
    /**
     * Always returns a new Pair, so results from separate calls are distinct instances.
     */
    public static final Pair pair(Object first, Object second) {
        return new Pair(first, second);
    }
}
