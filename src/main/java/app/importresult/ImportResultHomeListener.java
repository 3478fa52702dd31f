/*
 * Leaves the import result screen. When the fragment's operation is 0, it first starts the main
 * activity. In every case it then finishes the current activity if one is attached and not
 * finishing.
 */
package app.importresult;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.MainActivity;

import app.util2.ShortcutHelper;

public class ImportResultHomeListener implements View.OnClickListener {

    private final ImportResultFragment fragment;

    public ImportResultHomeListener(ImportResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ImportResultFragment.getOperation(fragment) == 0) {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so the main activity becomes
            // the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ShortcutHelper.startActivity(fragment.getActivity(), intent, null);
        }
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }
}
