/*
 * Enumerates four signals: web load finished, related load finished, load error, reload.
 */
package com.kuaishou.athena.business.episode.signal;

public enum ContentWebControlSignal {
    // web完成加载
    FINISH_LOADING,
    FINISH_LOADING_RELATE,
    // web加载出错
    ERROR_LOADING,
    // 重新加载web
    RELOAD
}
