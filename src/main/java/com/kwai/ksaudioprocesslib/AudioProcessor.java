/*
 * Wraps a native audio-processing instance reached through a long handle that the constructor
 * creates and Release frees. Each setter first forwards its value to native code and then caches
 * it in a public field, so getters report the last value sent rather than reading it back. Format
 * conversion uses the source and destination audio info with process, flushBuffer and clearBuffer.
 * A separate karaoke VAD group (init, far, near and VAD frame processing, row jump, result
 * retrieval, uninit) shares the same handle. Enum options cross to native code as ordinals, so
 * enum order is part of that contract.
 */
package com.kwai.ksaudioprocesslib;

public class AudioProcessor {
  public static final String TAG = "KSAUDIOPROCESSOR";
  public boolean denoiseEnabled;
  public int denoiseLevel;
  /**
   * The source and destination format fields stay null or zero until setSrcAudioInfo or
   * setDstAudioInfo runs.
   */
  public SampleFormat srcSampleFormat;
  public int srcSampleRate;
  public int srcChannels;
  public SampleFormat dstSampleFormat;
  public int dstSampleRate;
  public int dstChannels;
  public VoiceEffectOption voiceEffectOption;
  public VoiceChangerOption voiceChangerOption;

  public void setDenoiseEnabled(boolean denoiseEnabled) {
    // The native call comes first, so if it throws, the cached field keeps its old value.
    setDenoiseEnableNative(nativeHandle, denoiseEnabled);
    this.denoiseEnabled = denoiseEnabled;
  }

  public boolean isDenoiseEnabled() {
    return denoiseEnabled;
  }

  public void setDenoiseLevel(int level) {
    setDenoiseLevelNative(nativeHandle, level);
    denoiseLevel = level;
  }

  public int getDenoiseLevel() {
    return denoiseLevel;
  }

  /**
   * Sent to native code as its ordinal, so VcoNone is 0 and VcoEcho is 1. Inserting or reordering
   * constants changes the integers native code receives.
   */
  public enum VoiceChangerOption {
    VcoNone,
    VcoEcho,
    VcoThriller,
    VcoRobot,
    VcoLorie,
    VcoUncle,
    VcoDieFat,
    VcoBadBoy,
    VcoXiaoHuangRen,
    VcoHeavyMetal,
    VcoDenon,
    VcoHeavyMechinery,
    VcoPowerCurrent,
    VcoCute,
  };

  /**
   * Also sent as an ordinal, with mode0 as 0. The constructor caches mode0 as the default without
   * calling native code.
   */
  public enum VoiceEffectOption {
    mode0,
    Chorus,
    Classic,
    Pop,
    Heavy,
    Reverb,
    KTV,
    BathRoom,
    Record,
    Studio,
    Stage,
    Concert,
    Light,
    SuperStar,
    Amazing,
    Amazing2,
    OldTimeRadio,
    UserDefine,
  };

  public void setVoiceEffectOption(VoiceEffectOption option) {
    // A null option throws NullPointerException at ordinal() before native code is reached, and
    // the cached field is left unchanged.
    setVoiceEffectOptionNative(nativeHandle, option.ordinal());
    voiceEffectOption = option;
  }

  public void setVoiceChangerOption(VoiceChangerOption option) {
    setVoiceChangerOptionNative(nativeHandle, option.ordinal());
    voiceChangerOption = option;
  }

  /**
   * Passed to native code as sampleFormatInt by ordinal. For example, SAMPLE_FMT_S16 is 1, the
   * P-suffixed group runs from 5 to 9, and SAMPLE_FMT_NB is 10.
   */
  public enum SampleFormat {
    SAMPLE_FMT_U8,
    SAMPLE_FMT_S16,
    SAMPLE_FMT_S32,
    SAMPLE_FMT_FLT,
    SAMPLE_FMT_DBL,

    SAMPLE_FMT_U8P,
    SAMPLE_FMT_S16P,
    SAMPLE_FMT_S32P,
    SAMPLE_FMT_FLTP,
    SAMPLE_FMT_DBLP,

    SAMPLE_FMT_NB
  }

  public SampleFormat getSrcSampleFormat() {
    return srcSampleFormat;
  }

  public int getSrcSampleRate() {
    return srcSampleRate;
  }

  public int getSrcChannels() {
    return srcChannels;
  }

  public SampleFormat getDstSampleFormat() {
    return dstSampleFormat;
  }

  public int getDstSampleRate() {
    return dstSampleRate;
  }

  public int getDstChannels() {
    return dstChannels;
  }

  /**
   * Zero means no native instance. The field is volatile, so a Release on one thread is visible to
   * calls made on other threads.
   */
  public volatile long nativeHandle = 0;
  /**
   * Guards only the creation and the release of the handle. Every other method reads nativeHandle
   * without taking this lock.
   */
  public final Object mLock = new Object();

  /**
   * The defaults are only cached in Java. The constructor sends none of them to native code.
   */
  public AudioProcessor() {
    denoiseEnabled = false;
    denoiseLevel = 0;
    voiceChangerOption = VoiceChangerOption.VcoNone;
    voiceEffectOption = VoiceEffectOption.mode0;

    synchronized (mLock) {
      nativeHandle = newNativeAudioProcessor();
    }
  }

  /**
   * Calling this twice is harmless, because the second call sees a handle of 0 and returns. Any
   * later call to another method passes 0 as the handle.
   */
  public void Release() {
    synchronized (mLock) {
      if (nativeHandle == 0) {
        return;
      }

      deleteNativeAudioProcessor(nativeHandle);
      nativeHandle = 0;
    }
  }

  /**
   * Every native entry point takes the handle as its first argument. The public wrappers below
   * always pass the current nativeHandle.
   */
  private native long newNativeAudioProcessor();
  private native void deleteNativeAudioProcessor(long handle);
  private native void setDstAudioInfoNative(long handle, int sampleRate, int sampleFormatInt, int channels);
  private native void setSrcAudioInfoNative(long handle, int sampleRate, int sampleFormatInt, int channels);
  private native byte[] processNative(long handle, byte[] input, boolean finished);
  private native byte[] flushBufferNative(long handle);
  private native void clearBufferNative(long handle);
  private native void setDenoiseEnableNative(long handle, boolean isDenoise);
  private native void setDenoiseLevelNative(long handle, int level);

  private native void nativeInitKaraokeVad(long handle, int vadMode, String modulePath);

  private native void nativeUninitKaraokeVad(long handle);

  private native void setVoiceChangerOptionNative(long handle, int option);
  private native void setVoiceEffectOptionNative(long handle, int option);

  private native int nativeKaraokeRowJump(
      long handle, int frame, long timeInSec);
  private native int nativeKaraokeGetResult(long handle, int[] vadResult, int numFrames);

  private native int nativeKaraokeProcessFarByteArray(long handle, byte[] far_frame, short elapsedTime);
  private native int nativeKaraokeProcessNearByteArray(long handle, byte[] nearFrame,
                                   short elapsedTime, boolean enableSmooth);
  private native int nativeKaraokeVadProcessByteArray(long handle, byte[] nearFrame, byte[] initFrame,
                                short elapsedTime, boolean disableAgc);

  private native int nativeKaraokeProcessFar(long handle, short far_frame[],
                      short elapsedTime);
  private native int nativeKaraokeProcessNear(long handle, short nearFrame[], short elapsedTime,
                         boolean enableSmooth);
  private native int nativeKaraokeVadProcess(long handle, short nearFrame[], short aecframe[],
                        short elapsedTime, boolean disableAgc);


  /**
   * Sends the rate, the format ordinal and the channel count to native code, then caches all three
   * for the getters.
   */
  public void setSrcAudioInfo(
      int sampleRate, SampleFormat sampleFormat, int channels) {
    setSrcAudioInfoNative(nativeHandle, sampleRate, sampleFormat.ordinal(), channels);
    srcChannels = channels;
    srcSampleFormat = sampleFormat;
    srcSampleRate = sampleRate;
  }

  public void setDstAudioInfo(
          int sampleRate, SampleFormat sampleFormat, int channels) {
    setDstAudioInfoNative(nativeHandle, sampleRate, sampleFormat.ordinal(), channels);
    dstChannels = channels;
    dstSampleFormat = sampleFormat;
    dstSampleRate = sampleRate;
  }

  /**
   * Passes the input and the finished flag straight to native code and returns whatever array it
   * produces. No buffering happens on the Java side.
   */
  public byte[] process(byte[] input, boolean finished) {
    return processNative(nativeHandle, input, finished);
  }

  public byte[] flushBuffer() {
    return flushBufferNative(nativeHandle);
  }

  public void clearBuffer() {
    clearBufferNative(nativeHandle);
  }

  /**
   * Sets up the karaoke VAD on the shared handle. uninitKaraokeVad is its counterpart.
   */
  public void initKaraokeVad(int vadMode, String modulePath) {
    nativeInitKaraokeVad(nativeHandle, vadMode, modulePath);
  }

  /**
   * Forwards the frame and time values unchanged and returns the native integer result.
   */
  public int karaokeRowJump(int frame, long timeInSec) {
    return nativeKaraokeRowJump(nativeHandle, frame, timeInSec);
  }

  public int karaokeGetResult(int[] VadResult, int numFrames) {
    return nativeKaraokeGetResult(nativeHandle, VadResult, numFrames);
  }

  /**
   * Far-end frames go through this method and near-end frames through processNearByteArray. Both
   * carry a short elapsed time.
   */
  public int processFarByteArray(byte[] far_frame, short elapsedTime) {
    return nativeKaraokeProcessFarByteArray(nativeHandle, far_frame, elapsedTime);
  }

  public int processNearByteArray(byte[] input, short elapsedTime, boolean disableAgc) {
    return nativeKaraokeProcessNearByteArray(nativeHandle, input, elapsedTime, disableAgc);
  }

  public int vadProcessByteArray(byte[] input, byte[] input_init, short elapsedTime, boolean disableAgc) {
    return nativeKaraokeVadProcessByteArray(nativeHandle, input, input_init, elapsedTime, disableAgc);
  }

  /**
   * The short[] variants mirror the byte[] methods above, and each calls its own native entry
   * point.
   */
  public int processFar(short far_frame[], short elapsedTime) {
    return nativeKaraokeProcessFar(nativeHandle, far_frame, elapsedTime);
  }

  public int processNear(short nearFrame[], short elapsedTime, boolean disableAgc) {
    return nativeKaraokeProcessNear(nativeHandle, nearFrame, elapsedTime, disableAgc);
  }

  public int vadProcess(short input[], short aecFrame[], short elapsedTime, boolean disableAgc) {
    return nativeKaraokeVadProcess(nativeHandle, input, aecFrame, elapsedTime, disableAgc);
  }

  /**
   * Releases only the VAD state. The processor handle itself is freed by Release.
   */
  public void uninitKaraokeVad() {
    nativeUninitKaraokeVad(nativeHandle);
  }
}
