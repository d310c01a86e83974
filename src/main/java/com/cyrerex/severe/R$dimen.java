/*
 * Maps eleven mbridge_video_common_alertview_ dimension names to IDs with type byte 0x07, entries
 * 0x00ea through 0x00f4 without gaps, for lookups such as Resources.getDimension.
 */
package com.cyrerex.severe;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f0700ea;

  public static final int mbridge_video_common_alertview_button_height = 0x7f0700eb;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f0700ec;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f0700ed;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f0700ee;

  public static final int mbridge_video_common_alertview_button_width = 0x7f0700ef;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f0700f0;

  public static final int mbridge_video_common_alertview_content_size = 0x7f0700f1;

  /**
   * The maxwidth and minwidth entries are separate resources, 0x00f2 and 0x00f3. Their ID order
   * follows the names only and says nothing about which size is larger.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0700f2;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0700f3;

  public static final int mbridge_video_common_alertview_title_size = 0x7f0700f4;
}
