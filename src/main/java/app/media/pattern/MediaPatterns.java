/*
 * Holds regular expressions, compiled on first use, that sort a file name or path by its final
 * extension into image, web image, mp4-like, video, mp3 or audio groups. Each getter compiles its
 * pattern once, stores it in the matching static field and returns that same instance on every
 * later call.
 */
package app.media.pattern;

import java.util.regex.Pattern;

/**
 * 全局正则表达式
 */
public class MediaPatterns {
    /**
     * Each field stays null until its getter first runs. The fields are public, so assigning one
     * replaces the pattern its getter returns from then on.
     */
    public static Pattern imagePattern;
    public static Pattern webImagePattern;
    public static Pattern mp4Pattern;
    public static Pattern videoPattern;
    public static Pattern mp3Pattern;
    public static Pattern audioPattern;

    /**
     * @return 图片格式: jpg, jpeg, png, gif, bmp, heif, heic, webp
     */
    public static Pattern getImagePattern() {
        if (imagePattern == null) {
            // The extension must be the last suffix and case is ignored, so "photo.JPG" and
            // "a.jpeg" match through jpe?g, while "a.png.txt" does not.
            imagePattern = Pattern.compile(".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$", Pattern.CASE_INSENSITIVE);
        }
        return imagePattern;
    }

    /**
     * @return 图片格式: jpg, jpeg, png, gif, bmp, webp
     */
    public static Pattern getWebImagePattern() {
        if (webImagePattern == null) {
            webImagePattern = Pattern.compile(".*\\.(jpe?g|png|gif|bmp|webp)$", Pattern.CASE_INSENSITIVE);
        }
        return webImagePattern;
    }

    /**
     * support mp4/gif/jif
     */
    public static Pattern getMp4Pattern() {
        if (mp4Pattern == null) {
            // Besides mp4, this group also accepts gif and jif names.
            mp4Pattern = Pattern.compile(".*\\.(mp4|jif|gif)$", Pattern.CASE_INSENSITIVE);
        }
        return mp4Pattern;
    }

    /**
     * 视频格式: asf, avi, avs, flv, m4v, mkv, mov, mp4, mpeg, wav, wmv, jif
     */
    public static Pattern getVideoPattern() {
        if (videoPattern == null) {
            videoPattern = Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", Pattern.CASE_INSENSITIVE);
        }
        return videoPattern;
    }

    public static Pattern getMp3Pattern() {
        if (mp3Pattern == null) {
            mp3Pattern = Pattern.compile(".*\\.(mp3)$", Pattern.CASE_INSENSITIVE);
        }
        return mp3Pattern;
    }

    public static Pattern getAudioPattern() {
        if (audioPattern == null) {
            // The upper-case alternatives still match lower-case names such as "song.aac" because
            // CASE_INSENSITIVE is set.
            audioPattern = Pattern.compile(".*\\.(mp3|m4a|ADIF|ADTS|AAC)$", Pattern.CASE_INSENSITIVE);
        }
        return audioPattern;
    }
}
