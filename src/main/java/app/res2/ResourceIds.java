/*
 * Holds two int constants assigned once in a static initializer.
 */
package app.res2;

public abstract class ResourceIds {

    public static final int resourceIdFirst;
    public static final int resourceIdSecond;

    static {
        resourceIdFirst = 2131558469;
        resourceIdSecond = 2131558470;
    }
}
