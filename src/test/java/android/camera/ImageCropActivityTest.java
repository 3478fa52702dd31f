package android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** The crop screen writing its result where the caller asked. */
@RunWith(AppTestRunner.class)
public class ImageCropActivityTest {
    @Test
    public void aCropIsSavedToAContentOutputUri() {
        Uri output = Uri.parse("content://com.kuaishou.athena.fileprovider/crop/avatar.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class)
                .putExtra(MediaStore.EXTRA_OUTPUT, output);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(crop.getContentResolver()).registerOutputStream(output, written);

        ImageCropActivity.onBitmapCropped(crop, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(written.size() > 0);
    }
}
