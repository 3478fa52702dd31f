// Stand-in for com.kwai.video.ksvodplayerkit.KSVodConstants of the Kwai VOD player kit (not served on
// any registry): the event and error codes KSVodPlayer reports.
package com.kwai.video.ksvodplayerkit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KSVodConstants {
    public static final int KSVOD_PLAYER_EVENT_FIRST_FRAME_RENDERING_START = 3;
    public static final int KSVOD_PLAYER_EVENT_BUFFERING_START = 701;
    public static final int KSVOD_PLAYER_EVENT_BUFFERING_END = 702;
    public static final int KSVOD_PLAYER_EVENT_AUDIO_RENDERING_START = 10002;
    /** The source has played to its end. */
    public static final int KSVOD_PLAYER_EVENT_PLAY_TO_END = 10101;
    public static final int KSVOD_PLAYER_EVENT_STATE_CHANGED = 10103;

    public static final int KSVOD_PLAYER_ERROR_UNKNOWN = 1;
    public static final int KSVOD_PLAYER_ERROR_IO = -1004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface KSVodPlayerEventType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface KSVopPlayerErrorType {
    }
}
