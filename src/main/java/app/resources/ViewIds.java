/*
 * Holds sixty-three view resource IDs as static, non-final int fields, so none is a compile-time
 * constant and any code may reassign them.
 */
package app.resources;

public final class ViewIds
{
	
	/**
	 * Declaration order does not follow the ordinal names: this block starts at twentySeventh, and
	 * firstViewId through thirteenthViewId are interleaved further down.
	 */
	public			static	int		twentySeventhViewId		= 0x7f0a0049;
	public			static	int		twentyEighthViewId		= 0x7f0a004a;
	public			static	int		twentyNinthViewId		= 0x7f0a004b;
	public			static	int		thirtiethViewId			= 0x7f0a004c;
	public			static	int		thirtyFirstViewId		= 0x7f0a004d;
	public			static	int		thirtySecondViewId		= 0x7f0a004e;
	public			static	int		thirtyThirdViewId		= 0x7f0a004f;
	/**
	 * From here the values keep rising but with gaps, so one ID cannot be derived from another by
	 * adding a fixed offset.
	 */
	public			static	int		thirtyFourthViewId		= 0x7f0a0064;
	public			static	int		thirtyFifthViewId		= 0x7f0a0067;
	public			static	int		thirtySixthViewId		= 0x7f0a006b;
	public			static	int		thirtySeventhViewId		= 0x7f0a008d;
	public			static	int		thirtyEighthViewId		= 0x7f0a0098;
	public			static	int		thirtyNinthViewId		= 0x7f0a01c3;
	public			static	int		fortiethViewId			= 0x7f0a0384;
	public			static	int		fortyFirstViewId		= 0x7f0a03ad;
	/**
	 * fortySecond and fortyThird hold adjacent values, as do fortyFourth and fortyFifth.
	 */
	public			static	int		fortySecondViewId		= 0x7f0a048f;
	public			static	int		fortyThirdViewId		= 0x7f0a0490;
	public			static	int		fortyFourthViewId		= 0x7f0a0595;
	public			static	int		fortyFifthViewId		= 0x7f0a0596;
	public			static	int		fortySixthViewId		= 0x7f0a067b;
	public			static	int		fortySeventhViewId		= 0x7f0a067e;
	/**
	 * fortyEighth through fiftySixth are consecutive, 0x7f0a0757 to 0x7f0a075f, and fiftySeventh
	 * skips 0x7f0a0760.
	 */
	public			static	int		fortyEighthViewId		= 0x7f0a0757;
	public			static	int		fortyNinthViewId		= 0x7f0a0758;
	public			static	int		fiftiethViewId			= 0x7f0a0759;
	public			static	int		fiftyFirstViewId		= 0x7f0a075a;
	public			static	int		fiftySecondViewId		= 0x7f0a075b;
	/**
	 * Ordinal names follow ascending value: firstViewId is 0x7f0a002f, and each ordinal through
	 * thirtyThirdViewId adds one (twentySixth 0x7f0a0048, twentySeventh 0x7f0a0049), after which
	 * thirtyFourth jumps to 0x7f0a0064.
	 */
	public			static	int		firstViewId				= 0x7f0a002f;
	public			static	int		fiftyThirdViewId		= 0x7f0a075c;
	public			static	int		secondViewId			= 0x7f0a0030;
	public			static	int		fiftyFourthViewId		= 0x7f0a075d;
	public			static	int		thirdViewId				= 0x7f0a0031;
	public			static	int		fiftyFifthViewId		= 0x7f0a075e;
	public			static	int		fourthViewId			= 0x7f0a0032;
	public			static	int		fiftySixthViewId		= 0x7f0a075f;
	public			static	int		fifthViewId				= 0x7f0a0033;
	public			static	int		fiftySeventhViewId		= 0x7f0a0761;
	public			static	int		sixthViewId				= 0x7f0a0034;
	public			static	int		fiftyEighthViewId		= 0x7f0a0762;
	public			static	int		seventhViewId			= 0x7f0a0035;
	public			static	int		fiftyNinthViewId		= 0x7f0a0763;
	public			static	int		eighthViewId			= 0x7f0a0036;
	/**
	 * sixtieth and sixtyFirst are adjacent values; sixtySecond and sixtyThird are not.
	 */
	public			static	int		sixtiethViewId			= 0x7f0a076b;
	public			static	int		ninthViewId				= 0x7f0a0037;
	public			static	int		sixtyFirstViewId		= 0x7f0a076c;
	public			static	int		tenthViewId				= 0x7f0a0038;
	public			static	int		sixtySecondViewId		= 0x7f0a0790;
	public			static	int		eleventhViewId			= 0x7f0a0039;
	public			static	int		sixtyThirdViewId		= 0x7f0a0798;
	/**
	 * twelfthViewId onward continues the contiguous run begun at firstViewId, with 0x7f0a003a here
	 * and twentySixthViewId ending it at 0x7f0a0048.
	 */
	public			static	int		twelfthViewId			= 0x7f0a003a;
	public			static	int		thirteenthViewId		= 0x7f0a003b;
	public			static	int		fourteenthViewId		= 0x7f0a003c;
	public			static	int		fifteenthViewId			= 0x7f0a003d;
	public			static	int		sixteenthViewId			= 0x7f0a003e;
	public			static	int		seventeenthViewId		= 0x7f0a003f;
	public			static	int		eighteenthViewId		= 0x7f0a0040;
	public			static	int		nineteenthViewId		= 0x7f0a0041;
	public			static	int		twentiethViewId			= 0x7f0a0042;
	public			static	int		twentyFirstViewId		= 0x7f0a0043;
	public			static	int		twentySecondViewId		= 0x7f0a0044;
	public			static	int		twentyThirdViewId		= 0x7f0a0045;
	public			static	int		twentyFourthViewId		= 0x7f0a0046;
	public			static	int		twentyFifthViewId		= 0x7f0a0047;
	public			static	int		twentySixthViewId		= 0x7f0a0048;
	
}
