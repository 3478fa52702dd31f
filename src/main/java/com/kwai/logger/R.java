package com.kwai.logger;

public final class R {
    public static final class attr {
        public static final int font = 2130969068;
        public static final int fontProviderAuthority = 2130969070;
        public static final int fontProviderCerts = 2130969071;
        public static final int fontProviderFetchStrategy = 2130969072;
        public static final int fontProviderFetchTimeout = 2130969073;
        public static final int fontProviderPackage = 2130969074;
        public static final int fontProviderQuery = 2130969075;
        public static final int fontStyle = 2130969076;
        public static final int fontWeight = 2130969078;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099843;
        public static final int notification_icon_bg_color = 2131099846;
        public static final int ripple_material_light = 2131099885;
        public static final int secondary_text_default_material_light = 2131099888;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int notification_action_icon_size = 2131165416;
        public static final int notification_action_text_size = 2131165417;
        public static final int notification_big_circle_margin = 2131165418;
        public static final int notification_content_margin_start = 2131165419;
        public static final int notification_large_icon_height = 2131165420;
        public static final int notification_large_icon_width = 2131165421;
        public static final int notification_main_column_padding_top = 2131165422;
        public static final int notification_media_narrow_margin = 2131165423;
        public static final int notification_right_icon_size = 2131165424;
        public static final int notification_right_side_padding_top = 2131165425;
        public static final int notification_small_icon_background_padding = 2131165426;
        public static final int notification_small_icon_size_as_large = 2131165427;
        public static final int notification_subtext_size = 2131165428;
        public static final int notification_top_pad = 2131165429;
        public static final int notification_top_pad_large_text = 2131165430;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231334;
        public static final int notification_bg = 2131231335;
        public static final int notification_bg_low = 2131231336;
        public static final int notification_bg_low_normal = 2131231337;
        public static final int notification_bg_low_pressed = 2131231338;
        public static final int notification_bg_normal = 2131231339;
        public static final int notification_bg_normal_pressed = 2131231340;
        public static final int notification_icon_background = 2131231341;
        public static final int notification_template_icon_bg = 2131231344;
        public static final int notification_template_icon_low_bg = 2131231345;
        public static final int notification_tile_bg = 2131231346;
        public static final int notify_panel_notification_icon_bg = 2131231347;
        public static final int shape_dialog_azeroth_sdk_upgrade = 2131231478;
    }

    public static final class id {
        public static final int action_container = 2131296318;
        public static final int action_divider = 2131296320;
        public static final int action_image = 2131296321;
        public static final int action_text = 2131296327;
        public static final int actions = 2131296328;
        public static final int async = 2131296349;
        public static final int blocking = 2131296370;
        public static final int chronometer = 2131296416;
        public static final int forever = 2131296607;
        public static final int icon = 2131296645;
        public static final int icon_group = 2131296650;
        public static final int info = 2131296801;
        public static final int italic = 2131296808;
        public static final int line1 = 2131296875;
        public static final int line3 = 2131296876;
        public static final int normal = 2131297031;
        public static final int notification_background = 2131297034;
        public static final int notification_main_column = 2131297035;
        public static final int notification_main_column_container = 2131297036;
        public static final int right_icon = 2131297167;
        public static final int right_side = 2131297169;
        public static final int text = 2131297345;
        public static final int text2 = 2131297346;
        public static final int time = 2131297363;
        public static final int title = 2131297369;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class layout {
        public static final int notification_action = 2131493162;
        public static final int notification_action_tombstone = 2131493163;
        public static final int notification_template_custom_big = 2131493176;
        public static final int notification_template_icon_group = 2131493177;
        public static final int notification_template_part_chronometer = 2131493181;
        public static final int notification_template_part_time = 2131493182;
    }

    public static final class raw {
        public static final int in_ca = 2131623937;
        public static final int out_ca = 2131623941;
        public static final int root_ca = 2131623943;
    }

    public static final class string {
        public static final int app_name = 2131689507;
        public static final int status_bar_notification_info_overflow = 2131689747;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755346;
        public static final int TextAppearance_Compat_Notification_Info = 2131755347;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755349;
        public static final int TextAppearance_Compat_Notification_Time = 2131755352;
        public static final int TextAppearance_Compat_Notification_Title = 2131755354;
        public static final int Widget_Compat_NotificationActionContainer = 2131755547;
        public static final int Widget_Compat_NotificationActionText = 2131755548;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075
        };
        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969068,
                2130969076, 2130969077, 2130969078, 2130969850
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

    public static final class xml {
        public static final int network_security_config = 2131886082;
    }
}
