/*
 * Concrete entry that inflates a fixed layout and always creates a plain TrackedPresenter, so bind
 * and inflateInto never return early; it keeps the default non-clickable behaviour.
 */
package app.settings.entry;

import com.kuaishou.athena.R;

import app.feed.presenter.TrackedPresenter;

import androidx.annotation.Nullable;

public class SimpleEntryPresenter extends EntryBasePresenter {
    @Override
    public int getLayout() {
        return R.layout.zZg;
    }

    @Nullable
    @Override
    public TrackedPresenter createPresenter() {
        return new TrackedPresenter();
    }
}
