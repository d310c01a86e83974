/*
 * Holds the two animation resource IDs, entries 0x001e and 0x001f, for platform animation lookups.
 */
package com.cyrerex.severe;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f01001e;

  public static final int mbridge_reward_activity_stay = 0x7f01001f;
}
