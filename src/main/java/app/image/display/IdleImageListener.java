package app.image.display;

import android.graphics.drawable.Animatable;

import e.b.Nullable;
import i.l.h.c.BaseControllerListener;
import i.l.l.l.ImageInfo;

/**
 * Listener that ignores both load outcomes.
 */
public final class IdleImageListener extends BaseControllerListener<ImageInfo> {
    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
    }
}
