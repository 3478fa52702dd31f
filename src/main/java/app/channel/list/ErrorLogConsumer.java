/*
 * Error consumer for an Rx subscription: it writes the throwable's full stack trace under the tag
 * gcc and goes no further with the error.
 */
package app.channel.list;

import com.velbeno.utility.Log;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public final ChannelListFragment fragment;

    public ErrorLogConsumer(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        SpaceShipLog.e("gcc", Log.getStackTraceString(throwable));
    }
}
