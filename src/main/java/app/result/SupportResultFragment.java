/*
 * Follows the same flow as ActivityResultFragment, but on an androidx fragment. launch stores the
 * intent and callback, attachToActivity adds the fragment under the tag callback, and onAttach
 * starts the activity with request code 367. When the result arrives, the fragment removes itself
 * before reaching the callback.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.result.ActivityResultListener;

public class SupportResultFragment extends Fragment {

    public Intent pendingIntent;
    public ActivityResultListener callback;


    public void launch(@NonNull Intent intent, ActivityResultListener callback) {
        this.pendingIntent =  intent;
        this.callback = callback;
    }

    private void dismiss() {
        try {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A missing intent, for example when launch was not called first, ends the flow at once
        // with RESULT_CANCELED.
        if (pendingIntent == null) {
            dismiss();
            if (callback != null)
                callback.onActivityResult(Activity.RESULT_CANCELED, null);
            return;
        }
        try {
            startActivityForResult(pendingIntent, 367);
        } catch (Exception e) {
            dismiss();
            if (callback != null)
                callback.onActivityResult(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.setClassLoader(SupportResultFragment.class.getClassLoader());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; the fragment removes itself first, then hands the code and
        // data to the callback.
        dismiss();
        if (callback != null)
            callback.onActivityResult(resultCode, data);
    }

    public void attachToActivity(FragmentActivity activity) {
        try {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(this, "callback")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            // When the commit fails, the fragment never attaches, so the callback gets
            // RESULT_CANCELED directly.
            if (callback != null)
                callback.onActivityResult(Activity.RESULT_CANCELED, null);
        }
    }
}
