/*
 * Gson-mapped description of one hybrid package: its hy id, numeric version, checksum, download
 * URL, and integer package and load types, read unchanged from the JSON keys in the annotations.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HybridPackageInfo implements Serializable {
  public static final long serialVersionUID = 6877270382190209183L;

  @SerializedName("hyId")
  public String mHyId;

  @SerializedName("version")
  public int mVersion;

  @SerializedName("checksum")
  public String mChecksum;

  @SerializedName("packageUrl")
  public String mPackageUrl;

  @SerializedName("packageType")
  public int mPackageType;

  @SerializedName("loadType")
  public int mLoadType;
}
