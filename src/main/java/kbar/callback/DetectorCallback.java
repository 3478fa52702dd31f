/*
 * Contract for a detector that reports readiness and frees its resources.
 */
package kbar.callback;

public interface DetectorCallback {

  /**
   * 识别状态
   */
  boolean isReady();

  /**
   * 释放资源
   */
  void release();
}
