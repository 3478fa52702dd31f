package com.kuaishou.athena.init.module;

import android.app.Application;

import app.chat.emotion.input.EmotionLoader;
import app.init.InitTask;

public class EmotionInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        // This runs only where isMainProcess() is true; otherwise emotion loading is skipped.
        if (!isMainProcess()) {
            return;
        }
        EmotionLoader.getInstance().init();
    }
}
