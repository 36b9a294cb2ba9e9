/*
 * Holds thirty int constants; their suffixes are those of ResIdsSecondary plus resId32 and
 * resId33, and every one also appears in ResIdsTertiary. Each is a compile-time constant that
 * callers inline, so a changed value reaches only recompiled callers.
 */
package app.res;

public abstract class ResIdsPrimary {
	public static final int resId02 = 2131558500;
	public static final int resId03 = 2131558489;
	public static final int resId05 = 2131558487;
	public static final int resId07 = 2131558445;
	public static final int resId09 = 2131558440;
	public static final int resId11 = 2131558437;
	public static final int resId16 = 2131558438;
	public static final int resId17 = 2131558504;
	public static final int resId19 = 2131558448;
	public static final int resId20 = 2131558502;
	public static final int resId22 = 2131558443;
	public static final int resId24 = 2131558501;
	public static final int resId27 = 2131558485;
	/**
	 * resId30, resId35 and resId63 are shared with ResIdsSecondary but absent from
	 * ResIdsAlternate.
	 */
	public static final int resId30 = 2131558510;
	public static final int resId31 = 2131558441;
	/**
	 * resId32 and resId33 are the suffixes this class declares that ResIdsSecondary and
	 * ResIdsAlternate lack.
	 */
	public static final int resId32 = 2131558515;
	public static final int resId33 = 2131558516;
	public static final int resId35 = 2131558512;
	public static final int resId40 = 2131558449;
	public static final int resId45 = 2131558486;
	public static final int resId46 = 2131558446;
	public static final int resId48 = 2131558447;
	public static final int resId51 = 2131558491;
	public static final int resId52 = 2131558509;
	public static final int resId53 = 2131558490;
	public static final int resId58 = 2131558450;
	public static final int resId61 = 2131558444;
	public static final int resId62 = 2131558439;
	public static final int resId63 = 2131558511;
	public static final int resId64 = 2131558506;
}
