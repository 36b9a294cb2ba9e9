/*
 * Exposes a shared instance created once at class initialization.
 */
package app.util.compat;

public final class Placeholder {
    /**
     * Shared singleton instance.
     */
    public static final Placeholder INSTANCE = new Placeholder();
}
