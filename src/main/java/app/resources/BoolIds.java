/*
 * Holds three boolean resource IDs as static, non-final int fields.
 */
package app.resources;

public final class BoolIds
{
	
	public			static	int		firstBoolId				= 0x7f060059;
	public			static	int		secondBoolId			= 0x7f06005a;
	public			static	int		thirdBoolId				= 0x7f0601ed;
	
}
