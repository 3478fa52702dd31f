/*
 * Declares public string constants whose values spell out their own field names, for example
 * DETAIL_FRAGMENT holds "DETAIL_FRAGMENT". Two keys can only match if their strings are equal, so
 * every key is distinct from every other here. A new key should keep this pattern and not reuse an
 * existing value.
 */
package app.kayak.common;

/**
 * fragment 参数key
 */
public class FragmentKeys {
    /**
     * A separate key from FRAGMENT below, because the two values differ.
     */
    public static final String DETAIL_FRAGMENT = "DETAIL_FRAGMENT";
    public static final String DETAIL_INIT_PROGRESS = "DETAIL_INIT_PROGRESS";
    public static final String VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";
    public static final String EXTRA = "EXTRA";
    public static final String VIDEO_URI = "VIDEO_URI";
    public static final String MSG_PREVIEW = "MSG_PREVIEW";
    public static final String FRAGMENT = "FRAGMENT";
    /**
     * Not interchangeable with DETAIL_RECYCLER_VIEW further down, because the two strings differ.
     */
    public static final String RECYCLER_VIEW = "RECYCLER_VIEW";
    public static final String LIST_DATA = "LIST_DATA";                             // 列表数据
    public static final String DETAIL_PAGE_LIST = "DETAIL_PAGE_LIST";
    public static final String ADAPTER_POSITION = "ADAPTER_POSITION";

    /**
     * 通知 fragment  visible
     */
    public static final String FRAGMENT_VISIBLE_SIGNAL = "FRAGMENT_VISIBLE_SIGNAL";
    public static final String FEED_ITEM_CONTROL_SIGNAL = "FEED_ITEM_CONTROL_SIGNAL";

    //消息页的参数
    public static final String MESSAGE_TARGET_ID = "MESSAGE_TARGET_ID";
    public static final String MESSAGE_OPERATION_LISTENER = "MESSAGE_OPERATION_LISTENER";

    /**
     * The value writes DETAILWEB as one word with no underscore, so only this constant matches it.
     * A hand-typed "DETAIL_WEB_CONTROL_SIGNAL" would not.
     */
    public static final String DETAILWEB_CONTROL_SIGNAL = "DETAILWEB_CONTROL_SIGNAL";


    /**
     * 评论pageList
     */
    public static final String COMMENT_PAGE_TYPE = "COMMENT_PAGE_TYPE";
    public static final String COMMENT_PAGE_DETAIL = "COMMENT_PAGE_DETAIL";
    public static final String COMMENT_FEED_INFO = "COMMENT_FEED_INFO";
    public static final String COMMENT_FEED_STATUS = "COMMENT_FEED_STATUS";
    public static final String COMMENT_CMT_INFO = "COMMENT_CMT_INFO";
    public static final String COMMENT_CONTROL_SIGNAL = "COMMENT_CONTROL_SIGNAL";

    public static final String DO_DOWNLOAD_LIST = "DO_DOWNLOAD_LIST";                         // 尝试下载的列表
    public static final String DO_DOWNLOAD_PUBLISH_SUBJECT = "DO_DOWNLOAD_PUBLISH_SUBJECT";   // 下载事件的 Subject
    public static final String CONTAINER_VIEW = "CONTAINER_VIEW";
    /**
     * EMOJI_ITEM_CLICK and EMOTION_ITEM_CLICK are two different keys with different values. Check
     * which one is meant before you use it.
     */
    public static final String EMOJI_ITEM_CLICK = "EMOJI_ITEM_CLICK";                         // 表情点击
    public static final String EMOTION_ITEM_CLICK = "EMOTION_ITEM_CLICK";
    public static final String RV_SCROLL_SIGNAL = "RV_SCROLL_SIGNAL";


    // detail
    public static final String DETAIL_TEXTURE_LISTENERS = "DETAIL_TEXTURE_LISTENERS";   // 设置播放View listener
    public static final String DETAIL_RECYCLER_VIEW = "DETAIL_RECYCLER_VIEW";           // 传入RecyclerView
    public static final String DETAIL_ATTACH_LISTENERS = "DETAIL_ATTACH_LISTENERS";
    public static final String DETAIL_BEHAVIOR_EVENT = "DETAIL_BEHAVIOR_EVENT";
    public static final String DETAIL_PLAY_EVENT = "DETAIL_PLAY_EVENT";                 // 触发播放事件
    public static final String DETAIL_PLAYSTATE_EVENT = "DETAIL_PLAYSTATE_EVENT";       // 获取播放状态
    public static final String DETAIL_FROM = "DETAIL_FROM";       // activity 来源
}
