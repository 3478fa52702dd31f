package channel.control;

import com.kuaishou.android.vader.Channel;

/**
 * The range of a channel's records to read: sequence numbers from lowerBound (inclusive) to
 * upperBound (exclusive).
 */
public interface ControlWindow {
    Channel channel();

    int lowerBound();

    int upperBound();
}
