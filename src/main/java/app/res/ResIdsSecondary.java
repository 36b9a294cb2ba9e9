/*
 * Holds twenty-eight int constants, every suffix of which also appears in ResIdsPrimary; it has
 * the twenty-five suffixes of ResIdsAlternate plus resId30, resId35 and resId63. Equal suffixes do
 * not mean equal values: resId02 is 2131886323 here but 2131558500 in ResIdsPrimary, so the two
 * classes are not interchangeable.
 */
package app.res;

public abstract class ResIdsSecondary {
	public static final int resId02 = 2131886323;
	public static final int resId03 = 2131886316;
	public static final int resId05 = 2131886305;
	public static final int resId07 = 2131886247;
	public static final int resId09 = 2131886139;
	public static final int resId11 = 2131886125;
	public static final int resId16 = 2131886137;
	public static final int resId17 = 2131886339;
	public static final int resId19 = 2131886300;
	public static final int resId20 = 2131886338;
	public static final int resId22 = 2131886173;
	public static final int resId24 = 2131886331;
	public static final int resId27 = 2131886303;
	/**
	 * resId30 is the first entry with no counterpart in ResIdsAlternate; resId35 and resId63 are
	 * the others.
	 */
	public static final int resId30 = 2131886342;
	public static final int resId31 = 2131886140;
	public static final int resId35 = 2131886399;
	public static final int resId40 = 2131886301;
	public static final int resId45 = 2131886304;
	public static final int resId46 = 2131886250;
	public static final int resId48 = 2131886291;
	public static final int resId51 = 2131886322;
	public static final int resId52 = 2131886341;
	public static final int resId53 = 2131886317;
	public static final int resId58 = 2131886302;
	public static final int resId61 = 2131886228;
	public static final int resId62 = 2131886138;
	public static final int resId63 = 2131886373;
	public static final int resId64 = 2131886340;
}
