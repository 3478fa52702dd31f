/*
 * Plays a loaded sample once, at full volume, priority 1000 and normal rate, as soon as the pool
 * finishes loading it; a zero sample id is skipped and the status is not checked.
 */
package app.qrcode;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    private final QrCodeFragment fragment;

    public SoundLoadListener(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId != 0) {
            soundPool.play(sampleId, 1, 1, 1000, 0, 1f);
        }
    }
}
