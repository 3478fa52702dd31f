/*
 * Stores one integer error code for each long-edge size (960, 1280, 1920, 3840), keyed in JSON by
 * the size itself. A switch in both the getter and the setter maps an edge value to its field.
 */
package com.kwai.video.clipkit.benchmark;

import com.kwai.video.clipkit.ClipConstant;

import com.google.gson.annotations.SerializedName;

public class BenchmarkErrorCode {
  @SerializedName("960")
  public int edge960Code = 0;

  @SerializedName("1280")
  public int edge1280Code = 0;

  @SerializedName("1920")
  public int edge1920Code = 0;

  @SerializedName("3840")
  public int edge3838Code = 0;

  /**
   * Any other edge value returns 0, the same as an unset code, so callers cannot tell the two
   * apart.
   */
  public int getErrorCode(@ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        return edge960Code;
      case 1280:
        return edge1280Code;
      case 1920:
        return edge1920Code;
      case 3840:
        return edge3838Code;
      default: return 0;
    }
  }

  /**
   * An unmatched edge value leaves every field unchanged and reports nothing.
   */
  public void setErrorCode(int errorCode, @ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        edge960Code = errorCode;
        break;
      case 1280:
        edge1280Code = errorCode;
        break;
      case 1920:
        edge1920Code = errorCode;
        break;
      case 3840:
        edge3838Code = errorCode;
        break;
      default: break;
    }
  }
}
