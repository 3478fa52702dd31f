/*
 * Configures and starts the image pipeline and installs ImageFileCache as the big-image viewer's
 * loader. It first gives the native loader a context and a custom library loader, then turns off
 * native code. Next it builds one shared PoolFactory and an OkHttp-backed pipeline config with
 * custom cache keys, a capped disk cache, bitmap memory cache params, the custom decoders and
 * downsampling. Each stage catches any Throwable and reports it through NetworkErrors.showError,
 * so a setup failure is shown rather than thrown to the caller.
 */
package app.image.loader;

import android.content.Context;

import com.facebook.imagepipeline.common.Priority;
import com.kuaishou.athena.KwaiApp;

import app.common.network.interceptor.NetworkInterceptor;
import app.util.function.ValueProvider;
import app.drawee.ImageRequestCacheKeyFactory;
import app.net.SpaceshipCookieJar;
import app.util2.NetworkErrors;
import app.runtime.NativeLoader;
import app.net.util.ConnectionPoolHolder;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.github.piasy.biv.BigImageViewer;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;

import okhttp3.OkHttpClient;

/**
 * a helper class to initialize image pipeline
 */
public class ImagePipelineInitializer {

    public static void setDefaultContext() {
        // Points the native loader's context at the application-wide instance.
        NativeLoader.sContext = KwaiApp.theApp;
    }

    public static void initialize(Context context) {
        try {
            NativeLoader.sContext = context;
            NativeLoader.customLoader = new NativeLibraryLoader();
            NativeLoader.sContext = KwaiApp.theApp;
        } catch (Throwable throwable) {
            // A failure here is reported, and setup still continues with the pipeline below.
            NetworkErrors.showError(throwable, "");
        }
        // The build ships no native libraries (libimagepipeline): the pools made below use Java memory.
        NativeCodeSetup.setUseNativeCode(false);
        try {
            MemoryTrimmableRegistry requestListeners = NoOpMemoryTrimmableRegistry.getInstance();
            // The trim handler is registered on the same registry that is later passed to the
            // pipeline config.
            requestListeners.registerMemoryTrimmable(new MemoryTrimHandler());
            // The pipeline and the KPG decoder receive this same pool factory instance.
            PoolFactory bitmapCounterProvider = new PoolFactory(
                    PoolConfig.newBuilder().build());
            // The disk cache is capped at 10485760 bytes (10 × 1024 × 1024). Prefetching is
            // enabled because the supplier's value 8 is greater than 0.
            BigImageViewer.initialize(ImageFileCache.create(
                    context,
                    OkHttpImagePipelineConfigFactory.newBuilder(context, new NetworkClientProvider().client(Priority.HIGH))
                            .setCacheKeyFactory(new ImageRequestCacheKeyFactory())
                            .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                                    .setMaxCacheSize(10485760L)
                                    .build())
                            .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier())
                            .setIsPrefetchEnabledSupplier(new PositiveIntSupplier(() -> 8))
                            .setPoolFactory(bitmapCounterProvider)
                            .setImageDecoderConfig(DecoderRegistryFactory.createDecoders(bitmapCounterProvider))
                            .setDownsampleEnabled(true)
                            .setMemoryTrimmableRegistry(requestListeners)
                            .build()));
        } catch (Throwable throwable) {
            NetworkErrors.showError(throwable, "");
        }
    }

    static class NetworkClientProvider {
        public OkHttpClient okHttpClient;

        public NetworkClientProvider() {}

        /**
         * Builds the client once under the lock and returns the same instance on every call,
         * whatever the priority. Each request carries the cookie jar, the network interceptor, an
         * app-id header and the shared connection pool.
         */
        public synchronized OkHttpClient client(Priority priority) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .cookieJar(new SpaceshipCookieJar())
                        .addInterceptor(new NetworkInterceptor())
                        .addInterceptor(chain -> chain.proceed(
                                chain.request().newBuilder()
                                        .addHeader("app-id", "YOUR_APP_ID")
                                        .build()))
                        .connectionPool(ConnectionPoolHolder.getInstance().getConnectionPool())
                        .build();
            }
            return okHttpClient;
        }
    }

    static class PositiveIntSupplier implements Supplier<Boolean> {

        public final ValueProvider<Integer> intSource;

        public PositiveIntSupplier(ValueProvider<Integer> intSource) {
            this.intSource = intSource;
        }

        @Override
        public Boolean get() {
            // True only for a positive value: 8 gives true, while 0 or -1 gives false.
            return intSource.get() > 0;
        }
    }
}
