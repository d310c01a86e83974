/*
 * Maps 185 view ID names to int constants that code passes to lookups such as findViewById. A view
 * declared with a given name in a layout is therefore found only through the field of that exact
 * name. The IDs share package byte 0x7f and type byte 0x0a, and they run without gaps from entry
 * 0x03b7 to 0x046f, ordered by field name as text: 0x046f - 0x03b7 + 1 = 185.
 */
package com.cyrerex.severe;

/**
 * All fields are compile-time constants, so callers hold the literal numbers. A layout rebuilt
 * with renumbered view IDs needs those callers rebuilt with it, or their lookups miss the views.
 */
public final class R$id {
  /**
   * mbridgeAttached, mbridgeClicked and mbridgeDetached come first because in character order an
   * uppercase letter (0x41 to 0x5a) sorts before the underscore (0x5f) that follows mbridge in
   * every other name here.
   */
  public static final int mbridgeAttached = 0x7f0a03b7;

  /**
   * With package byte 0x7f, these IDs meet the rule of View.setTag(int, Object) that a key belong
   * to an application package. That method throws IllegalArgumentException for keys whose top byte
   * is below 0x02.
   */
  public static final int mbridgeClicked = 0x7f0a03b8;

  public static final int mbridgeDetached = 0x7f0a03b9;

  /**
   * mbridge_alertview_contentview (0x03bb) and mbridge_video_common_alertview_contentview (0x0462)
   * are distinct IDs. A lookup with one never returns a view declared with the other.
   */
  public static final int mbridge_alertview_close_button = 0x7f0a03ba;

  public static final int mbridge_alertview_contentview = 0x7f0a03bb;

  public static final int mbridge_alertview_continue_button = 0x7f0a03bc;

  public static final int mbridge_alertview_titleview = 0x7f0a03bd;

  public static final int mbridge_animation_click_view = 0x7f0a03be;

  public static final int mbridge_bottom_finger_bg = 0x7f0a03bf;

  public static final int mbridge_bottom_icon_iv = 0x7f0a03c0;

  public static final int mbridge_bottom_item_rl = 0x7f0a03c1;

  public static final int mbridge_bottom_iv = 0x7f0a03c2;

  public static final int mbridge_bottom_play_bg = 0x7f0a03c3;

  public static final int mbridge_bottom_ration = 0x7f0a03c4;

  public static final int mbridge_bottom_title_tv = 0x7f0a03c5;

  /**
   * Shares its name with R$layout.mbridge_bt_container but has a different value, 0x7f0a03c6
   * against 0x7f0d0177, because the type byte differs. Passing the layout constant to a view
   * lookup does not find this view.
   */
  public static final int mbridge_bt_container = 0x7f0a03c6;

  public static final int mbridge_bt_container_root = 0x7f0a03c7;

  public static final int mbridge_center_view = 0x7f0a03c8;

  public static final int mbridge_choice_frl = 0x7f0a03c9;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a03ca;

  public static final int mbridge_cta_layout = 0x7f0a03cb;

  public static final int mbridge_ec_layout_center = 0x7f0a03cc;

  public static final int mbridge_ec_layout_top = 0x7f0a03cd;

  public static final int mbridge_full_animation_content = 0x7f0a03ce;

  public static final int mbridge_full_animation_player = 0x7f0a03cf;

  public static final int mbridge_full_iv_close = 0x7f0a03d0;

  public static final int mbridge_full_pb_loading = 0x7f0a03d1;

  public static final int mbridge_full_player_parent = 0x7f0a03d2;

  public static final int mbridge_full_rl_close = 0x7f0a03d3;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a03d4;

  public static final int mbridge_full_tv_display_content = 0x7f0a03d5;

  public static final int mbridge_full_tv_display_description = 0x7f0a03d6;

  public static final int mbridge_full_tv_display_icon = 0x7f0a03d7;

  public static final int mbridge_full_tv_display_title = 0x7f0a03d8;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a03d9;

  public static final int mbridge_full_tv_install = 0x7f0a03da;

  public static final int mbridge_interstitial_pb = 0x7f0a03db;

  public static final int mbridge_iv_adbanner = 0x7f0a03dc;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a03dd;

  public static final int mbridge_iv_appicon = 0x7f0a03de;

  public static final int mbridge_iv_close = 0x7f0a03df;

  public static final int mbridge_iv_flag = 0x7f0a03e0;

  public static final int mbridge_iv_icon = 0x7f0a03e1;

  public static final int mbridge_iv_iconbg = 0x7f0a03e2;

  public static final int mbridge_iv_link = 0x7f0a03e3;

  public static final int mbridge_iv_logo = 0x7f0a03e4;

  public static final int mbridge_iv_pause = 0x7f0a03e5;

  public static final int mbridge_iv_play = 0x7f0a03e6;

  public static final int mbridge_iv_playend_pic = 0x7f0a03e7;

  public static final int mbridge_iv_sound = 0x7f0a03e8;

  public static final int mbridge_iv_sound_animation = 0x7f0a03e9;

  public static final int mbridge_iv_vastclose = 0x7f0a03ea;

  public static final int mbridge_iv_vastok = 0x7f0a03eb;

  public static final int mbridge_layout_bottomLayout = 0x7f0a03ec;

  public static final int mbridge_ll_loading = 0x7f0a03ed;

  public static final int mbridge_ll_playerview_container = 0x7f0a03ee;

  public static final int mbridge_lv_desc_tv = 0x7f0a03ef;

  public static final int mbridge_lv_icon_iv = 0x7f0a03f0;

  public static final int mbridge_lv_item_rl = 0x7f0a03f1;

  public static final int mbridge_lv_iv = 0x7f0a03f2;

  public static final int mbridge_lv_iv_bg = 0x7f0a03f3;

  public static final int mbridge_lv_iv_burl = 0x7f0a03f4;

  public static final int mbridge_lv_iv_cover = 0x7f0a03f5;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a03f6;

  public static final int mbridge_lv_title_tv = 0x7f0a03f7;

  public static final int mbridge_lv_tv_install = 0x7f0a03f8;

  public static final int mbridge_more_offer_ll_item = 0x7f0a03f9;

  public static final int mbridge_moreoffer_hls = 0x7f0a03fa;

  public static final int mbridge_my_big_img = 0x7f0a03fb;

  public static final int mbridge_native_ec_controller = 0x7f0a03fc;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a03fd;

  public static final int mbridge_native_ec_layout = 0x7f0a03fe;

  public static final int mbridge_native_ec_rl = 0x7f0a03ff;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a0400;

  public static final int mbridge_native_order_camp_controller = 0x7f0a0401;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a0402;

  public static final int mbridge_native_pb = 0x7f0a0403;

  public static final int mbridge_native_rl_root = 0x7f0a0404;

  public static final int mbridge_nativex_webview_layout = 0x7f0a0405;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0406;

  public static final int mbridge_order_view_h_lv = 0x7f0a0407;

  public static final int mbridge_order_view_iv_close = 0x7f0a0408;

  public static final int mbridge_order_view_lv = 0x7f0a0409;

  public static final int mbridge_order_viewed_tv = 0x7f0a040a;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a040b;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a040c;

  public static final int mbridge_playercommon_rl_root = 0x7f0a040d;

  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take consecutive entries 0x040e
   * to 0x0410, because a name that is a prefix of another sorts before it.
   */
  public static final int mbridge_progress = 0x7f0a040e;

  public static final int mbridge_progressBar = 0x7f0a040f;

  public static final int mbridge_progressBar1 = 0x7f0a0410;

  public static final int mbridge_reward_bottom_layout = 0x7f0a0411;

  public static final int mbridge_reward_bottom_widget = 0x7f0a0412;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0413;

  public static final int mbridge_reward_click_tv = 0x7f0a0414;

  public static final int mbridge_reward_cta_layout = 0x7f0a0415;

  public static final int mbridge_reward_desc_tv = 0x7f0a0416;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0417;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0418;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0419;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a041a;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a041b;

  public static final int mbridge_reward_header_layout = 0x7f0a041c;

  public static final int mbridge_reward_icon_riv = 0x7f0a041d;

  public static final int mbridge_reward_logo_iv = 0x7f0a041e;

  public static final int mbridge_reward_popview = 0x7f0a041f;

  public static final int mbridge_reward_root_container = 0x7f0a0420;

  public static final int mbridge_reward_scale_webview_layout = 0x7f0a0421;

  public static final int mbridge_reward_segment_progressbar = 0x7f0a0422;

  public static final int mbridge_reward_stars_mllv = 0x7f0a0423;

  public static final int mbridge_reward_title_tv = 0x7f0a0424;

  public static final int mbridge_rl_content = 0x7f0a0425;

  public static final int mbridge_rl_mediaview_root = 0x7f0a0426;

  public static final int mbridge_rl_playing_close = 0x7f0a0427;

  public static final int mbridge_sound_switch = 0x7f0a0428;

  public static final int mbridge_splash_feedback = 0x7f0a0429;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f0a042a;

  public static final int mbridge_splash_iv_icon = 0x7f0a042b;

  public static final int mbridge_splash_iv_image = 0x7f0a042c;

  public static final int mbridge_splash_iv_image_bg = 0x7f0a042d;

  public static final int mbridge_splash_iv_link = 0x7f0a042e;

  public static final int mbridge_splash_landscape_foreground = 0x7f0a042f;

  public static final int mbridge_splash_layout_appinfo = 0x7f0a0430;

  public static final int mbridge_splash_layout_foreground = 0x7f0a0431;

  public static final int mbridge_splash_topcontroller = 0x7f0a0432;

  public static final int mbridge_splash_tv_adcircle = 0x7f0a0433;

  public static final int mbridge_splash_tv_adrect = 0x7f0a0434;

  public static final int mbridge_splash_tv_app_desc = 0x7f0a0435;

  public static final int mbridge_splash_tv_appinfo = 0x7f0a0436;

  public static final int mbridge_splash_tv_click = 0x7f0a0437;

  public static final int mbridge_splash_tv_permission = 0x7f0a0438;

  public static final int mbridge_splash_tv_privacy = 0x7f0a0439;

  public static final int mbridge_splash_tv_skip = 0x7f0a043a;

  public static final int mbridge_splash_tv_title = 0x7f0a043b;

  public static final int mbridge_sv_starlevel = 0x7f0a043c;

  public static final int mbridge_tag_icon = 0x7f0a043d;

  public static final int mbridge_tag_title = 0x7f0a043e;

  public static final int mbridge_temp_container = 0x7f0a043f;

  public static final int mbridge_textView = 0x7f0a0440;

  public static final int mbridge_text_layout = 0x7f0a0441;

  public static final int mbridge_textureview = 0x7f0a0442;

  public static final int mbridge_title_layout = 0x7f0a0443;

  /**
   * mbridge_top_control (0x0444) has no mbridge_bottom_ counterpart. The other seven top names,
   * 0x0445 to 0x044b, each match a bottom name from 0x03bf to 0x03c5, but as separate IDs, so each
   * view set is reached only through its own prefix.
   */
  public static final int mbridge_top_control = 0x7f0a0444;

  public static final int mbridge_top_finger_bg = 0x7f0a0445;

  public static final int mbridge_top_icon_iv = 0x7f0a0446;

  public static final int mbridge_top_item_rl = 0x7f0a0447;

  public static final int mbridge_top_iv = 0x7f0a0448;

  public static final int mbridge_top_play_bg = 0x7f0a0449;

  public static final int mbridge_top_ration = 0x7f0a044a;

  public static final int mbridge_top_title_tv = 0x7f0a044b;

  public static final int mbridge_tv_appdesc = 0x7f0a044c;

  public static final int mbridge_tv_apptitle = 0x7f0a044d;

  public static final int mbridge_tv_count = 0x7f0a044e;

  public static final int mbridge_tv_cta = 0x7f0a044f;

  public static final int mbridge_tv_desc = 0x7f0a0450;

  public static final int mbridge_tv_flag = 0x7f0a0451;

  public static final int mbridge_tv_install = 0x7f0a0452;

  /**
   * mbridge_tv_number (0x0453) and mbridge_tv_number_layout (0x0454) are two separate IDs. Code
   * meaning the container must use the _layout field.
   */
  public static final int mbridge_tv_number = 0x7f0a0453;

  public static final int mbridge_tv_number_layout = 0x7f0a0454;

  public static final int mbridge_tv_reward_status = 0x7f0a0455;

  public static final int mbridge_tv_title = 0x7f0a0456;

  public static final int mbridge_tv_vasttag = 0x7f0a0457;

  public static final int mbridge_tv_vasttitle = 0x7f0a0458;

  public static final int mbridge_vec_btn = 0x7f0a0459;

  public static final int mbridge_vec_iv_close = 0x7f0a045a;

  public static final int mbridge_vec_iv_icon = 0x7f0a045b;

  public static final int mbridge_vec_tv_desc = 0x7f0a045c;

  public static final int mbridge_vec_tv_title = 0x7f0a045d;

  public static final int mbridge_vfpv = 0x7f0a045e;

  public static final int mbridge_vfpv_fl = 0x7f0a045f;

  /**
   * The alert view's three buttons have non-adjacent IDs: cancel 0x0460, confirm 0x0461 and
   * private_action 0x0464. The contentview, scrollview and titleview entries fall in between or
   * after them by name order.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0460;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0461;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a0462;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0463;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0464;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a0465;

  public static final int mbridge_video_progress_bar = 0x7f0a0466;

  public static final int mbridge_video_templete_container = 0x7f0a0467;

  public static final int mbridge_video_templete_progressbar = 0x7f0a0468;

  public static final int mbridge_video_templete_videoview = 0x7f0a0469;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a046a;

  public static final int mbridge_videoview_bg = 0x7f0a046b;

  public static final int mbridge_view_cover = 0x7f0a046c;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a046d;

  public static final int mbridge_windwv_close = 0x7f0a046e;

  /**
   * Last field and highest ID, 0x7f0a046f, which gives the count of 185 from the first entry
   * 0x03b7.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a046f;
}
