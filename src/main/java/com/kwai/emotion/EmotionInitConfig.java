package com.kwai.emotion;

import android.content.Context;

import e.b.G;

import lib.common.emotion.DownloadListenerAdapter;
import lib.common.middleware.core.AppContextHolder;

public abstract class EmotionInitConfig {
    @G
    public Context getContext(){
        return AppContextHolder.get().getContext();
    }

    @G
    public OnEmotionDownloadListener getDownloadListener(){
       // Each call builds a new adapter bound to this config.
       return new DownloadListenerAdapter(this);
    }
}
