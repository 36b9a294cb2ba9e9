/*
 * Holds forty-eight int constants whose suffixes include all of those in ResIdsPrimary and form a
 * subset of those in ResIdsExtended. Values follow no order by suffix: resId02 is 2131362189 and
 * resId07 is 2131361964, so each constant must be read by name. Being compile-time constants, they
 * are inlined at each use, so callers must be rebuilt after any value here changes.
 */
package app.res;

public abstract class ResIdsTertiary {
	public static final int resId02 = 2131362189;
	public static final int resId03 = 2131362172;
	public static final int resId05 = 2131362170;
	/**
	 * resId06, with resId08, resId12 to resId15, resId23, resId26, resId28 and others, is held
	 * here and in ResIdsExtended but not in ResIdsPrimary.
	 */
	public static final int resId06 = 2131362348;
	public static final int resId07 = 2131361964;
	public static final int resId08 = 2131362408;
	public static final int resId09 = 2131361936;
	public static final int resId11 = 2131361915;
	public static final int resId12 = 2131362409;
	public static final int resId13 = 2131362215;
	public static final int resId14 = 2131362403;
	public static final int resId15 = 2131362410;
	public static final int resId16 = 2131361926;
	public static final int resId17 = 2131362192;
	public static final int resId19 = 2131362162;
	public static final int resId20 = 2131362191;
	public static final int resId22 = 2131361961;
	public static final int resId23 = 2131362404;
	public static final int resId24 = 2131362190;
	public static final int resId26 = 2131362209;
	public static final int resId27 = 2131362167;
	public static final int resId28 = 2131362425;
	/**
	 * Between resId28 and resId30 there is no resId29, and resId25 is also absent although
	 * ResIdsExtended declares it.
	 */
	public static final int resId30 = 2131362196;
	public static final int resId31 = 2131361943;
	public static final int resId32 = 2131362199;
	public static final int resId33 = 2131362202;
	public static final int resId35 = 2131362198;
	public static final int resId37 = 2131362205;
	public static final int resId38 = 2131362333;
	public static final int resId39 = 2131362407;
	public static final int resId40 = 2131362163;
	public static final int resId43 = 2131362349;
	public static final int resId45 = 2131362169;
	public static final int resId46 = 2131362081;
	public static final int resId48 = 2131362122;
	public static final int resId49 = 2131362446;
	public static final int resId50 = 2131362204;
	public static final int resId51 = 2131362187;
	public static final int resId52 = 2131362195;
	public static final int resId53 = 2131362179;
	public static final int resId54 = 2131362211;
	public static final int resId56 = 2131362406;
	public static final int resId58 = 2131362164;
	public static final int resId59 = 2131362411;
	public static final int resId61 = 2131361963;
	public static final int resId62 = 2131361928;
	public static final int resId63 = 2131362197;
	public static final int resId64 = 2131362194;
}
