// Stand-in for Essentials: a player's mute state, which ends by itself when its time has passed.
package com.earth2me.essentials;

public class User
{
	long mutedUntil;

	public boolean isMuted()
	{
		return mutedUntil > System.currentTimeMillis();
	}
}
