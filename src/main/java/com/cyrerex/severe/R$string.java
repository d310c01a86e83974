/*
 * Maps 26 string names to IDs with type byte 0x12 for lookups such as Context.getString. The
 * entries run from 0x017e to 0x0197 without gaps, in name order.
 */
package com.cyrerex.severe;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f12017e;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12017f;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f120180;

  /**
   * The six feedback dialog content strings take entries 0x0181 through 0x0186 in letter order,
   * from _fraud to _sound_problems. A list built from them in field order gets that alphabetical
   * order.
   */
  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f120181;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f120182;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f120183;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120184;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f120185;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f120186;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f120187;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f120188;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f120189;

  public static final int mbridge_reward_appdesc = 0x7f12018a;

  public static final int mbridge_reward_apptitle = 0x7f12018b;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f12018c;

  public static final int mbridge_reward_endcard_ad = 0x7f12018d;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f12018e;

  public static final int mbridge_reward_heat_count_unit = 0x7f12018f;

  public static final int mbridge_reward_install = 0x7f120190;

  /**
   * The reward time strings sort as _complete 0x0191, _left 0x0192 and _left_skip_time 0x0193.
   * Each is a separate resource, and any format arguments they expect are fixed by their text, not
   * by these IDs.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f120191;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f120192;

  public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f120193;

  public static final int mbridge_reward_viewed_text_str = 0x7f120194;

  /**
   * The base name mbridge_splash_count_time_can_skip (0x0195) precedes its suffixed forms _not
   * (0x0196) and _s (0x0197), because a prefix sorts first.
   */
  public static final int mbridge_splash_count_time_can_skip = 0x7f120195;

  public static final int mbridge_splash_count_time_can_skip_not = 0x7f120196;

  public static final int mbridge_splash_count_time_can_skip_s = 0x7f120197;
}
