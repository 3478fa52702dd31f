/*
 * Resource identifier constants grouped by resource kind in nested classes, each annotated with
 * the matching androidx resource annotation so lint can flag, for example, a string ID passed
 * where a drawable is expected. They are plain static final ints with no lookup or validation
 * logic. As compile-time constants they are inlined into any class that reads them, so a changed
 * value only reaches other code once that code is recompiled. The styleable group differs from the
 * rest: its values are small array indices, not identifiers.
 */
package app.resources2;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * All members are static nested holders, so no instance is ever needed.
 */
public final class AppResources {
    /**
     * A single integer resource ID, for lookups such as Resources.getInteger.
     */
    public static final class ResInteger {

        public static final @IntegerRes int status_bar_notification_info_maxnum = 2131492865;
    }

    /**
     * The 22 drawable IDs here are distinct and together cover every value from 2131230721 to
     * 2131230742.
     */
    public static final class ResDrawable {

        public static final @DrawableRes int notificationBgLarge = 2131230721;

        public static final @DrawableRes int notificationBgMedium = 2131230722;

        public static final @DrawableRes int notificationBgSmall = 2131230723;

        public static final @DrawableRes int notificationBgTiny = 2131230724;

        public static final @DrawableRes int notificationIconSmall = 2131230725;

        public static final @DrawableRes int notificationBgDefault = 2131230726;

        public static final @DrawableRes int notificationBgPlain = 2131230727;

        public static final @DrawableRes int notificationIconAlt = 2131230728;

        public static final @DrawableRes int notificationIconBase = 2131230729;

        /**
         * Declared mid-list but holds the highest value in the group, one above
         * notify_panel_notification_icon_bg, so declaration order does not follow value order
         * here.
         */
        public static final @DrawableRes int notificationIconLarge = 2131230742;

        public static final @DrawableRes int notification_action_background = 2131230730;

        public static final @DrawableRes int notification_bg = 2131230731;

        public static final @DrawableRes int notification_bg_low = 2131230732;

        public static final @DrawableRes int notification_bg_low_normal = 2131230733;

        public static final @DrawableRes int notification_bg_low_pressed = 2131230734;

        public static final @DrawableRes int notification_bg_normal = 2131230735;

        public static final @DrawableRes int notification_bg_normal_pressed = 2131230736;

        public static final @DrawableRes int notification_icon_background = 2131230737;

        public static final @DrawableRes int notification_template_icon_bg = 2131230738;

        public static final @DrawableRes int notification_template_icon_low_bg = 2131230739;

        public static final @DrawableRes int notification_tile_bg = 2131230740;

        public static final @DrawableRes int notify_panel_notification_icon_bg = 2131230741;
    }

    /**
     * Seven distinct, consecutive layout IDs; notificationTemplateBase, declared last, takes the
     * lowest value.
     */
    public static final class ResLayout {

        public static final @LayoutRes int notification_action = 2131623938;

        public static final @LayoutRes int notification_action_tombstone = 2131623939;

        public static final @LayoutRes int notification_template_custom_big = 2131623940;

        public static final @LayoutRes int notification_template_icon_group = 2131623941;

        public static final @LayoutRes int notification_template_part_chronometer = 2131623942;

        public static final @LayoutRes int notification_template_part_time = 2131623943;

        public static final @LayoutRes int notificationTemplateBase = 2131623937;

    }

    /**
     * View IDs of the kind passed to findViewById; the 37 values are distinct and fill 2131427329
     * to 2131427365.
     */
    public static final class ResId {

        public static final @IdRes int action_container = 2131427329;

        public static final @IdRes int action_divider = 2131427330;

        public static final @IdRes int action_image = 2131427331;

        public static final @IdRes int action_text = 2131427332;

        public static final @IdRes int actions = 2131427333;

        public static final @IdRes int async = 2131427334;

        public static final @IdRes int blocking = 2131427335;

        public static final @IdRes int chronometer = 2131427336;

        public static final @IdRes int notificationAction2 = 2131427337;

        public static final @IdRes int notificationSubtitle = 2131427338;

        public static final @IdRes int notificationTitle = 2131427339;

        /**
         * Value 2131427341 sits one above delete's 2131427340 even though it is declared first, so
         * an ID cannot be inferred from its position.
         */
        public static final @IdRes int notificationMainRow = 2131427341;

        public static final @IdRes int delete = 2131427340;

        public static final @IdRes int notificationBadge = 2131427342;

        public static final @IdRes int forever = 2131427343;

        public static final @IdRes int icon = 2131427344;

        public static final @IdRes int icon_group = 2131427345;

        public static final @IdRes int info = 2131427346;

        public static final @IdRes int italic = 2131427347;

        public static final @IdRes int line1 = 2131427348;

        public static final @IdRes int line3 = 2131427349;

        public static final @IdRes int normal = 2131427350;

        public static final @IdRes int notificationIcon = 2131427354;

        public static final @IdRes int notification_background = 2131427351;

        public static final @IdRes int notification_main_column = 2131427352;

        public static final @IdRes int notification_main_column_container = 2131427353;

        public static final @IdRes int notificationTimeline = 2131427357;

        public static final @IdRes int right_icon = 2131427355;

        public static final @IdRes int right_side = 2131427356;

        public static final @IdRes int notificationSpacer = 2131427364;

        public static final @IdRes int tag_transition_group = 2131427358;

        public static final @IdRes int tag_unhandled_key_event_manager = 2131427359;

        public static final @IdRes int tag_unhandled_key_listeners = 2131427360;

        public static final @IdRes int text = 2131427361;

        public static final @IdRes int text2 = 2131427362;

        public static final @IdRes int time = 2131427363;

        public static final @IdRes int title = 2131427365;
    }

    /**
     * Colour IDs; notificationTextColor holds the highest of the five values despite being
     * declared first.
     */
    public static final class ResColor {

        public static final @ColorRes int notificationTextColor = 2131099653;

        public static final @ColorRes int notification_action_color_filter = 2131099649;

        public static final @ColorRes int notification_icon_bg_color = 2131099650;

        public static final @ColorRes int ripple_material_light = 2131099651;

        public static final @ColorRes int secondary_text_default_material_light = 2131099652;
    }

    /**
     * Attribute IDs, distinct and consecutive in declaration order from 2130968577 to 2130968588.
     */
    public static final class ResAttr {

        public static final @AttrRes int alpha = 2130968577;

        public static final @AttrRes int font = 2130968578;

        public static final @AttrRes int fontProviderAuthority = 2130968579;

        public static final @AttrRes int fontProviderCerts = 2130968580;

        public static final @AttrRes int fontProviderFetchStrategy = 2130968581;

        public static final @AttrRes int fontProviderFetchTimeout = 2130968582;

        public static final @AttrRes int fontProviderPackage = 2130968583;

        public static final @AttrRes int fontProviderQuery = 2130968584;

        public static final @AttrRes int fontStyle = 2130968585;

        public static final @AttrRes int fontVariationSettings = 2130968586;

        public static final @AttrRes int fontWeight = 2130968587;

        public static final @AttrRes int ttcIndex = 2130968588;
    }

    /**
     * Dimension IDs, read through calls such as getDimensionPixelSize; 22 distinct values,
     * consecutive in declaration order.
     */
    public static final class ResDimen {

        public static final @DimenRes int compat_button_inset_horizontal_material = 2131165185;

        public static final @DimenRes int compat_button_inset_vertical_material = 2131165186;

        public static final @DimenRes int compat_button_padding_horizontal_material = 2131165187;

        public static final @DimenRes int compat_button_padding_vertical_material = 2131165188;

        public static final @DimenRes int compat_control_corner_material = 2131165189;

        public static final @DimenRes int compat_notification_large_icon_max_height = 2131165190;

        public static final @DimenRes int compat_notification_large_icon_max_width = 2131165191;

        public static final @DimenRes int notification_action_icon_size = 2131165192;

        public static final @DimenRes int notification_action_text_size = 2131165193;

        public static final @DimenRes int notification_big_circle_margin = 2131165194;

        public static final @DimenRes int notification_content_margin_start = 2131165195;

        public static final @DimenRes int notification_large_icon_height = 2131165196;

        public static final @DimenRes int notification_large_icon_width = 2131165197;

        public static final @DimenRes int notification_main_column_padding_top = 2131165198;

        public static final @DimenRes int notification_media_narrow_margin = 2131165199;

        public static final @DimenRes int notification_right_icon_size = 2131165200;

        public static final @DimenRes int notification_right_side_padding_top = 2131165201;

        public static final @DimenRes int notification_small_icon_background_padding = 2131165202;

        public static final @DimenRes int notification_small_icon_size_as_large = 2131165203;

        public static final @DimenRes int notification_subtext_size = 2131165204;

        public static final @DimenRes int notification_top_pad = 2131165205;

        public static final @DimenRes int notification_top_pad_large_text = 2131165206;

    }

    /**
     * String IDs; the eight values are distinct and consecutive in declaration order.
     */
    public static final class ResString {

        public static final @StringRes int notificationInfoOne = 2132017153;

        public static final @StringRes int notificationInfoTwo = 2132017154;

        public static final @StringRes int notificationInfoThree = 2132017155;

        public static final @StringRes int notificationInfoFour = 2132017156;

        public static final @StringRes int notificationInfoFive = 2132017157;

        public static final @StringRes int notificationInfoSix = 2132017158;

        public static final @StringRes int notificationInfoSeven = 2132017159;

        public static final @StringRes int status_bar_notification_info_overflow = 2132017160;
    }

    /**
     * Style IDs; the seven values are distinct and consecutive in declaration order.
     */
    public static final class ResStyle {

        public static final @StyleRes int TextAppearance_Compat_Notification = 2132082689;

        public static final @StyleRes int TextAppearance_Compat_Notification_Info = 2132082690;

        public static final @StyleRes int TextAppearance_Compat_Notification_Line2 = 2132082691;

        public static final @StyleRes int TextAppearance_Compat_Notification_Time = 2132082692;

        public static final @StyleRes int TextAppearance_Compat_Notification_Title = 2132082693;

        public static final @StyleRes int Widget_Compat_NotificationActionContainer = 2132082694;

        public static final @StyleRes int Widget_Compat_NotificationActionText = 2132082695;
    }


    /**
     * Unlike the other groups these are positions inside attribute arrays, read with TypedArray
     * getters; numbering restarts at 0 for each prefix, so equal values under different prefixes
     * point into different arrays.
     */
    public static final class ResStyleable {

        /**
         * Within each prefix, indices follow the alphabetical order of the constant suffix, e.g.
         * alpha 0, android_alpha 1, android_color 2.
         */
        public static final @StyleableRes int ColorStateListItem_alpha = 0;

        public static final @StyleableRes int ColorStateListItem_android_alpha = 1;

        public static final @StyleableRes int ColorStateListItem_android_color = 2;

        /**
         * The android_ entries take 0 to 4 and the unprefixed entries 5 to 9 with the same
         * suffixes, so each unprefixed index is its android_ twin plus 5, e.g. fontWeight 8 = 3 +
         * 5.
         */
        public static final @StyleableRes int FontFamilyFont_android_font = 0;

        public static final @StyleableRes int FontFamilyFont_android_fontStyle = 1;

        public static final @StyleableRes int FontFamilyFont_android_fontVariationSettings = 2;

        public static final @StyleableRes int FontFamilyFont_android_fontWeight = 3;

        public static final @StyleableRes int FontFamilyFont_android_ttcIndex = 4;

        public static final @StyleableRes int FontFamilyFont_font = 5;

        public static final @StyleableRes int FontFamilyFont_fontStyle = 6;

        public static final @StyleableRes int FontFamilyFont_fontVariationSettings = 7;

        public static final @StyleableRes int FontFamilyFont_fontWeight = 8;

        public static final @StyleableRes int FontFamilyFont_ttcIndex = 9;

        /**
         * Six indices 0 to 5; FontFamily_fontProviderAuthority shares 0 with
         * FontFamilyFont_android_font but only has meaning against the FontFamily array.
         */
        public static final @StyleableRes int FontFamily_fontProviderAuthority = 0;

        public static final @StyleableRes int FontFamily_fontProviderCerts = 1;

        public static final @StyleableRes int FontFamily_fontProviderFetchStrategy = 2;

        public static final @StyleableRes int FontFamily_fontProviderFetchTimeout = 3;

        public static final @StyleableRes int FontFamily_fontProviderPackage = 4;

        public static final @StyleableRes int FontFamily_fontProviderQuery = 5;

        /**
         * Two indices under this prefix: color at 0, offset at 1.
         */
        public static final @StyleableRes int GradientColorItem_android_color = 0;

        public static final @StyleableRes int GradientColorItem_android_offset = 1;

        /**
         * Twelve indices 0 to 11, the widest range in this class, again in alphabetical order of
         * the suffix.
         */
        public static final @StyleableRes int GradientColor_android_centerColor = 0;

        public static final @StyleableRes int GradientColor_android_centerX = 1;

        public static final @StyleableRes int GradientColor_android_centerY = 2;

        public static final @StyleableRes int GradientColor_android_endColor = 3;

        public static final @StyleableRes int GradientColor_android_endX = 4;

        public static final @StyleableRes int GradientColor_android_endY = 5;

        public static final @StyleableRes int GradientColor_android_gradientRadius = 6;

        public static final @StyleableRes int GradientColor_android_startColor = 7;

        public static final @StyleableRes int GradientColor_android_startX = 8;

        public static final @StyleableRes int GradientColor_android_startY = 9;

        public static final @StyleableRes int GradientColor_android_tileMode = 10;

        public static final @StyleableRes int GradientColor_android_type = 11;
    }
}
