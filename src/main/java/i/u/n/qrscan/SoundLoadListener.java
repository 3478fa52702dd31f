/*
 * Plays a sample once, at full volume on both channels and normal rate, as soon as SoundPool
 * finishes loading it and reports a nonzero sample id.
 */
package i.u.n.qrscan;

import android.media.SoundPool;

/**
 * SoundPool的监听接口
 *
 */

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final QrScanFragment fragment;

    /*---------------------------- public camp ----------------------------*/

    public SoundLoadListener(QrScanFragment soundObj) {
        this.fragment = soundObj;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId != 0) {
            soundPool.play(sampleId, 1.0f, 1.0f, 1000, 0, 1.0f);
        }
    }
}
