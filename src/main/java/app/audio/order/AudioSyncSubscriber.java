package app.audio.order;

import app.play.order.PlayDataManager;
import app.util2.BaseSubscriber;

/**
 * 数据库更新完成后 重新填充播放数据
 */
public class AudioSyncSubscriber extends BaseSubscriber<Integer> {

    private final PlayButtonListener listener;

    public AudioSyncSubscriber(PlayButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Once the anchor update has written to the database, the play data is rebuilt from it; the
     * row count is ignored.
     */
    @Override
    public void onSuccess(@k.a.b.e_2 Integer integer) {
        PlayDataManager.getInstance().fillData();
    }
}
