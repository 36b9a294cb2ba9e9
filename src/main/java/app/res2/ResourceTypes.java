/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package app.res2;

public abstract class ResourceTypes  {
}
