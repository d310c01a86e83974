/*
 * Maps 58 color resource names with the mbridge_ prefix to int IDs, which code passes to the
 * platform's resource lookups instead of the names. Each ID follows the platform layout of package
 * byte, type byte and 16-bit entry index, so 0x7f0600cd splits into package 0x7f, type 0x06 and
 * entry 0x00cd. The entries run without gaps from 0x00cd to 0x0106 in the same order as the field
 * names. The first and last IDs therefore give the count: 0x0106 - 0x00cd + 1 = 58.
 */
package com.cyrerex.severe;

/**
 * Every field is a static final int with a constant initializer, so it is a compile-time constant.
 * Callers compiled against it carry the literal number, not a reference to the field, and must be
 * rebuilt together with any resource table that renumbers these colors.
 */
public final class R$color {
  /**
   * Lowest ID in the class. The entry index rises by one per field from here, so mbridge_black_66
   * below is 0x7f0600ce and mbridge_black_alpha_50 is 0x7f0600cf.
   */
  public static final int mbridge_black = 0x7f0600cd;

  public static final int mbridge_black_66 = 0x7f0600ce;

  public static final int mbridge_black_alpha_50 = 0x7f0600cf;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600d0;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600d1;

  public static final int mbridge_color_999999 = 0x7f0600d2;

  public static final int mbridge_color_cc000000 = 0x7f0600d3;

  /**
   * Differs from mbridge_color_cc000000 only by a trailing 1 in its name. It is a separate
   * resource with the next entry index: 0x00d4, against 0x00d3 for mbridge_color_cc000000.
   */
  public static final int mbridge_color_cc0000001 = 0x7f0600d4;

  public static final int mbridge_common_white = 0x7f0600d5;

  public static final int mbridge_cpb_blue = 0x7f0600d6;

  public static final int mbridge_cpb_blue_dark = 0x7f0600d7;

  public static final int mbridge_cpb_green = 0x7f0600d8;

  public static final int mbridge_cpb_green_dark = 0x7f0600d9;

  public static final int mbridge_cpb_grey = 0x7f0600da;

  public static final int mbridge_cpb_red = 0x7f0600db;

  public static final int mbridge_cpb_red_dark = 0x7f0600dc;

  public static final int mbridge_cpb_white = 0x7f0600dd;

  public static final int mbridge_dd_grey = 0x7f0600de;

  public static final int mbridge_ee_grey = 0x7f0600df;

  public static final int mbridge_more_offer_list_bg = 0x7f0600e0;

  public static final int mbridge_nativex_cta_txt_nor = 0x7f0600e1;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f0600e2;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600e3;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600e4;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0600e5;

  public static final int mbridge_nativex_sound_bg = 0x7f0600e6;

  public static final int mbridge_purple_200 = 0x7f0600e7;

  public static final int mbridge_purple_500 = 0x7f0600e8;

  public static final int mbridge_purple_700 = 0x7f0600e9;

  public static final int mbridge_reward_black = 0x7f0600ea;

  public static final int mbridge_reward_cta_bg = 0x7f0600eb;

  public static final int mbridge_reward_desc_textcolor = 0x7f0600ec;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f0600ed;

  public static final int mbridge_reward_endcard_land_bg = 0x7f0600ee;

  public static final int mbridge_reward_endcard_line_bg = 0x7f0600ef;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f0600f0;

  public static final int mbridge_reward_kiloo_background = 0x7f0600f1;

  public static final int mbridge_reward_layer_text_bg = 0x7f0600f2;

  public static final int mbridge_reward_minicard_bg = 0x7f0600f3;

  public static final int mbridge_reward_six_black_transparent = 0x7f0600f4;

  public static final int mbridge_reward_six_black_transparent1 = 0x7f0600f5;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f0600f6;

  public static final int mbridge_reward_title_textcolor = 0x7f0600f7;

  public static final int mbridge_reward_white = 0x7f0600f8;

  public static final int mbridge_splash_count_time_skip_text_color = 0x7f0600f9;

  public static final int mbridge_teal_200 = 0x7f0600fa;

  public static final int mbridge_teal_700 = 0x7f0600fb;

  public static final int mbridge_video_common_alertview_bg = 0x7f0600fc;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600fd;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600fe;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600ff;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060100;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060101;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060102;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060103;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060104;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060105;

  /**
   * Highest ID, entry 0x0106. It is one above mbridge_video_common_alertview_title_textcolor, in
   * line with the name order.
   */
  public static final int mbridge_white = 0x7f060106;
}
