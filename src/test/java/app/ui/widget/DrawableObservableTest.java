package app.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import io.reactivex.observers.TestObserver;

/** Subscribers waiting on a loading image each get it when the load completes. */
@RunWith(AppTestRunner.class)
public class DrawableObservableTest {
    @Test
    public void firstItemSubscriberAndOthersAllGetTheLoadedImage() {
        DrawableObservable observable = new DrawableObservable(null, null);
        observable.state.set(DrawableObservable.STATE_PREPARING);
        TestObserver<Drawable> first = observable.take(1).test();
        TestObserver<Drawable> other = observable.test();

        Drawable loaded = new ColorDrawable(0xFF000000);
        new DrawableLoadCallback(observable).onDrawableLoaded(loaded);

        first.assertValue(loaded).assertComplete();
        other.assertValue(loaded);
        assertEquals(0, observable.observers.size());
    }
}
