/*
 * Four style IDs, 0x7f1301dc through 0x7f1301df, passed wherever the platform expects a theme or
 * style resource.
 */
package com.cyrerex.severe;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f1301dc;

  public static final int mbridge_reward_theme = 0x7f1301dd;

  public static final int mbridge_transparent_common_activity_style = 0x7f1301de;

  public static final int mbridge_transparent_theme = 0x7f1301df;
}
