package app.common.record.widget.drawable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.kuaishou.athena.R;
import com.velbeno.drabelia.util.audiorecord.FragmentAudioRecordPanel;

import butterknife.Unbinder;

/**
 * Binds the record panel's views into the fragment and wires its buttons (abort, adopt, delete,
 * voice); unbind clears them and may be called only once.
 */
public class AudioRecordPanelBinding implements Unbinder {
    public FragmentAudioRecordPanel target;
    public View abortView;
    public View adoptView;
    public View deleteView;
    public View voiceView;

    @UiThread
    public AudioRecordPanelBinding(final FragmentAudioRecordPanel target, View source) {
        this.target = target;
        target.mPanel = source.findViewById(R.id.record_panel);
        target.mShader = source.findViewById(R.id.shader);
        target.mControlLayout = source.findViewById(R.id.control);
        target.mControl = (ImageView) source.findViewById(R.id.voice);
        target.mControlIcon = (ImageView) source.findViewById(R.id.control_icon);
        target.mDelete = source.findViewById(R.id.delete);
        target.mAdopt = (ImageView) source.findViewById(R.id.adopt);
        target.mTime = (TextView) source.findViewById(R.id.time);
        target.mTip = (TextView) source.findViewById(R.id.tips);

        abortView = source.findViewById(R.id.abort);
        if (abortView != null) {
            abortView.setOnClickListener(v -> target.abort());
        }
        adoptView = target.mAdopt;
        if (adoptView != null) {
            adoptView.setOnClickListener(v -> target.adopt());
        }
        deleteView = target.mDelete;
        if (deleteView != null) {
            deleteView.setOnClickListener(v -> target.delete());
        }
        voiceView = target.mControl;
        if (voiceView != null) {
            voiceView.setOnClickListener(v -> target.control());
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentAudioRecordPanel target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPanel = null;
        target.mShader = null;
        target.mControlLayout = null;
        target.mControl = null;
        target.mControlIcon = null;
        target.mDelete = null;
        target.mAdopt = null;
        target.mTime = null;
        target.mTip = null;
        for (View v : new View[]{abortView, adoptView, deleteView, voiceView}) {
            if (v != null) {
                v.setOnClickListener(null);
            }
        }
        abortView = null;
        adoptView = null;
        deleteView = null;
        voiceView = null;
    }
}
