/*
 * Holds ten int constants with exactly the suffixes of ColorIds, from resId07 to resId62, though
 * each value differs from its ColorIds counterpart, for example resId11 is 2131230883 here and
 * 2131099746 there.
 */
package app.res;

public abstract class ResIdsFlags {
	public static final int resId07 = 2131231044;
	public static final int resId09 = 2131231032;
	public static final int resId11 = 2131230883;
	public static final int resId16 = 2131231022;
	public static final int resId22 = 2131231034;
	public static final int resId31 = 2131231033;
	public static final int resId46 = 2131231046;
	public static final int resId48 = 2131231068;
	public static final int resId61 = 2131231043;
	public static final int resId62 = 2131231024;
}
