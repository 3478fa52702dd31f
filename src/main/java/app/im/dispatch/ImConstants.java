/*
 * Shared constants for the messaging layer: a 420 by 420 default image size, a retry limit of 10,
 * send-status codes, null and empty sentinels, and table names.
 */
package app.im.dispatch;

import android.graphics.Point;

public interface ImConstants {
    Point DEFAULT_IMAGE_SIZE = new Point(420, 420);
    int MAX_RETRY_COUNT = 10;
    int RESULT_CODE_BASE = 24100;
    String EMPTY_STRING = "";
    byte[] INVALID_BYTES = null;
    String INVALID_STRING = null;
    int INVALID_INTEGER = -2147389650;

    int SEND_MODE_NORMAL = 1;

    /**
     * Defined status codes are -1, 0, 1, 2 and 4; no constant here has the value 3.
     */
    int STATUS_UNKNOWN = -1;
    int STATUS_PENDING = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_FAILED = 2;
    int STATUS_SENDING = 4;

    String IM_PREFIX = "imsdk";
    String STAGING_PREFIX = "staging_";

    /**
     * Each table name joins IM_PREFIX with a suffix, so this one is imsdk_image_msg.
     */
    String IMAGE_MSG_TABLE = IM_PREFIX + "_image_msg";
    String AUDIO_MSG_TABLE = IM_PREFIX + "_audio_msg";
    String VIDEO_MSG_TABLE = IM_PREFIX + "_video_msg";
    String EMOTION_MSG_TABLE = IM_PREFIX + "_emotion_msg";
    String CUSTOM_MSG_TABLE = IM_PREFIX + "_custom_msg";
    String UNSUPPORTED_MSG_TABLE = IM_PREFIX + "_unsupported_msg";
    String FILE_MSG_TABLE = IM_PREFIX + "_file_msg";
    String RECALLED_MSG_TABLE = IM_PREFIX + "_recalled_msg";
    String FORWARD_MSG_TABLE = IM_PREFIX + "_forward_msg";
    String RED_PACKET_MSG_TABLE = IM_PREFIX + "_red_packet_msg";
}
