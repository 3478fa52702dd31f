package com.kuaishou.athena.business.randomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.velbeno.drabelia.widget.CharactersFitMarqueeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.audio.player.AudioPlayManager;
import app.audio.player.RandomPlayAudioPlayer;
import app.main.AppPrefs;
import com.media.app.business.randomplay.repository.ChannelRepository;
import kayak.stubserver.StubServer;

/** The radio plays the episodes of a channel; leaving it can keep the episode playing. */
@RunWith(AppTestRunner.class)
public class RandomPlayActivityTest {
    private final RandomPlayAudioPlayer radioPlayer = RandomPlayAudioPlayer.getInstance();

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** The started app with its radio channels loaded (FMInitModule), then the radio opened with its own start(). */
    private RandomPlayActivity openRadio() {
        AppRun.agreePrivacy();
        AppRun.settle();
        assertTrue(AppRun.until(() -> !ChannelRepository.loadChannels().blockingGet().isEmpty()));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RandomPlayActivity.start(from);
        RandomPlayActivity radio = AppRun.next(from, RandomPlayActivity.class);
        assertTrue(AppRun.until(() -> radioPlayer.isPlaying() && radioPlayer.getCurrentItem() != null));
        return radio;
    }

    @Test
    public void radioPlaysNextAndKeepsTheEpisodeOnLeaving() throws Exception {
        StubServer server = AppRun.server();
        try {
            RandomPlayActivity radio = openRadio();
            CharactersFitMarqueeTextView title = radio.findViewById(R.id.eSg);
            String first = radioPlayer.getCurrentItem().playInfo.title;
            assertEquals(first, title.mText);

            radio.findViewById(R.id.dIg).performClick(); // next
            assertTrue(AppRun.until(() -> radioPlayer.isPlaying() && !first.equals(radioPlayer.getCurrentItem().playInfo.title)));
            assertEquals(radioPlayer.getCurrentItem().playInfo.title, title.mText);

            String second = radioPlayer.getCurrentItem().playInfo.itemId;
            radio.onBackPressed();
            assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null));
            assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.YCg).performClick()); // keep listening
            AudioPlayManager main = AudioPlayManager.getInstance();
            assertTrue(AppRun.until(() -> main.isPlaying() && second.equals(main.getCurrentItem().playInfo.itemId)));
            assertTrue(radio.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** The channel left last opens again, and only its episodes play (not the first channel's first). */
    @Test
    public void reopensTheChannelLeftLast() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setLastRandomPlayChannel("Bedtime");
            openRadio();
            assertTrue(radioPlayer.getCurrentItem().playInfo.itemId.startsWith("e4")); // Bedtime's podcast p4
        } finally {
            server.stop();
        }
    }

    /** A channel whose episodes could not load (the network was down) does not keep the next channel the user turns to from playing. */
    @Test
    public void aChannelTurnedToAfterAFailedLoadPlays() throws Exception {
        StubServer server = AppRun.server();
        StubServer back = null;
        try {
            AppRun.agreePrivacy();
            AppRun.settle();
            assertTrue(AppRun.until(() -> !ChannelRepository.loadChannels().blockingGet().isEmpty()));
            int port = server.port();
            server.stop(); // the network drops
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            RandomPlayActivity.start(from);
            RandomPlayActivity radio = AppRun.next(from, RandomPlayActivity.class);
            // the first channel's episodes and its listeners both fail, each with the network error
            assertTrue(AppRun.until(() -> ShadowToast.shownToastCount() >= 2));
            assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
            assertFalse(radioPlayer.isPlaying());

            back = new StubServer(port).logRequests(true).start(); // the network is back
            RandomPlayFragment dial = (RandomPlayFragment) radio.getSupportFragmentManager().findFragmentByTag("fragment_random_play");
            dial.recycler.smoothScrollToPosition(20); // the user turns the dial to the next channel
            assertTrue(AppRun.until(() -> radioPlayer.isPlaying() && radioPlayer.getCurrentItem() != null));
            assertEquals(radioPlayer.getCurrentItem().playInfo.title, ((CharactersFitMarqueeTextView) radio.findViewById(R.id.eSg)).mText);
        } finally {
            server.stop();
            if (back != null) back.stop();
        }
    }
}
