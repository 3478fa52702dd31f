package com.kwai.chat.sdk;

public final class R {
  public static final class attr {
    public static final int font = 0x7f0401ec;
    public static final int fontProviderAuthority = 0x7f0401ee;
    public static final int fontProviderCerts = 0x7f0401ef;
    public static final int fontProviderFetchStrategy = 0x7f0401f0;
    public static final int fontProviderFetchTimeout = 0x7f0401f1;
    public static final int fontProviderPackage = 0x7f0401f2;
    public static final int fontProviderQuery = 0x7f0401f3;
    public static final int fontStyle = 0x7f0401f4;
    public static final int fontWeight = 0x7f0401f6;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f0600c3;
    public static final int notification_icon_bg_color = 0x7f0600c6;
    public static final int ripple_material_light = 0x7f0600ed;
    public static final int secondary_text_default_material_light = 0x7f0600f0;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070059;
    public static final int compat_button_inset_vertical_material = 0x7f07005a;
    public static final int compat_button_padding_horizontal_material = 0x7f07005b;
    public static final int compat_button_padding_vertical_material = 0x7f07005c;
    public static final int compat_control_corner_material = 0x7f07005d;
    public static final int notification_action_icon_size = 0x7f0700e8;
    public static final int notification_action_text_size = 0x7f0700e9;
    public static final int notification_big_circle_margin = 0x7f0700ea;
    public static final int notification_content_margin_start = 0x7f0700eb;
    public static final int notification_large_icon_height = 0x7f0700ec;
    public static final int notification_large_icon_width = 0x7f0700ed;
    public static final int notification_main_column_padding_top = 0x7f0700ee;
    public static final int notification_media_narrow_margin = 0x7f0700ef;
    public static final int notification_right_icon_size = 0x7f0700f0;
    public static final int notification_right_side_padding_top = 0x7f0700f1;
    public static final int notification_small_icon_background_padding = 0x7f0700f2;
    public static final int notification_small_icon_size_as_large = 0x7f0700f3;
    public static final int notification_subtext_size = 0x7f0700f4;
    public static final int notification_top_pad = 0x7f0700f5;
    public static final int notification_top_pad_large_text = 0x7f0700f6;
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f080266;
    public static final int notification_bg = 0x7f080267;
    public static final int notification_bg_low = 0x7f080268;
    public static final int notification_bg_low_normal = 0x7f080269;
    public static final int notification_bg_low_pressed = 0x7f08026a;
    public static final int notification_bg_normal = 0x7f08026b;
    public static final int notification_bg_normal_pressed = 0x7f08026c;
    public static final int notification_icon_background = 0x7f08026d;
    public static final int notification_template_icon_bg = 0x7f080270;
    public static final int notification_template_icon_low_bg = 0x7f080271;
    public static final int notification_tile_bg = 0x7f080272;
    public static final int notify_panel_notification_icon_bg = 0x7f080273;
    public static final int shape_dialog_azeroth_sdk_upgrade = 0x7f0802f6;
  }

  public static final class id {
    public static final int action_container = 0x7f09003e;
    public static final int action_divider = 0x7f090040;
    public static final int action_image = 0x7f090041;
    public static final int action_text = 0x7f090047;
    public static final int actions = 0x7f090048;
    public static final int async = 0x7f09005d;
    public static final int blocking = 0x7f090072;
    public static final int chronometer = 0x7f0900a0;
    public static final int forever = 0x7f09015f;
    public static final int icon = 0x7f090185;
    public static final int icon_group = 0x7f09018a;
    public static final int info = 0x7f090221;
    public static final int italic = 0x7f090228;
    public static final int line1 = 0x7f09026b;
    public static final int line3 = 0x7f09026c;
    public static final int normal = 0x7f090307;
    public static final int notification_background = 0x7f09030a;
    public static final int notification_main_column = 0x7f09030b;
    public static final int notification_main_column_container = 0x7f09030c;
    public static final int right_icon = 0x7f09038f;
    public static final int right_side = 0x7f090391;
    public static final int text = 0x7f090441;
    public static final int text2 = 0x7f090442;
    public static final int time = 0x7f090453;
    public static final int title = 0x7f090459;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0a0012;
  }

  public static final class layout {
    public static final int notification_action = 0x7f0c012a;
    public static final int notification_action_tombstone = 0x7f0c012b;
    public static final int notification_template_custom_big = 0x7f0c0138;
    public static final int notification_template_icon_group = 0x7f0c0139;
    public static final int notification_template_part_chronometer = 0x7f0c013c;
    public static final int notification_template_part_time = 0x7f0c013d;
  }

  public static final class raw {
    public static final int in_ca = 0x7f0e0001;
    public static final int out_ca = 0x7f0e0005;
    public static final int root_ca = 0x7f0e0007;
  }

  public static final class string {
    public static final int app_name = 0x7f0f0023;
    public static final int jah = 0x7f0f0072;
    public static final int status_bar_notification_info_overflow = 0x7f0f0113;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f100152;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f100153;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100155;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f100158;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f10015a;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f10021b;
    public static final int Widget_Compat_NotificationActionText = 0x7f10021c;
  }

  public static final class styleable {
    public static final int[] FontFamily = {
      0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3
    };
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401ec, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0404fa
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }
}
