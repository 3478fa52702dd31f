package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionEvent;
import app.permission.PermissionRequestContext;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions through a headless fragment on the activity and reports
 * the answer as an Observable; permissions already held are answered at once, without a dialog.
 */
public final class PermissionRequester {

    static final String FRAGMENT_TAG = "app.util2.PermissionRequester";

    private PermissionRequester() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True once when all the permissions are granted, false when any is refused. */
    public static Observable<Boolean> request(FragmentActivity activity, String... permissions) {
        return results(activity, permissions).toList().map(events -> {
            for (PermissionEvent event : events) {
                if (!event.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    public static Observable<Boolean> requestPermissions(FragmentActivity activity, String... permissions) {
        return request(activity, permissions);
    }

    /** The answer for one permission, with whether the app should explain why it asks. */
    public static Observable<PermissionEvent> request(FragmentActivity activity, String permission, boolean detailed) {
        return results(activity, permission);
    }

    public static Observable<PermissionEvent> requestPermission(PermissionRequestContext requestContext,
            FragmentActivity activity, String permission) {
        return results(activity, permission);
    }

    /** Tells the user which permission to switch on. */
    public static void showMessage(Activity activity, CharSequence message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** One result per permission, in the order asked. */
    static Observable<PermissionEvent> results(FragmentActivity activity, String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            all &= hasPermission(activity, permission);
        }
        if (all) {
            return Observable.fromArray(permissions).map(p -> new PermissionEvent(p, true, false));
        }
        return Observable.defer(() -> {
            RequestFragment fragment = requestFragment(activity);
            return fragment.ask(permissions);
        });
    }

    static RequestFragment requestFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment fragment = new RequestFragment();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** Headless fragment that makes the system request and hands the answers on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<PermissionEvent> mPending;

        Observable<PermissionEvent> ask(String[] permissions) {
            PublishSubject<PermissionEvent> subject = PublishSubject.create();
            mPending = subject;
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PublishSubject<PermissionEvent> subject = mPending;
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            mPending = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionEvent(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
