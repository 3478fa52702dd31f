package channel.control;

import com.kuaishou.android.vader.Channel;

/** A fixed {@link ControlWindow}. */
public class ChannelWindow implements ControlWindow {
    public final Channel channel;
    public final int lowerBound;
    public final int upperBound;

    public ChannelWindow(Channel channel, int lowerBound, int upperBound) {
        this.channel = channel;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public Channel channel() {
        return channel;
    }

    @Override
    public int lowerBound() {
        return lowerBound;
    }

    @Override
    public int upperBound() {
        return upperBound;
    }
}
