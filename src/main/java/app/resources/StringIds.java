/*
 * Holds eight string resource IDs in static, non-final int fields.
 */
package app.resources;

public final class StringIds
{
	
	/**
	 * First through seventh are consecutive values, 0x7f120091 to 0x7f120097, while eighth stands
	 * well apart.
	 */
	public			static	int		firstStringId			= 0x7f120091;
	public			static	int		secondStringId			= 0x7f120092;
	public			static	int		thirdStringId			= 0x7f120093;
	public			static	int		fourthStringId			= 0x7f120094;
	public			static	int		fifthStringId			= 0x7f120095;
	public			static	int		sixthStringId			= 0x7f120096;
	public			static	int		seventhStringId			= 0x7f120097;
	public			static	int		eighthStringId			= 0x7f120429;
	
}
