package com.kwai.emotion.core;

import com.kwai.emotion.data.EmotionPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The loaded emotion packages of one type (1 emoji, 3 third-party stickers).
 */
public class EmotionResourceHolder {

    public final int type;
    public final List<EmotionPackage> packages = new ArrayList<>();

    public EmotionResourceHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void add(EmotionPackage emotionPackage) {
        packages.add(emotionPackage);
    }

    public List<EmotionPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }
}
