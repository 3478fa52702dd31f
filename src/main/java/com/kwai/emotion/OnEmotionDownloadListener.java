package com.kwai.emotion;

import com.kwai.emotion.data.EmotionPackage;

/**
 * Result of downloading the files of one emotion package.
 */
public interface OnEmotionDownloadListener {

    void onComplete(EmotionPackage emotionPackage);

    void onError(EmotionPackage emotionPackage, Throwable throwable);
}
