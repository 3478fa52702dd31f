/*
 * Receives (file, flag) pairs from the avatar download stream and hands any non-null file to the
 * listener's view as its new avatar.
 */
package app.account.avatar;

import android.util.Pair;

import java.io.File;

import io.reactivex.functions.Consumer;

public class AvatarFileConsumer implements Consumer<Pair<File, Boolean>> {
    public final AvatarImageLoadListener listener;

    public AvatarFileConsumer(AvatarImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Pair<File, Boolean> fileBooleanPair) throws Exception {
        // A null file is ignored, so the view keeps its previous avatar; the Boolean half of the
        // pair is never read.
        if (fileBooleanPair.first != null) {
            listener.view.avatarFile = fileBooleanPair.first;
            listener.view.onAvatarChanged(false);
        }
    }
}
