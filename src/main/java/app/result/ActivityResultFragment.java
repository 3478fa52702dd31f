/*
 * Starts an activity for a result through a headless platform fragment and passes the result to a
 * callback. launch stores the intent and callback, attachToActivity adds the fragment, onAttach
 * starts the activity, and onActivityResult removes the fragment and forwards the result. launch
 * must come first, because onAttach reads pendingIntent.
 */
package app.result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activity.result.ActivityResultListener;

public class ActivityResultFragment extends Fragment {

    public Intent pendingIntent;
    public ActivityResultListener callback;


    public void launch(Intent intent, ActivityResultListener callback) {
        this.pendingIntent =  intent;
        this.callback = callback;
    }

    private void dismiss() {
        try {
            // Allows state loss, so removal after the activity has saved its state does not throw;
            // other errors are ignored.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any launch failure, such as no activity matching the intent, reports RESULT_CANCELED
            // with null data.
            startActivityForResult(pendingIntent, 367);
        } catch (Exception e) {
            dismiss();
            if (callback != null)
                callback.onActivityResult(Activity.RESULT_CANCELED, null);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.setClassLoader(ActivityResultFragment.class.getClassLoader());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismiss();
        if (callback != null)
            callback.onActivityResult(resultCode, data);
    }

    public void attachToActivity(Activity activity) {
        try {
            activity.getFragmentManager().beginTransaction().add(this, "callback").commitAllowingStateLoss();
        } catch (Exception e) {
            if (callback != null)
                callback.onActivityResult(Activity.RESULT_CANCELED, null);
        }
    }
}
