/*
 * A plain data holder with no methods. The static fields have one copy for the whole process, and
 * every PlayerConfig instance sees that same copy. The instance fields belong to each object.
 * Fields without an initializer start at Java defaults: 0, false or null. Some counters and
 * positions start at -1 instead, so 0 stays a separate value.
 */
package app.kayak.common;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerConfig {
    /**
     * These statics are process-wide. A write through any instance or class reference is seen by
     * all readers.
     */
    public static long lastSyncTime;
    public static int lastIndex;
    public static long lastLoadTime;
    public static int lastErrorIndex;
    public static boolean loggedIn;
    public static boolean debugEnabled;
    public static long lastModified;
    public static String deviceId;
    public static String hostName;
    public static String referer;
    // 6 小时
    public static long cacheTimeoutMs = 21600000L;
    public static boolean wifiOnly;
    public static boolean offlineModeEnabled;
    public static boolean networkLimited;
    public static boolean networkWarning;
    public static boolean hardwareDecodeEnabled;
    public static String cacheDirectory;
    public static boolean isCache;
    public static boolean mediaCodecEnabled;
    public static String mediaCodecName;
    public static long cacheSize;
    /**
     * From here on, fields are per instance. flagMap, historyList and timestampMap have no
     * initializer and stay null until assigned, so code must assign them before reading through
     * them.
     */
    public boolean prepared;
    public String videoUrl;
    public HashMap<String, Boolean> flagMap;
    public long sizeBytes;
    public long bookmarkPosition;
    public ArrayList<String> historyList;
    public boolean loadingDone;
    public boolean ready;
    public long updateTime;
    public long lastKnownPosition;
    public long bufferedBytes;
    public boolean tipVisible;
    public int errorCode;
    public String tag;
    public long duration;
    public long totalBytes;
    public long elapsedMs;
    public String title;
    public int width;
    public String coverImageUrl;
    public long startOffset;
    public boolean showCover;
    public boolean seeking;
    public long startTime;
    public int level;
    public boolean cached;
    /**
     * A separate field from bufferDurationMs (default -1) and bufferMs (default 0). The three hold
     * independent values.
     */
    public long bufferedDurationMs;
    public String channelName;
    public long position;
    public int retryTimes;
    public boolean downloading;
    public boolean stalled;
    public String videoId;
    public String shareUrl;
    public boolean showControls;
    public boolean playing;
    public boolean paused;
    public String pageName;
    public String coverUrl;
    public boolean clickable;
    public boolean shuffle;
    public int selectedIndex;
    public String authorName;
    public boolean muted;
    public int displayMode;
    public int height;
    public String shareIcon;
    public boolean touchScrolling;
    public boolean controlsVisible;
    public boolean augmented;
    public boolean pendingDownload;
    public boolean collected;
    public boolean needsRefresh;
    public boolean progressVisible;
    public long pausedAt;
    public boolean hasAudio;
    public long endTime;
    public int rotation;
    public boolean liked;
    public boolean leaving;
    public HashMap<String, Long> timestampMap;
    public boolean miniPlayer;
    public long lastWatchPosition;
    public long endOffset;
    public int offset;
    /**
     * From here on, fields carry explicit starting values. Several booleans start true, so a new
     * instance is not all-false.
     */
    public boolean collapsed = false;
    public int bufferState = -1;
    public int count = 0;
    public long bufferMs = 0L;
    public boolean loopPlayback = true;
    public boolean soundEnabled = true;
    public int pageSize = 1;
    public boolean touchEnabled = true;
    public boolean gestureEnabled = true;
    public boolean fullscreen = false;
    public boolean doubleTapEnabled = true;
    public boolean hasVideo = true;
    public boolean hidden = false;
    /**
     * Starts at -1, as do bufferState, maxRetry, lastUpdateTime and bufferDurationMs, so a value
     * of 0 is distinguishable from never set.
     */
    public int index = -1;
    /**
     * Starts as an empty string rather than null, unlike the other String fields.
     */
    public String extra = "";
    public boolean waitingNext = false;
    public long lastUpdateTime = -1L;
    public long bufferDurationMs = -1L;
    public boolean reportEnabled = false;
    public boolean adEnabled = false;
    public boolean notifyEnabled = true;
    public int zoomLevel = 1;
    public boolean commentsOpen = true;
    public boolean shareEnabled = true;
    public boolean forwardEnabled = true;
    public boolean keepScreenOn = true;
    public boolean lockScreenEnabled = true;
    public boolean visible = true;
    public int maxRetry = -1;
    public boolean pipEnabled = false;
    public boolean landscapeLocked = false;
    public boolean lockZoom = false;
    public boolean forceFullVideo = false;
    public boolean enabled = true;
    public boolean voiceEnabled = true;
    public boolean danmakuEnabled = true;
    public boolean userVisible = true;
    public boolean repeat = false;
    public boolean doubleSpeedLoop = false;
    public boolean finished = false;
    public boolean isTV = false;
    public boolean downloadAddComment = false;
    /**
     * A float where 1.0F is the starting rate.
     */
    public float playbackRate = 1.0F;
    public int resolution = 1;
    public boolean maskVisible = true;
}
