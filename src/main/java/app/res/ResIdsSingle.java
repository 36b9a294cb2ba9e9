/*
 * Holds one int constant, resId11, the suffix declared in every class of this package.
 */
package app.res;

public abstract class ResIdsSingle {
	public static final int resId11 = 2131820546;
}
