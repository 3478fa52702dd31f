package app.face.ui;

import android.view.View;

import com.webank.facelight.ui.FaceProtocalActivity;

/**
 * Swallows long presses on the protocol view; the activity reference is held but not used.
 */
public class ProtocolLongClickListener implements View.OnLongClickListener {
    public final FaceProtocalActivity activity;
    public ProtocolLongClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View view) {
        // Consume the long press so no default handling happens
        return true;
    }
}
