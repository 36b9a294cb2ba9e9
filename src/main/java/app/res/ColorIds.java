/*
 * Holds ten int constants with exactly the suffixes of ResIdsFlags; as compile-time constants they
 * are inlined where read, so changing a value takes effect only in recompiled callers.
 */
package app.res;

public abstract class ColorIds {
	public static final int resId07 = 2131100431;
	public static final int resId09 = 2131099752;
	public static final int resId11 = 2131099746;
	public static final int resId16 = 2131099750;
	public static final int resId22 = 2131100379;
	public static final int resId31 = 2131099753;
	public static final int resId46 = 2131100432;
	public static final int resId48 = 2131100435;
	public static final int resId61 = 2131100404;
	public static final int resId62 = 2131099751;
}
