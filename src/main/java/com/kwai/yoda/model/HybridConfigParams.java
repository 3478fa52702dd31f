/*
 * Gson-mapped response that pairs a result code with the list of hybrid packages, each parsed into
 * a HybridPackageInfo.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HybridConfigParams implements Serializable {
  public static final long serialVersionUID = -4876422941386252973L;

  @SerializedName("result")
  public int mResultCode;

  @SerializedName("hybridPackages")
  public List<HybridPackageInfo> mPackageInfoList;
}
