package app.image.display;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.athena.image.KwaiShapedImageView;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.message.model.ImageMessage;

/** Opening a chat picture in the viewer: the picture grows into place over a black backdrop. */
@RunWith(AppTestRunner.class)
public class ImageZoomAnimatorTest {
    @Test
    public void openingAShapedImageEndsOnItsBlackBackdrop() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout viewer = new FrameLayout(context);
        View backdrop = new View(context);
        KwaiShapedImageView image = new KwaiShapedImageView(context);
        viewer.addView(backdrop);
        viewer.addView(image, new FrameLayout.LayoutParams(100, 100));
        ImageMessage message = new ImageMessage(0, "1002", "file:///sdcard/photo.jpg", 400, 300, null);

        ImageZoomAnimator.playShapedImageAnimation(backdrop, image, message, 200, 100, 0, 0, 360, 270,
                360, 740, false, new AnimatorListenerAdapter() {});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ImageZoomAnimator.ANIMATION_DURATION * 2));
        assertEquals(1f, backdrop.getAlpha(), 0f);
    }
}
