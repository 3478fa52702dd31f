package app.account.avatar;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

import i.l.b.a_2;
import i.l.c.a.c_2;
import i.l.h.c.e_2;
import i.l.l.d.v_2;
import i.l.l.f.w;
import i.l.l.l.g_2;

import l.a.h_2;

import app.log2.SpaceShipLog;

/**
 * On image load, reuses the cached file for the avatar URL when one exists, otherwise downloads it
 * before updating the view.
 */
public class AvatarImageLoadListener extends e_2<g_2> {
    public final CommonAvatarInputView view;
    public final String avatarUrl;

    public AvatarImageLoadListener(CommonAvatarInputView view, String avatarUrl) {
        this.view = view;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void a(String id, @h_2 g_2 imageInfo, @h_2 Animatable animatable) {
        ImageRequest request = ImageRequest.Pf(avatarUrl);
        final c_2 cacheKey = v_2.getInstance().c(request, null);
        // Checks the first disk cache, then the second, with the same key. A download is started
        // only when both miss.
        a_2 resource = w.getInstance().Zfa().c(cacheKey);
        if (resource == null) {
            resource = w.getInstance().aga().c(cacheKey);
        }

        if (resource == null) {
            CommonAvatarInputView.downloadAvatarFrom(view, avatarUrl)
                    .subscribe(new AvatarFileConsumer(this), throwable -> SpaceShipLog.e(
                            CommonAvatarInputView.class.getSimpleName(), throwable.getMessage()));

        } else {
            // The cached resource is cast to a file-backed type. A resource of another type would
            // throw here.
            view.avatarFile = ((i.l.b.c_2)resource).getFile();
            view.onAvatarChanged(false);
        }
    }
}
