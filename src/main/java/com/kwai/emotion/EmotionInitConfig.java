/*
 * Abstract base whose defaults take the context from AppContextHolder and supply a logging
 * download listener; subclasses may override either.
 */
package com.kwai.emotion;

import android.content.Context;

import androidx.annotation.NonNull;

import app.emotion.LoggingDownloadListener;
import app.AppContextHolder;

public abstract class EmotionInitConfig {
    @NonNull
    public Context getContext(){
        return AppContextHolder.get().getContext();
    }

    @NonNull
    public OnEmotionDownloadListener getDownloadListener(){
       // Each call creates a new listener bound to this config.
       return new LoggingDownloadListener(this);
    }
}
