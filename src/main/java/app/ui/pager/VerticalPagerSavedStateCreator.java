/*
 * Creator callbacks that rebuild VerticalViewPager.SavedState from a parcel with the given class
 * loader and make arrays of the requested size, as Parcelable creators require.
 */
package app.ui.pager;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.kuaishou.athena.widget.viewpager.VerticalViewPager;

public final class VerticalPagerSavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {

    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
