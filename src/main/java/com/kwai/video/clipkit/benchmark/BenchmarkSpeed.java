/*
 * Records one speed as a double for each long-edge size, serialized under JSON keys named after
 * the size. The getter and setter each select a field by switching on the edge value, so 3840
 * reads or writes edge3838Speed.
 */
package com.kwai.video.clipkit.benchmark;

import com.kwai.video.clipkit.ClipConstant;

import com.google.gson.annotations.SerializedName;

public class BenchmarkSpeed {
  @SerializedName("960")
  public double edge960Speed = 0.0;
  @SerializedName("1280")
  public double edge1280Speed = 0.0;

  @SerializedName("1920")
  public double edge1920Speed = 0.0;

  @SerializedName("3840")
  public double edge3838Speed = 0.0;

  /**
   * Returns 0 for any edge value outside the four cases.
   */
  public double getSpeed(@ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        return edge960Speed;
      case 1280:
        return edge1280Speed;
      case 1920:
        return edge1920Speed;
      case 3840:
        return edge3838Speed;
      default: return 0;
    }
  }

  /**
   * A speed passed with an unmatched edge value is discarded and no field changes.
   */
  public void setSpeed(double speed, @ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        edge960Speed = speed;
        break;
      case 1280:
        edge1280Speed = speed;
        break;
      case 1920:
        edge1920Speed = speed;
        break;
      case 3840:
        edge3838Speed = speed;
        break;
      default: break;
    }
  }
}
