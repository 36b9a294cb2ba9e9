/*
 * Declares an empty abstract class with no fields or methods.
 */
package placeholders;

public abstract class Placeholder28 {
}
