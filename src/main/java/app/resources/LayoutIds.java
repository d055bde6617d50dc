/*
 * Holds layout resource IDs in two forms: ten fixed literals, and five fields copied from the
 * app's generated R.layout class when this class initializes.
 */
package app.resources;

public final class LayoutIds
{
	
	/**
	 * These fields are not final, so they are not compile-time constants, cannot serve as switch
	 * case labels, and may be overwritten by any code.
	 */
	public			static	int		firstLayoutId			= 0x7f0701c2;
	public			static	int		secondLayoutId			= 0x7f0701c3;
	public			static	int		thirdLayoutId			= 0x7f070421;
	public			static	int		fourthLayoutId			= 0x7f070424;
	public			static	int		fifthLayoutId			= 0x7f070427;
	public			static	int		sixthLayoutId			= 0x7f070429;
	public			static	int		seventhLayoutId			= 0x7f07042a;
	public			static	int		eighthLayoutId			= 0x7f07042b;
	public			static	int		ninthLayoutId			= 0x7f07042c;
	public			static	int		tenthLayoutId			= 0x7f07042d;
	
	/**
	 * Values come from the generated class rather than literals, so they follow the resource table
	 * of the build being run.
	 */
	public			static	int		imageRowItem			= renrenex.heightincreaseexercise.tallerexercise.R.layout.image_row_item;
	public			static	int		resultCardLayout			= renrenex.heightincreaseexercise.tallerexercise.R.layout.result_card_layout;
	public			static	int		roundBadgeItem			= renrenex.heightincreaseexercise.tallerexercise.R.layout.round_badge_item;
	public			static	int		roundCardItemLayout			= renrenex.heightincreaseexercise.tallerexercise.R.layout.round_card_item_layout;
	public			static	int		weightChartItem			= renrenex.heightincreaseexercise.tallerexercise.R.layout.weight_chart_item;
}
