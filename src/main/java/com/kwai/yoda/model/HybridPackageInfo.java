package com.kwai.yoda.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class HybridPackageInfo implements Serializable {
  /**
   * Changing this value makes previously serialized package entries unreadable, failing with
   * InvalidClassException.
   */
  public static final long serialVersionUID = 6877270382190209183L;

  @c_2("hyId")
  public String mHyId;

  @c_2("version")
  public int mVersion;

  @c_2("checksum")
  public String mChecksum;

  @c_2("packageUrl")
  public String mPackageUrl;

  @c_2("packageType")
  public int mPackageType;

  @c_2("loadType")
  public int mLoadType;
}
