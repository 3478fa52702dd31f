/*
 * Holds the app's Android resource numbers as compile-time int constants, with one nested class
 * per resource kind and no methods, state or call order. Each field carries an androidx.annotation
 * marker for its kind, so lint can flag an int from one class passed where another kind is
 * annotated. StyleableIds differs from the rest: its values are small positions that restart at 0
 * for each name-prefix group, and the largest is 124. In every other class the values form one
 * unbroken run with no repeats, and the runs of different classes do not overlap. Every field is a
 * static final int set from a literal, so javac copies the number into each class that reads it,
 * and a changed value reaches callers only when they are recompiled.
 */
package app.res;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Lists all R IDs found in the application resources.
 */
public final class AppResourceIds {

    /**
     * Every value in this class is a position, not a resource ID. Each name-prefix group starts at
     * 0 and counts up by one. Because the numbering restarts per group, one int appears under many
     * names: ActionBar_background, ActionMode_background and View_android_focusable are all 0. An
     * index therefore only has meaning inside its own group. Matching it against another group's
     * slots, or against the large values in the sibling classes, names the wrong thing.
     */
    public static final class StyleableIds {
        /**
         * This group has a single slot, and its 0 equals ActionBar_background directly below.
         * Within a group, slots follow the character-code order of the text after the group
         * prefix. An android_ entry therefore lands wherever the letters a-n sort among the other
         * names, not at a fixed end of the group.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 0;
        /**
         * The ActionBar group has 29 slots, 0 through 28, ending at titleTextStyle. Inserting an
         * attribute whose name sorts early shifts every later index. For example, a name sorting
         * before contentInsetEnd would move it from 3 to 4. Compiled code that still holds the
         * inlined 3 would then read the wrong slot until it is rebuilt.
         */
        @StyleableRes
        public static final int ActionBar_background = 0;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 1;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 2;
        /**
         * One attribute sits at a different slot in each group that uses it. contentInsetEnd is 3
         * here because only background, backgroundSplit and backgroundStacked sort ahead of it.
         * Toolbar_contentInsetEnd is 5 because android_gravity, android_minHeight, buttonGravity,
         * collapseContentDescription and collapseIcon come first. Both refer to the single
         * attribute ID AttrIds.contentInsetEnd, 2130968665.
         */
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 3;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 4;
        /**
         * contentInsetLeft (5) and contentInsetRight (6) fall between contentInsetEndWithActions
         * (4) and contentInsetStart (7) purely by spelling. E, L, R and S sort in that order, so
         * side names are not grouped as start/end versus left/right.
         */
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 5;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 6;
        /**
         * contentInsetStart (7) comes before contentInsetStartWithNavigation (8) because a name
         * that is a prefix of another sorts first. The same rule puts contentInsetEnd (3) before
         * contentInsetEndWithActions (4).
         */
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 7;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 8;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 9;
        @StyleableRes
        public static final int ActionBar_displayOptions = 10;
        @StyleableRes
        public static final int ActionBar_divider = 11;
        @StyleableRes
        public static final int ActionBar_elevation = 12;
        /**
         * ActionBar_height is 13 here, while ActionMode_height is 3. Both refer to the single
         * attribute ID AttrIds.height, 2130968719, which shows that the attribute ID stays fixed
         * and only the slot number depends on the group.
         */
        @StyleableRes
        public static final int ActionBar_height = 13;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 14;
        /**
         * homeAsUpIndicator is 15 in this group and 69 in AppCompatTheme. Both name the single
         * attribute ID 2130968721, so a lookup must use the constant from the same group it reads.
         */
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 15;
        @StyleableRes
        public static final int ActionBar_homeLayout = 16;
        @StyleableRes
        public static final int ActionBar_icon = 17;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 18;
        @StyleableRes
        public static final int ActionBar_itemPadding = 19;
        @StyleableRes
        public static final int ActionBar_logo = 20;
        @StyleableRes
        public static final int ActionBar_navigationMode = 21;
        /**
         * popupTheme takes slot 22 here, 17 in Toolbar and 4 in Spinner. Each is the count of
         * names in that group that sort before popupTheme.
         */
        @StyleableRes
        public static final int ActionBar_popupTheme = 22;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 23;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 24;
        @StyleableRes
        public static final int ActionBar_subtitle = 25;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 26;
        @StyleableRes
        public static final int ActionBar_title = 27;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 28;
        /**
         * This group has one slot, 0, holding an android_ attribute. AttrIds has no entry named
         * minWidth, so this slot's attribute is not among the attribute IDs in that class.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 0;
        /**
         * The ActionMode group has six slots, 0 to 5. background and backgroundSplit take 0 and 1
         * here, as in ActionBar. At 2, ActionMode has closeItemLayout where ActionBar has
         * backgroundStacked, so from index 2 on the two groups diverge and their constants are not
         * interchangeable.
         */
        @StyleableRes
        public static final int ActionMode_background = 0;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 1;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 2;
        @StyleableRes
        public static final int ActionMode_height = 3;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 4;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 5;
        /**
         * There are two slots: expandActivityOverflowButtonDrawable is 0 and initialActivityCount
         * is 1, since e sorts before i. The matching attribute IDs in AttrIds are 2130968699 and
         * 2130968729.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 1;
        /**
         * The AlertDialog group has eight slots, 0 to 7. android_layout takes 0 only because its
         * text sorts before buttonIconDimen; android_ attributes are not placed first by rule. In
         * AppCompatTheme, two android_ entries sit at 35 and 36, among names starting with al and
         * au.
         */
        @StyleableRes
        public static final int AlertDialog_android_layout = 0;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 1;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 2;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 3;
        @StyleableRes
        public static final int AlertDialog_listLayout = 4;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 5;
        @StyleableRes
        public static final int AlertDialog_showTitle = 6;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 7;
        /**
         * There are six android_ slots, and their names and indexes match StateListDrawable one
         * for one: constantSize 0, dither 1, enterFadeDuration 2, exitFadeDuration 3,
         * variablePadding 4, visible 5. They are still separate constants, so editing one group
         * does not carry over to the other.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 1;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 5;
        /**
         * This group has drawable at 0 and id at 1, whereas StateListDrawableItem has only
         * drawable at 0. The shared 0 follows from sort order within each group on its own, not
         * from any link between them.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 0;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 1;
        /**
         * There are four slots, all android_: drawable 0, fromId 1, reversible 2, toId 3. Since
         * they share the android_ prefix, their order is decided by the text after it.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 1;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 2;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 3;
        /**
         * android_src takes 0, followed by srcCompat 1, tint 2 and tintMode 3. tint precedes
         * tintMode because it is its prefix. In AttrIds the same two are also adjacent, at
         * 2130968841 and 2130968842.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 0;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 1;
        @StyleableRes
        public static final int AppCompatImageView_tint = 2;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 3;
        /**
         * android_thumb takes 0, then tickMark 1, tickMarkTint 2 and tickMarkTintMode 3. AttrIds
         * holds the three app attributes at 2130968838 to 2130968840, so for them the attribute ID
         * equals 2130968837 plus the index here. For example, tickMarkTint is 2 and 2130968839.
         */
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 0;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 1;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 2;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 3;
        /**
         * There are seven android_ slots, 0 to 6. The drawable sides are ordered by spelling, not
         * by place on screen: Bottom 0, End 1, Left 2, Right 3, Start 4, Top 5. Code walking the
         * sides must use the named constants rather than assume a left-top-right-bottom sequence.
         * textAppearance, sorting last, takes 6.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 0;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 1;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 2;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 3;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 4;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 5;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 6;
        /**
         * The AppCompatTextView group has 21 slots, 0 to 20. textAppearance is 0 here but 6 in
         * AppCompatTextHelper, so the two groups read the same framework attribute at different
         * positions.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 0;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 1;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 2;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 3;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 4;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 5;
        /**
         * The Compat drawables take 6 to 10 and 13, with drawableTint 11 and drawableTintMode 12
         * in between, because Ti sorts before To. In AttrIds the same names run 2130968683 to
         * 2130968691 in the same relative order. AttrIds.drawableSize, 2130968687, is interleaved
         * there; it is the DrawerArrowToggle attribute, not one of these.
         */
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 6;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 7;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 8;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 9;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 10;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 11;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 12;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 13;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 14;
        /**
         * fontFamily is 15 here. In TextAppearance the text appears twice, as android_fontFamily 0
         * and fontFamily 12. The android_ prefix makes a distinct slot with its own sort position,
         * so the two are never the same index.
         */
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 15;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 16;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 17;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 18;
        /**
         * textAllCaps 19 and textLocale 20 are the last two slots. In TextAppearance the same
         * names are 14 and 15, five lower because that group has fewer names sorting ahead of
         * them.
         */
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 19;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 20;
        /**
         * The AppCompatTheme group has 125 slots, 0 to 124, the largest group.
         * AppCompatTheme_actionBarDivider is the position 0, while the attribute's own ID,
         * AttrIds.actionBarDivider, is 2130968577. Passing the position where an attribute ID is
         * expected supplies 0, which matches no value in AttrIds.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 0;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 1;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 2;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 3;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 4;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 5;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 6;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 7;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 8;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 9;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 10;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 11;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 12;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 13;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 14;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 15;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 16;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 17;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 18;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 19;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 20;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 21;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 22;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 23;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 24;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 25;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 26;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 27;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 28;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 29;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 30;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 31;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 32;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 33;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 34;
        /**
         * android_windowAnimationStyle (35) and android_windowIsFloating (36) sit between
         * alertDialogTheme (34) and autoCompleteTextViewStyle (37), because al < an < au. Neither
         * has an AttrIds entry of the same name.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 35;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 36;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 37;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 38;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 39;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 40;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 41;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 42;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 43;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 44;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 45;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 46;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 47;
        /**
         * colorAccent is 48 here and 2130968653 in AttrIds. The color run keeps the same order in
         * both lists, colorAccent through colorSwitchThumbNormal, as indexes 48 to 57 and IDs
         * 2130968653 to 2130968662. Within this run, ID = 2130968605 + index: 48 gives 2130968653
         * and 57 gives 2130968662. Outside this run the offset differs, so it is not a general
         * conversion.
         */
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 48;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 49;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 50;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 51;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 52;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 53;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 54;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 55;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 56;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 57;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 58;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 59;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 60;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 61;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 62;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 63;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 64;
        /**
         * dropDownListViewStyle (64) comes before dropdownListPreferredItemHeight (65) because
         * uppercase D has a lower character code than lowercase d. The order is case-sensitive,
         * which matters when predicting where a new attribute would be inserted.
         */
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 65;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 66;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 67;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 68;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 69;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 70;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 71;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 72;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 73;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 74;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 75;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 76;
        /**
         * The item heights sort as listPreferredItemHeight 77, Large 78, Small 79, and the
         * paddings follow as End 80, Left 81, Right 82, Start 83. Both runs are ordered by
         * spelling, not by size or layout direction.
         */
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 77;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 78;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 79;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 80;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 81;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 82;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 83;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 84;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 85;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 86;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 87;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 88;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 89;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 90;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 91;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 92;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 93;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 94;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 95;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 96;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 97;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 98;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 99;
        /**
         * textAppearanceListItem takes 101, then Secondary 102 and Small 103. Se sorts before Sm,
         * so Secondary precedes Small, and the bare name precedes both as their prefix.
         */
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 100;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 101;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 102;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 103;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 104;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 105;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 106;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 107;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 108;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 109;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 110;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 111;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 112;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 113;
        /**
         * viewInflaterClass, at 114, is the last slot before the window attributes. In AttrIds,
         * ReservedAttr2 (2130968864) sits between voiceIcon and windowActionBar, and that name has
         * no slot in this group.
         */
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 114;
        /**
         * The window attributes take the last ten slots, 115 to 124. windowActionBar precedes
         * windowActionBarOverlay as its prefix. The Fixed entries order Height before Width and
         * Major before Minor by spelling.
         */
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 115;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 116;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 117;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 118;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 119;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 120;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 121;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 122;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 123;
        /**
         * windowNoTitle, 124, is the highest index in the class. Its attribute ID,
         * AttrIds.windowNoTitle = 2130968874, is also the highest value in AttrIds.
         */
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 124;
        /**
         * This group has a single slot, 0, for allowStacking, whose attribute ID is
         * AttrIds.allowStacking, 2130968615.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 0;
        /**
         * alpha (0) and android_alpha (1) are two separate slots for two different attributes, and
         * android_color takes 2. Only alpha has an AttrIds entry, 2130968616.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 0;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 1;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 2;
        /**
         * android_button takes 0, then buttonCompat 1, buttonTint 2 and buttonTintMode 3. In
         * AttrIds, buttonCompat is 2130968638 and buttonTint 2130968644. The five IDs between them
         * belong to button names used by other groups, so index and ID do not move in step here.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 0;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 1;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 2;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 3;
        /**
         * CoordinatorLayout_Layout is its own group of seven slots, 0 to 6, separate from the
         * two-slot CoordinatorLayout group below. A name such as
         * CoordinatorLayout_Layout_layout_anchor splits into the group CoordinatorLayout_Layout
         * plus the attribute layout_anchor. The shorter group holds only indexes 0 and 1.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**
         * keylines is 0 and statusBarBackground is 1. These overlap the Layout group's 0 and 1,
         * android_layout_gravity and layout_anchor, so using a constant from one group with the
         * other reads the wrong attribute.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * There are eight slots, 0 to 7: arrowHeadLength, arrowShaftLength, barLength, color,
         * drawableSize, gapBetweenBars, spinBars, thickness. color here, at 3, is the app
         * attribute AttrIds.color (2130968652). It is not the framework slot
         * ColorStateListItem_android_color at 2.
         */
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 0;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 1;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 2;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 3;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 4;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 5;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 6;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 7;
        /**
         * The ten slots split in two halves. The five android_ attributes take 0 to 4, and the
         * same five names without the prefix take 5 to 9. Each pair is two distinct slots:
         * android_fontWeight is 3 and fontWeight is 8, so one cannot stand in for the other.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 0;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 1;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 2;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 3;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 4;
        @StyleableRes
        public static final int FontFamilyFont_font = 5;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 6;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 7;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 8;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * There are six slots, fontProviderAuthority 0 to fontProviderQuery 5. Their attribute IDs
         * are 2130968708 to 2130968713, consecutive and in the same order. For this group ID =
         * 2130968708 + index: fontProviderFetchTimeout is 3 and 2130968711.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 1;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 4;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * There are two android_ slots: color 0 and offset 1. GradientColor below has its own
         * android_ slots and numbers them independently.
         */
        @StyleableRes
        public static final int GradientColorItem_android_color = 0;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 1;
        /**
         * There are twelve android_ slots, 0 to 11. The center entries come first purely by
         * spelling (centerColor 0, centerX 1, centerY 2), followed by the end ones 3 to 5,
         * gradientRadius 6, the start ones 7 to 9, then tileMode 10 and type 11.
         */
        @StyleableRes
        public static final int GradientColor_android_centerColor = 0;
        @StyleableRes
        public static final int GradientColor_android_centerX = 1;
        @StyleableRes
        public static final int GradientColor_android_centerY = 2;
        @StyleableRes
        public static final int GradientColor_android_endColor = 3;
        @StyleableRes
        public static final int GradientColor_android_endX = 4;
        @StyleableRes
        public static final int GradientColor_android_endY = 5;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 6;
        @StyleableRes
        public static final int GradientColor_android_startColor = 7;
        @StyleableRes
        public static final int GradientColor_android_startX = 8;
        @StyleableRes
        public static final int GradientColor_android_startY = 9;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 10;
        @StyleableRes
        public static final int GradientColor_android_type = 11;
        /**
         * There are four slots: layout_gravity 0, layout_height 1, layout_weight 2, layout_width
         * 3. As with CoordinatorLayout, this group and LinearLayoutCompat share a name prefix but
         * number independently, and LinearLayoutCompat_android_baselineAligned is also 0.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 1;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 3;
        /**
         * There are nine slots. Five android_ attributes take 0 to 4: baselineAligned,
         * baselineAlignedChildIndex, gravity, orientation, weightSum. Then come divider 5,
         * dividerPadding 6, measureWithLargestChild 7 and showDividers 8. divider precedes
         * dividerPadding as its prefix.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 2;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 3;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 4;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 5;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 6;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 7;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 8;
        /**
         * There are two android_ slots, dropDownHorizontalOffset 0 and dropDownVerticalOffset 1,
         * ordered by H before V.
         */
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * There are six android_ slots. android_id is 2 here, 9 in MenuItem and 1 in
         * AnimatedStateListDrawableItem. Each number is only a position within its own group.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 0;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 1;
        @StyleableRes
        public static final int MenuGroup_android_id = 2;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 3;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 4;
        @StyleableRes
        public static final int MenuGroup_android_visible = 5;
        /**
         * The MenuItem group has 23 slots, 0 to 22. actionLayout, actionProviderClass,
         * actionViewClass and alphabeticModifiers sort before android_, since ac and al precede
         * an. They take 0 to 3, so the android_ entries here start at 4, not 0.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 0;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 1;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 2;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 3;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 4;
        @StyleableRes
        public static final int MenuItem_android_checkable = 5;
        @StyleableRes
        public static final int MenuItem_android_checked = 6;
        @StyleableRes
        public static final int MenuItem_android_enabled = 7;
        @StyleableRes
        public static final int MenuItem_android_icon = 8;
        @StyleableRes
        public static final int MenuItem_android_id = 9;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 10;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 11;
        @StyleableRes
        public static final int MenuItem_android_onClick = 12;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 13;
        @StyleableRes
        public static final int MenuItem_android_title = 14;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 15;
        @StyleableRes
        public static final int MenuItem_android_visible = 16;
        @StyleableRes
        public static final int MenuItem_contentDescription = 17;
        @StyleableRes
        public static final int MenuItem_iconTint = 18;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 19;
        /**
         * numericModifiers is 20 and alphabeticModifiers is 3, with AttrIds entries 2130968767 and
         * 2130968617. The shortcut slots android_alphabeticShortcut (4) and
         * android_numericShortcut (11) are framework attributes in the same group.
         */
        @StyleableRes
        public static final int MenuItem_numericModifiers = 20;
        @StyleableRes
        public static final int MenuItem_showAsAction = 21;
        @StyleableRes
        public static final int MenuItem_tooltipText = 22;
        /**
         * There are nine slots. Seven android_ attributes take 0 to 6, from headerBackground to
         * windowAnimationStyle, then preserveIconSpacing 7 and subMenuArrow 8.
         */
        @StyleableRes
        public static final int MenuView_android_headerBackground = 0;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 1;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 2;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 3;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 4;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 5;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 6;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 7;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 8;
        /**
         * The name has no attribute part after an underscore, unlike the other constants in this
         * class. Its 0 is still a position like the rest, not a resource ID.
         */
        @StyleableRes
        public static final int MenuViewFallback = 0;
        /**
         * This group has a single slot, 0, for state_above_anchor, whose attribute ID is
         * AttrIds.state_above_anchor, 2130968808.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 0;
        /**
         * The two android_ entries take 0 and 1, and overlapAnchor takes 2, because an sorts
         * before ov. Spinner_android_popupBackground is 2 in its own group, not 1.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 0;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 1;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 2;
        /**
         * RecycleListView (two slots) and RecyclerView (twelve) differ by one letter but are
         * separate groups. RecycleListView_paddingBottomNoButtons and
         * RecyclerView_android_clipToPadding are both 0.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 0;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 1;
        /**
         * There are twelve slots. Three android_ come first, then the fast-scroll entries take 3
         * to 7: fastScrollEnabled, then Horizontal before Vertical and Thumb before Track. After
         * them come layoutManager 8, reverseLayout 9, spanCount 10 and stackFromEnd 11.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 0;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 1;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 2;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 3;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 8;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 9;
        @StyleableRes
        public static final int RecyclerView_spanCount = 10;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 11;
        /**
         * The SearchView group has 17 slots, 0 to 16. Four android_ attributes take 0 to 3:
         * focusable, imeOptions, inputType, maxWidth. The app attributes follow, from closeIcon 4
         * to voiceIcon 16. SearchView_android_focusable and View_android_focusable are both 0 but
         * belong to different groups.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 0;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 1;
        @StyleableRes
        public static final int SearchView_android_inputType = 2;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 3;
        @StyleableRes
        public static final int SearchView_closeIcon = 4;
        @StyleableRes
        public static final int SearchView_commitIcon = 5;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 6;
        @StyleableRes
        public static final int SearchView_goIcon = 7;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 8;
        /**
         * The attribute named layout, whose ID is AttrIds.layout (2130968734), takes slot 9 here.
         * AlertDialog_android_layout (0) and ViewStubCompat_android_layout (2) are a different,
         * android_ attribute of that name.
         */
        @StyleableRes
        public static final int SearchView_layout = 9;
        @StyleableRes
        public static final int SearchView_queryBackground = 10;
        @StyleableRes
        public static final int SearchView_queryHint = 11;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 12;
        @StyleableRes
        public static final int SearchView_searchIcon = 13;
        @StyleableRes
        public static final int SearchView_submitBackground = 14;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 15;
        @StyleableRes
        public static final int SearchView_voiceIcon = 16;
        /**
         * There are five slots: four android_ at 0 to 3, then popupTheme at 4.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 0;
        @StyleableRes
        public static final int Spinner_android_entries = 1;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 2;
        @StyleableRes
        public static final int Spinner_android_prompt = 3;
        @StyleableRes
        public static final int Spinner_popupTheme = 4;
        /**
         * This group has one slot, drawable at 0. It matches
         * AnimatedStateListDrawableItem_android_drawable only numerically.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 0;
        /**
         * There are six android_ slots in the same order and with the same numbers as
         * AnimatedStateListDrawableCompat. None of the six names has an AttrIds entry.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 0;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 1;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 2;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 3;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 4;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 5;
        /**
         * The SwitchCompat group has 14 slots, 0 to 13. android_textOff 0, android_textOn 1 and
         * android_thumb 2 come first, with Off before On by spelling. Then come showText through
         * trackTintMode. android_thumb is 2 here but 0 in AppCompatSeekBar.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 0;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 1;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 2;
        @StyleableRes
        public static final int SwitchCompat_showText = 3;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 4;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 5;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 6;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 7;
        /**
         * thumbTextPadding (8) precedes thumbTint (9) because e sorts before i after the shared
         * thumbT. track 11, trackTint 12 and trackTintMode 13 then follow the prefix-first rule.
         */
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 8;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 9;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 10;
        @StyleableRes
        public static final int SwitchCompat_track = 11;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 12;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 13;
        /**
         * The TextAppearance group has 16 slots, 0 to 15. Twelve android_ attributes take 0 to 11,
         * then fontFamily 12, fontVariationSettings 13, textAllCaps 14 and textLocale 15.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 0;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 1;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 2;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 3;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 4;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 5;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 6;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 7;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 8;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 9;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 10;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 12;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 13;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 14;
        @StyleableRes
        public static final int TextAppearance_textLocale = 15;
        /**
         * The Toolbar group has 30 slots, 0 to 29, the second largest after AppCompatTheme. Its
         * title margins run titleMargin 22, Bottom 23, End 24, Start 25, Top 26 and titleMargins
         * 27.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 0;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 1;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 2;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 3;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 4;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 5;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 6;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 7;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 8;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 9;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 10;
        @StyleableRes
        public static final int Toolbar_logo = 11;
        @StyleableRes
        public static final int Toolbar_logoDescription = 12;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 13;
        @StyleableRes
        public static final int Toolbar_menu = 14;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 15;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 16;
        @StyleableRes
        public static final int Toolbar_popupTheme = 17;
        @StyleableRes
        public static final int Toolbar_subtitle = 18;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 19;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 20;
        @StyleableRes
        public static final int Toolbar_title = 21;
        @StyleableRes
        public static final int Toolbar_titleMargin = 22;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 23;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 24;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 25;
        /**
         * titleMarginTop (26) sorts before titleMargins (27) because uppercase T has a lower
         * character code than lowercase s. AttrIds follows the same comparison: titleMarginTop is
         * 2130968848 and titleMargins is 2130968849.
         */
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 26;
        @StyleableRes
        public static final int Toolbar_titleMargins = 27;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 28;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 29;
        /**
         * There are three slots: android_background 0, backgroundTint 1, backgroundTintMode 2.
         * AttrIds.background (2130968626) is the app attribute named background, as in
         * ActionBar_background, not this android_ slot.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 0;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 1;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * There are three android_ slots: id 0, inflatedId 1, layout 2. id precedes inflatedId by
         * its first letter.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 0;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 1;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 2;
        /**
         * There are five slots: android_focusable 0, android_theme 1, paddingEnd 2, paddingStart
         * 3, theme 4. theme and android_theme are separate slots, 4 and 1. Only theme has an
         * AttrIds entry, 2130968833, while paddingEnd and paddingStart map to 2130968770 and
         * 2130968771.
         */
        @StyleableRes
        public static final int View_android_focusable = 0;
        @StyleableRes
        public static final int View_android_theme = 1;
        @StyleableRes
        public static final int View_paddingEnd = 2;
        @StyleableRes
        public static final int View_paddingStart = 3;
        @StyleableRes
        public static final int View_theme = 4;
    }

    /**
     * Style IDs fill 2132082689 to 2132083053, 365 constants for 365 values. The entries above the
     * trailing Reserved block rise by one each, except for two jumps: from 2132082769 to
     * 2132082775, and from 2132082860 to 2132082865. The values skipped by those jumps belong to
     * BaseThemeReserved1–5 and PlatformReserved1–4, declared at the end.
     */
    public static final class StyleIds {

        @StyleRes
        public static final int AlertDialog_AppCompat = 2132082689;

        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 2132082690;

        @StyleRes
        public static final int Animation_AppCompat_Dialog = 2132082691;

        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 2132082692;

        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 2132082693;

        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 2132082694;

        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 2132082695;

        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 2132082696;

        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 2132082697;

        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 2132082698;

        /**
         * Base_DialogWindowTitleBackground_AppCompat (2132082699) precedes
         * Base_DialogWindowTitle_AppCompat (2132082700). After the shared DialogWindowTitle, B
         * sorts before _. The values here follow the character-code order of the names.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082699;

        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 2132082700;

        /**
         * The Base_TextAppearance entries run from 2132082701 to 2132082748. The unprefixed
         * TextAppearance_AppCompat entries start at 2132082887, so
         * Base_TextAppearance_AppCompat_Body1 (2132082702) and TextAppearance_AppCompat_Body1
         * (2132082888) are different styles, 186 apart.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 2132082701;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 2132082702;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 2132082703;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 2132082704;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 2132082705;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 2132082706;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 2132082707;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 2132082708;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 2132082709;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 2132082710;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 2132082711;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 2132082712;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082713;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082714;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082715;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 2132082716;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082717;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 2132082718;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082719;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082720;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082721;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 2132082722;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082723;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 2132082724;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082725;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 2132082726;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082727;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082728;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082729;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082730;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082731;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082732;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082733;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082734;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082735;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082736;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082737;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082738;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082739;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082740;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082741;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082742;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082743;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082744;

        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082745;

        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082746;

        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082747;

        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082748;

        /**
         * Base_ThemeOverlay comes before Base_Theme_ because O sorts before _. Base_ThemeOverlay_*
         * therefore take 2132082749 to 2132082755, and Base_Theme_* take 2132082756 to 2132082769.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 2132082749;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082750;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082751;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082752;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082753;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082754;

        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 2132082755;

        @StyleRes
        public static final int Base_Theme_AppCompat = 2132082756;

        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 2132082757;

        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 2132082758;

        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082759;

        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082760;

        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082761;

        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082762;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 2132082763;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082764;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 2132082765;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082766;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082767;

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082768;

        /**
         * Base_Theme_AppCompat_Light_Dialog_MinWidth is 2132082769, and the next declaration,
         * Base_V21_ThemeOverlay_AppCompat_Dialog, is 2132082775. The five values between,
         * 2132082770 to 2132082774, are BaseThemeReserved1 to BaseThemeReserved5 at the end of the
         * class.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082769;

        /**
         * The Base_V21 through Base_V28 entries take 2132082775 to 2132082788, ordered by the text
         * after Base_V. Base_V7 follows at 2132082789, because the character 7 sorts after 2, even
         * though 7 is the smaller number.
         */
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082775;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 2132082776;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 2132082777;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 2132082778;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082779;

        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 2132082780;

        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 2132082781;

        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 2132082782;

        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 2132082783;

        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 2132082784;

        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 2132082785;

        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082786;

        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 2132082787;

        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 2132082788;

        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082789;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 2132082790;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 2132082791;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 2132082792;

        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082793;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082794;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 2132082795;

        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082796;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 2132082797;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082798;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082799;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082800;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082801;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 2132082802;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082803;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082804;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 2132082805;

        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082806;

        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082807;

        /**
         * Base_Widget_AppCompat_Button (2132082808) precedes ButtonBar (2132082809) and
         * ButtonBar_AlertDialog (2132082810). Only after them comes Button_Borderless
         * (2132082811), because the B in ButtonBar sorts before the _ in Button_.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 2132082808;

        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 2132082809;

        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082810;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 2132082811;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082812;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082813;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 2132082814;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 2132082815;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082816;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082817;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082818;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082819;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082820;

        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082821;

        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 2132082822;

        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 2132082823;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082824;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082825;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082826;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082827;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082828;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082829;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082830;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082831;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 2132082832;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082833;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 2132082834;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082835;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 2132082836;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 2132082837;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082838;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 2132082839;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 2132082840;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082841;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 2132082842;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082843;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082844;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 2132082845;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082846;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 2132082847;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082848;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 2132082849;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082850;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 2132082851;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082852;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 2132082853;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082854;

        /**
         * BaseThemeReserved0 is 2132082855, right after
         * Base_Widget_AppCompat_Toolbar_Button_Navigation (2132082854) and before
         * Platform_AppCompat (2132082856). BaseThemeReserved1–5 sit far lower, at
         * 2132082770–2132082774, so the number in these names does not track the value.
         */
        @StyleRes
        public static final int BaseThemeReserved0 = 2132082855;

        @StyleRes
        public static final int Platform_AppCompat = 2132082856;

        @StyleRes
        public static final int Platform_AppCompat_Light = 2132082857;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 2132082858;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132082859;

        /**
         * Platform_ThemeOverlay_AppCompat_Light is 2132082860, and the next declaration,
         * Platform_V21_AppCompat, is 2132082865. The four values between, 2132082861 to
         * 2132082864, are PlatformReserved1 to PlatformReserved4 at the end of the class.
         */
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2132082860;

        @StyleRes
        public static final int Platform_V21_AppCompat = 2132082865;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 2132082866;

        /**
         * Platform_V25_AppCompat and its light variant are 2132082867 and 2132082868.
         * Platform_Widget_AppCompat_Spinner follows at 2132082869 because V sorts before W.
         */
        @StyleRes
        public static final int Platform_V25_AppCompat = 2132082867;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 2132082868;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 2132082869;

        /**
         * The RtlOverlay entries take 2132082870 to 2132082884, and the two RtlUnderlay entries
         * take 2132082885 and 2132082886. O sorts before U, so the overlays come first.
         */
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132082870;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132082871;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132082872;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132082873;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132082874;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132082875;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132082876;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132082877;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132082878;

        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon (2132082879) precedes
         * RtlOverlay_Widget_AppCompat_Search_DropDown (2132082880), because after Search the V has
         * a lower code than _.
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132082879;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132082880;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132082881;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132082882;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132082883;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132082884;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132082885;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132082886;

        /**
         * No fixed offset converts a Base_ style ID to its unprefixed counterpart. The gap is 186
         * down to Large_Inverse (2132082713 vs 2132082899). It becomes 188 from
         * Light_Widget_PopupMenu_Large (2132082714 vs 2132082902), because two Light_SearchResult
         * styles here have no Base_ twin. It changes again further down.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 2132082887;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 2132082888;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 2132082889;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 2132082890;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 2132082891;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 2132082892;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 2132082893;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 2132082894;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 2132082895;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 2132082896;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 2132082897;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 2132082898;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 2132082899;

        /**
         * TextAppearance_AppCompat_Light_SearchResult_Subtitle (2132082900) and its Title
         * (2132082901) are the two entries that push the counterpart offset from 186 to 188.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132082900;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132082901;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082902;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082903;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 2132082904;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2132082905;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 2132082906;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132082907;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2132082908;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 2132082909;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 2132082910;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 2132082911;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132082912;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 2132082913;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 2132082914;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 2132082915;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082916;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082917;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082918;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082919;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082920;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082921;

        /**
         * TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse (2132082922) lies between
         * the ActionMode Subtitle and Title entries. Adding or removing such an Inverse style
         * shifts every later unprefixed value by one.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132082922;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082923;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132082924;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 2132082925;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082926;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132082927;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132082928;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132082929;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082930;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082931;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082932;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 2132082933;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082934;

        /**
         * The ten TextAppearance_Compat_Notification styles, 2132082935 to 2132082944, come after
         * every TextAppearance_AppCompat entry because A sorts before C in AppCompat versus
         * Compat.
         */
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 2132082935;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 2132082936;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132082937;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 2132082938;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132082939;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 2132082940;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 2132082941;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132082942;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 2132082943;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132082944;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082945;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082946;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082947;

        /**
         * The ThemeOverlay_AppCompat entries take 2132082948 to 2132082956, ahead of
         * Theme_AppCompat at 2132082957, since O sorts before _.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 2132082948;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 2132082949;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 2132082950;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132082951;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 2132082952;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132082953;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 2132082954;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132082955;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 2132082956;

        /**
         * The Theme_AppCompat entries run 2132082957 to 2132082977. The DayNight variants,
         * 2132082959 to 2132082965, sit between CompactMenu (2132082958) and Dialog (2132082966)
         * by spelling.
         */
        @StyleRes
        public static final int Theme_AppCompat = 2132082957;

        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 2132082958;

        @StyleRes
        public static final int Theme_AppCompat_DayNight = 2132082959;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132082960;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 2132082961;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132082962;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132082963;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132082964;

        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2132082965;

        @StyleRes
        public static final int Theme_AppCompat_Dialog = 2132082966;

        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 2132082967;

        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 2132082968;

        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 2132082969;

        @StyleRes
        public static final int Theme_AppCompat_Light = 2132082970;

        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 2132082971;

        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 2132082972;

        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132082973;

        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2132082974;

        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132082975;

        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 2132082976;

        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 2132082977;

        /**
         * The Widget_AppCompat entries begin at 2132082978. The Light_ variants (2132083004 to
         * 2132083025) include Inverse styles such as Light_ActionBar_Solid_Inverse (2132083006),
         * which has no unprefixed-Light counterpart named here.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 2132082978;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 2132082979;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 2132082980;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 2132082981;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 2132082982;

        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 2132082983;

        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2132082984;

        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 2132082985;

        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 2132082986;

        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 2132082987;

        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 2132082988;

        @StyleRes
        public static final int Widget_AppCompat_Button = 2132082989;

        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 2132082990;

        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132082991;

        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 2132082992;

        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2132082993;

        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082994;

        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 2132082995;

        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 2132082996;

        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132082997;

        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132082998;

        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 2132082999;

        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 2132083000;

        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083001;

        @StyleRes
        public static final int Widget_AppCompat_EditText = 2132083002;

        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 2132083003;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 2132083004;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083005;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083006;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083007;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083008;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083009;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083010;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083011;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083012;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 2132083013;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083014;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083015;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083016;

        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083017;

        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083018;

        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083019;

        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083020;

        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083021;

        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 2132083022;

        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083023;

        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 2132083024;

        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083025;

        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 2132083026;

        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 2132083027;

        @StyleRes
        public static final int Widget_AppCompat_ListView = 2132083028;

        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 2132083029;

        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 2132083030;

        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 2132083031;

        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083032;

        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 2132083033;

        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 2132083034;

        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083035;

        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 2132083036;

        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 2132083037;

        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 2132083038;

        @StyleRes
        public static final int Widget_AppCompat_SearchView = 2132083039;

        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 2132083040;

        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 2132083041;

        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 2132083042;

        @StyleRes
        public static final int Widget_AppCompat_Spinner = 2132083043;

        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 2132083044;

        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083045;

        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 2132083046;

        @StyleRes
        public static final int Widget_AppCompat_TextView = 2132083047;

        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083048;

        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 2132083049;

        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083050;

        /**
         * Widget_Compat_NotificationActionContainer and NotificationActionText take 2132083051 and
         * 2132083052, after every Widget_AppCompat entry, because A sorts before C.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 2132083051;

        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 2132083052;

        /**
         * Widget_Support_CoordinatorLayout, 2132083053, is the highest style ID. From
         * AlertDialog_AppCompat that spans 364 steps, which gives the 365 values counted for the
         * class.
         */
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 2132083053;

        /**
         * BaseThemeReserved1 is declared after the highest style but holds 2132082770. With
         * BaseThemeReserved2–5, it fills 2132082770–2132082774 between
         * Base_Theme_AppCompat_Light_Dialog_MinWidth and Base_V21_ThemeOverlay_AppCompat_Dialog.
         * Each value is fixed by its literal, so the place of the declaration does not affect it.
         */
        @StyleRes
        public static final int BaseThemeReserved1 = 2132082770;

        @StyleRes
        public static final int BaseThemeReserved2 = 2132082771;

        @StyleRes
        public static final int BaseThemeReserved3 = 2132082772;

        @StyleRes
        public static final int BaseThemeReserved4 = 2132082773;

        @StyleRes
        public static final int BaseThemeReserved5 = 2132082774;

        /**
         * PlatformReserved1 to PlatformReserved4 hold 2132082861 to 2132082864. They close the gap
         * between Platform_ThemeOverlay_AppCompat_Light (2132082860) and Platform_V21_AppCompat
         * (2132082865).
         */
        @StyleRes
        public static final int PlatformReserved1 = 2132082861;

        @StyleRes
        public static final int PlatformReserved2 = 2132082862;

        @StyleRes
        public static final int PlatformReserved3 = 2132082863;

        @StyleRes
        public static final int PlatformReserved4 = 2132082864;
    }

    /**
     * String IDs fill 2132017153 to 2132017199 with no value skipped or repeated, 47 constants for
     * 47 values. Each constant is the ID of a string, not its text. The declaration order is not
     * the value order, so finding the string after a given ID means searching by value.
     */
    public static final class StringIds {

        /**
         * ReservedString1 to ReservedString12 are 2132017161 to 2132017172. Although declared
         * first, they sit between abc_capital_on (2132017160) and abc_menu_alt_shortcut_label
         * (2132017173).
         */
        @StringRes public static final int ReservedString1 = 2132017161;
        @StringRes public static final int ReservedString2 = 2132017162;
        @StringRes public static final int ReservedString3 = 2132017163;
        @StringRes public static final int ReservedString4 = 2132017164;
        @StringRes public static final int ReservedString5 = 2132017165;
        @StringRes public static final int ReservedString6 = 2132017166;
        @StringRes public static final int ReservedString7 = 2132017167;
        @StringRes public static final int ReservedString8 = 2132017168;
        @StringRes public static final int ReservedString9 = 2132017169;
        @StringRes public static final int ReservedString10 = 2132017170;
        @StringRes public static final int ReservedString11 = 2132017171;
        @StringRes public static final int ReservedString12 = 2132017172;
        /**
         * ReservedString13 to ReservedString15 are 2132017193 to 2132017195. They sit between
         * app_name (2132017192) and ReservedString16 (2132017196), far above ReservedString12.
         */
        @StringRes public static final int ReservedString13 = 2132017193;
        @StringRes public static final int ReservedString14 = 2132017194;
        @StringRes public static final int ReservedString15 = 2132017195;

        /**
         * abc_action_bar_home_description holds the lowest string ID, 2132017153. The abc_ entries
         * fill 2132017153–2132017160 and 2132017173–2132017191, split by the twelve ReservedString
         * values.
         */
        @StringRes public static final int abc_action_bar_home_description = 2132017153;
        @StringRes public static final int abc_action_bar_up_description = 2132017154;
        @StringRes public static final int abc_action_menu_overflow_description = 2132017155;
        @StringRes public static final int abc_action_mode_done = 2132017156;
        @StringRes public static final int abc_activity_chooser_view_see_all = 2132017157;
        @StringRes public static final int abc_activitychooserview_choose_application = 2132017158;
        /**
         * abc_capital_off (2132017159) precedes abc_capital_on (2132017160) because f sorts before
         * n.
         */
        @StringRes public static final int abc_capital_off = 2132017159;
        @StringRes public static final int abc_capital_on = 2132017160;
        /**
         * The abc_menu_*_shortcut_label entries take 2132017173 to 2132017181.
         * abc_prepend_shortcut_label follows at 2132017182, because m sorts before p.
         */
        @StringRes public static final int abc_menu_alt_shortcut_label = 2132017173;
        @StringRes public static final int abc_menu_ctrl_shortcut_label = 2132017174;
        @StringRes public static final int abc_menu_delete_shortcut_label = 2132017175;
        @StringRes public static final int abc_menu_enter_shortcut_label = 2132017176;
        @StringRes public static final int abc_menu_function_shortcut_label = 2132017177;
        @StringRes public static final int abc_menu_meta_shortcut_label = 2132017178;
        @StringRes public static final int abc_menu_shift_shortcut_label = 2132017179;
        @StringRes public static final int abc_menu_space_shortcut_label = 2132017180;
        @StringRes public static final int abc_menu_sym_shortcut_label = 2132017181;
        @StringRes public static final int abc_prepend_shortcut_label = 2132017182;
        /**
         * abc_search_hint (2132017183) precedes the abc_searchview_* run (2132017184–2132017188),
         * because _ has a lower code than v.
         */
        @StringRes public static final int abc_search_hint = 2132017183;
        @StringRes public static final int abc_searchview_description_clear = 2132017184;
        @StringRes public static final int abc_searchview_description_query = 2132017185;
        @StringRes public static final int abc_searchview_description_search = 2132017186;
        @StringRes public static final int abc_searchview_description_submit = 2132017187;
        @StringRes public static final int abc_searchview_description_voice = 2132017188;
        @StringRes public static final int abc_shareactionprovider_share_with = 2132017189;
        @StringRes public static final int abc_shareactionprovider_share_with_application = 2132017190;
        @StringRes public static final int abc_toolbar_collapse_description = 2132017191;
        /**
         * app_name is 2132017192, an ID; the name's text has to be fetched from the resources with
         * it. It is the last abc_/app_ value before ReservedString13–15.
         */
        @StringRes public static final int app_name = 2132017192;
        /**
         * ReservedString16 and ReservedString17 hold 2132017196 and 2132017197, directly after
         * ReservedString15 by value and before search_menu_title.
         */
        @StringRes public static final int ReservedString16 = 2132017196;
        @StringRes public static final int ReservedString17 = 2132017197;
        @StringRes public static final int search_menu_title = 2132017198;
        /**
         * status_bar_notification_info_overflow, 2132017199, is the highest string ID.
         * search_menu_title at 2132017198 is the one below it.
         */
        @StringRes public static final int status_bar_notification_info_overflow = 2132017199;
    }

    /**
     * Layout IDs fill 2131623937 to 2131623988 exactly, 52 constants for 52 values. Each is the ID
     * of a layout resource, not an inflated view.
     */
    public static final class LayoutIds {

        /**
         * ReservedLayout1 is 2131623968, between ReservedLayout4 (2131623967) and
         * notification_action (2131623969). ReservedLayout2 is 2131623988, the highest layout ID,
         * just above support_simple_spinner_dropdown_item.
         */
        @LayoutRes public static final int ReservedLayout1 = 2131623968;
        @LayoutRes public static final int ReservedLayout2 = 2131623988;

        /**
         * abc_action_bar_title_item holds the lowest layout ID, 2131623937. The 28 abc_ layouts
         * take 2131623937 to 2131623964, ending at abc_tooltip.
         */
        @LayoutRes public static final int abc_action_bar_title_item = 2131623937;
        @LayoutRes public static final int abc_action_bar_up_container = 2131623938;
        @LayoutRes public static final int abc_action_menu_item_layout = 2131623939;
        @LayoutRes public static final int abc_action_menu_layout = 2131623940;
        @LayoutRes public static final int abc_action_mode_bar = 2131623941;
        @LayoutRes public static final int abc_action_mode_close_item_material = 2131623942;
        @LayoutRes public static final int abc_activity_chooser_view = 2131623943;
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 2131623944;
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 2131623945;
        @LayoutRes public static final int abc_alert_dialog_material = 2131623946;
        @LayoutRes public static final int abc_alert_dialog_title_material = 2131623947;
        @LayoutRes public static final int abc_cascading_menu_item_layout = 2131623948;
        @LayoutRes public static final int abc_dialog_title_material = 2131623949;
        @LayoutRes public static final int abc_expanded_menu_layout = 2131623950;
        @LayoutRes public static final int abc_list_menu_item_checkbox = 2131623951;
        @LayoutRes public static final int abc_list_menu_item_icon = 2131623952;
        @LayoutRes public static final int abc_list_menu_item_layout = 2131623953;
        @LayoutRes public static final int abc_list_menu_item_radio = 2131623954;
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 2131623955;
        @LayoutRes public static final int abc_popup_menu_item_layout = 2131623956;
        @LayoutRes public static final int abc_screen_content_include = 2131623957;
        @LayoutRes public static final int abc_screen_simple = 2131623958;
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 2131623959;
        @LayoutRes public static final int abc_screen_toolbar = 2131623960;
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 2131623961;
        @LayoutRes public static final int abc_search_view = 2131623962;
        @LayoutRes public static final int abc_select_dialog_material = 2131623963;
        @LayoutRes public static final int abc_tooltip = 2131623964;
        /**
         * custom_dialog is 2131623965, directly after abc_tooltip. It is followed by three
         * Reserved values before the notification_ run.
         */
        @LayoutRes public static final int custom_dialog = 2131623965;
        /**
         * ReservedLayout3 and ReservedLayout4 are 2131623966 and 2131623967. Together with
         * ReservedLayout1, 2131623966 to 2131623968 therefore hold Reserved 3, 4 and 1 in that
         * order.
         */
        @LayoutRes public static final int ReservedLayout3 = 2131623966;
        @LayoutRes public static final int ReservedLayout4 = 2131623967;
        /**
         * The fifteen notification_ layouts take 2131623969 to 2131623983, from
         * notification_action to notification_template_part_time.
         */
        @LayoutRes public static final int notification_action = 2131623969;
        @LayoutRes public static final int notification_action_tombstone = 2131623970;
        @LayoutRes public static final int notification_media_action = 2131623971;
        @LayoutRes public static final int notification_media_cancel_action = 2131623972;
        @LayoutRes public static final int notification_template_big_media = 2131623973;
        @LayoutRes public static final int notification_template_big_media_custom = 2131623974;
        @LayoutRes public static final int notification_template_big_media_narrow = 2131623975;
        @LayoutRes public static final int notification_template_big_media_narrow_custom = 2131623976;
        @LayoutRes public static final int notification_template_custom_big = 2131623977;
        @LayoutRes public static final int notification_template_icon_group = 2131623978;
        @LayoutRes public static final int notification_template_lines_media = 2131623979;
        @LayoutRes public static final int notification_template_media = 2131623980;
        @LayoutRes public static final int notification_template_media_custom = 2131623981;
        @LayoutRes public static final int notification_template_part_chronometer = 2131623982;
        @LayoutRes public static final int notification_template_part_time = 2131623983;
        /**
         * The three select_dialog_ layouts are 2131623984 to 2131623986, with item, multichoice
         * and singlechoice in spelling order.
         */
        @LayoutRes public static final int select_dialog_item_material = 2131623984;
        @LayoutRes public static final int select_dialog_multichoice_material = 2131623985;
        @LayoutRes public static final int select_dialog_singlechoice_material = 2131623986;
        @LayoutRes public static final int support_simple_spinner_dropdown_item = 2131623987;
    }

    /**
     * There are five integer IDs, 2131492865 to 2131492869, consecutive in declaration order. Each
     * is the ID under which a number is stored, not the number itself.
     */
    public static final class IntegerIds {
        @IntegerRes public static final int abc_config_activityDefaultDur = 2131492865;
        @IntegerRes public static final int abc_config_activityShortDur = 2131492866;
        /**
         * cancel_button_image_alpha is the resource ID 2131492867. Any alpha it names is held in
         * the resource and has to be read through it, not taken from this constant.
         */
        @IntegerRes public static final int cancel_button_image_alpha = 2131492867;
        @IntegerRes public static final int config_tooltipAnimTime = 2131492868;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 2131492869;
    }

    /**
     * View and tag IDs rise by exactly one per declaration, from
     * accessibility_action_clickable_span (2131427329) to wrap_content (2131427492), 164 constants
     * for 164 values. Unlike StyleableIds, no two constants here share a value, so an ID found at
     * runtime matches one name.
     */
    public static final class IdIds {
        @IdRes public static final int accessibility_action_clickable_span = 2131427329;
        /**
         * The 32 accessibility_custom_action constants take 2131427330 to 2131427361 in the
         * character order of their suffixes: 0, 1, 10 … 19, 2, 20 … 29, 3, 30, 31, 4 … 9. The
         * number in the name is not the offset from _0: _2 is 2131427342, twelve above _0. Action
         * n must be picked by its named constant, not computed as 2131427330 + n.
         */
        @IdRes public static final int accessibility_custom_action_0 = 2131427330;
        @IdRes public static final int accessibility_custom_action_1 = 2131427331;
        @IdRes public static final int accessibility_custom_action_10 = 2131427332;
        @IdRes public static final int accessibility_custom_action_11 = 2131427333;
        @IdRes public static final int accessibility_custom_action_12 = 2131427334;
        @IdRes public static final int accessibility_custom_action_13 = 2131427335;
        @IdRes public static final int accessibility_custom_action_14 = 2131427336;
        @IdRes public static final int accessibility_custom_action_15 = 2131427337;
        @IdRes public static final int accessibility_custom_action_16 = 2131427338;
        @IdRes public static final int accessibility_custom_action_17 = 2131427339;
        @IdRes public static final int accessibility_custom_action_18 = 2131427340;
        @IdRes public static final int accessibility_custom_action_19 = 2131427341;
        /**
         * accessibility_custom_action_2 is 2131427342, directly after _19 (2131427341), because 2
         * sorts after 19 as text.
         */
        @IdRes public static final int accessibility_custom_action_2 = 2131427342;
        @IdRes public static final int accessibility_custom_action_20 = 2131427343;
        @IdRes public static final int accessibility_custom_action_21 = 2131427344;
        @IdRes public static final int accessibility_custom_action_22 = 2131427345;
        @IdRes public static final int accessibility_custom_action_23 = 2131427346;
        @IdRes public static final int accessibility_custom_action_24 = 2131427347;
        @IdRes public static final int accessibility_custom_action_25 = 2131427348;
        @IdRes public static final int accessibility_custom_action_26 = 2131427349;
        @IdRes public static final int accessibility_custom_action_27 = 2131427350;
        @IdRes public static final int accessibility_custom_action_28 = 2131427351;
        @IdRes public static final int accessibility_custom_action_29 = 2131427352;
        @IdRes public static final int accessibility_custom_action_3 = 2131427353;
        @IdRes public static final int accessibility_custom_action_30 = 2131427354;
        @IdRes public static final int accessibility_custom_action_31 = 2131427355;
        @IdRes public static final int accessibility_custom_action_4 = 2131427356;
        @IdRes public static final int accessibility_custom_action_5 = 2131427357;
        @IdRes public static final int accessibility_custom_action_6 = 2131427358;
        @IdRes public static final int accessibility_custom_action_7 = 2131427359;
        @IdRes public static final int accessibility_custom_action_8 = 2131427360;
        @IdRes public static final int accessibility_custom_action_9 = 2131427361;
        /**
         * action0 (2131427362) precedes action_bar (2131427363) because the digit 0 sorts before
         * _.
         */
        @IdRes public static final int action0 = 2131427362;
        @IdRes public static final int action_bar = 2131427363;
        @IdRes public static final int action_bar_activity_content = 2131427364;
        @IdRes public static final int action_bar_container = 2131427365;
        @IdRes public static final int action_bar_root = 2131427366;
        @IdRes public static final int action_bar_spinner = 2131427367;
        @IdRes public static final int action_bar_subtitle = 2131427368;
        @IdRes public static final int action_bar_title = 2131427369;
        @IdRes public static final int action_container = 2131427370;
        @IdRes public static final int action_context_bar = 2131427371;
        @IdRes public static final int action_divider = 2131427372;
        @IdRes public static final int action_image = 2131427373;
        @IdRes public static final int action_menu_divider = 2131427374;
        @IdRes public static final int action_menu_presenter = 2131427375;
        @IdRes public static final int action_mode_bar = 2131427376;
        @IdRes public static final int action_mode_bar_stub = 2131427377;
        @IdRes public static final int action_mode_close_button = 2131427378;
        @IdRes public static final int action_text = 2131427379;
        @IdRes public static final int actions = 2131427380;
        @IdRes public static final int activity_chooser_view_content = 2131427381;
        @IdRes public static final int add = 2131427382;
        @IdRes public static final int alertTitle = 2131427383;
        @IdRes public static final int async = 2131427384;
        @IdRes public static final int blocking = 2131427385;
        @IdRes public static final int bottom = 2131427386;
        @IdRes public static final int buttonPanel = 2131427387;
        @IdRes public static final int cancel_action = 2131427388;
        @IdRes public static final int checkbox = 2131427389;
        @IdRes public static final int checked = 2131427390;
        @IdRes public static final int chronometer = 2131427391;
        @IdRes public static final int content = 2131427392;
        @IdRes public static final int contentPanel = 2131427393;
        @IdRes public static final int custom = 2131427394;
        @IdRes public static final int customPanel = 2131427395;
        @IdRes public static final int decor_content_parent = 2131427396;
        @IdRes public static final int default_activity_button = 2131427397;
        @IdRes public static final int dialog_button = 2131427398;
        /**
         * ReservedId1 to ReservedId10 fill 2131427399 to 2131427408, between dialog_button
         * (2131427398) and edit_query (2131427409).
         */
        @IdRes public static final int ReservedId1 = 2131427399;
        @IdRes public static final int ReservedId2 = 2131427400;
        @IdRes public static final int ReservedId3 = 2131427401;
        @IdRes public static final int ReservedId4 = 2131427402;
        @IdRes public static final int ReservedId5 = 2131427403;
        @IdRes public static final int ReservedId6 = 2131427404;
        @IdRes public static final int ReservedId7 = 2131427405;
        @IdRes public static final int ReservedId8 = 2131427406;
        @IdRes public static final int ReservedId9 = 2131427407;
        @IdRes public static final int ReservedId10 = 2131427408;
        @IdRes public static final int edit_query = 2131427409;
        @IdRes public static final int end = 2131427410;
        @IdRes public static final int end_padder = 2131427411;
        @IdRes public static final int expand_activities_button = 2131427412;
        @IdRes public static final int expanded_menu = 2131427413;
        @IdRes public static final int forever = 2131427414;
        @IdRes public static final int group_divider = 2131427415;
        @IdRes public static final int home = 2131427416;
        @IdRes public static final int icon = 2131427417;
        @IdRes public static final int icon_group = 2131427418;
        @IdRes public static final int image = 2131427419;
        @IdRes public static final int info = 2131427420;
        @IdRes public static final int italic = 2131427421;
        @IdRes public static final int item_touch_helper_previous_elevation = 2131427422;
        @IdRes public static final int left = 2131427423;
        @IdRes public static final int line1 = 2131427424;
        @IdRes public static final int line3 = 2131427425;
        /**
         * listMode (2131427426) precedes list_item (2131427427) because uppercase M sorts before
         * _.
         */
        @IdRes public static final int listMode = 2131427426;
        @IdRes public static final int list_item = 2131427427;
        @IdRes public static final int media_actions = 2131427428;
        @IdRes public static final int message = 2131427429;
        @IdRes public static final int multiply = 2131427430;
        @IdRes public static final int none = 2131427431;
        @IdRes public static final int normal = 2131427432;
        @IdRes public static final int notification_background = 2131427433;
        @IdRes public static final int notification_main_column = 2131427434;
        @IdRes public static final int notification_main_column_container = 2131427435;
        @IdRes public static final int off = 2131427436;
        @IdRes public static final int on = 2131427437;
        @IdRes public static final int parentPanel = 2131427438;
        @IdRes public static final int progress_circular = 2131427439;
        @IdRes public static final int progress_horizontal = 2131427440;
        @IdRes public static final int radio = 2131427441;
        @IdRes public static final int right = 2131427442;
        @IdRes public static final int right_icon = 2131427443;
        @IdRes public static final int right_side = 2131427444;
        @IdRes public static final int screen = 2131427445;
        @IdRes public static final int scrollIndicatorDown = 2131427446;
        @IdRes public static final int scrollIndicatorUp = 2131427447;
        @IdRes public static final int scrollView = 2131427448;
        @IdRes public static final int search_badge = 2131427449;
        @IdRes public static final int search_bar = 2131427450;
        @IdRes public static final int search_button = 2131427451;
        @IdRes public static final int search_close_btn = 2131427452;
        @IdRes public static final int search_edit_frame = 2131427453;
        @IdRes public static final int search_go_btn = 2131427454;
        @IdRes public static final int search_mag_icon = 2131427455;
        @IdRes public static final int search_plate = 2131427456;
        @IdRes public static final int search_src_text = 2131427457;
        @IdRes public static final int search_voice_btn = 2131427458;
        @IdRes public static final int select_dialog_listview = 2131427459;
        @IdRes public static final int shortcut = 2131427460;
        @IdRes public static final int spacer = 2131427461;
        @IdRes public static final int split_action_bar = 2131427462;
        @IdRes public static final int src_atop = 2131427463;
        @IdRes public static final int src_in = 2131427464;
        @IdRes public static final int src_over = 2131427465;
        @IdRes public static final int start = 2131427466;
        @IdRes public static final int status_bar_latest_event_content = 2131427467;
        @IdRes public static final int submenuarrow = 2131427468;
        @IdRes public static final int submit_area = 2131427469;
        @IdRes public static final int tabMode = 2131427470;
        /**
         * The tag_ IDs take 2131427471 to 2131427478, from tag_accessibility_actions to
         * tag_unhandled_key_listeners, in spelling order.
         */
        @IdRes public static final int tag_accessibility_actions = 2131427471;
        @IdRes public static final int tag_accessibility_clickable_spans = 2131427472;
        @IdRes public static final int tag_accessibility_heading = 2131427473;
        @IdRes public static final int tag_accessibility_pane_title = 2131427474;
        @IdRes public static final int tag_screen_reader_focusable = 2131427475;
        @IdRes public static final int tag_transition_group = 2131427476;
        @IdRes public static final int tag_unhandled_key_event_manager = 2131427477;
        @IdRes public static final int tag_unhandled_key_listeners = 2131427478;
        /**
         * text (2131427479) precedes text2 (2131427480), and both come before textSpacerNoButtons
         * (2131427481), because the shorter name sorts first and 2 sorts before S.
         */
        @IdRes public static final int text = 2131427479;
        @IdRes public static final int text2 = 2131427480;
        @IdRes public static final int textSpacerNoButtons = 2131427481;
        @IdRes public static final int textSpacerNoTitle = 2131427482;
        @IdRes public static final int time = 2131427483;
        @IdRes public static final int title = 2131427484;
        @IdRes public static final int titleDividerNoCustom = 2131427485;
        @IdRes public static final int title_template = 2131427486;
        @IdRes public static final int top = 2131427487;
        @IdRes public static final int topPanel = 2131427488;
        @IdRes public static final int unchecked = 2131427489;
        @IdRes public static final int uniform = 2131427490;
        @IdRes public static final int up = 2131427491;
        /**
         * wrap_content, 2131427492, is the highest ID value in the class.
         */
        @IdRes public static final int wrap_content = 2131427492;
    }

    /**
     * Drawable IDs rise by one per declaration from 2131230721 to 2131230835, 115 constants in one
     * unbroken run. The Reserved entries here are declared at their value's place, unlike in
     * StringIds or DimenIds.
     */
    public static final class DrawableIds {
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
        @DrawableRes public static final int abc_action_bar_item_background_material = 2131230722;
        @DrawableRes public static final int abc_btn_borderless_material = 2131230723;
        @DrawableRes public static final int abc_btn_check_material = 2131230724;
        @DrawableRes public static final int abc_btn_check_material_anim = 2131230725;
        /**
         * The _000 and _015 suffixes play no part in the value: these two drawables are simply the
         * adjacent IDs 2131230726 and 2131230727.
         */
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230726;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230727;
        @DrawableRes public static final int abc_btn_colored_material = 2131230728;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230729;
        @DrawableRes public static final int abc_btn_radio_material = 2131230730;
        @DrawableRes public static final int abc_btn_radio_material_anim = 2131230731;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230732;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230733;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230734;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230735;
        @DrawableRes public static final int abc_cab_background_internal_bg = 2131230736;
        @DrawableRes public static final int abc_cab_background_top_material = 2131230737;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230738;
        @DrawableRes public static final int abc_control_background_material = 2131230739;
        @DrawableRes public static final int abc_dialog_material_background = 2131230740;
        @DrawableRes public static final int abc_edit_text_material = 2131230741;
        @DrawableRes public static final int abc_ic_ab_back_material = 2131230742;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230743;
        @DrawableRes public static final int abc_ic_clear_material = 2131230744;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230745;
        @DrawableRes public static final int abc_ic_go_search_api_material = 2131230746;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230747;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230748;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230749;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230750;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230751;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131230752;
        @DrawableRes public static final int abc_ic_search_api_material = 2131230753;
        /**
         * Sort order puts all full-star sizes (2131230754–2131230756) before the half-star ones
         * (2131230757–2131230759), because star_b sorts before star_h. The 16dp, 36dp and 48dp
         * texts order each group.
         */
        @DrawableRes public static final int abc_ic_star_black_16dp = 2131230754;
        @DrawableRes public static final int abc_ic_star_black_36dp = 2131230755;
        @DrawableRes public static final int abc_ic_star_black_48dp = 2131230756;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 2131230757;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 2131230758;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 2131230759;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 2131230760;
        @DrawableRes public static final int abc_item_background_holo_dark = 2131230761;
        @DrawableRes public static final int abc_item_background_holo_light = 2131230762;
        @DrawableRes public static final int abc_list_divider_material = 2131230763;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131230764;
        @DrawableRes public static final int abc_list_focused_holo = 2131230765;
        @DrawableRes public static final int abc_list_longpressed_holo = 2131230766;
        @DrawableRes public static final int abc_list_pressed_holo_dark = 2131230767;
        @DrawableRes public static final int abc_list_pressed_holo_light = 2131230768;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131230770;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131230771;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131230772;
        @DrawableRes public static final int abc_list_selector_holo_dark = 2131230773;
        @DrawableRes public static final int abc_list_selector_holo_light = 2131230774;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131230776;
        @DrawableRes public static final int abc_ratingbar_indicator_material = 2131230777;
        @DrawableRes public static final int abc_ratingbar_material = 2131230778;
        @DrawableRes public static final int abc_ratingbar_small_material = 2131230779;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
        @DrawableRes public static final int abc_seekbar_thumb_material = 2131230785;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131230786;
        @DrawableRes public static final int abc_seekbar_track_material = 2131230787;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131230788;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 2131230789;
        @DrawableRes public static final int abc_switch_thumb_material = 2131230790;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131230791;
        @DrawableRes public static final int abc_tab_indicator_material = 2131230792;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131230793;
        @DrawableRes public static final int abc_text_cursor_material = 2131230794;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 2131230795;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 2131230796;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 2131230797;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 2131230798;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 2131230799;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 2131230800;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131230802;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
        @DrawableRes public static final int abc_textfield_search_material = 2131230805;
        @DrawableRes public static final int abc_vector_test = 2131230806;
        /**
         * The four btn_checkbox_ drawables take 2131230807 to 2131230810, with checked before
         * unchecked by spelling.
         */
        @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131230807;
        @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230808;
        @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131230809;
        @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230810;
        @DrawableRes public static final int btn_radio_off_mtrl = 2131230811;
        @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131230812;
        @DrawableRes public static final int btn_radio_on_mtrl = 2131230813;
        @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131230814;
        /**
         * ReservedDrawable3 to ReservedDrawable8 take 2131230815 to 2131230820, between
         * btn_radio_on_to_off_mtrl_animation (2131230814) and notification_action_background
         * (2131230821).
         */
        @DrawableRes public static final int ReservedDrawable3 = 2131230815;
        @DrawableRes public static final int ReservedDrawable4 = 2131230816;
        @DrawableRes public static final int ReservedDrawable5 = 2131230817;
        @DrawableRes public static final int ReservedDrawable6 = 2131230818;
        @DrawableRes public static final int ReservedDrawable7 = 2131230819;
        @DrawableRes public static final int ReservedDrawable8 = 2131230820;
        /**
         * The notification_ and notify_ drawables take 2131230821 to 2131230832.
         * notify_panel_notification_icon_bg is last because notify sorts after notification.
         */
        @DrawableRes public static final int notification_action_background = 2131230821;
        @DrawableRes public static final int notification_bg = 2131230822;
        @DrawableRes public static final int notification_bg_low = 2131230823;
        @DrawableRes public static final int notification_bg_low_normal = 2131230824;
        @DrawableRes public static final int notification_bg_low_pressed = 2131230825;
        @DrawableRes public static final int notification_bg_normal = 2131230826;
        @DrawableRes public static final int notification_bg_normal_pressed = 2131230827;
        @DrawableRes public static final int notification_icon_background = 2131230828;
        @DrawableRes public static final int notification_template_icon_bg = 2131230829;
        @DrawableRes public static final int notification_template_icon_low_bg = 2131230830;
        @DrawableRes public static final int notification_tile_bg = 2131230831;
        @DrawableRes public static final int notify_panel_notification_icon_bg = 2131230832;
        /**
         * ReservedDrawable9 is 2131230833, between notify_panel_notification_icon_bg and
         * tooltip_frame_dark.
         */
        @DrawableRes public static final int ReservedDrawable9 = 2131230833;
        @DrawableRes public static final int tooltip_frame_dark = 2131230834;
        /**
         * tooltip_frame_light, 2131230835, is the highest drawable ID, one above
         * tooltip_frame_dark.
         */
        @DrawableRes public static final int tooltip_frame_light = 2131230835;
    }

    /**
     * Dimension IDs cover 2131165185 to 2131165318 with every value used once, 134 constants. Each
     * is the ID of a dimension, not its size. The Reserved numbering does not follow value: 1 is
     * 2131165194, 2–5 are 2131165307–2131165310, 6–10 are 2131165273–2131165277, and 11 is
     * 2131165278.
     */
    public static final class DimenIds {
        /**
         * ReservedDimen1 is 2131165194, between abc_action_bar_overflow_padding_start_material
         * (2131165193) and abc_action_bar_stacked_max_height (2131165195), though it is declared
         * above both.
         */
        @DimenRes public static final int ReservedDimen1 = 2131165194;

        /**
         * abc_action_bar_content_inset_material holds the lowest dimension ID, 2131165185. The
         * abc_ entries run from here to abc_text_size_title_material_toolbar at 2131165263,
         * skipping only 2131165194.
         */
        @DimenRes public static final int abc_action_bar_content_inset_material = 2131165185;
        @DimenRes public static final int abc_action_bar_content_inset_with_nav = 2131165186;
        @DimenRes public static final int abc_action_bar_default_height_material = 2131165187;
        @DimenRes public static final int abc_action_bar_default_padding_end_material = 2131165188;
        @DimenRes public static final int abc_action_bar_default_padding_start_material = 2131165189;
        @DimenRes public static final int abc_action_bar_elevation_material = 2131165190;
        @DimenRes public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
        @DimenRes public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
        @DimenRes public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
        @DimenRes public static final int abc_action_bar_stacked_max_height = 2131165195;
        @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
        @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
        @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
        @DimenRes public static final int abc_action_button_min_height_material = 2131165199;
        @DimenRes public static final int abc_action_button_min_width_material = 2131165200;
        @DimenRes public static final int abc_action_button_min_width_overflow_material = 2131165201;
        @DimenRes public static final int abc_alert_dialog_button_bar_height = 2131165202;
        @DimenRes public static final int abc_alert_dialog_button_dimen = 2131165203;
        @DimenRes public static final int abc_button_inset_horizontal_material = 2131165204;
        @DimenRes public static final int abc_button_inset_vertical_material = 2131165205;
        @DimenRes public static final int abc_button_padding_horizontal_material = 2131165206;
        @DimenRes public static final int abc_button_padding_vertical_material = 2131165207;
        @DimenRes public static final int abc_cascading_menus_min_smallest_width = 2131165208;
        @DimenRes public static final int abc_config_prefDialogWidth = 2131165209;
        @DimenRes public static final int abc_control_corner_material = 2131165210;
        @DimenRes public static final int abc_control_inset_material = 2131165211;
        @DimenRes public static final int abc_control_padding_material = 2131165212;
        @DimenRes public static final int abc_dialog_corner_radius_material = 2131165213;
        @DimenRes public static final int abc_dialog_fixed_height_major = 2131165214;
        @DimenRes public static final int abc_dialog_fixed_height_minor = 2131165215;
        @DimenRes public static final int abc_dialog_fixed_width_major = 2131165216;
        @DimenRes public static final int abc_dialog_fixed_width_minor = 2131165217;
        @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
        @DimenRes public static final int abc_dialog_list_padding_top_no_title = 2131165219;
        @DimenRes public static final int abc_dialog_min_width_major = 2131165220;
        @DimenRes public static final int abc_dialog_min_width_minor = 2131165221;
        @DimenRes public static final int abc_dialog_padding_material = 2131165222;
        @DimenRes public static final int abc_dialog_padding_top_material = 2131165223;
        @DimenRes public static final int abc_dialog_title_divider_material = 2131165224;
        /**
         * abc_disabled_alpha_material_dark (2131165225) and disabled_alpha_material_dark
         * (2131165271) are separate IDs despite the shared tail. Which one code reads decides
         * which stored value it gets.
         */
        @DimenRes public static final int abc_disabled_alpha_material_dark = 2131165225;
        @DimenRes public static final int abc_disabled_alpha_material_light = 2131165226;
        @DimenRes public static final int abc_dropdownitem_icon_width = 2131165227;
        @DimenRes public static final int abc_dropdownitem_text_padding_left = 2131165228;
        @DimenRes public static final int abc_dropdownitem_text_padding_right = 2131165229;
        @DimenRes public static final int abc_edit_text_inset_bottom_material = 2131165230;
        @DimenRes public static final int abc_edit_text_inset_horizontal_material = 2131165231;
        @DimenRes public static final int abc_edit_text_inset_top_material = 2131165232;
        @DimenRes public static final int abc_floating_window_z = 2131165233;
        @DimenRes public static final int abc_list_item_height_large_material = 2131165234;
        @DimenRes public static final int abc_list_item_height_material = 2131165235;
        @DimenRes public static final int abc_list_item_height_small_material = 2131165236;
        @DimenRes public static final int abc_list_item_padding_horizontal_material = 2131165237;
        @DimenRes public static final int abc_panel_menu_list_width = 2131165238;
        @DimenRes public static final int abc_progress_bar_height_material = 2131165239;
        @DimenRes public static final int abc_search_view_preferred_height = 2131165240;
        @DimenRes public static final int abc_search_view_preferred_width = 2131165241;
        @DimenRes public static final int abc_seekbar_track_background_height_material = 2131165242;
        @DimenRes public static final int abc_seekbar_track_progress_height_material = 2131165243;
        @DimenRes public static final int abc_select_dialog_padding_start_material = 2131165244;
        @DimenRes public static final int abc_switch_padding = 2131165245;
        @DimenRes public static final int abc_text_size_body_1_material = 2131165246;
        @DimenRes public static final int abc_text_size_body_2_material = 2131165247;
        @DimenRes public static final int abc_text_size_button_material = 2131165248;
        @DimenRes public static final int abc_text_size_caption_material = 2131165249;
        @DimenRes public static final int abc_text_size_display_1_material = 2131165250;
        @DimenRes public static final int abc_text_size_display_2_material = 2131165251;
        @DimenRes public static final int abc_text_size_display_3_material = 2131165252;
        @DimenRes public static final int abc_text_size_display_4_material = 2131165253;
        @DimenRes public static final int abc_text_size_headline_material = 2131165254;
        @DimenRes public static final int abc_text_size_large_material = 2131165255;
        @DimenRes public static final int abc_text_size_medium_material = 2131165256;
        @DimenRes public static final int abc_text_size_menu_header_material = 2131165257;
        @DimenRes public static final int abc_text_size_menu_material = 2131165258;
        @DimenRes public static final int abc_text_size_small_material = 2131165259;
        @DimenRes public static final int abc_text_size_subhead_material = 2131165260;
        @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 2131165261;
        @DimenRes public static final int abc_text_size_title_material = 2131165262;
        @DimenRes public static final int abc_text_size_title_material_toolbar = 2131165263;
        @DimenRes public static final int compat_button_inset_horizontal_material = 2131165264;
        @DimenRes public static final int compat_button_inset_vertical_material = 2131165265;
        @DimenRes public static final int compat_button_padding_horizontal_material = 2131165266;
        @DimenRes public static final int compat_button_padding_vertical_material = 2131165267;
        @DimenRes public static final int compat_control_corner_material = 2131165268;
        @DimenRes public static final int compat_notification_large_icon_max_height = 2131165269;
        @DimenRes public static final int compat_notification_large_icon_max_width = 2131165270;
        @DimenRes public static final int disabled_alpha_material_dark = 2131165271;
        @DimenRes public static final int disabled_alpha_material_light = 2131165272;
        /**
         * ReservedDimen6 to ReservedDimen10 take 2131165273 to 2131165277, directly after
         * disabled_alpha_material_light (2131165272).
         */
        @DimenRes public static final int ReservedDimen6 = 2131165273;
        @DimenRes public static final int ReservedDimen7 = 2131165274;
        @DimenRes public static final int ReservedDimen8 = 2131165275;
        @DimenRes public static final int ReservedDimen9 = 2131165276;
        @DimenRes public static final int ReservedDimen10 = 2131165277;
        /**
         * The fastscroll_ entries are 2131165279 to 2131165281, yet ReservedDimen11, declared
         * after them, is 2131165278. Taking the previous line's value plus one for a new dimension
         * would give 2131165279, which collides with fastscroll_default_thickness.
         */
        @DimenRes public static final int fastscroll_default_thickness = 2131165279;
        @DimenRes public static final int fastscroll_margin = 2131165280;
        @DimenRes public static final int fastscroll_minimum_range = 2131165281;
        /**
         * ReservedDimen11 completes the run 2131165273–2131165278 begun by ReservedDimen6. The
         * next value, 2131165282, is highlight_alpha_material_colored.
         */
        @DimenRes public static final int ReservedDimen11 = 2131165278;
        @DimenRes public static final int highlight_alpha_material_colored = 2131165282;
        @DimenRes public static final int highlight_alpha_material_dark = 2131165283;
        @DimenRes public static final int highlight_alpha_material_light = 2131165284;
        @DimenRes public static final int hint_alpha_material_dark = 2131165285;
        @DimenRes public static final int hint_alpha_material_light = 2131165286;
        @DimenRes public static final int hint_pressed_alpha_material_dark = 2131165287;
        @DimenRes public static final int hint_pressed_alpha_material_light = 2131165288;
        /**
         * The item_touch_helper_ dimensions take 2131165289 to 2131165291.
         * max_drag_scroll_per_frame sorts before the two swipe_escape entries, and max_velocity
         * precedes velocity.
         */
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165289;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 2131165290;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 2131165291;
        @DimenRes public static final int notification_action_icon_size = 2131165292;
        @DimenRes public static final int notification_action_text_size = 2131165293;
        @DimenRes public static final int notification_big_circle_margin = 2131165294;
        @DimenRes public static final int notification_content_margin_start = 2131165295;
        @DimenRes public static final int notification_large_icon_height = 2131165296;
        @DimenRes public static final int notification_large_icon_width = 2131165297;
        @DimenRes public static final int notification_main_column_padding_top = 2131165298;
        @DimenRes public static final int notification_media_narrow_margin = 2131165299;
        @DimenRes public static final int notification_right_icon_size = 2131165300;
        @DimenRes public static final int notification_right_side_padding_top = 2131165301;
        @DimenRes public static final int notification_small_icon_background_padding = 2131165302;
        @DimenRes public static final int notification_small_icon_size_as_large = 2131165303;
        @DimenRes public static final int notification_subtext_size = 2131165304;
        @DimenRes public static final int notification_top_pad = 2131165305;
        @DimenRes public static final int notification_top_pad_large_text = 2131165306;
        /**
         * ReservedDimen2 to ReservedDimen5 take 2131165307 to 2131165310, between
         * notification_top_pad_large_text (2131165306) and tooltip_corner_radius (2131165311).
         */
        @DimenRes public static final int ReservedDimen2 = 2131165307;
        @DimenRes public static final int ReservedDimen3 = 2131165308;
        @DimenRes public static final int ReservedDimen4 = 2131165309;
        @DimenRes public static final int ReservedDimen5 = 2131165310;
        @DimenRes public static final int tooltip_corner_radius = 2131165311;
        @DimenRes public static final int tooltip_horizontal_padding = 2131165312;
        @DimenRes public static final int tooltip_margin = 2131165313;
        @DimenRes public static final int tooltip_precise_anchor_extra_offset = 2131165314;
        @DimenRes public static final int tooltip_precise_anchor_threshold = 2131165315;
        @DimenRes public static final int tooltip_vertical_padding = 2131165316;
        @DimenRes public static final int tooltip_y_offset_non_touch = 2131165317;
        /**
         * tooltip_y_offset_touch, 2131165318, is the highest dimension ID, one above
         * tooltip_y_offset_non_touch.
         */
        @DimenRes public static final int tooltip_y_offset_touch = 2131165318;
    }

    /**
     * Color IDs run 2131099649 to 2131099746, one per declaration, 98 constants with no gap. Each
     * is the ID of a color or color list; the color value itself has to be resolved through the
     * resources.
     */
    public static final class ColorIds {
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes public static final int abc_color_highlight_material = 2131099653;
        @ColorRes public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes public static final int abc_hint_foreground_material_light = 2131099655;
        /**
         * ReservedColor1 is 2131099656, between abc_hint_foreground_material_light (2131099655)
         * and abc_primary_text_disable_only_material_dark (2131099657).
         */
        @ColorRes public static final int ReservedColor1 = 2131099656;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes public static final int abc_search_url_text = 2131099661;
        @ColorRes public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes public static final int abc_tint_default = 2131099668;
        @ColorRes public static final int abc_tint_edittext = 2131099669;
        @ColorRes public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes public static final int abc_tint_spinner = 2131099671;
        @ColorRes public static final int abc_tint_switch_track = 2131099672;
        /**
         * Dark sorts before light, so in the pairs listed here the light ID is the dark ID plus
         * one. For example, accent_material is 2131099673 and 2131099674, and ripple_material is
         * 2131099733 and 2131099734.
         */
        @ColorRes public static final int accent_material_dark = 2131099673;
        @ColorRes public static final int accent_material_light = 2131099674;
        @ColorRes public static final int background_floating_material_dark = 2131099675;
        @ColorRes public static final int background_floating_material_light = 2131099676;
        @ColorRes public static final int background_material_dark = 2131099677;
        @ColorRes public static final int background_material_light = 2131099678;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 2131099679;
        @ColorRes public static final int bright_foreground_disabled_material_light = 2131099680;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 2131099681;
        @ColorRes public static final int bright_foreground_inverse_material_light = 2131099682;
        @ColorRes public static final int bright_foreground_material_dark = 2131099683;
        @ColorRes public static final int bright_foreground_material_light = 2131099684;
        @ColorRes public static final int button_material_dark = 2131099685;
        @ColorRes public static final int button_material_light = 2131099686;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 2131099687;
        @ColorRes public static final int dim_foreground_disabled_material_light = 2131099688;
        @ColorRes public static final int dim_foreground_material_dark = 2131099689;
        @ColorRes public static final int dim_foreground_material_light = 2131099690;
        /**
         * ReservedColor2 to ReservedColor14 fill thirteen values, 2131099691 to 2131099703,
         * between dim_foreground_material_light and error_color_material_dark.
         */
        @ColorRes public static final int ReservedColor2 = 2131099691;
        @ColorRes public static final int ReservedColor3 = 2131099692;
        @ColorRes public static final int ReservedColor4 = 2131099693;
        @ColorRes public static final int ReservedColor5 = 2131099694;
        @ColorRes public static final int ReservedColor6 = 2131099695;
        @ColorRes public static final int ReservedColor7 = 2131099696;
        @ColorRes public static final int ReservedColor8 = 2131099697;
        @ColorRes public static final int ReservedColor9 = 2131099698;
        @ColorRes public static final int ReservedColor10 = 2131099699;
        @ColorRes public static final int ReservedColor11 = 2131099700;
        @ColorRes public static final int ReservedColor12 = 2131099701;
        @ColorRes public static final int ReservedColor13 = 2131099702;
        @ColorRes public static final int ReservedColor14 = 2131099703;
        @ColorRes public static final int error_color_material_dark = 2131099704;
        @ColorRes public static final int error_color_material_light = 2131099705;
        @ColorRes public static final int foreground_material_dark = 2131099706;
        @ColorRes public static final int foreground_material_light = 2131099707;
        @ColorRes public static final int highlighted_text_material_dark = 2131099708;
        @ColorRes public static final int highlighted_text_material_light = 2131099709;
        @ColorRes public static final int material_blue_grey_800 = 2131099710;
        @ColorRes public static final int material_blue_grey_900 = 2131099711;
        @ColorRes public static final int material_blue_grey_950 = 2131099712;
        @ColorRes public static final int material_deep_teal_200 = 2131099713;
        @ColorRes public static final int material_deep_teal_500 = 2131099714;
        @ColorRes public static final int material_grey_100 = 2131099715;
        @ColorRes public static final int material_grey_300 = 2131099716;
        /**
         * material_grey_50 (2131099717) comes after material_grey_300 (2131099716) and before
         * material_grey_600 (2131099718), because the names compare as text: 5 sorts after 3 and
         * before 6. The number in the name says nothing about its place by value.
         */
        @ColorRes public static final int material_grey_50 = 2131099717;
        @ColorRes public static final int material_grey_600 = 2131099718;
        @ColorRes public static final int material_grey_800 = 2131099719;
        @ColorRes public static final int material_grey_850 = 2131099720;
        @ColorRes public static final int material_grey_900 = 2131099721;
        @ColorRes public static final int notification_action_color_filter = 2131099722;
        @ColorRes public static final int notification_icon_bg_color = 2131099723;
        @ColorRes public static final int notification_material_background_media_default_color = 2131099724;
        @ColorRes public static final int primary_dark_material_dark = 2131099725;
        @ColorRes public static final int primary_dark_material_light = 2131099726;
        @ColorRes public static final int primary_material_dark = 2131099727;
        @ColorRes public static final int primary_material_light = 2131099728;
        @ColorRes public static final int primary_text_default_material_dark = 2131099729;
        @ColorRes public static final int primary_text_default_material_light = 2131099730;
        @ColorRes public static final int primary_text_disabled_material_dark = 2131099731;
        @ColorRes public static final int primary_text_disabled_material_light = 2131099732;
        @ColorRes public static final int ripple_material_dark = 2131099733;
        @ColorRes public static final int ripple_material_light = 2131099734;
        @ColorRes public static final int secondary_text_default_material_dark = 2131099735;
        @ColorRes public static final int secondary_text_default_material_light = 2131099736;
        @ColorRes public static final int secondary_text_disabled_material_dark = 2131099737;
        @ColorRes public static final int secondary_text_disabled_material_light = 2131099738;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 2131099739;
        @ColorRes public static final int switch_thumb_disabled_material_light = 2131099740;
        @ColorRes public static final int switch_thumb_material_dark = 2131099741;
        @ColorRes public static final int switch_thumb_material_light = 2131099742;
        @ColorRes public static final int switch_thumb_normal_material_dark = 2131099743;
        @ColorRes public static final int switch_thumb_normal_material_light = 2131099744;
        @ColorRes public static final int tooltip_background_dark = 2131099745;
        /**
         * tooltip_background_light, 2131099746, is the highest color ID, one above
         * tooltip_background_dark.
         */
        @ColorRes public static final int tooltip_background_light = 2131099746;
    }

    /**
     * There are five bool IDs, 2131034113 to 2131034117, each used once. Each is the ID of a
     * stored boolean, not the boolean.
     */
    public static final class BoolIds {
        /**
         * ReservedBool1 and ReservedBool2 are declared first but hold the two highest values,
         * 2131034116 and 2131034117.
         */
        @BoolRes public static final int ReservedBool1 = 2131034116;
        @BoolRes public static final int ReservedBool2 = 2131034117;
        /**
         * The three abc_ booleans take 2131034113 to 2131034115, in spelling order.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 2131034115;
    }

    /**
     * Attribute IDs run 2130968577 to 2130968874, rising by one per declaration across 298
     * constants. One attribute has one ID here but a different index in each StyleableIds group.
     * For example, title is 2130968843 here, 27 in ActionBar and 21 in Toolbar.
     */
    public static final class AttrIds {
        /**
         * actionBarDivider holds the lowest attribute ID, 2130968577, and is index 0 in
         * AppCompatTheme.
         */
        @AttrRes public static final int actionBarDivider = 2130968577;
        @AttrRes public static final int actionBarItemBackground = 2130968578;
        @AttrRes public static final int actionBarPopupTheme = 2130968579;
        @AttrRes public static final int actionBarSize = 2130968580;
        @AttrRes public static final int actionBarSplitStyle = 2130968581;
        @AttrRes public static final int actionBarStyle = 2130968582;
        @AttrRes public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes public static final int actionBarTabStyle = 2130968584;
        @AttrRes public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes public static final int actionBarTheme = 2130968586;
        @AttrRes public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes public static final int actionButtonStyle = 2130968588;
        @AttrRes public static final int actionDropDownStyle = 2130968589;
        @AttrRes public static final int actionLayout = 2130968590;
        @AttrRes public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes public static final int actionMenuTextColor = 2130968592;
        @AttrRes public static final int actionModeBackground = 2130968593;
        @AttrRes public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes public static final int actionModeCutDrawable = 2130968597;
        @AttrRes public static final int actionModeFindDrawable = 2130968598;
        @AttrRes public static final int actionModePasteDrawable = 2130968599;
        @AttrRes public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes public static final int actionModeShareDrawable = 2130968602;
        @AttrRes public static final int actionModeSplitBackground = 2130968603;
        @AttrRes public static final int actionModeStyle = 2130968604;
        @AttrRes public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes public static final int actionProviderClass = 2130968608;
        @AttrRes public static final int actionViewClass = 2130968609;
        @AttrRes public static final int activityChooserViewStyle = 2130968610;
        @AttrRes public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes public static final int alertDialogStyle = 2130968613;
        @AttrRes public static final int alertDialogTheme = 2130968614;
        @AttrRes public static final int allowStacking = 2130968615;
        /**
         * alpha is 2130968616. It corresponds to ColorStateListItem_alpha (0), not
         * ColorStateListItem_android_alpha (1).
         */
        @AttrRes public static final int alpha = 2130968616;
        @AttrRes public static final int alphabeticModifiers = 2130968617;
        @AttrRes public static final int arrowHeadLength = 2130968618;
        @AttrRes public static final int arrowShaftLength = 2130968619;
        @AttrRes public static final int autoCompleteTextViewStyle = 2130968620;
        @AttrRes public static final int autoSizeMaxTextSize = 2130968621;
        @AttrRes public static final int autoSizeMinTextSize = 2130968622;
        @AttrRes public static final int autoSizePresetSizes = 2130968623;
        @AttrRes public static final int autoSizeStepGranularity = 2130968624;
        @AttrRes public static final int autoSizeTextType = 2130968625;
        @AttrRes public static final int background = 2130968626;
        @AttrRes public static final int backgroundSplit = 2130968627;
        @AttrRes public static final int backgroundStacked = 2130968628;
        @AttrRes public static final int backgroundTint = 2130968629;
        @AttrRes public static final int backgroundTintMode = 2130968630;
        @AttrRes public static final int barLength = 2130968631;
        @AttrRes public static final int borderlessButtonStyle = 2130968632;
        @AttrRes public static final int buttonBarButtonStyle = 2130968633;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 2130968634;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 2130968635;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 2130968636;
        @AttrRes public static final int buttonBarStyle = 2130968637;
        @AttrRes public static final int buttonCompat = 2130968638;
        @AttrRes public static final int buttonGravity = 2130968639;
        @AttrRes public static final int buttonIconDimen = 2130968640;
        @AttrRes public static final int buttonPanelSideLayout = 2130968641;
        @AttrRes public static final int buttonStyle = 2130968642;
        @AttrRes public static final int buttonStyleSmall = 2130968643;
        @AttrRes public static final int buttonTint = 2130968644;
        @AttrRes public static final int buttonTintMode = 2130968645;
        @AttrRes public static final int checkboxStyle = 2130968646;
        @AttrRes public static final int checkedTextViewStyle = 2130968647;
        @AttrRes public static final int closeIcon = 2130968648;
        @AttrRes public static final int closeItemLayout = 2130968649;
        @AttrRes public static final int collapseContentDescription = 2130968650;
        @AttrRes public static final int collapseIcon = 2130968651;
        /**
         * color (2130968652) precedes colorAccent (2130968653) as its prefix. The ten color*
         * attributes that follow line up with AppCompatTheme indexes 48 to 57.
         */
        @AttrRes public static final int color = 2130968652;
        @AttrRes public static final int colorAccent = 2130968653;
        @AttrRes public static final int colorBackgroundFloating = 2130968654;
        @AttrRes public static final int colorButtonNormal = 2130968655;
        @AttrRes public static final int colorControlActivated = 2130968656;
        @AttrRes public static final int colorControlHighlight = 2130968657;
        @AttrRes public static final int colorControlNormal = 2130968658;
        @AttrRes public static final int colorError = 2130968659;
        @AttrRes public static final int colorPrimary = 2130968660;
        @AttrRes public static final int colorPrimaryDark = 2130968661;
        @AttrRes public static final int colorSwitchThumbNormal = 2130968662;
        @AttrRes public static final int commitIcon = 2130968663;
        @AttrRes public static final int contentDescription = 2130968664;
        @AttrRes public static final int contentInsetEnd = 2130968665;
        @AttrRes public static final int contentInsetEndWithActions = 2130968666;
        @AttrRes public static final int contentInsetLeft = 2130968667;
        @AttrRes public static final int contentInsetRight = 2130968668;
        @AttrRes public static final int contentInsetStart = 2130968669;
        @AttrRes public static final int contentInsetStartWithNavigation = 2130968670;
        @AttrRes public static final int controlBackground = 2130968671;
        @AttrRes public static final int coordinatorLayoutStyle = 2130968672;
        @AttrRes public static final int customNavigationLayout = 2130968673;
        @AttrRes public static final int defaultQueryHint = 2130968674;
        @AttrRes public static final int dialogCornerRadius = 2130968675;
        @AttrRes public static final int dialogPreferredPadding = 2130968676;
        @AttrRes public static final int dialogTheme = 2130968677;
        @AttrRes public static final int displayOptions = 2130968678;
        @AttrRes public static final int divider = 2130968679;
        @AttrRes public static final int dividerHorizontal = 2130968680;
        @AttrRes public static final int dividerPadding = 2130968681;
        @AttrRes public static final int dividerVertical = 2130968682;
        @AttrRes public static final int drawableBottomCompat = 2130968683;
        @AttrRes public static final int drawableEndCompat = 2130968684;
        @AttrRes public static final int drawableLeftCompat = 2130968685;
        @AttrRes public static final int drawableRightCompat = 2130968686;
        @AttrRes public static final int drawableSize = 2130968687;
        @AttrRes public static final int drawableStartCompat = 2130968688;
        @AttrRes public static final int drawableTint = 2130968689;
        @AttrRes public static final int drawableTintMode = 2130968690;
        @AttrRes public static final int drawableTopCompat = 2130968691;
        @AttrRes public static final int drawerArrowStyle = 2130968692;
        @AttrRes public static final int dropDownListViewStyle = 2130968693;
        @AttrRes public static final int dropdownListPreferredItemHeight = 2130968694;
        @AttrRes public static final int editTextBackground = 2130968695;
        @AttrRes public static final int editTextColor = 2130968696;
        @AttrRes public static final int editTextStyle = 2130968697;
        /**
         * elevation is 2130968698, and ActionBar_elevation is slot 12 in its group. The two
         * numbers are not interchangeable.
         */
        @AttrRes public static final int elevation = 2130968698;
        @AttrRes public static final int expandActivityOverflowButtonDrawable = 2130968699;
        @AttrRes public static final int fastScrollEnabled = 2130968700;
        @AttrRes public static final int fastScrollHorizontalThumbDrawable = 2130968701;
        @AttrRes public static final int fastScrollHorizontalTrackDrawable = 2130968702;
        @AttrRes public static final int fastScrollVerticalThumbDrawable = 2130968703;
        @AttrRes public static final int fastScrollVerticalTrackDrawable = 2130968704;
        @AttrRes public static final int firstBaselineToTopHeight = 2130968705;
        @AttrRes public static final int font = 2130968706;
        @AttrRes public static final int fontFamily = 2130968707;
        @AttrRes public static final int fontProviderAuthority = 2130968708;
        @AttrRes public static final int fontProviderCerts = 2130968709;
        @AttrRes public static final int fontProviderFetchStrategy = 2130968710;
        @AttrRes public static final int fontProviderFetchTimeout = 2130968711;
        @AttrRes public static final int fontProviderPackage = 2130968712;
        @AttrRes public static final int fontProviderQuery = 2130968713;
        @AttrRes public static final int fontStyle = 2130968714;
        @AttrRes public static final int fontVariationSettings = 2130968715;
        @AttrRes public static final int fontWeight = 2130968716;
        @AttrRes public static final int gapBetweenBars = 2130968717;
        @AttrRes public static final int goIcon = 2130968718;
        @AttrRes public static final int height = 2130968719;
        @AttrRes public static final int hideOnContentScroll = 2130968720;
        @AttrRes public static final int homeAsUpIndicator = 2130968721;
        @AttrRes public static final int homeLayout = 2130968722;
        @AttrRes public static final int icon = 2130968723;
        @AttrRes public static final int iconTint = 2130968724;
        @AttrRes public static final int iconTintMode = 2130968725;
        @AttrRes public static final int iconifiedByDefault = 2130968726;
        @AttrRes public static final int imageButtonStyle = 2130968727;
        @AttrRes public static final int indeterminateProgressStyle = 2130968728;
        @AttrRes public static final int initialActivityCount = 2130968729;
        @AttrRes public static final int isLightTheme = 2130968730;
        @AttrRes public static final int itemPadding = 2130968731;
        @AttrRes public static final int keylines = 2130968732;
        @AttrRes public static final int lastBaselineToBottomHeight = 2130968733;
        /**
         * layout (2130968734), layoutManager (2130968735) and layout_anchor (2130968736) follow
         * character-code order: a prefix first, then uppercase M before _.
         */
        @AttrRes public static final int layout = 2130968734;
        @AttrRes public static final int layoutManager = 2130968735;
        @AttrRes public static final int layout_anchor = 2130968736;
        @AttrRes public static final int layout_anchorGravity = 2130968737;
        @AttrRes public static final int layout_behavior = 2130968738;
        @AttrRes public static final int layout_dodgeInsetEdges = 2130968739;
        @AttrRes public static final int layout_insetEdge = 2130968740;
        @AttrRes public static final int layout_keyline = 2130968741;
        @AttrRes public static final int lineHeight = 2130968742;
        @AttrRes public static final int listChoiceBackgroundIndicator = 2130968743;
        @AttrRes public static final int listChoiceIndicatorMultipleAnimated = 2130968744;
        @AttrRes public static final int listChoiceIndicatorSingleAnimated = 2130968745;
        @AttrRes public static final int listDividerAlertDialog = 2130968746;
        @AttrRes public static final int listItemLayout = 2130968747;
        @AttrRes public static final int listLayout = 2130968748;
        @AttrRes public static final int listMenuViewStyle = 2130968749;
        @AttrRes public static final int listPopupWindowStyle = 2130968750;
        @AttrRes public static final int listPreferredItemHeight = 2130968751;
        @AttrRes public static final int listPreferredItemHeightLarge = 2130968752;
        @AttrRes public static final int listPreferredItemHeightSmall = 2130968753;
        @AttrRes public static final int listPreferredItemPaddingEnd = 2130968754;
        @AttrRes public static final int listPreferredItemPaddingLeft = 2130968755;
        @AttrRes public static final int listPreferredItemPaddingRight = 2130968756;
        @AttrRes public static final int listPreferredItemPaddingStart = 2130968757;
        @AttrRes public static final int logo = 2130968758;
        @AttrRes public static final int logoDescription = 2130968759;
        @AttrRes public static final int maxButtonHeight = 2130968760;
        @AttrRes public static final int measureWithLargestChild = 2130968761;
        @AttrRes public static final int menu = 2130968762;
        @AttrRes public static final int multiChoiceItemLayout = 2130968763;
        @AttrRes public static final int navigationContentDescription = 2130968764;
        @AttrRes public static final int navigationIcon = 2130968765;
        @AttrRes public static final int navigationMode = 2130968766;
        @AttrRes public static final int numericModifiers = 2130968767;
        @AttrRes public static final int overlapAnchor = 2130968768;
        @AttrRes public static final int paddingBottomNoButtons = 2130968769;
        @AttrRes public static final int paddingEnd = 2130968770;
        @AttrRes public static final int paddingStart = 2130968771;
        @AttrRes public static final int paddingTopNoTitle = 2130968772;
        @AttrRes public static final int panelBackground = 2130968773;
        @AttrRes public static final int panelMenuListTheme = 2130968774;
        @AttrRes public static final int panelMenuListWidth = 2130968775;
        @AttrRes public static final int popupMenuStyle = 2130968776;
        @AttrRes public static final int popupTheme = 2130968777;
        @AttrRes public static final int popupWindowStyle = 2130968778;
        @AttrRes public static final int preserveIconSpacing = 2130968779;
        @AttrRes public static final int progressBarPadding = 2130968780;
        @AttrRes public static final int progressBarStyle = 2130968781;
        @AttrRes public static final int queryBackground = 2130968782;
        @AttrRes public static final int queryHint = 2130968783;
        @AttrRes public static final int radioButtonStyle = 2130968784;
        @AttrRes public static final int ratingBarStyle = 2130968785;
        @AttrRes public static final int ratingBarStyleIndicator = 2130968786;
        @AttrRes public static final int ratingBarStyleSmall = 2130968787;
        /**
         * ReservedAttr1 is 2130968788, between ratingBarStyleSmall (2130968787) and reverseLayout
         * (2130968789).
         */
        @AttrRes public static final int ReservedAttr1 = 2130968788;
        @AttrRes public static final int reverseLayout = 2130968789;
        @AttrRes public static final int searchHintIcon = 2130968790;
        @AttrRes public static final int searchIcon = 2130968791;
        @AttrRes public static final int searchViewStyle = 2130968792;
        @AttrRes public static final int seekBarStyle = 2130968793;
        @AttrRes public static final int selectableItemBackground = 2130968794;
        @AttrRes public static final int selectableItemBackgroundBorderless = 2130968795;
        @AttrRes public static final int showAsAction = 2130968796;
        @AttrRes public static final int showDividers = 2130968797;
        @AttrRes public static final int showText = 2130968798;
        @AttrRes public static final int showTitle = 2130968799;
        @AttrRes public static final int singleChoiceItemLayout = 2130968800;
        @AttrRes public static final int spanCount = 2130968801;
        @AttrRes public static final int spinBars = 2130968802;
        @AttrRes public static final int spinnerDropDownItemStyle = 2130968803;
        @AttrRes public static final int spinnerStyle = 2130968804;
        @AttrRes public static final int splitTrack = 2130968805;
        @AttrRes public static final int srcCompat = 2130968806;
        @AttrRes public static final int stackFromEnd = 2130968807;
        @AttrRes public static final int state_above_anchor = 2130968808;
        @AttrRes public static final int statusBarBackground = 2130968809;
        @AttrRes public static final int subMenuArrow = 2130968810;
        @AttrRes public static final int submitBackground = 2130968811;
        @AttrRes public static final int subtitle = 2130968812;
        @AttrRes public static final int subtitleTextAppearance = 2130968813;
        @AttrRes public static final int subtitleTextColor = 2130968814;
        @AttrRes public static final int subtitleTextStyle = 2130968815;
        @AttrRes public static final int suggestionRowLayout = 2130968816;
        @AttrRes public static final int switchMinWidth = 2130968817;
        @AttrRes public static final int switchPadding = 2130968818;
        @AttrRes public static final int switchStyle = 2130968819;
        @AttrRes public static final int switchTextAppearance = 2130968820;
        @AttrRes public static final int textAllCaps = 2130968821;
        @AttrRes public static final int textAppearanceLargePopupMenu = 2130968822;
        @AttrRes public static final int textAppearanceListItem = 2130968823;
        @AttrRes public static final int textAppearanceListItemSecondary = 2130968824;
        @AttrRes public static final int textAppearanceListItemSmall = 2130968825;
        @AttrRes public static final int textAppearancePopupMenuHeader = 2130968826;
        @AttrRes public static final int textAppearanceSearchResultSubtitle = 2130968827;
        @AttrRes public static final int textAppearanceSearchResultTitle = 2130968828;
        @AttrRes public static final int textAppearanceSmallPopupMenu = 2130968829;
        @AttrRes public static final int textColorAlertDialogListItem = 2130968830;
        @AttrRes public static final int textColorSearchUrl = 2130968831;
        @AttrRes public static final int textLocale = 2130968832;
        /**
         * theme is 2130968833. View_theme (4) is its slot in the View group, while
         * View_android_theme (1) is a separate framework slot.
         */
        @AttrRes public static final int theme = 2130968833;
        @AttrRes public static final int thickness = 2130968834;
        @AttrRes public static final int thumbTextPadding = 2130968835;
        @AttrRes public static final int thumbTint = 2130968836;
        @AttrRes public static final int thumbTintMode = 2130968837;
        @AttrRes public static final int tickMark = 2130968838;
        @AttrRes public static final int tickMarkTint = 2130968839;
        @AttrRes public static final int tickMarkTintMode = 2130968840;
        @AttrRes public static final int tint = 2130968841;
        @AttrRes public static final int tintMode = 2130968842;
        @AttrRes public static final int title = 2130968843;
        @AttrRes public static final int titleMargin = 2130968844;
        @AttrRes public static final int titleMarginBottom = 2130968845;
        @AttrRes public static final int titleMarginEnd = 2130968846;
        @AttrRes public static final int titleMarginStart = 2130968847;
        @AttrRes public static final int titleMarginTop = 2130968848;
        @AttrRes public static final int titleMargins = 2130968849;
        @AttrRes public static final int titleTextAppearance = 2130968850;
        @AttrRes public static final int titleTextColor = 2130968851;
        @AttrRes public static final int titleTextStyle = 2130968852;
        @AttrRes public static final int toolbarNavigationButtonStyle = 2130968853;
        @AttrRes public static final int toolbarStyle = 2130968854;
        @AttrRes public static final int tooltipForegroundColor = 2130968855;
        @AttrRes public static final int tooltipFrameBackground = 2130968856;
        @AttrRes public static final int tooltipText = 2130968857;
        @AttrRes public static final int track = 2130968858;
        @AttrRes public static final int trackTint = 2130968859;
        @AttrRes public static final int trackTintMode = 2130968860;
        @AttrRes public static final int ttcIndex = 2130968861;
        @AttrRes public static final int viewInflaterClass = 2130968862;
        @AttrRes public static final int voiceIcon = 2130968863;
        /**
         * ReservedAttr2 is 2130968864, between voiceIcon (2130968863) and windowActionBar
         * (2130968865).
         */
        @AttrRes public static final int ReservedAttr2 = 2130968864;
        @AttrRes public static final int windowActionBar = 2130968865;
        @AttrRes public static final int windowActionBarOverlay = 2130968866;
        @AttrRes public static final int windowActionModeOverlay = 2130968867;
        @AttrRes public static final int windowFixedHeightMajor = 2130968868;
        @AttrRes public static final int windowFixedHeightMinor = 2130968869;
        @AttrRes public static final int windowFixedWidthMajor = 2130968870;
        @AttrRes public static final int windowFixedWidthMinor = 2130968871;
        @AttrRes public static final int windowMinWidthMajor = 2130968872;
        @AttrRes public static final int windowMinWidthMinor = 2130968873;
        /**
         * windowNoTitle, 2130968874, is the highest attribute ID, and AppCompatTheme_windowNoTitle
         * is the highest styleable index, 124.
         */
        @AttrRes public static final int windowNoTitle = 2130968874;
    }

    /**
     * There are two array IDs, 2130903041 and 2130903042, in declaration order. The array contents
     * live in the resources, not here.
     */
    public static final class ArrayIds {
        @ArrayRes public static final int constellations = 2130903041;
        @ArrayRes public static final int ReservedArray1 = 2130903042;
    }

    /**
     * Animation IDs fill 2130771969 to 2130771996, 28 constants for 28 values. The two Reserved
     * entries are declared first but hold the two highest values, 2130771995 and 2130771996.
     */
    public static final class AnimIds {
        @AnimRes public static final int ReservedAnim1 = 2130771995;
        @AnimRes public static final int ReservedAnim2 = 2130771996;
        /**
         * The twelve abc_ animations take 2130771969 to 2130771980, from abc_fade_in to
         * abc_tooltip_exit.
         */
        @AnimRes public static final int abc_fade_in = 2130771969;
        @AnimRes public static final int abc_fade_out = 2130771970;
        @AnimRes public static final int abc_grow_fade_in_from_bottom = 2130771971;
        @AnimRes public static final int abc_popup_enter = 2130771972;
        @AnimRes public static final int abc_popup_exit = 2130771973;
        @AnimRes public static final int abc_shrink_fade_out_from_bottom = 2130771974;
        @AnimRes public static final int abc_slide_in_bottom = 2130771975;
        @AnimRes public static final int abc_slide_in_top = 2130771976;
        @AnimRes public static final int abc_slide_out_bottom = 2130771977;
        @AnimRes public static final int abc_slide_out_top = 2130771978;
        @AnimRes public static final int abc_tooltip_enter = 2130771979;
        @AnimRes public static final int abc_tooltip_exit = 2130771980;
        /**
         * The checkbox and radio animations take 2130771981 to 2130771992: six btn_checkbox_
         * entries, then six btn_radio_ entries, with the to_off radio set before to_on.
         */
        @AnimRes public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
        @AnimRes public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
        @AnimRes public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
        @AnimRes public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
        @AnimRes public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
        @AnimRes public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
        @AnimRes public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
        @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
        @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
        @AnimRes public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
        @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
        @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
        /**
         * fade_in and fade_out (2130771993, 2130771994) are separate IDs from abc_fade_in and
         * abc_fade_out (2130771969, 2130771970). The abc_ prefix makes them different resources.
         */
        @AnimRes public static final int fade_in = 2130771993;
        @AnimRes public static final int fade_out = 2130771994;
    }
}
