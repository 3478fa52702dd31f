package text.layout;

import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A layout cached under its own text goes once that text is no longer used. */
@RunWith(AppTestRunner.class)
public class LayoutCacheTest {
    @Test
    public void layoutGoesWithItsText() throws InterruptedException {
        LayoutCache<StaticLayout> cache = new LayoutCache<>();
        cacheLayoutOfNewText(cache);

        for (int i = 0; i < 20 && !cache.cache.isEmpty(); i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertTrue(cache.cache.isEmpty());
    }

    private static void cacheLayoutOfNewText(LayoutCache<StaticLayout> cache) {
        CharSequence text = new StringBuilder("Episode notes").toString();
        cache.put(text, new StaticLayout(text, new TextPaint(), 200, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false));
    }
}
