/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip saved state from a parcel. newArray
 * returns null-filled arrays of the requested size.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public final class TabStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel parcel) {
        return new PagerSlidingTabStrip.SavedState(parcel);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
