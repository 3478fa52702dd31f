package app.image.display;

import com.kuaishou.athena.base.BaseActivity;

import app.message.model.ImageMessage;
import app.permission.PermissionEvent;
import io.reactivex.functions.Consumer;

/**
 * Rx consumer for a permission result. When the permission is granted, it downloads the held image
 * message through ImageDisplayHelper.downloadImage with the stored activity and autoPlay flag; a
 * denial does nothing.
 */
public final class RecordPermissionConsumer implements Consumer<PermissionEvent> {

    public final BaseActivity activity;
    public final ImageMessage imageModel;
    public final boolean autoPlay;

    public RecordPermissionConsumer(BaseActivity activity, ImageMessage imageModel, boolean autoPlay) {
        this.activity = activity;
        this.imageModel = imageModel;
        this.autoPlay = autoPlay;
    }

    @Override
    public void accept(PermissionEvent permissionEvent) throws Exception {
        if (permissionEvent.granted) {
            ImageDisplayHelper.downloadImage(activity, imageModel, autoPlay);
        }
    }
}
