package com.kuaishou.athena.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.ActivityPopupBuilder;
import app.dialog2.BuilderDialogFragment;

/** A popup with a message from a string resource above a list of plain items. */
@RunWith(AppTestRunner.class)
public class DialogBinderTest {
    @Test
    public void aMessageResourceAndItemsShowBoth() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuilderDialogFragment popup = new ActivityPopupBuilder(screen).setMessage(R.string.ok)
                .setItems(new CharSequence[]{"Album"}, null).create();
        popup.show(screen.getSupportFragmentManager(), "popup");
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = popup.getView().findViewById(R.id.UCg);
        assertEquals("OK", ((TextView) popup.getView().findViewById(R.id.VCg)).getText().toString());
        assertEquals("Album", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }
}
