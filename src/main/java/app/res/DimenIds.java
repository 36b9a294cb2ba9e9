/*
 * Holds sixty-four int constants, resId01 through resId64 with no gaps, the only class here that
 * covers every suffix; every other class in this package uses a subset of these names. Values have
 * no order relation to their suffixes: resId01 is 2131166660 while resId02 is 2131166133, so a
 * constant must be looked up by name, never by counting from a neighbour. Each field is a
 * compile-time constant copied into the code that reads it, so an edited value reaches a reader
 * only after that reader is recompiled.
 */
package app.res;

public abstract class DimenIds {
	/**
	 * resId01, like resId04, resId10, resId18, resId21, resId29, resId36, resId41, resId42,
	 * resId47 and resId60, is declared in no other class of this package.
	 */
	public static final int resId01 = 2131166660;
	public static final int resId02 = 2131166133;
	public static final int resId03 = 2131166079;
	public static final int resId04 = 2131166663;
	public static final int resId05 = 2131166075;
	public static final int resId06 = 2131166469;
	public static final int resId07 = 2131165987;
	public static final int resId08 = 2131166484;
	public static final int resId09 = 2131165968;
	public static final int resId10 = 2131166547;
	/**
	 * resId11 is the one suffix declared in all eleven classes of this package, with a different
	 * value in each.
	 */
	public static final int resId11 = 2131165958;
	public static final int resId12 = 2131166522;
	public static final int resId13 = 2131166467;
	public static final int resId14 = 2131166474;
	public static final int resId15 = 2131166523;
	public static final int resId16 = 2131165962;
	public static final int resId17 = 2131166227;
	public static final int resId18 = 2131166634;
	public static final int resId19 = 2131166066;
	public static final int resId20 = 2131166136;
	public static final int resId21 = 2131166600;
	public static final int resId22 = 2131165983;
	public static final int resId23 = 2131166475;
	public static final int resId24 = 2131166135;
	public static final int resId25 = 2131166546;
	public static final int resId26 = 2131166465;
	public static final int resId27 = 2131166071;
	public static final int resId28 = 2131166529;
	public static final int resId29 = 2131166661;
	public static final int resId30 = 2131166446;
	public static final int resId31 = 2131165974;
	public static final int resId32 = 2131166461;
	public static final int resId33 = 2131166462;
	public static final int resId34 = 2131166544;
	public static final int resId35 = 2131166453;
	public static final int resId36 = 2131166589;
	public static final int resId37 = 2131166464;
	public static final int resId38 = 2131166468;
	public static final int resId39 = 2131166482;
	public static final int resId40 = 2131166067;
	public static final int resId41 = 2131166662;
	public static final int resId42 = 2131166569;
	public static final int resId43 = 2131166470;
	public static final int resId44 = 2131166543;
	public static final int resId45 = 2131166072;
	public static final int resId46 = 2131165989;
	public static final int resId47 = 2131166571;
	public static final int resId48 = 2131165990;
	public static final int resId49 = 2131166530;
	public static final int resId50 = 2131166463;
	public static final int resId51 = 2131166131;
	public static final int resId52 = 2131166445;
	public static final int resId53 = 2131166081;
	public static final int resId54 = 2131166466;
	public static final int resId55 = 2131166531;
	public static final int resId56 = 2131166481;
	public static final int resId57 = 2131166545;
	public static final int resId58 = 2131166070;
	public static final int resId59 = 2131166525;
	public static final int resId60 = 2131166647;
	public static final int resId61 = 2131165984;
	public static final int resId62 = 2131165963;
	public static final int resId63 = 2131166447;
	public static final int resId64 = 2131166340;
}
