/*
 * Holds a group's point of interest as a Gson-mapped numeric id, a name, and latitude and
 * longitude kept as strings, with equals comparing all four fields by value.
 */
package com.kwai.imsdk.internal.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupLocation implements Serializable {
    /**
     * Returns a new instance on each call, with id 0 and empty strings in place of the null
     * strings a bare constructor leaves.
     */
    public static GroupLocation getDefault() {
        GroupLocation groupLocation = new GroupLocation();
        groupLocation.mPoiId = 0;
        groupLocation.mPoi = "";
        groupLocation.mLatitude = "";
        groupLocation.mLongitude = "";

        return groupLocation;
    }

    @SerializedName("poi_id")
    public long mPoiId;

    @SerializedName("poi")
    public String mPoi;

    @SerializedName("latitude")
    public String mLatitude;

    @SerializedName("longitude")
    public String mLongitude;

    @Override
    public final boolean equals(@NonNull Object obj) {
        if (obj == this) {
            return true;
        }

        // A null argument also fails this instanceof test, so equals returns false for null
        // despite the @NonNull hint.
        if (!(obj instanceof GroupLocation)) {
            return false;
        }

        // Compares the String fields with a null-safe equals, so null fields do not throw
        // here. hashCode is not overridden alongside this.
        return this.mPoiId == ((GroupLocation) obj).mPoiId &&
                TextUtils.equals(this.mLatitude, ((GroupLocation) obj).mLatitude) &&
                TextUtils.equals(this.mLongitude, ((GroupLocation) obj).mLongitude) &&
                TextUtils.equals(this.mPoi, ((GroupLocation) obj).mPoi);
    }

    public static final long serialVersionUID = 5513775454901594639L;
}
