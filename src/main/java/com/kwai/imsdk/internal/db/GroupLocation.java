package com.kwai.imsdk.internal.db;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupLocation implements Serializable {
    /**
     * Uses empty strings rather than null, so equals can be called on this instance without
     * failing.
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

        if (!(obj instanceof GroupLocation)) {
            return false;
        }

        // Calls equals on the String fields directly, so an instance whose fields are null throws
        // here. hashCode is not overridden alongside this.
        return this.mPoiId == ((GroupLocation) obj).mPoiId &&
                this.mLatitude.equals(((GroupLocation) obj).mLatitude) &&
                this.mLongitude.equals(((GroupLocation) obj).mLongitude) &&
                this.mPoi.equals(((GroupLocation) obj).mPoi);
    }

    public static final long serialVersionUID = 5513775454901594639L;
}
