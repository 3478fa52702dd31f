/*
 * Error consumer for RxJava streams that only prints the throwable's stack trace and leaves the
 * fragment's views unchanged.
 */
package app.player.detail;

import com.kuaishou.athena.business.play.PlayerDetailFragment;

import io.reactivex.functions.Consumer;

public class ErrorPrintConsumer implements Consumer<Throwable> {
    public final PlayerDetailFragment fragment;

    public ErrorPrintConsumer(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
