/*
 * Holds twenty-five int constants whose suffixes all recur in ResIdsSecondary, which adds resId30,
 * resId35 and resId63. A suffix carries a different value in each class, as resId02 is 2131952707
 * here but 2131886323 in ResIdsSecondary, so references must name the class; importing two of
 * these classes statically on demand makes a bare resId02 ambiguous.
 */
package app.res;

public abstract class ResIdsAlternate {
	public static final int resId02 = 2131952707;
	public static final int resId03 = 2131952682;
	public static final int resId05 = 2131952674;
	public static final int resId07 = 2131952483;
	public static final int resId09 = 2131952162;
	public static final int resId11 = 2131952015;
	public static final int resId16 = 2131952061;
	public static final int resId17 = 2131952751;
	public static final int resId19 = 2131952487;
	public static final int resId20 = 2131952715;
	public static final int resId22 = 2131952414;
	public static final int resId24 = 2131952714;
	public static final int resId27 = 2131952631;
	public static final int resId31 = 2131952207;
	public static final int resId40 = 2131952488;
	public static final int resId45 = 2131952673;
	public static final int resId46 = 2131952484;
	public static final int resId48 = 2131952485;
	public static final int resId51 = 2131952706;
	public static final int resId52 = 2131952782;
	public static final int resId53 = 2131952696;
	public static final int resId58 = 2131952489;
	public static final int resId61 = 2131952481;
	public static final int resId62 = 2131952125;
	public static final int resId64 = 2131952774;
}
