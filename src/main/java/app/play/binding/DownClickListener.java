/*
 * Forwards a click to PlayerDetailInfoPresenter.iv_down. The DebouncingOnClickListener base
 * decides whether a click reaches doClick.
 */
package app.play.binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.business.play.presenter.PlayerDetailInfoPresenter;

public class DownClickListener extends DebouncingOnClickListener {
    public final PlayerDetailInfoBinding binding;
    public final PlayerDetailInfoPresenter presenter;

    /**
     * Both references are fixed at construction, tying the listener to one binding and presenter.
     */
    public DownClickListener(PlayerDetailInfoBinding binding, PlayerDetailInfoPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void doClick(View view) {
        presenter.iv_down();
    }
}
