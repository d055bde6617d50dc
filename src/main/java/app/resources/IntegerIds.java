/*
 * Holds three integer resource IDs as static, non-final int fields.
 */
package app.resources;

public final class IntegerIds
{
	
	public			static	int		firstIntegerId			= 0x7f04002f;
	public			static	int		secondIntegerId			= 0x7f040218;
	public			static	int		thirdIntegerId			= 0x7f040312;
	
}
