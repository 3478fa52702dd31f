/*
 * Keeps one first-frame cost as a double for each long-edge size, keyed in JSON by the size (for
 * example "1920" maps to edge1920Cost). The getter and setter route an edge value to its field
 * with the same switch.
 */
package com.kwai.video.clipkit.benchmark;

import com.kwai.video.clipkit.ClipConstant;

import com.google.gson.annotations.SerializedName;

public class BenchmarkFirstFrameCost {
  @SerializedName("960")
  public double edge960Cost = 0.0;

  @SerializedName("1280")
  public double edge1280Cost = 0.0;

  @SerializedName("1920")
  public double edge1920Cost = 0.0;

  @SerializedName("3840")
  public double edge3838Cost = 0.0;

  /**
   * Unmatched edge values yield 0, which is indistinguishable from a stored zero cost.
   */
  public double getFirstFrameCost(@ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        return edge960Cost;
      case 1280:
        return edge1280Cost;
      case 1920:
        return edge1920Cost;
      case 3840:
        return edge3838Cost;
      default: return 0;
    }
  }

  /**
   * Costs for edge values outside the four cases are dropped without error.
   */
  public void setFirstFrameCost(double cost, @ClipConstant.LONG_EDGE_TYPE int edgeType) {
    switch (edgeType) {
      case 960:
        edge960Cost = cost;
        break;
      case 1280:
        edge1280Cost = cost;
        break;
      case 1920:
        edge1920Cost = cost;
        break;
      case 3840:
        edge3838Cost = cost;
        break;
      default: break;
    }
  }
}
