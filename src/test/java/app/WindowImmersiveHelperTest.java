package app;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Hiding a screen's bars and showing them again. */
@RunWith(AppTestRunner.class)
public class WindowImmersiveHelperTest {
    @Test
    public void barsComeBackAfterEnteringTwice() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WindowImmersiveHelper helper = new WindowImmersiveHelper(screen.getWindow());

        helper.enterImmersive();
        helper.enterImmersive(); // e.g. on a second resume
        helper.exitImmersive();

        assertFalse(WindowImmersiveHelper.isImmersive(screen.getWindow()));
    }
}
