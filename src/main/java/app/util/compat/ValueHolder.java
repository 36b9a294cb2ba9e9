package app.util.compat;

/**
 * Holder of a value that can be dereferenced to obtain the actual value.
 */
public interface ValueHolder
{
    /**
     * @return True if the holder currently has a value available.
     */
    public boolean hasValue();

    /**
     * @return Value held by this holder.
     */
    public Object getValue();
}
