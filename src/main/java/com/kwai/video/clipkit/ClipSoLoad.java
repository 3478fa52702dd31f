/*
 * Routes native library loading for both the clip kit and Stannis through one caller-supplied
 * SoLoader. Stannis calls the bridge mStannisSoLoader, which delegates to mClipSoLoad while one is
 * set.
 */
package com.kwai.video.clipkit;

import com.kwai.video.stannis.StannisSoLoader;

public class ClipSoLoad {
  public static final String TAG = "ClipSoLoad";
  public static SoLoader mClipSoLoad;
  public static StannisSoLoader.SoLoader mStannisSoLoader = new StannisSoLoader.SoLoader() {
    @Override
    public void loadLibrary(String library) {
      if (mClipSoLoad != null) {
        mClipSoLoad.loadLibrary(library);
      }
    }
  };

  public interface SoLoader {
    void loadLibrary(String library);
  }

  public static void setSoLoad(SoLoader soLoad) {
    // A null loader is ignored, leaving both the Stannis bridge and the current loader unchanged.
    if (soLoad != null) {
      StannisSoLoader.setSoLoader(mStannisSoLoader);
      mClipSoLoad = soLoad;
    }
  }
}
