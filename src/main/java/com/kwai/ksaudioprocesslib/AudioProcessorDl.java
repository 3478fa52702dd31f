/*
 * Wraps a native denoise instance reached through a long handle that the constructor creates and
 * Release frees under mLock. createDlDenoiseInstance selects models by two integer ids, and the
 * setters pass integer or string values keyed by an int parameter id. dlDenoiseProcess hands a
 * byte buffer to native code and returns its output. All calls except construction and Release
 * read the volatile handle without locking.
 */
package com.kwai.ksaudioprocesslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioProcessorDl {
  public static final String TAG = "KSAUDIOPROCESSORDL";
  public volatile long nativeHandle = 0;
  public final Object mLock = new Object();

  private native long newNativeAudioProcessorDl();
  private native void deleteNativeAudioProcessorDl(long handle);
  private native void nativeCreatedlDenoiseInstance(long handle, int smallModelId,
      int largeModelId);
  private native byte[] nativedlDenoiseProcess(long handle, byte[] inData);
  private native void nativedlDenoiseSetdlDenoiseIntParam(long handle,
      int inParamId, int intValue);
  private native void nativedlDenoiseSetStrParam(long handle,
      int inParamId, String inStrValue);

  /**
   * Each constant's value equals its numeric suffix, from 0 to 29. They serve as the paramId for
   * setDlDenoiseIntParam and setStrParam.
   */
  public static final int DL_PARAM_0 = 0;
  public static final int DL_PARAM_1 = 1;
  public static final int DL_PARAM_2 = 2;
  public static final int DL_PARAM_3 = 3;
  public static final int DL_PARAM_4 = 4;
  public static final int DL_PARAM_5 = 5;
  public static final int DL_PARAM_6 = 6;
  public static final int DL_PARAM_7 = 7;
  public static final int DL_PARAM_8 = 8;
  public static final int DL_PARAM_9 = 9;
  public static final int DL_PARAM_10 = 10;
  public static final int DL_PARAM_11 = 11;
  public static final int DL_PARAM_12 = 12;
  public static final int DL_PARAM_13 = 13;
  public static final int DL_PARAM_14 = 14;
  public static final int DL_PARAM_15 = 15;
  public static final int DL_PARAM_16 = 16;
  public static final int DL_PARAM_17 = 17;
  public static final int DL_PARAM_18 = 18;
  public static final int DL_PARAM_19 = 19;
  public static final int DL_PARAM_20 = 20;
  public static final int DL_PARAM_21 = 21;
  public static final int DL_PARAM_22 = 22;
  public static final int DL_PARAM_23 = 23;
  public static final int DL_PARAM_24 = 24;
  public static final int DL_PARAM_25 = 25;
  public static final int DL_PARAM_26 = 26;
  public static final int DL_PARAM_27 = 27;
  public static final int DL_PARAM_28 = 28;
  public static final int DL_PARAM_29 = 29;

  /**
   * SOURCE retention means the compiler discards this annotation, so it is not visible at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceRetainedMarker{};

  public AudioProcessorDl() {
    synchronized (mLock) {
      nativeHandle = newNativeAudioProcessorDl();
    }
  }

  /**
   * A second call sees a handle of 0 and returns without calling native code again.
   */
  public void Release() {
    synchronized (mLock) {
      if (nativeHandle == 0) {
        return;
      }

      deleteNativeAudioProcessorDl(nativeHandle);
      nativeHandle = 0;
    }
  }

  /**
   * The paramId and the string go straight to native code. Nothing is cached in Java.
   */
  public  void setStrParam(int paramId, String value) {
    nativedlDenoiseSetStrParam(nativeHandle, paramId, value);
  }

  /**
   * Returns whatever byte array native code produces for the input buffer.
   */
  public byte[] dlDenoiseProcess(byte[] input) {
    return nativedlDenoiseProcess(nativeHandle, input);
  }

  /**
   * Both integers are forwarded unchanged as the small and large model ids.
   */
  public  void createDlDenoiseInstance(int smallModelId, int forceLargeModel) {
    nativeCreatedlDenoiseInstance(nativeHandle, smallModelId, forceLargeModel);
  }

  public  void setDlDenoiseIntParam(int paramId, int intValue){
    nativedlDenoiseSetdlDenoiseIntParam(nativeHandle, paramId, intValue);
  }
}
