/*
 * Label that carries only a string id, which Gson maps from "id". It moves between components
 * either by Java serialization or as a Parcelable, and the parcel path writes just that one
 * string.
 */
package com.kwai.imsdk.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import i.u.h.group.GroupLabelCreator;

import java.io.Serializable;

public class GroupLabel implements Serializable, Parcelable {

    public static final long serialVersionUID = -1896566458264823261L;

    @SerializedName(value = "id")
    public String mId;

    public GroupLabel(String id){
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Unparceling goes through the external GroupLabelCreator, which pairs with the Parcel
     * constructor below.
     */
    public static final Creator <GroupLabel> CREATOR = new GroupLabelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
    }

    /**
     * Reads back the single string that writeToParcel wrote, so both must change together if
     * fields are added.
     */
    public GroupLabel(Parcel source) {
        mId = source.readString();
    }
}
