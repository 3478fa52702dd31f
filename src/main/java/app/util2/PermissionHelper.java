/*
 * Runs a callback after asking for storage and phone-state permissions, and formats byte counts
 * for display. The callback runs whether the permissions are granted or denied, or the request
 * fails.
 */
package app.util2;

import android.Manifest;

import com.kuaishou.athena.base.BaseActivity;

import app.thread.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class PermissionHelper {

    public static Disposable requestStoragePermissions(BaseActivity activity,final Runnable r) {
        // The user is asked only when any of the three is missing; otherwise r runs at once and
        // null is returned instead of a Disposable.
        if (!PermissionRequester.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) || !PermissionRequester.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionRequester.hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
           // ambWith races the request against a 30-second timer mapped to true, so with no answer
           // in that time the flow continues as if granted.
           return PermissionRequester.requestPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .ambWith(Observable.timer(30, TimeUnit.SECONDS).map(new Function<Long, Boolean>() {
                        @Override
                        public Boolean apply(Long aLong) throws Exception {
                            return true;
                        }
                    }).observeOn(AppSchedulers.MAIN))
                    .doOnNext(granted -> {
                        runOnGranted(r,granted);
                    })
                    .doOnError(throwable -> {
                        runOnError(r,throwable);
                    })
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }else{
            if (r != null){
                r.run();
            }
        }
        return null;
    }

    public static void runOnError(Runnable r, Throwable throwable) throws Exception {
        if (r!= null){
            r.run();
        }
    }

    public static void runOnGranted(Runnable r,Boolean granted) throws Exception {
        if (r!= null){
            r.run();
        }
    }

    public static String formatFileSize(long fileS) {
        // Zero and negative sizes give "0K", with no space, unlike other results.
        if (fileS <= 0) {
            return "0K";
        }
        DecimalFormat df = new DecimalFormat("#,##0.#");
        String[] units = {"B", "K", "M", "G", "T"};
        double a = Math.log10(fileS);
        double b = Math.log10(1024);
        // index is the floor of log base 1024: 1536 bytes gives a ratio of about 1.06, so index 1,
        // and 1536 / 1024 = 1.5 is formatted as "1.5 K".
        int index = (int) (a / b);
        double x = Math.pow(1024, index);
        double result = fileS / x;
        return (df.format(result) + " " + units[index]);
    }
}
