/*
 * Holds four drawable resource IDs in static fields that are not final.
 */
package app.resources;

public final class DrawableIds
{
	
	public			static	int		firstDrawableId			= 0x7f0801a8;
	public			static	int		secondDrawableId		= 0x7f0801aa;
	public			static	int		thirdDrawableId			= 0x7f0801ac;
	public			static	int		fourthDrawableId		= 0x7f080462;
	
}
