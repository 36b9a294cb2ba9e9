/*
 * Holds four int constants, whose suffixes 09, 11, 16 and 62 all recur in ColorIds.
 */
package app.res;

public abstract class DrawableIds {
	public static final int resId09 = 2130837537;
	public static final int resId11 = 2130837534;
	public static final int resId16 = 2130837535;
	public static final int resId62 = 2130837536;
}
