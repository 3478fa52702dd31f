package channel.factory;

import com.kuaishou.android.vader.Channel;

import app.log.control.core.config.ControlConfig;
import app.log.control.core.store.UploadStore;
import app.log.control.core.upload.UploadSink;
import channel.delay.ChannelController;

/**
 * Holds the log store and the controllers of the three upload channels, and hands each channel's
 * flush on to its controller.
 */
public class ControlManager {
  public final ControlConfig config;
  public final UploadStore uploadStore;
  public final UploadSink uploadSink;
  public final ChannelController realtimeChannel;
  public final ChannelController highFreqChannel;
  public final ChannelController normalChannel;
  public final String logTag;

  public ControlManager(ControlConfig config, UploadStore uploadStore, UploadSink uploadSink,
      ChannelController realtimeChannel, ChannelController highFreqChannel, ChannelController normalChannel,
      String logTag) {
    this.config = config;
    this.uploadStore = uploadStore;
    this.uploadSink = uploadSink;
    this.realtimeChannel = realtimeChannel;
    this.highFreqChannel = highFreqChannel;
    this.normalChannel = normalChannel;
    this.logTag = logTag;
  }

  public ChannelController controller(Channel channel) {
    switch (channel) {
      case REAL_TIME:
        return realtimeChannel;
      case HIGH_FREQ:
        return highFreqChannel;
      default:
        return normalChannel;
    }
  }

  /** Schedules an upload of the channel's stored records. */
  public void scheduleFlush(Channel channel) {
    controller(channel).scheduleFlush();
  }
}
