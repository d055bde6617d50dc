/*
 * Holds one animation resource ID in a static int field that is not final.
 */
package app.resources;

public final class AnimIds
{
	
	public			static	int		firstAnimId				= 0x7f0b001e;
	
}
