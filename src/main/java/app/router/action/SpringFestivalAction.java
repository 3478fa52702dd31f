/*
 * Reports the link's task token to the server when one is present, then decides whether the app
 * needs launching. The network call runs on its own: its result is only logged and does not change
 * the answer. When the app is in the foreground and a main activity exists, the answer is null.
 * Otherwise the splash screen Intent is returned so the app starts the usual way.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.SplashActivity;
import com.velbeno.retrofit.model.ActionResponse;

import app.functional.ValueCallback2;
import app.log2.SpaceShipLog;
import app.helper.StringUtils2;
import io.reactivex.functions.Consumer;

public class SpringFestivalAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        SpaceShipLog.d("LaunchUriAction", "data = " + uri);
        String token = uri.getQueryParameter("taskParamToken");
        if (!TextUtils.isEmpty(token)) {
            // The subscription is not kept, and both success and failure only write a log line.
            StringUtils2.applySchedulers(KwaiApp.getApiService().springFestival(token))
                    .subscribe(new Consumer<ActionResponse>() {
                        @Override
                        public void accept(ActionResponse actionResponse) throws Exception {
                            SpaceShipLog.d("LaunchUriAction", "springFestival ok ");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            SpaceShipLog.d("LaunchUriAction", "springFestival fail " + Log.getStackTraceString(throwable));

                        }
                    });
        }
        // Skipping needs both conditions; in the background, or with no main activity, the splash
        // screen is started instead.
        if (!KwaiApp.getActivityContext().isInBackground() && KwaiApp.getActivityContext().isExistMainActivity()) {
            SpaceShipLog.d("LaunchUriAction", "skip");
            callback.accept(null);
        } else {
            SpaceShipLog.d("LaunchUriAction", "start splash ");
            callback.accept(new Intent(context, SplashActivity.class));
        }
    }
}
