/*
 * Finishes a last-item delete on the main thread. When the order-play entry's source is 3, it
 * clears the stored pass-back. If the play list type is still 3 at that point, it empties the
 * player queue, drops the current task, switches to play type 9 and refills play data. Unlike the
 * clear-all path, the player is not released here.
 */
package app.download.presenter;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.play.order.PlayDataManager;
import app.db.migration.entity.OrderPlayInfoEntity;

import io.reactivex.functions.Consumer;

public class DeleteResultConsumer implements Consumer<OrderPlayInfoEntity>
{
    public final DeleteClickListener listener;

    public DeleteResultConsumer(DeleteClickListener deleteClickListener)
    {
        this.listener = deleteClickListener;
    }

    @Override
    public void accept(OrderPlayInfoEntity entity)
            throws Exception
    {
        if (entity.source == 3)
        {
            AppPrefs.setCurrentOrderPlayPassBack("");
            if (PlayDataManager.getInstance().getCurrentPlayListType() == 3)
            {
                AudioPlayManager.getInstance().playQueue.clear();
                AudioPlayManager.getInstance().setCurrentTask((AudioTask) null);
                PlayDataManager.getInstance().switchPlayType(9);
                PlayDataManager.getInstance().fillData();
            }
        }
    }
}
