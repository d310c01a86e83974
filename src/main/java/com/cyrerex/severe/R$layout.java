/*
 * Maps 46 layout names to IDs with type byte 0x0d, which code passes to inflation calls such as
 * Activity.setContentView or LayoutInflater.inflate. Entries run without gaps from 0x0175 to
 * 0x01a2 in the order of the names compared as text, so 0x01a2 - 0x0175 + 1 = 46.
 */
package com.cyrerex.severe;

public final class R$layout {
  public static final int mbridge_activity = 0x7f0d0175;

  public static final int mbridge_alertview_layout = 0x7f0d0176;

  /**
   * Same name as R$id.mbridge_bt_container but a different number (0x7f0d0177 against 0x7f0a03c6).
   * Handing this value to findViewById does not locate the container view.
   */
  public static final int mbridge_bt_container = 0x7f0d0177;

  public static final int mbridge_cm_alertview = 0x7f0d0178;

  public static final int mbridge_cm_feedback_notice_layout = 0x7f0d0179;

  public static final int mbridge_cm_feedbackview = 0x7f0d017a;

  public static final int mbridge_cm_loading_layout = 0x7f0d017b;

  public static final int mbridge_more_offer_activity = 0x7f0d017c;

  public static final int mbridge_nativex_fullbasescreen = 0x7f0d017d;

  public static final int mbridge_nativex_fullscreen_top = 0x7f0d017e;

  public static final int mbridge_nativex_mbmediaview = 0x7f0d017f;

  public static final int mbridge_nativex_playerview = 0x7f0d0180;

  public static final int mbridge_order_layout_item = 0x7f0d0181;

  /**
   * The landscape and portrait list layouts are separate entries, 0x0182 and 0x0183. Switching
   * orientation means switching the field, not adjusting a number.
   */
  public static final int mbridge_order_layout_list_landscape = 0x7f0d0182;

  public static final int mbridge_order_layout_list_portrait = 0x7f0d0183;

  public static final int mbridge_playercommon_player_view = 0x7f0d0184;

  public static final int mbridge_reward_activity_video_templete = 0x7f0d0185;

  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0186;

  public static final int mbridge_reward_clickable_cta = 0x7f0d0187;

  /**
   * With and without the _1302 suffix, the end-card layouts interleave by name: landscape 0x0188,
   * landscape_1302 0x0189, portrait 0x018a, portrait_1302 0x018b.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0188;

  public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d0189;

  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d018a;

  public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d018b;

  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d018c;

  public static final int mbridge_reward_endcard_h5 = 0x7f0d018d;

  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d018e;

  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d018f;

  public static final int mbridge_reward_endcard_native_hor = 0x7f0d0190;

  public static final int mbridge_reward_endcard_native_land = 0x7f0d0191;

  public static final int mbridge_reward_endcard_vast = 0x7f0d0192;

  /**
   * The suffixed layer_floor variants sort by their digits as text, not as numbers. The base name
   * is 0x0193, then _302 0x0194, _5002010 0x0195, _802 0x0196, _902 0x0197, _904 0x0198; _5002010
   * precedes _802 because the character 5 sorts before 8.
   */
  public static final int mbridge_reward_layer_floor = 0x7f0d0193;

  public static final int mbridge_reward_layer_floor_302 = 0x7f0d0194;

  public static final int mbridge_reward_layer_floor_5002010 = 0x7f0d0195;

  public static final int mbridge_reward_layer_floor_802 = 0x7f0d0196;

  public static final int mbridge_reward_layer_floor_902 = 0x7f0d0197;

  public static final int mbridge_reward_layer_floor_904 = 0x7f0d0198;

  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0199;

  public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0d019a;

  public static final int mbridge_reward_more_offer_view = 0x7f0d019b;

  public static final int mbridge_reward_videoend_cover = 0x7f0d019c;

  public static final int mbridge_reward_videoview_item = 0x7f0d019d;

  public static final int mbridge_reward_view_tag_item = 0x7f0d019e;

  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d019f;

  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d01a0;

  public static final int mbridge_splash_landscape = 0x7f0d01a1;

  public static final int mbridge_splash_portrait = 0x7f0d01a2;
}
