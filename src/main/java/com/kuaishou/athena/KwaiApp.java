package com.kuaishou.athena;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.base.ActivityContext;
import com.kuaishou.athena.init.module.ActivityContextInitModule;
import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;
import com.kuaishou.athena.retrofit.service.KwaiApiService;
import com.kuaishou.athena.retrofit.service.KwaiHttpsApiService;
import com.kuaishou.athena.retrofit.service.KwaiScanApiService;
import com.kuaishou.athena.retrofit.service.KwaiWebApiService;
import com.kuaishou.dfp.KWEGIDDFP;

import app.base.AppApplication;
import app.init.InitTaskManager;
import app.launch.LaunchListener;
import app.launch.LaunchTracker;
import app.main.AppPrefs;
import app.net.MobileRetrofitConfig;
import app.net.ProdRetrofitConfig;
import app.paging.converter.GsonRequestConverterFactory;
import app.emotion.thread.Schedulers;

import io.reactivex.Observable;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Application: holds the app-wide values the code reads, runs the init modules through
 * InitTaskManager and builds the API services from the retrofit configs.
 */
public class KwaiApp extends AppApplication {
    /** Host type of the main API, handed to the config's route interceptor. */
    public static final int ROUTE_API = 0;
    /** Host type of the passport (account) API, spaceship.login.AccountClientConfig. */
    public static final int ROUTE_PASSPORT = 1;
    public static final String NAME = "kayak";
    public static final String APP_NAME = "kayak";
    public static final String RELEASE_PREFIX = "ANDROID_";
    /** Signing salt used while no token security is known (see SpaceshipSigner.digest). */
    public static final String SALT = "kayak_salt";

    public static KwaiApp theApp;
    public static CurrentUser ME;
    public static LaunchListener LAUNCH_TRACKER;
    public static InitTaskManager sInitManager;

    public static String PACKAGE = "";
    public static String VERSION = "";
    public static int VERSION_CODE;
    public static String CHANNEL = "UNKNOWN";
    public static int DEFAULT_TAB = 0;
    /** 1 shows the privacy dialog on the splash screen; set from channel.mf. */
    public static int SPLASH_PRIVACY_DIALOG = 0;

    public static String DEVICE_ID = "";
    public static String DEVICE_FINGERPRINT = "";
    public static String MODEL = Build.MODEL;
    public static String MANUFACTURER = Build.MANUFACTURER;
    public static String RELEASE = RELEASE_PREFIX + Build.VERSION.RELEASE;

    public static File ROOT_DIR;
    public static File CACHE_DIR;
    public static File TMP_DIR;
    public static File RESOURCE_DIR;
    public static File PHOTO_DIR;
    public static File AUDIO_DIR;
    public static File PLAYER_CACHE_DIR;
    public static File ICON_CACHE_DIR;

    public static int mainRootHeight;

    private static KwaiApiService sApiService;
    private static KwaiHttpsApiService sHttpsApiService;
    private static KwaiScanApiService sScanApiService;
    private static KwaiWebApiService sWebApiService;
    private static Boolean sHasHole;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        theApp = this;
        PACKAGE = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(PACKAGE, 0);
            VERSION = info.versionName == null ? "" : info.versionName;
            VERSION_CODE = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ROOT_DIR = new File(Environment.getExternalStorageDirectory(), NAME);
        LAUNCH_TRACKER = new LaunchTracker();
        LAUNCH_TRACKER.onColdLaunch();
        sInitManager = new InitTaskManager();
        sInitManager.onContextAttached(this);
        ME = new CurrentUser(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LAUNCH_TRACKER.onApplicationCreated(this);
        sInitManager.onAppCreated(this);
    }

    public static synchronized KwaiApiService getApiService() {
        if (sApiService == null) {
            sApiService = buildService(new KwaiRetrofitConfig(Schedulers.NETWORKING, ROUTE_API), KwaiApiService.class);
        }
        return sApiService;
    }

    public static synchronized KwaiHttpsApiService getHttpsApiService() {
        if (sHttpsApiService == null) {
            sHttpsApiService = buildService(new ProdRetrofitConfig(Schedulers.NETWORKING, ROUTE_API), KwaiHttpsApiService.class);
        }
        return sHttpsApiService;
    }

    public static synchronized KwaiScanApiService getScanApiService() {
        if (sScanApiService == null) {
            sScanApiService = buildService(new MobileRetrofitConfig(Schedulers.NETWORKING, ROUTE_API), KwaiScanApiService.class);
        }
        return sScanApiService;
    }

    /** The web resources' manifest (ResourceInitModule). */
    public static synchronized KwaiWebApiService getWebApiService() {
        if (sWebApiService == null) {
            sWebApiService = buildService(new KwaiRetrofitConfig(Schedulers.NETWORKING, ROUTE_API), KwaiWebApiService.class);
        }
        return sWebApiService;
    }

    /**
     * Scalars come before Gson so String bodies are not parsed as JSON, and @JsonBody parameters
     * are wrapped as {"key": value} before plain Gson bodies; every Observable goes
     * through the config's buildCall and buildObservable.
     */
    private static <T> T buildService(KwaiRetrofitConfig config, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(config.buildBaseUrl())
                .client(config.buildClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonRequestConverterFactory.create(config.buildGson()))
                .addConverterFactory(GsonConverterFactory.create(config.buildGson()))
                .addCallAdapterFactory(new ConfigCallAdapterFactory(config,
                        RxJava2CallAdapterFactory.createWithScheduler(config.getExecuteScheduler())))
                .build()
                .create(service);
    }

    public static ActivityContext getActivityContext() {
        return ActivityContextInitModule.getActivityContext();
    }

    public static Activity getCurrentActivity() {
        ActivityContext context = getActivityContext();
        return context == null ? null : context.getCurrentActivity();
    }

    public static Activity getSecondaryActivity() {
        ActivityContext context = getActivityContext();
        return context == null ? null : context.getSecondaryActivity();
    }

    public static void finishAllActivityForLogout() {
        ActivityContext context = getActivityContext();
        if (context != null) {
            context.finishAllActivityForLogout();
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = theApp.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = theApp.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static boolean isGooglePlayChannel() {
        return CHANNEL != null && CHANNEL.toUpperCase().startsWith("GOOGLE");
    }

    public static String getOAID() {
        return KWEGIDDFP.getOAID(theApp);
    }

    /** Whether the screen has a display cut-out; known once an activity window is attached. */
    public static boolean hasHole() {
        if (sHasHole != null) {
            return sHasHole;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            sHasHole = false;
            return false;
        }
        Activity activity = getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        sHasHole = insets.getDisplayCutout() != null;
        return sHasHole;
    }

    /** Grayscale mode (the debug gray switch): draws the view without saturation. */
    public static void checkGray(View view) {
        if (view == null) {
            return;
        }
        if (AppPrefs.getIsDebugGray()) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /** Hands every Observable-returning call to the config's call and observable pipeline. */
    static final class ConfigCallAdapterFactory extends CallAdapter.Factory {
        private final KwaiRetrofitConfig config;
        private final CallAdapter.Factory rxFactory;

        ConfigCallAdapterFactory(KwaiRetrofitConfig config, CallAdapter.Factory rxFactory) {
            this.config = config;
            this.rxFactory = rxFactory;
        }

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
            if (delegate == null || getRawType(returnType) != Observable.class) {
                return delegate;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Call<Object> wrapped = config.buildCall(call);
                    return config.buildObservable((Observable<?>) delegate.adapt(wrapped), wrapped);
                }
            };
        }
    }
}
