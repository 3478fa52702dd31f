package app.common.record.widget.drawable;

import android.view.KeyEvent;
import android.view.View;

import com.velbeno.drabelia.util.audiorecord.FragmentAudioRecordPanel;

/**
 * The back key on the record panel's focused root view: abandons the recording and closes the
 * panel, like the panel's back-press handler.
 */
public class BackKeyListener implements View.OnKeyListener {
    public final FragmentAudioRecordPanel panel;

    public BackKeyListener(FragmentAudioRecordPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            panel.abort();
        }
        return true;
    }
}
