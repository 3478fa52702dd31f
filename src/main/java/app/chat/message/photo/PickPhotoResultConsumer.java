/*
 * Receives a permission result for the picker. When it is granted, it starts loading media into
 * the fragment's photo adapter with a null argument; a denial does nothing.
 */
package app.chat.message.photo;

import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;


import io.reactivex.functions.Consumer;

public class PickPhotoResultConsumer implements Consumer<Boolean> {
    public final MessagePickPhotoFragment pickFragment;

    public PickPhotoResultConsumer(MessagePickPhotoFragment pickFragment) {
        this.pickFragment = pickFragment;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            pickFragment.photoAdapter.startLoad(null);
        }
    }
}
