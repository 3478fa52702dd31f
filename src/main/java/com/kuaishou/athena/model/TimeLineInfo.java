/*
 * A timeline entry holding a time point and description from JSON, plus a selection flag that is
 * set locally.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel()
public class TimeLineInfo {
    @SerializedName("timepoint")
    public long timepoint;

    @SerializedName("desc")
    public String desc;

    //本地添加
    public boolean isSelect;

}
