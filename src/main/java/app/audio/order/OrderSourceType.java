/*
 * Source retention means the annotation is dropped at compile time; only these five int constants
 * remain for code to compare against.
 */
package app.audio.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 指定播放列表来源类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderSourceType {
    int NONE = -1;
    int TYPE_ORDER = 1;
    int TYPE_RECO = 2;
    //已下载列表
    int TYPE_DOWNLOAD = 3;
    int TYPE_PLAYLIST = 4;
}
