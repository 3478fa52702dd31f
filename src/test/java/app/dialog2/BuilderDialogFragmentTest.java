package app.dialog2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.dialog.ActivityPopupBuilder;

/** A popup from ActivityPopupBuilder when the system recreates its screen (its params are not kept). */
@RunWith(AppTestRunner.class)
public class BuilderDialogFragmentTest {
    @Test
    public void aPopupRecreatedWithoutItsParamsClosesItself() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ActivityPopupBuilder(screen.get()).setTitle("Change avatar").addItem("Album").create()
                .show(screen.get().getSupportFragmentManager(), "popup");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("popup"));

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("popup"));
    }
}
