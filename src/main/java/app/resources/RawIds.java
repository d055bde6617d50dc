/*
 * Holds three raw resource IDs as static, non-final int fields.
 */
package app.resources;

public final class RawIds
{
	
	public			static	int		firstRawId				= 0x7f0d01d5;
	public			static	int		secondRawId				= 0x7f0d01d6;
	public			static	int		thirdRawId				= 0x7f0d01dd;
	
}
