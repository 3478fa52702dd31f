package com.kwai.yoda.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;

public class HybridConfigParams implements Serializable {
  /**
   * Fixed so that instances serialized earlier still deserialize; changing it rejects them.
   */
  public static final long serialVersionUID = -4876422941386252973L;

  @c_2("result")
  public int mResultCode;

  @c_2("hybridPackages")
  public List<HybridPackageInfo> mPackageInfoList;
}
