package app.view.lazy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.kuaishou.athena.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewStubHolderTest {

    @Test
    public void inflatesTheStubsLayoutOnceAndASecondHolderRecoversIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewStub stub = new ViewStub(parent.getContext(), R.layout.loading_dialog);
        parent.addView(stub);

        ViewStubHolder holder = new ViewStubHolder(stub);
        LazyViewRef ref = new LazyViewRef(holder, View.NO_ID);
        assertFalse(holder.isInflated());
        assertNull(ref.resolve());

        holder.findView(View.NO_ID);
        assertTrue(holder.inflatedView instanceof LinearLayout);
        assertTrue(((LinearLayout) holder.inflatedView).getChildAt(0) instanceof ProgressBar);

        // the stub is gone from its parent now: a second holder falls back to the stub's tag
        ViewStubHolder second = new ViewStubHolder(stub);
        assertTrue(second.isInflated());
        second.findView(View.NO_ID);
        assertSame(holder.inflatedView, second.inflatedView);
    }
}
