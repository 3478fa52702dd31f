/*
 * Supplies lazily compiled, case-insensitive file-name patterns for media extensions, and wraps
 * audio focus requests. Each pattern getter compiles its pattern on first use and caches it in a
 * static field. Audio focus is requested as AUDIOFOCUS_GAIN on the music stream. On API 26 and
 * above this uses AudioFocusRequest; below that it uses the older listener-based call.
 */
package app.util2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import java.util.regex.Pattern;

public class MediaUtils {
    /**
     * Each field is null until its getter first runs, so read the patterns through the getters.
     */
    public static Pattern imagePattern;
    public static Pattern videoPattern;
    public static Pattern mp4Pattern;
    public static Pattern mp3Pattern;
    public static Pattern jpegPngBmpPattern;
    public static Pattern gifPattern;

    public static Pattern getMp3Pattern() {
        if (mp3Pattern == null) {
            mp3Pattern = Pattern.compile(".*\\.(mp3)$", Pattern.CASE_INSENSITIVE);
        }
        return mp3Pattern;
    }

    public static Pattern getImagePattern() {
        if (imagePattern == null) {
            // Matches names ending in .jpg, .jpeg, .png, .gif or .bmp in any letter case, such as
            // "A.JPEG". With matches(), the leading .* allows any prefix.
            imagePattern = Pattern.compile(".*\\.(jpe?g|png|gif|bmp)$", Pattern.CASE_INSENSITIVE);
        }
        return imagePattern;
    }

    public static Pattern getMp4Pattern() {
        if (mp4Pattern == null) {
            // gif and jif count as mp4 here, so this pattern overlaps getGifPattern.
            mp4Pattern = Pattern.compile(".*\\.(mp4|jif|gif)$", Pattern.CASE_INSENSITIVE);
        }
        return mp4Pattern;
    }

    public static Pattern getVideoPattern() {
        if (videoPattern == null) {
            // wav is in the list, so .wav files match the video pattern as well.
            videoPattern = Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", Pattern.CASE_INSENSITIVE);
        }
        return videoPattern;
    }

    public static Pattern getGifPattern() {
        if (gifPattern == null) {
            gifPattern = Pattern.compile(".*\\.(gif)$", Pattern.CASE_INSENSITIVE);
        }
        return gifPattern;
    }

    public static Pattern getJpegPngBmpPattern() {
        if (jpegPngBmpPattern == null) {
            jpegPngBmpPattern = Pattern.compile(".*\\.(jpe?g|png|bmp)$", Pattern.CASE_INSENSITIVE);
        }
        return jpegPngBmpPattern;
    }

    public static int requestAudioFocus(Context context, boolean video, AudioManager.OnAudioFocusChangeListener listener) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The content type is movie when video is true and music otherwise. The legacy stream type
        // is set to music in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return am.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(listener)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(video ? AudioAttributes.CONTENT_TYPE_MOVIE : AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build())
                    .build());
        } else {
            return am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Uses the listener-based call on every API level. The listener must be the same one that was
     * passed to requestAudioFocus.
     */
    public static int abandonAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.abandonAudioFocus(listener);
    }
}
