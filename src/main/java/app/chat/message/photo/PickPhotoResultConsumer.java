package app.chat.message.photo;

import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;

import i.C.b.a_2;

import k.a.f.g_2;

/**
 * Reloads the album only when the permission event's qJi flag is set.
 */
public class PickPhotoResultConsumer implements g_2<a_2> {
    public final MessagePickPhotoFragment pickFragment;

    public PickPhotoResultConsumer(MessagePickPhotoFragment pickFragment) {
        this.pickFragment = pickFragment;
    }

    @Override
    public void accept(a_2 permissionHelperEvent) throws Exception {
        if (permissionHelperEvent.qJi) {
            pickFragment.mAdapter.loadMedia(null);
        }
    }
}
