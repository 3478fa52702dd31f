/*
 * Runs on the main thread after the clear-all order-play lookup and acts only when the entity's
 * source is 3. In that case the stored pass-back is cleared. If the current play list type is also
 * 3, the player is unmuted and released, its queue and current task are emptied, and play data
 * switches to type 9 and is refilled.
 */
package app.download.list;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.play.order.PlayDataManager;
import app.db.migration.entity.OrderPlayInfoEntity;

import io.reactivex.functions.Consumer;

public final class ClearPlaybackConsumer<T> implements Consumer<OrderPlayInfoEntity>
{
    public static final ClearPlaybackConsumer INSTANCE = new ClearPlaybackConsumer();

    @Override
    public final void accept(OrderPlayInfoEntity orderPlayInfoEntity)
    {
        if (orderPlayInfoEntity.source == 3)
        {
            // This clearing happens whenever the source is 3, even when the list-type check below
            // fails.
            AppPrefs.setCurrentOrderPlayPassBack("");
            PlayDataManager playDataManager = PlayDataManager.getInstance();
            if (playDataManager.getCurrentPlayListType() == 3)
            {
                AudioPlayManager.getInstance().setMute(false);
                AudioPlayManager.getInstance().releasePlayer();
                AudioPlayManager.getInstance().prepareNext();
                AudioPlayManager.getInstance().playQueue.clear();
                AudioPlayManager audioPlayManager = AudioPlayManager.getInstance();
                audioPlayManager.setCurrentTask((AudioTask) null);
                PlayDataManager.getInstance().switchPlayType(9);
                PlayDataManager.getInstance().fillData();
            }
        }
    }
}
