package com.kwai.emotion.core;

import com.kwai.emotion.data.EmotionPackage;

/**
 * Progress of the emoji package download: how many emoji images are cached and how many there are.
 */
public interface IEmojiCounter {

    int getCachedCount();

    int getEmojiCount();

    EmotionPackage getEmojiPackage();
}
