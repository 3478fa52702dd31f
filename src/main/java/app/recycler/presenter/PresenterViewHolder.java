/*
 * ViewHolder that delegates to a PresenterV2. The presenter is created on the item view once per
 * holder and is bound with the ListItem and this holder on each bind. The attach, detach and
 * release hooks do nothing.
 */
package app.recycler.presenter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;

import app.recycler.factory.ItemViewHolder;
import app.recycler.item.ListItem;

public class PresenterViewHolder extends ItemViewHolder {

    @NonNull
    public final PresenterV2 presenter;

    public PresenterViewHolder(View itemView, @NonNull PresenterV2 presenter) {
        super(itemView);
        this.presenter = presenter;
        this.presenter.create(itemView);
    }

    @Override
    public void bindItem(ListItem listItem, int position) {
        // position is not passed on; the presenter can read listItem.mPosition, which
        // RecyclerAdapter sets just before this call.
        presenter.bind(listItem, this);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onReleased() {
    }
}
