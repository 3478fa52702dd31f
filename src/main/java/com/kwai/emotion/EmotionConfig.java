/*
 * Holds the directory where emotion files are saved, set through a Builder. build copies saveDir
 * into a new config, so later setSaveDir calls on the builder leave configs already built
 * unchanged. isTestEnv reads the test-mode flag from the global app context on each call.
 */
package com.kwai.emotion;

import app.AppContextHolder;

public class EmotionConfig{
    public String saveDir;

    public EmotionConfig(String saveDir){
        this.saveDir = saveDir;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public boolean isTestEnv() {
        return AppContextHolder.get().getCommonParams().isTestMode();
    }

    public static Builder create() {
        return new Builder();
    }

  public EmotionConfig() {
  }

  public static class Builder {
    public final EmotionConfig mConfig;

    public Builder() {
      mConfig = new EmotionConfig();
    }


    public EmotionConfig build() {
      return new EmotionConfig(mConfig.saveDir);
    }

    public Builder setSaveDir(String emojiFilePath) {
      mConfig.saveDir = emojiFilePath;
      return this;
    }
  }
}
