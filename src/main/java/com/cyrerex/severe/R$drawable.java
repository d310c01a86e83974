/*
 * Maps 154 drawable names with the mbridge_ prefix to IDs that code hands to drawable lookups such
 * as Resources.getDrawable or ImageView.setImageResource. Every ID shares package byte 0x7f and
 * type byte 0x08. The 16-bit entry rises by one per field from 0x02fa to 0x0393, in the order of
 * the names compared as text, so 0x0393 - 0x02fa + 1 = 154. Names that differ only by a suffix,
 * such as _nor, _pressed or _selected, are separate resources with separate IDs.
 */
package com.cyrerex.severe;

/**
 * Each field is a compile-time constant, so code compiled against this class holds the literal
 * numbers. That code must be rebuilt whenever the drawable entries are renumbered.
 */
public final class R$drawable {
  /**
   * Lowest entry, 0x02fa. Counting one per field from here, mbridge_arrow_up_white four lines
   * below is 0x7f0802fd.
   */
  public static final int mbridge_arrow_down_white = 0x7f0802fa;

  public static final int mbridge_arrow_down_white_blackbg = 0x7f0802fb;

  public static final int mbridge_arrow_up_black = 0x7f0802fc;

  public static final int mbridge_arrow_up_white = 0x7f0802fd;

  public static final int mbridge_banner_close = 0x7f0802fe;

  public static final int mbridge_bottom_media_control = 0x7f0802ff;

  public static final int mbridge_cm_alertview_bg = 0x7f080300;

  /**
   * mbridge_cm_alertview_cancel_bg (0x0301) comes before mbridge_cm_alertview_cancel_bg_nor
   * (0x0302) and _pressed (0x0303), because a name that is a prefix of another sorts first.
   * Nothing in the numbers ties the three together beyond adjacency.
   */
  public static final int mbridge_cm_alertview_cancel_bg = 0x7f080301;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080302;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080303;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080304;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080305;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080306;

  /**
   * The base name mbridge_cm_backward takes 0x0307. Its suffixed forms follow in letter order:
   * _disabled 0x0308, _nor 0x0309, _selected 0x030a.
   */
  public static final int mbridge_cm_backward = 0x7f080307;

  public static final int mbridge_cm_backward_disabled = 0x7f080308;

  public static final int mbridge_cm_backward_nor = 0x7f080309;

  public static final int mbridge_cm_backward_selected = 0x7f08030a;

  public static final int mbridge_cm_browser = 0x7f08030b;

  public static final int mbridge_cm_btn_shake = 0x7f08030c;

  public static final int mbridge_cm_circle_50black = 0x7f08030d;

  public static final int mbridge_cm_end_animation = 0x7f08030e;

  public static final int mbridge_cm_exits = 0x7f08030f;

  public static final int mbridge_cm_exits_nor = 0x7f080310;

  public static final int mbridge_cm_exits_selected = 0x7f080311;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f080312;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080313;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080314;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080315;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080316;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080317;

  public static final int mbridge_cm_forward = 0x7f080318;

  public static final int mbridge_cm_forward_disabled = 0x7f080319;

  public static final int mbridge_cm_forward_nor = 0x7f08031a;

  public static final int mbridge_cm_forward_selected = 0x7f08031b;

  public static final int mbridge_cm_head = 0x7f08031c;

  public static final int mbridge_cm_highlight = 0x7f08031d;

  public static final int mbridge_cm_progress = 0x7f08031e;

  public static final int mbridge_cm_progress_drawable = 0x7f08031f;

  public static final int mbridge_cm_progress_icon = 0x7f080320;

  public static final int mbridge_cm_refresh = 0x7f080321;

  public static final int mbridge_cm_refresh_nor = 0x7f080322;

  public static final int mbridge_cm_refresh_selected = 0x7f080323;

  public static final int mbridge_cm_tail = 0x7f080324;

  public static final int mbridge_demo_star_nor = 0x7f080325;

  public static final int mbridge_demo_star_sel = 0x7f080326;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f080327;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f080328;

  public static final int mbridge_finger_media_control = 0x7f080329;

  public static final int mbridge_icon_click_circle = 0x7f08032a;

  public static final int mbridge_icon_click_hand = 0x7f08032b;

  public static final int mbridge_icon_play_bg = 0x7f08032c;

  public static final int mbridge_native_advanced_close_icon = 0x7f08032d;

  public static final int mbridge_native_bg_loading_camera = 0x7f08032e;

  public static final int mbridge_nativex_close = 0x7f08032f;

  public static final int mbridge_nativex_cta_land_nor = 0x7f080330;

  public static final int mbridge_nativex_cta_land_pre = 0x7f080331;

  public static final int mbridge_nativex_cta_por_nor = 0x7f080332;

  public static final int mbridge_nativex_cta_por_pre = 0x7f080333;

  public static final int mbridge_nativex_full_land_close = 0x7f080334;

  public static final int mbridge_nativex_full_protial_close = 0x7f080335;

  public static final int mbridge_nativex_fullview_background = 0x7f080336;

  public static final int mbridge_nativex_pause = 0x7f080337;

  public static final int mbridge_nativex_play = 0x7f080338;

  public static final int mbridge_nativex_play_bg = 0x7f080339;

  public static final int mbridge_nativex_play_progress = 0x7f08033a;

  /**
   * The eight numbered frames mbridge_nativex_sound1 to sound8 take consecutive IDs 0x7f08033b to
   * 0x7f080342. They come ahead of mbridge_nativex_sound_animation because the digit 1 (0x31)
   * sorts before the underscore (0x5f). Code that reaches frame n by adding n - 1 to the first ID
   * depends on this ordering rather than on the names.
   */
  public static final int mbridge_nativex_sound1 = 0x7f08033b;

  public static final int mbridge_nativex_sound2 = 0x7f08033c;

  public static final int mbridge_nativex_sound3 = 0x7f08033d;

  public static final int mbridge_nativex_sound4 = 0x7f08033e;

  public static final int mbridge_nativex_sound5 = 0x7f08033f;

  public static final int mbridge_nativex_sound6 = 0x7f080340;

  public static final int mbridge_nativex_sound7 = 0x7f080341;

  public static final int mbridge_nativex_sound8 = 0x7f080342;

  /**
   * Follows sound8 directly at 0x0343. The remaining sound_ names then continue in letter order:
   * _bg 0x0344, _close 0x0345, _open 0x0346.
   */
  public static final int mbridge_nativex_sound_animation = 0x7f080343;

  public static final int mbridge_nativex_sound_bg = 0x7f080344;

  public static final int mbridge_nativex_sound_close = 0x7f080345;

  public static final int mbridge_nativex_sound_open = 0x7f080346;

  public static final int mbridge_order_layout_list_bg = 0x7f080347;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080348;

  public static final int mbridge_reward_close = 0x7f080349;

  public static final int mbridge_reward_close_ec = 0x7f08034a;

  public static final int mbridge_reward_end_card_shape_bg = 0x7f08034b;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f08034c;

  public static final int mbridge_reward_end_land_shape = 0x7f08034d;

  public static final int mbridge_reward_end_pager_logo = 0x7f08034e;

  public static final int mbridge_reward_end_shape_oval = 0x7f08034f;

  public static final int mbridge_reward_flag_cn = 0x7f080350;

  public static final int mbridge_reward_flag_en = 0x7f080351;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f080352;

  public static final int mbridge_reward_notice = 0x7f080353;

  public static final int mbridge_reward_popview_close = 0x7f080354;

  public static final int mbridge_reward_shape_choice = 0x7f080355;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080356;

  public static final int mbridge_reward_shape_end_pager = 0x7f080357;

  public static final int mbridge_reward_shape_mf_selector = 0x7f080358;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f080359;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08035a;

  public static final int mbridge_reward_shape_order = 0x7f08035b;

  public static final int mbridge_reward_shape_order_history = 0x7f08035c;

  public static final int mbridge_reward_shape_progress = 0x7f08035d;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08035e;

  public static final int mbridge_reward_sound_close = 0x7f08035f;

  public static final int mbridge_reward_sound_open = 0x7f080360;

  /**
   * Seven name stems here each come as a _land and _por pair, with _land first, covering entries
   * 0x0361 to 0x036e (14 IDs). mbridge_reward_two_title_zh and _zh_trad follow as single entries
   * at 0x036f and 0x0370.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f080361;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f080362;

  public static final int mbridge_reward_two_title_en_land = 0x7f080363;

  public static final int mbridge_reward_two_title_en_por = 0x7f080364;

  public static final int mbridge_reward_two_title_france_land = 0x7f080365;

  public static final int mbridge_reward_two_title_france_por = 0x7f080366;

  public static final int mbridge_reward_two_title_germany_land = 0x7f080367;

  public static final int mbridge_reward_two_title_germany_por = 0x7f080368;

  public static final int mbridge_reward_two_title_japan_land = 0x7f080369;

  public static final int mbridge_reward_two_title_japan_por = 0x7f08036a;

  public static final int mbridge_reward_two_title_korea_land = 0x7f08036b;

  public static final int mbridge_reward_two_title_korea_por = 0x7f08036c;

  public static final int mbridge_reward_two_title_russian_land = 0x7f08036d;

  public static final int mbridge_reward_two_title_russian_por = 0x7f08036e;

  public static final int mbridge_reward_two_title_zh = 0x7f08036f;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f080370;

  public static final int mbridge_reward_user = 0x7f080371;

  public static final int mbridge_reward_vast_end_close = 0x7f080372;

  public static final int mbridge_reward_vast_end_ok = 0x7f080373;

  public static final int mbridge_reward_video_icon = 0x7f080374;

  public static final int mbridge_reward_video_progress_bg = 0x7f080375;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080376;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080377;

  public static final int mbridge_shape_btn = 0x7f080378;

  public static final int mbridge_shape_corners_bg = 0x7f080379;

  public static final int mbridge_shape_line = 0x7f08037a;

  public static final int mbridge_shape_splash_circle_14 = 0x7f08037b;

  public static final int mbridge_shape_splash_corners_14 = 0x7f08037c;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f08037d;

  public static final int mbridge_slide_hand = 0x7f08037e;

  public static final int mbridge_slide_rightarrow = 0x7f08037f;

  /**
   * The _en and _zh variants sit at 0x0380 and 0x0381. Any choice between them is made by picking
   * a field, because nothing in the numbers encodes the suffix; mbridge_splash_pop_ad and
   * mbridge_splash_pop_ad_en (0x038d, 0x038e) follow the same pattern.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080380;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080381;

  public static final int mbridge_splash_btn_arrow_right = 0x7f080382;

  public static final int mbridge_splash_btn_circle = 0x7f080383;

  public static final int mbridge_splash_btn_finger = 0x7f080384;

  public static final int mbridge_splash_btn_go = 0x7f080385;

  public static final int mbridge_splash_btn_light = 0x7f080386;

  public static final int mbridge_splash_button_bg_gray = 0x7f080387;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f080388;

  public static final int mbridge_splash_button_bg_green = 0x7f080389;

  public static final int mbridge_splash_close_bg = 0x7f08038a;

  public static final int mbridge_splash_m_circle = 0x7f08038b;

  public static final int mbridge_splash_notice = 0x7f08038c;

  public static final int mbridge_splash_pop_ad = 0x7f08038d;

  public static final int mbridge_splash_pop_ad_en = 0x7f08038e;

  public static final int mbridge_splash_popview_close = 0x7f08038f;

  public static final int mbridge_splash_popview_default = 0x7f080390;

  /**
   * The three star drawables take the last three entries: full_star 0x0391, full_while_star
   * 0x0392, half_star 0x0393.
   */
  public static final int mbridge_video_common_full_star = 0x7f080391;

  public static final int mbridge_video_common_full_while_star = 0x7f080392;

  /**
   * Highest ID in the class, entry 0x0393, which closes the run of 154.
   */
  public static final int mbridge_video_common_half_star = 0x7f080393;
}
