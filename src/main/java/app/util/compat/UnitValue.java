package app.util.compat;

/**
 * Class used to denote "non-value", equivalent to Kotlin's Unit.
 */
public final class UnitValue
{
    /**
     * Singleton instance.
     */
    public final static UnitValue INSTANCE = new UnitValue();

    /**
     * Returns the same text as Kotlin's Unit, so printed output matches it.
     */
    @Override
    public String toString() { return "kotlin.Unit"; }
}
