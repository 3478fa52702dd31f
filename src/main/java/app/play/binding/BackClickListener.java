/*
 * Forwards a debounced click on the back view to the presenter's back method.
 * PlayerDetailControllerBinding creates it and installs it on its back button view.
 */
package app.play.binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

public class BackClickListener extends DebouncingOnClickListener {
    public final PlayerDetailControllerBinding binding;
    public final PlayerDetailControllerPresenter presenter;

    /**
     * Both references are fixed at construction, so each listener belongs to one binding and
     * presenter pair.
     */
    public BackClickListener(PlayerDetailControllerBinding binding, PlayerDetailControllerPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void doClick(View view) {
        presenter.back();
    }
}
