/*
 * Holds only public static final String constants, with no methods or other state. Values come in
 * three spellings: upper case joined by underscores, lower case joined by underscores, and a few
 * camelCase strings. Java string comparison is case-sensitive, so pairs such as status and STATUS
 * never match. Each field is a compile-time constant that javac copies into every class reading
 * it, so a changed value reaches other classes only once they are recompiled. Several fields share
 * one value and compare equal.
 */
package app.logger.evmero;

/**
 * 埋点 所有乱七八糟 的字符常量
 *
 */
public class EvmeroConstants {
    /**
     * Its value matches the simple class name, but as a plain literal it does not follow a rename
     * of the class.
     */
    public static final String TAG = "EvmeroConstants";

    /**
     * From pos through number the values are the field names in lower snake case; for example
     * itemCount gives item_count and isFirst gives is_first.
     */
    public static final String pos = "pos";
    public static final String itemId = "item_id";
    public static final String source = "source";
    public static final String itemCount = "item_count";
    public static final String operateType = "operate_type";
    public static final String isFirst = "is_first";
    public static final String id = "id";
    public static final String number = "number";
    /**
     * playType is lower-case play_type, while playPage, named alike, holds upper-case PLAY_PAGE; a
     * field name's casing does not tell its value's casing.
     */
    public static final String playType = "play_type";
    public static final String playPage = "PLAY_PAGE";

    public static final String switchType = "switch_type";
    public static final String operateCard = "OPERATE_CARD";
    public static final String itemCardChannelDetail = "ITEM_CARD_CHANNEL_DETAIL";
    /**
     * switchTabType and switchTabTypeParam spell the same words as SWITCH_TAB_TYPE and
     * switch_tab_type, and equals treats the two as different strings. switchTabTypeChannelDetail
     * extends the upper-case one.
     */
    public static final String switchTabType = "SWITCH_TAB_TYPE";
    public static final String switchTabTypeParam = "switch_tab_type";
    public static final String switchTabTypeChannelDetail = "SWITCH_TAB_TYPE_CHANNEL_DETAIL";

    public static final String search = "SEARCH";
    public static final String recoDislike = "RECO_DISLIKE";
    public static final String panelPodcastSupplement = "PANEL_PODCAST_SUPPLEMENT";
    public static final String fansList = "FANS_LIST";
    public static final String bubbleClose = "BUBBLE_CLOSE";
    public static final String subscribeUpdate = "SUBSCRIBE_UPDATE";
    public static final String playBackground = "PLAY_BACKGROUND";
    public static final String upSlidePlayPage = "UP_SLIDE_PLAY_PAGE";
    public static final String subscribeList = "SUBSCRIBE_LIST";
    public static final String subscribeFeed = "SUBCRIBE_FEED";
    public static final String subscribeInput = "SUBSCRIBE_INPUT";
    public static final String subscribeInputFromOtherapp = "SUBSCRIBE_INPUT_FROM_OTHERAPP";
    public static final String subcribeFromOtherApp = "SUBCRIBE_FROM_OTHER_APP";
    public static final String pushWindows = "PUSH_WINDOWS";
    /**
     * DEVICE_PSD_RESULT and psdResult's psd_result further down differ in both case and words, so
     * they never match.
     */
    public static final String DEVICE_PSD_RESULT = "DEVICE_PSD_RESULT";
    public static final String userType = "user_type";
    public static final String RADIO_LISTEN = "RADIO_LISTEN";
    public static final String LISTEN_FULL = "LISTEN_FULL";
    public static final String detailPlaylist = "DETAIL_PLAYLIST";
    /**
     * PLAY_LIST, detailPlaylist, cardPlaylist, collectionPlaylist and panelPlayList each hold a
     * different value; only playlistId and playlistType are lower case.
     */
    public static final String PLAY_LIST = "PLAY_LIST";
    public static final String playlistId = "playlist_id";
    public static final String playlistType = "playlist_type";
    public static final String cardPlaylist = "CARD_PLAYLIST";
    public static final String REPEAT_RECORD = "REPEAT_RECORD";
    /**
     * relogin, reloginAbort and reloginSuccess are three distinct values sharing the RELOGIN
     * prefix.
     */
    public static final String relogin = "RELOGIN";
    public static final String reloginAbort = "RELOGIN_ABORT";
    public static final String reloginSuccess = "RELOGIN_SUCCESS";
    public static final String haveVoice = "have_voice";

    public static final String version = "VERSION";
    public static final String splash = "SPLASH";
    public static final String skipLaunchButton = "SKIP_LAUNCH_BUTTON";

    public static final String home = "HOME";
    public static final String sort = "SORT";
    public static final String videoPlay = "VIDEO_PLAY";
    public static final String welfareMore = "WELFARE_MORE";
    public static final String welfareMoreSetting = "WELFARE_MORE_SETTING";
    public static final String itemDetail = "ITEM_DETAIL";
    /**
     * itemTag, totalDuration and playTime return to lower snake case after the upper-case names
     * above.
     */
    public static final String itemTag = "item_tag";
    public static final String totalDuration = "total_duration";
    public static final String playTime = "play_time";

    /**
     * fold_unfold_type runs its words fold then unfold, the reverse of unfoldFold and
     * foldUnfoldParam below.
     */
    public static final String foldUnfoldType = "fold_unfold_type";

    /**
     * count and number are plain lower-case words with no underscore; neither matches itemCount's
     * item_count.
     */
    public static final String count = "count";
    public static final String markType = "mark_type";

    public static final String PODCAST_CARD = "PODCAST_CARD";

    public static final String notificationPlayControlCard = "NOTIFICATION_PLAY_CONTROL_CARD";
    public static final String GENERAL_POPUP = "GENERAL_POPUP";
    public static final String GENERAL_POPUP_CLOSE = "GENERAL_POPUP_CLOSE";
    public static final String GENERAL_BANNER = "GENERAL_BANNER";
    public static final String SPLASH_PHOTO = "SPLASH_PHOTO";
    public static final String SPLASH_REDIRECT = "SPLASH_REDIRECT";
    public static final String SPLASH_SKIP = "SPLASH_SKIP";
    public static final String COMMON_SHARE_CHANNEL = "COMMON_SHARE_CHANNEL";
    /**
     * Lower-case tag here and tagEvent's upper-case TAG further down are distinct. Neither equals
     * the class's own TAG field, whose value is EvmeroConstants.
     */
    public static final String tagParam = "tag";
    public static final String itemCard = "ITEM_CARD";
    public static final String switchTo = "switch_to";
    public static final String ANCHOR_CARD = "ANCHOR_CARD";
    public static final String unfoldFold = "UNFOLD_FOLD";
    public static final String shareSucceed = "SHARE_SUCCEED";
    public static final String phoneBinding = "PHONE_BINDING";
    public static final String ONE_KEY_LOGIN_GET_APPOINT_NUM_RESULT = "ONE_KEY_LOGIN_GET_APPOINT_NUM_RESULT";
    /**
     * The value is camelCase channelName, as with passbackParam below, not the snake case of most
     * lower-case keys.
     */
    public static final String channelName = "channelName";
    public static final String selectCountry = "SELECT_COUNTRY";
    public static final String LOGIN_CALLBACK = "LOGIN_CALLBACK";
    public static final String close = "CLOSE";
    /**
     * COLUMN_CARD, columnModule and columnDetail share the COLUMN prefix but have different
     * endings.
     */
    public static final String COLUMN_CARD = "COLUMN_CARD";
    public static final String DOWNLOAD_SPACE_UPPER = "DOWNLOAD_SPACE_UPPER";

    public static final String passbackParam = "passbackParam";
    public static final String popupId = "popup_id";
    public static final String tab = "tab";
    public static final String partType = "part_type";
    public static final String editNewer = "EDIT_NEWER";
    public static final String submitStatus = "SUBMIT_STATUS";
    public static final String loginNocodeResult = "LOGIN_NOCODE_RESULT";
    public static final String CODE_RESULT = "CODE_RESULT";
    public static final String splashTimeout = "SPLASH_TIMEOUT";


    public static final String recommendPage = "RECOMMEND_PAGE";
    public static final String recommendPodcast = "RECOMMEND_PODCAST";
    public static final String radioChannel = "RADIO_CHANNEL";
    public static final String settingSwitch = "SETTING_SWITCH";
    /**
     * Upper-case field name with lower-case value mandatory_type; likewise item_type below is a
     * snake_case field with a snake_case value.
     */
    public static final String MANDATORY_TYPE = "mandatory_type";
    public static final String switchPlayList = "SWITCH_PLAY_LIST";
    public static final String radioChannelSwitch = "RADIO_CHANNEL_SWITCH";

    public static final String addWaitPlay = "ADD_WAIT_PLAY";
    public static final String leaveApp = "LEAVE_APP";

    public static final String userId = "user_id";
    /**
     * unfold_fold is the lower-case form of unfoldFold's UNFOLD_FOLD, and it compares unequal both
     * to that and to fold_unfold_type.
     */
    public static final String foldUnfoldParam = "unfold_fold";

    public static final String bubble = "BUBBLE";
    public static final String ACCOUNT_SECURITY = "ACCOUNT_SECURITY";
    public static final String USER_HOMEPAGE = "USER_HOMEPAGE";
    public static final String LISTEN_HISTORY = "LISTEN_HISTORY";
    public static final String CLEANHISTORY_BUTTON = "CLEANHISTORY_BUTTON";
    public static final String LISTEN_HISTORY_SWITCH_TAB = "LISTEN_HISTORY_SWITCH_TAB";
    /**
     * windowKeepListening near the end holds this same string, so the two fields are
     * interchangeable and compare equal.
     */
    public static final String WINDOW_KEEP_LISTENING = "WINDOW_KEEP_LISTENING";
    public static final String BUTTON_CHANNEL = "BUTTON_CHANNEL";
    public static final String addPlayType = "add_play_type";
    public static final String addPlayStatus = "add_play_status";
    public static final String push = "PUSH";
    public static final String clearButton = "CLEAR_BUTTON";
    /**
     * podcast is a lone lower-case word; podcastId's podcast_id and the upper-case PODCAST values
     * are all different strings.
     */
    public static final String podcast = "podcast";
    public static final String OPERATE_COMMENT = "OPERATE_COMMENT";
    public static final String commentButton = "COMMENT_BUTTON";
    public static final String refreshNewItem = "REFRESH_NEW_ITEM";

    /**
     * Lower-case status and the STATUS constant further down are different strings under equals.
     */
    public static final String status = "status";
    public static final String tagEvent = "TAG";


    public static final String searchKey = "search_key";
    public static final String scanIt = "SCAN_IT";
    public static final String shareActive = "SHARE_ACTIVE";
    /**
     * shareButtonAlt and shareButton further down both hold SHARE_BUTTON, so either field yields
     * the same value.
     */
    public static final String shareButtonAlt = "SHARE_BUTTON";


    public static final String addVoiceButton = "ADD_VOICE_BUTTON";
    public static final String voiceBarButton = "VOICE_BAR_BUTTON";
    public static final String itemCardSwitch = "ITEM_CARD_SWITCH";
    public static final String channelDetail = "CHANNEL_DETAIL";
    public static final String channelList = "CHANNEL_LIST";
    public static final String userButton = "USER_BUTTON";
    public static final String timelineButton = "TIMELINE_BUTTON";

    public static final String userCard = "USER_CARD";
    /**
     * Same value as panelShare further down; the two fields are interchangeable.
     */
    public static final String panelShareAlt = "PANEL_SHARE";
    public static final String recommendButton = "RECOMMEND_BUTTON";
    public static final String imageError = "IMAGE_ERROR";
    public static final String selectAllButton = "SELECT_ALL_BUTTON";
    public static final String hotText = "hot_text";
    public static final String hotSearchWord = "HOT_SEARCH_WORD";
    public static final String functionButton = "FUNCTION_BUTTON";

    public static final String FEED_BACK = "FEED_BACK"; //反馈页面
    public static final String NO_RESULT = "NO_RESULT"; //无结果
    public static final String TOAST_BAR = "TOAST_BAR";
    public static final String SEARCH_BUTTON = "SEARCH_BUTTON";

    public static final String itemOperation = "ITEM_OPERATION";
    public static final String itemCommentDetail = "ITEM_COMMENT_DETAIL";
    public static final String subPos = "sub_pos";
    public static final String recommendComment = "RECOMMEND_COMMENT";
    public static final String itemComment = "ITEM_COMMENT";
    public static final String personalImageCrop = "PERSONAL_IMAGE_CROP";
    public static final String uploadScreenshoot = "UPLOAD_SCREENSHOOT";
    public static final String commitClean = "COMMIT_CLEAN";
    public static final String logInPhoneVerification = "LOG_IN_PHONE_VERIFICATION";
    public static final String logInPhoneConvenient = "LOG_IN_PHONE_CONVENIENT";

    /**
     * sug_key differs from sug's upper-case SUG both in case and by the extra word, so the two
     * never match.
     */
    public static final String sugKey = "sug_key";

    public static final String podcastHomepage = "PODCAST_HOMEPAGE";
    public static final String newVersionUpdateRemind = "NEW_VERSION_UPDATE_REMIND";

    public static final String identifyPodcastResult = "IDENTIFY_PODCAST_RESULT";

    public static final String columnModule = "COLUMN_MODULE";
    public static final String columnDetail = "COLUMN_DETAIL";

    public static final String panelShare = "PANEL_SHARE";
    public static final String myDownloads = "MY_DOWNLOADS";


    public static final String recommendDynamic = "RECOMMEND_DYNAMIC";

    public static final String followButton = "FOLLOW_BUTTON";
    public static final String followList = "FOLLOW_LIST";
    public static final String panelComment = "PANEL_COMMENT";
    public static final String panelRecommendItem = "PANEL_RECOMMEND_ITEM";
    public static final String recommendComment_detail = "RECOMMEND_COMMENT_DETAIL";
    public static final String shareWindow = "SHARE_WINDOW";
    public static final String panelPlayList = "PANEL_PLAY_LIST";
    public static final String mySpaceScanIt = "MY_SPACE_SCAN_IT";
    public static final String subscribeButton = "SUBSCRIBE_BUTTON";

    public static final String downloadsDeleteButton = "DOWNLOADS_DELETE_BUTTON";

    public static final String dotMoreWindow = "DOT_MORE_WINDOW";

    public static final String sourceButton = "SOURCE_BUTTON";

    /**
     * Equal to subscribeList above. A String switch cannot list two equal constants as case
     * labels, so only one field of such a pair can appear in a single switch; the compiler rejects
     * the second.
     */
    public static final String subscribeListAlt = "SUBSCRIBE_LIST";

    public static final String shareButton = "SHARE_BUTTON";

    /**
     * Equal to pushWindows above, so the same switch rule applies.
     */
    public static final String pushWindowsAlt = "PUSH_WINDOWS";
    public static final String switchTabButton = "SWITCH_TAB_BUTTON";

    public static final String playButton = "PLAY_BUTTON";

    public static final String podcastId = "podcast_id";

    /**
     * last_page_name and hot_list_type are lower snake case, while the two hot list names between
     * them are upper case.
     */
    public static final String lastPageName = "last_page_name";
    public static final String mostCommentHotList = "MOST_COMMENT_HOT_LIST";
    public static final String mostRecommendHotList = "MOST_RECOMMEND_HOT_LIST";
    public static final String hotListType = "hot_list_type";

    public static final String commitButton = "COMMIT_BUTTON";
    public static final String privateSetting = "PRIVATE_SETTING";
    public static final String aboutUs = "ABOUT_US";

    public static final String likeButton = "LIKE_BUTTON";

    public static final String windowCommentDelete = "WINDOW_COMMENT_DELETE";

    public static final String userDetail = "USER_DETAIL";

    public static final String item_type = "item_type";

    public static final String KS_CONTENT_POPUP = "KS_CONTENT_POPUP";

    public static final String dislikeType = "dislike_type";

    public static final String recommendReasonType = "recommend_reason_type";
    public static final String MY_SPACE = "MY_SPACE";

    public static final String type = "type";
    /**
     * RECORD_VOICE is upper case, but record_result and record_duration are lower. RECORD_RESULT
     * further down differs from record_result only in case and so is a separate value.
     */
    public static final String RECORD_VOICE = "RECORD_VOICE";
    public static final String record_result = "record_result";
    public static final String record_duration = "record_duration";

    public static final String closeButton = "CLOSE_BUTTON";
    public static final String switchStyleButton = "SWITCH_STYLE_BUTTON";
    public static final String redPointBubble = "RED_POINT_BUBBLE";


    // splash
    public static final String splashRequestPermissionStart = "SPLASH_REQUEST_PERMISSION_START";
    /**
     * Eight constants start with SPLASH: splash, splashTimeout, SPLASH_PHOTO, SPLASH_REDIRECT,
     * SPLASH_SKIP, the two request-permission values and splashNetworkError. Every one of them is
     * a distinct string.
     */
    public static final String splashRequestPermissionEnd = "SPLASH_REQUEST_PERMISSION_END";
    public static final String splashNetworkError = "SPLASH_NETWORK_ERROR";


    // login
    public static final String loginErr = "LOGIN_ERR";
    /**
     * LOGIN_ERR and LOGIN_ERROR are separate values; equals on one never matches the other.
     */
    public static final String loginError = "LOGIN_ERROR";
    /**
     * Three login spellings are defined: login here, log_in next, and LOG_IN further down. Each is
     * a different string, and logInTel adds a fourth, LOG_IN_TEL.
     */
    public static final String loginParam = "login";
    public static final String logIn = "log_in";
    public static final String logInTel = "LOG_IN_TEL";

    public static final String giveUpInterestPopup = "GIVE_UP_INTEREST_POPUP";

    public static final String playAutoDownload = "PLAY_AUTO_DOWNLOAD";

    public static final String panelPlaySettings = "PANEL_PLAY_SETTINGS";

    public static final String panelConfirmCancel = "PANEL_CONFIRM_CANCEL";

    public static final String notWifiDownloadsPopup = "NOT_WIFI_DOWNLOADS_POPUP";

    public static final String notWifiDownloadButton = "NOT_WIFI_DOWNLOAD_BUTTON";

    /**
     * From here the list mixes lower-case keys such as click_area, click_tab, play_detail,
     * tab_name and parent_id with upper-case names, with no grouping by case.
     */
    public static final String clickArea = "click_area";
    public static final String addToListButton = "ADD_TO_LIST_BUTTON";
    public static final String clickTab = "click_tab";
    public static final String downloadSetting = "DOWNLOAD_SETTING";
    public static final String playDetail = "play_detail";
    public static final String psdResult = "psd_result";
    public static final String startDownloadButton = "START_DOWNLOAD_BUTTON";
    public static final String tabName = "tab_name";
    public static final String itemSkipButton = "ITEM_SKIP_BUTTON";
    public static final String setting = "SETTING";
    public static final String parentId = "parent_id";
    public static final String LOG_IN = "LOG_IN";
    public static final String phoneBindingStatus = "PHONE_BINDING_STATUS";
    public static final String phoneBindingButton = "PHONE_BINDING_BUTTION";
    public static final String loginNocodeEnsure = "LOGIN_NOCODE_ENSURE";
    public static final String sug = "SUG";
    public static final String collectionPlaylist = "COLLECTION_PLAYLIST";
    public static final String sortButton = "SORT_BUTTON";
    public static final String downloadButton = "DOWNLOAD_BUTTON";
    public static final String openPushSwitchPopup = "OPEN_PUSH_SWITCH_POPUP";
    public static final String RECORD_RESULT = "RECORD_RESULT";
    public static final String name = "name";
    public static final String speakButton = "SPEAK_BUTTON";
    public static final String STATUS = "STATUS";
    public static final String batchDownload = "BATCH_DOWNLOAD";
    public static final String downloadStatus = "DOWNLOAD_STATUS";
    public static final String windowKeepListening = "WINDOW_KEEP_LISTENING";
    public static final String interestInput = "INTEREST_INPUT";
    public static final String changeBatch = "CHANGE_BATCH";
    /**
     * podcastCardChannelDetail and itemCardChannelDetail near the top share the
     * _CARD_CHANNEL_DETAIL ending but are different values.
     */
    public static final String podcastCardChannelDetail = "PODCAST_CARD_CHANNEL_DETAIL";
    /**
     * channel_card_name is lower snake case, unlike the camelCase value of channelName above.
     */
    public static final String channelCardName = "channel_card_name";
    public static final String channelCard = "CHANNEL_CARD";
    public static final String editUserInformation = "EDIT_USER_INFORMATION";
    /**
     * phoneBindingWarn joins phoneBinding, phoneBindingStatus and phoneBindingButton; all four
     * values differ.
     */
    public static final String phoneBindingWarn = "PHONE_BINDING_WARN";
}
