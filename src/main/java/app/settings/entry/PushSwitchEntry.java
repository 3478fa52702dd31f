/*
 * Switch row that flips through SwitchEntry, saves the new state as the recent-play-list
 * preference and sends it with the current personalization flag to updateSystemConfig. On a
 * network error it reverts both the view and the preference, posting the revert to the view.
 */
package app.settings.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.functional.BiCallback;
import app.main.AppPrefs;

import java.util.Map;

public class PushSwitchEntry extends SwitchEntry implements TaggedObjects {
    public BaseActivity activity;

    private void onSwitchChanged(View view) {
        // The parent flips the view, commits the state, sends any switch event and calls the
        // callback, so isSelected afterwards is the new state.
        super.onItemClick(view);

        // The preference is written before the request, so success needs no further work.
        AppPrefs.setEnableRecentPlayList(view.isSelected());

        // The new state is captured for the error handler to invert; e.g. switching on stores
        // true, and a failure sets both view and preference back to false.
        final boolean selected = view.isSelected();
        KwaiApp.getApiService().updateSystemConfig(view.isSelected(), AppPrefs.getDisablePersonalization())
                .subscribe(response -> {
                }, throwable -> view.post(() -> {
                    view.setSelected(!selected);
                    AppPrefs.setEnableRecentPlayList(!selected);
                }));
    }

    public PushSwitchEntry(BaseActivity activity, String title, CharSequence summary, Drawable icon, boolean selected, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, icon, selected, clickListener);
        this.activity = activity;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onItemClick(View view) {
        onSwitchChanged(view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(PushSwitchEntry.class, null);
        return map;
    }
}
