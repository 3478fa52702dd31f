/*
 * Switch row for personalized recommendation that, unlike SwitchEntry, does not flip the view on
 * tap. Turning it off asks for confirmation in a dialog, and turning it on goes straight to the
 * server. updatePersonalizedRecommend sends the recent-play-list preference and the inverted flag
 * to updateSystemConfig; SwitchUpdateSuccessAction then stores the preference and commits the
 * switch state, while SwitchUpdateErrorAction only shows the error.
 */
package app.settings.entry;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.dialog2.BindableDialogFragment;
import app.functional.BiCallback;
import app.main.AppPrefs;

import java.util.Map;

public class PersonalizedRecommendEntry extends SwitchEntry implements TaggedObjects {

    public Activity mActivity;

    public PersonalizedRecommendEntry(Activity activity, String title, CharSequence summary, Drawable icon, boolean selected, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, icon, selected, clickListener);
        this.mActivity = activity;
    }

    @Override
    public void onItemClick(View clickedView) {
        // isSelected is the state before the tap: selected means on, so the tap offers to close
        // it; the close button leads to applyRecommendState(false), and cancel does nothing.
        if (clickedView.isSelected()) {
            new BindableDialogFragment.Builder(mActivity)
                    .setTitle("个性化推荐")
                    .setMessage("关闭后将无法收到皮艇为您个性化推荐的音频内容。如果希望获得更符合您喜好的内容推荐，建议开启")
                    .setNegativeButton(R.string.cancel, new KeepPersonalizedListener(this))
                    .setPositiveButton("关闭", new ClosePersonalizedListener(this))
                    .show();
        } else {
            // Turning on needs no confirmation, so the request is sent at once.
            updatePersonalizedRecommend(true);
        }
    }

    /**
     * NOTICE only @ClosePersonalizedListener
     */
    public static void applyRecommendState(PersonalizedRecommendEntry entry, boolean isRecommend) {
        entry.updatePersonalizedRecommend(isRecommend);
    }

    private void updatePersonalizedRecommend(final boolean recommend) {
        // The server takes a disable flag, so recommend true sends false; e.g. turning on sends
        // (recentPlayList, false). Nothing changes locally until the success callback runs.
        KwaiApp.getApiService().updateSystemConfig(AppPrefs.getEnableRecentPlayList(), !recommend)
                .subscribe(new SwitchUpdateSuccessAction(this, recommend),
                        new SwitchUpdateErrorAction(this));
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(PersonalizedRecommendEntry.class, null);
        return map;
    }
}
