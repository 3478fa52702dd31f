/*
 * Handles the stored channel list once it is loaded: it picks the channel to start on and passes
 * the entities, with an empty CategoryItem list, to RandomPlayFragment.accessBindChannels. The
 * start index is the position of the last played channel name if found, else the saved last
 * channel index. Load errors go to NetworkErrors.showError.
 */
package randomplay.ui;

import android.text.TextUtils;

import com.kuaishou.athena.business.randomplay.RandomPlayFragment;

import app.CollectionUtils;
import app.main.AppPrefs;
import app.db.migration.entity.FmChannelEntity;
import com.media.app.business.randomplay.model.CategoryItem;
import app.util2.NetworkErrors;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RandomPlayChannelsCallback implements SingleObserver<List<FmChannelEntity>> {

    public final RandomPlayFragment fragment;

    public RandomPlayChannelsCallback(RandomPlayFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull List<FmChannelEntity> chanelEntities) {

        List<CategoryItem> list = new ArrayList<>();
        // An empty result returns without binding anything.
        if (CollectionUtils.isEmpty(chanelEntities)) {
            return;
        }

        String lastChannel = AppPrefs.getLastRandomPlayChannel();
        int index = -1;
        for (int i = 0; i < chanelEntities.size(); i++) {
            if (TextUtils.equals(chanelEntities.get(i).channel, lastChannel)) {
                index = i;
                break;
            }
        }

        // Example: if the last channel name matches entry 1, the index is 1; if nothing matches,
        // the saved index is used exactly as read.
        if (index == -1) {
            index = AppPrefs.getLastFmChannelIndex();
        }

        RandomPlayFragment.accessBindChannels(fragment, chanelEntities, list, index);

    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        NetworkErrors.showError(throwable, "");
    }
}
