/*
 * Settings page presenter that supplies the R.layout.DZg layout and a plain TrackedPresenter,
 * leaving all other behaviour to EntryBasePresenter.
 */
package app.settings.entry;

import androidx.annotation.NonNull;

import com.kuaishou.athena.R;

import app.feed.presenter.TrackedPresenter;

public class SettingsPageFragment extends EntryBasePresenter {

    @NonNull
    @Override
    public TrackedPresenter createPresenter() {
        return new TrackedPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.DZg;
    }
}
