package com.kuaishou.athena.business.podcast.presenter;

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
import app.podcast.model.AudioInfo;
import app.podcast.model.EpisodeInfo;

/** An episode row scrolled out of the list is recycled (its episode cleared) when one is added to or removed from the play list. */
@RunWith(AppTestRunner.class)
public class EpisodesInfoPresenterTest {
    private final List<Throwable> failures = new ArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Test
    public void aRecycledRowIgnoresAddAndRemove() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EpisodeInfo episode = new EpisodeInfo();
        episode.itemId = "item1";
        episode.audioInfo = new AudioInfo();
        EpisodesInfoPresenter row = new EpisodesInfoPresenter();
        row.create(ViewInflater.inflate(new FrameLayout(screen), R.layout.ZWg));
        row.bind(episode);
        row.unbind();
        EventBus.getDefault().register(this);
        try {
            EventBus.getDefault().post(new ItemCoverHolder("item2", null));
            EventBus.getDefault().post(new ItemTargetHolder("item2"));
        } finally {
            EventBus.getDefault().unregister(this);
            row.destroy();
        }
        assertEquals(new ArrayList<Throwable>(), failures);
    }
}
