/*
 * Shared click listener that does nothing; attaching it makes a view clickable, so that view
 * consumes taps.
 */
package app.share.panel;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    public static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
