/*
 * Static settings for the Kwai player builders. configureBase, configureVod and
 * configureVodWithBuffers each turn off auto-start on prepare, so playback begins only on an
 * explicit start. The two VOD methods that have bodies also set the FFmpeg socket receive and send
 * buffers.
 */
package app.audio.player;

import com.kwai.video.player.kwai_player.KwaiPlayerBaseBuilder;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;

public class PlayerConfig {
    public static boolean enabled;

    public static void configureBase(KwaiPlayerBaseBuilder builder) {
        builder.setStartOnPrepared(false);
    }
    /**
     * 64 * 1024 gives 65536 bytes, used for both the receive and the send buffer.
     */
    public static final  int SOCKET_RECV_BUFFER_SIZE = 64 * 1024;
    public static final  int SOCKET_SEND_BUFFER_SIZE = 64 * 1024;

    public static final int MODE_SEQUENTIAL = 1;
     /**
      * Shifting 1 left by one gives 2, so each mode is a distinct bit. DEFAULT_MODE equals
      * MODE_SEQUENTIAL.
      */
     public static final int MODE_REPEAT_ONE = MODE_SEQUENTIAL << 1;
     public static final int DEFAULT_MODE = 1;


    public static void configureVodWithBuffers(KwaiPlayerVodBuilder builder) {
        builder.setStartOnPrepared(false);
        builder.setFFmpegSocketRecvBufferSize(SOCKET_RECV_BUFFER_SIZE);
        builder.setFFmpegSocketSendBufferSize(SOCKET_SEND_BUFFER_SIZE);
    }

    public static void placeholder() {

    }

    public static void configureVodOption(KwaiPlayerVodBuilder builder, boolean bOption) {

    }

    public static void configureVod(KwaiPlayerVodBuilder builder) {
        builder.setStartOnPrepared(false);
        builder.setFFmpegSocketRecvBufferSize(SOCKET_RECV_BUFFER_SIZE);
        builder.setFFmpegSocketSendBufferSize(SOCKET_SEND_BUFFER_SIZE);
    }

}
