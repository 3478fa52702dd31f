package com.kuaishou.athena.business.tag.presenter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.ViewInflater;
import app.audio.model.OrderParams.ItemCoverHolder;
import app.audio.model.OrderParams.ItemTargetHolder;

/** A tag row is created but holds no episode (not bound yet, or recycled) when one is added to or removed from the play list. */
@RunWith(AppTestRunner.class)
public class TagPresenterTest {
    private final List<Throwable> failures = new ArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Test
    public void aRowWithoutAnEpisodeIgnoresAddAndRemove() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TagPresenter row = new TagPresenter(TagPresenter.TYPE_TAGGED_FEED);
        row.create(ViewInflater.inflate(new FrameLayout(screen), R.layout.GVg));
        EventBus.getDefault().register(this);
        try {
            EventBus.getDefault().post(new ItemCoverHolder("item1", null));
            EventBus.getDefault().post(new ItemTargetHolder("item1"));
        } finally {
            EventBus.getDefault().unregister(this);
            row.destroy();
        }
        assertEquals(new ArrayList<Throwable>(), failures);
    }
}
