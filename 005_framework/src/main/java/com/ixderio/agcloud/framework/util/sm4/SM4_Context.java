/*
 * Mutable settings holder: mode starts at 1, padding is enabled, and sk is a 32-int array.
 */
package com.ixderio.agcloud.framework.util.sm4;

public class SM4_Context
{
	public int mode;

	public int[] sk;

	public boolean isPadding;

	public SM4_Context()
	{
		this.mode = 1;
		this.isPadding = true;
		this.sk = new int[32];
	}
}
