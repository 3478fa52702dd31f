/*
 * Holds a location from JSON, with float latitude and longitude plus province, city and city code,
 * and is parcelled by PoiInfo$$Parcelable.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PoiInfo {
  @SerializedName("lat")
  public float mLat;

  @SerializedName("lon")
  public float mLon;

  @SerializedName("prov")
  public String mProv;

  @SerializedName("city")
  public String mCity;


  @SerializedName("cityCode")
  public String cityCode;

}
