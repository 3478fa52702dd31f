package app.titlebar;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.testing.AppTestRunner;
import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import yoda.manager.ManagerDispatcher;

/** A file input on a web page opens the chooser, and the file the user picks is handed back to the page. */
@RunWith(AppTestRunner.class)
public class WebViewActivityDelegateTest {
    @Test
    public void theFilePickedInTheChooserReachesThePage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YodaWebViewActivity.class)
                .putExtra("model", new LaunchModel.Builder("https://127.0.0.1/upload").build());
        YodaWebViewActivity page = Robolectric.buildActivity(YodaWebViewActivity.class, open).setup().get();
        Uri[][] picked = new Uri[1][];
        ManagerDispatcher.openFileChooser(page.getWebView(), "image/*", false, uris -> picked[0] = uris, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }
}
