/*
 * Holds fifty-three int constants whose suffixes all appear in DimenIds, which has eleven more. It
 * contains every suffix of ResIdsTertiary plus five others, so code switching from ResIdsTertiary
 * to this class finds each name it used. The values are compile-time constants copied into readers
 * at compile time, so a value edited here stays stale in any reader that is not rebuilt.
 */
package app.res;

public abstract class ResIdsExtended {
	public static final int resId02 = 2130969192;
	public static final int resId03 = 2130969021;
	public static final int resId05 = 2130969020;
	public static final int resId06 = 2130969435;
	public static final int resId07 = 2130968851;
	public static final int resId08 = 2130969639;
	public static final int resId09 = 2130968711;
	public static final int resId11 = 2130968645;
	public static final int resId12 = 2130969640;
	public static final int resId13 = 2130969432;
	public static final int resId14 = 2130969475;
	public static final int resId15 = 2130969665;
	public static final int resId16 = 2130968671;
	public static final int resId17 = 2130969346;
	public static final int resId19 = 2130968878;
	public static final int resId20 = 2130969345;
	public static final int resId22 = 2130968796;
	public static final int resId23 = 2130969478;
	public static final int resId24 = 2130969193;
	/**
	 * resId25 is the first of five suffixes, with resId34, resId44, resId55 and resId57, that this
	 * class and DimenIds declare but ResIdsTertiary does not.
	 */
	public static final int resId25 = 2130969843;
	public static final int resId26 = 2130969427;
	public static final int resId27 = 2130969017;
	public static final int resId28 = 2130969722;
	/**
	 * The numbering skips resId29 here, as it skips resId01, resId04, resId10, resId18 and resId21
	 * earlier; those names exist only in DimenIds.
	 */
	public static final int resId30 = 2130969381;
	public static final int resId31 = 2130968766;
	public static final int resId32 = 2130969421;
	public static final int resId33 = 2130969423;
	public static final int resId34 = 2130969784;
	public static final int resId35 = 2130969420;
	public static final int resId37 = 2130969426;
	public static final int resId38 = 2130969433;
	public static final int resId39 = 2130969638;
	public static final int resId40 = 2130968885;
	public static final int resId43 = 2130969438;
	public static final int resId44 = 2130969767;
	public static final int resId45 = 2130969019;
	public static final int resId46 = 2130968853;
	public static final int resId48 = 2130968869;
	public static final int resId49 = 2130969736;
	public static final int resId50 = 2130969425;
	public static final int resId51 = 2130969092;
	public static final int resId52 = 2130969367;
	public static final int resId53 = 2130969023;
	public static final int resId54 = 2130969431;
	public static final int resId55 = 2130969754;
	public static final int resId56 = 2130969545;
	public static final int resId57 = 2130969795;
	public static final int resId58 = 2130968892;
	public static final int resId59 = 2130969666;
	public static final int resId61 = 2130968850;
	public static final int resId62 = 2130968709;
	public static final int resId63 = 2130969417;
	public static final int resId64 = 2130969359;
}
