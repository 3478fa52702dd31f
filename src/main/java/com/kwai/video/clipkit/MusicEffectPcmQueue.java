/*
 * Keeps the most recent PCM blocks, each tagged with a render time, and turns the block closest to
 * a requested time into mono short samples. offer evicts the oldest blocks so at most PCM_LIMIT
 * remain. The copy-on-write list lets get iterate a snapshot while offer appends or removes.
 */
package com.kwai.video.clipkit;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicEffectPcmQueue {
  // Queue 长度限制为30
  public static final int PCM_LIMIT = 30;

  // 以下常量均与双声道有关
  // 32bit -> 双声道 -> 4byte
  public static final int DOUBLE_TRACK_SIZE = 4;
  // 两声道中，左声道低位数组索引
  public static final int L_TRACK_LOW_INDEX = 0;
  // 两声道中，左声道高位数组索引
  public static final int L_TRACK_HIGH_INDEX = 1;
  // 两声道中，右声道低位数组索引
  public static final int R_TRACK_LOW_INDEX = 2;
  // 两声道中，右声道高位数组索引
  public static final int R_TRACK_HIGH_INDEX = 3;
  // 全局, 1byte = 1 << 8 = 256
  public static final int MAX_BYTE = 1 << 8;
  // 综合字节, 16bit = 1 << 16 = 65536
  public static final int MAX_DOUBLE_BYTE = 1 << (8 * DOUBLE_TRACK_SIZE / 2);
  // 高位左移位数
  public static final int HIGH_BYTES_SHIFT = Byte.SIZE;

  public CopyOnWriteArrayList<Pcm> mPcmQueue = new CopyOnWriteArrayList<>();

  /**
   * Linear scan for the smallest time difference; because the comparison is strict, the older
   * block wins a tie. Example: blocks at 1.00 and 1.05 with pts 1.02 return the 1.00 block.
   */
  public short[] get(double pts) {
    Pcm tPcm = null;
    double tSgl = Double.MAX_VALUE;
    double cSgl;

    for (Pcm pcm : mPcmQueue) {
      cSgl = Math.abs(pcm.renderTime - pts);
      if (cSgl < tSgl) {
        tSgl = cSgl;
        tPcm = pcm;
      }
    }

    if (tPcm == null) {
      return null;
    }

    byte[] tArr = tPcm.pcmBytes.array();
    // One short per 4-byte stereo frame, and leftover bytes are dropped, e.g. 4096 bytes give 1024
    // samples.
    short[] tData = new short[tArr.length / DOUBLE_TRACK_SIZE];
    int tPos;

    for (int i=0; i<tData.length; i++) {
      // 左右声道采样相加后缩放为一个 short
      tPos = i * DOUBLE_TRACK_SIZE;
      // Example: left bytes (0, 1) and right bytes (0, 1) give 256 + 256 = 512, and 512 * 256 /
      // 65536 = 2.
      tData[i] = (short) ((((tArr[tPos + L_TRACK_HIGH_INDEX]) << HIGH_BYTES_SHIFT) +
              tArr[tPos + L_TRACK_LOW_INDEX]  + ((tArr[tPos + R_TRACK_HIGH_INDEX]) << HIGH_BYTES_SHIFT) +
              tArr[tPos + R_TRACK_LOW_INDEX]) * MAX_BYTE / MAX_DOUBLE_BYTE);
    }

    return tData;
  }

  public void offer(Pcm pcm) {
    while (mPcmQueue.size() >= PCM_LIMIT) {
      mPcmQueue.remove(0);
    }

    mPcmQueue.add(pcm);
  }

  static class Pcm {
    public ByteBuffer pcmBytes;
    public double renderTime;

    public Pcm(double renderTime, ByteBuffer pcmBytes) {
      this.renderTime = renderTime;
      this.pcmBytes = pcmBytes;
    }
  }
}
