/*
 * String constants that name resource categories, each value equal to its constant name. They are
 * used as tags, such as VIDEO_DOWNLOAD in CDN reports.
 */
package com.kwai.video.ksvodplayerkit.downloader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
  /**
   * Interface constants are implicitly public static final compile-time strings, so users compile
   * the literal in. To match the others, a new entry keeps its value equal to its name.
   */
  String FILTER = "FILTER";
  String THEME = "THEME";
  String MUSIC = "MUSIC";
  String KUAISHAN_TEMPLATE = "KUAISHAN_TEMPLATE";
  String EMOJI = "EMOJI";
  String MAGIC_FACE = "MAGIC_FACE";
  String MAGIC_GIFT = "MAGIC_GIFT";
  String VIDEO = "VIDEO";
  String SUBTITLE = "SUBTITLE";
  String OFFLINE_CACHE = "OFFLINE_CACHE";
  String PATCH = "PATCH";
  String FLUTTER = "FLUTTER";
  String HIAI_MAGIC_EMOJI_TRACK_DATA = "HIAI_MAGIC_EMOJI_TRACK_DATA";
  String VIDEO_SCENE = "VIDEO_SCENE";
  String LIVE_BACKGROUND_MUSIC = "LIVE_BACKGROUND_MUSIC";                   // 直播背景音乐
  String LIVE_KTV_MUSIC = "LIVE_KTV_MUSIC";                                 // 直播KTV音乐
  String KTV_SONG_PHOTO = "KTV_SONG_PHOTO";
  String MOMENT_PHOTO = "MOMENT_PHOTO";
  String ATLAS_PHOTO = "ATLAS_PHOTO";                                       // 图集相应资源
  String SINGLE_PHOTO = "SINGLE_PHOTO";                                     // 单图相应资源
  String LONG_PHOTO = "LONG_PHOTO";                                         // 长图相应资源
  String VIDEO_DOWNLOAD = "VIDEO_DOWNLOAD";                                 // 视频下载
  String MAGIC_EMOJI_TRACK_DATA = "MAGIC_EMOJI_TRACK_DATA";
  String MUSIC_BEAT_EFFECT = "MUSIC_BEAT_EFFECT";
  String HUAWEI_HIAI = "HUAWEI_HIAI";
  String IMAGE = "IMAGE";
  String PREFETCH_VIDEO = "PREFETCH_VIDEO";                           // 视频流预下载
  String PREFETCH_VIDEO_PCTR = "PREFETCH_VIDEO_PCTR";                           // pctr策略视频流预下载
  String UNKNOWN = "UNKNOWN";
  String MAKE_UP = "MAKE_UP";
}
