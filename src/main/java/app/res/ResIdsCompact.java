/*
 * Holds two int constants, resId11 and resId16, a subset of the suffixes in DrawableIds.
 */
package app.res;

public abstract class ResIdsCompact {
	public static final int resId11 = 2131427369;
	public static final int resId16 = 2131427381;
}
