package com.kuaishou.athena.business.chat.photo;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.WindowImmersiveHelper;

/** The full-screen photo pager on a screen that takes no sent photos (its send button does nothing). */
@RunWith(AppTestRunner.class)
public class FullscreenPickPhotoFragmentTest {
    @Test
    public void aHostWithoutSendListenerStillShowsThePagerFullScreen() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FullscreenPickPhotoFragment pager = new FullscreenPickPhotoFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();

        assertTrue(pager.isResumed());
        assertTrue(WindowImmersiveHelper.isImmersive(screen.getWindow()));
    }
}
