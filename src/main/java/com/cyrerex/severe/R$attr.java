/*
 * Holds six attribute IDs, 0x7f0401e7 to 0x7f0401ec in name order; none of them appears in any
 * R$styleable array.
 */
package com.cyrerex.severe;

public final class R$attr {
  public static final int mbridge_click = 0x7f0401e7;

  public static final int mbridge_data = 0x7f0401e8;

  public static final int mbridge_effect = 0x7f0401e9;

  public static final int mbridge_effect_strategy = 0x7f0401ea;

  public static final int mbridge_report = 0x7f0401eb;

  public static final int mbridge_strategy = 0x7f0401ec;
}
