package channel.control;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogRecord;

import java.util.List;

/**
 * The upload settings of one log channel: where its batches go and how many times a stored record
 * is tried again before it is given up.
 */
public class ChannelConfig {
    /** Sends one batch of a channel's records to the log server. */
    public interface Uploader {
        FlushResult upload(Channel channel, List<LogRecord> records);
    }

    public final Uploader uploader;
    public final int retryCount;

    public ChannelConfig(Uploader uploader, int retryCount) {
        this.uploader = uploader;
        this.retryCount = retryCount;
    }
}
