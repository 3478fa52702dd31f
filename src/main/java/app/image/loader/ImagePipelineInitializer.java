package app.image.loader;

import android.content.Context;

import com.facebook.imagepipeline.common.Priority;
import com.kuaishou.athena.KwaiApp;

import app.common.network.interceptor.NetworkInterceptor;
import app.common.utils.function.ValueProvider;
import app.drawee.ImageRequestCacheKeyFactory;
import app.net.SpaceshipCookieJar;
import app.util2.NetworkErrors;
import app.runtime.NativeLoader;
import app.net.util.ConnectionPoolHolder;

import i.l.e.i.d_2;
import i.l.l.o.I;
import i.l.l.o.J_2;

import q.K;

/**
 * a helper class to initialize image pipeline
 */
public class ImagePipelineInitializer {

    public static void setDefaultContext() {
        NativeLoader.sContext = KwaiApp.theApp;
    }

    public static void initialize(Context context) {
        try {
            // sContext ends up as KwaiApp.theApp. The context argument is replaced two lines
            // later.
            NativeLoader.sContext = context;
            NativeLoader.customLoader = new NativeLibraryLoader();
            NativeLoader.sContext = KwaiApp.theApp;
        } catch (Throwable throwable) {
            // Each block reports its own failure through NetworkErrors.showError, so a failure
            // here does not stop the pipeline setup below.
            NetworkErrors.showError(throwable, "");
        }
        try {
            i.l.e.i.c_2 requestListeners = d_2.getInstance();
            requestListeners.a(new MemoryTrimHandler());
            // This single counter instance goes to both the config and the KPG decoder, so they
            // share it.
            J_2 bitmapCounterProvider = new J_2(
                    I.newBuilder().build());
            // 10485760 is 10 × 1024 × 1024.
            i.n.b.a.a_2.a(ImageFileCache.create(
                    context,
                    i.l.l.b.a.b_2.a(context, new NetworkClientProvider())
                            .a(new ImageRequestCacheKeyFactory())
                            .c(new i.l.c.b.f_2.a_2(context)
                                    .ma(10485760L)
                                    .build())
                            .g(new BitmapMemoryCacheParamsSupplier())
                            .i(new PositiveIntSupplier(() -> 8))
                            .a(bitmapCounterProvider)
                            .a(DecoderRegistryFactory.createDecoders(bitmapCounterProvider))
                            .me(true)
                            .a(requestListeners)
                            .build()));
        } catch (Throwable throwable) {
            NetworkErrors.showError(throwable, "");
        }
    }

    static class NetworkClientProvider implements i.l.l.b.a.a_2 {
        public K okHttpClient;

        public NetworkClientProvider() {}

        @Override
        public synchronized K a(Priority priority) {
            if (okHttpClient == null) {
                okHttpClient = new K.a_2()
                        .b(new SpaceshipCookieJar())
                        .d(new NetworkInterceptor())
                        .d(chain -> chain.proceed(
                                chain.request().newBuilder()
                                        .addHeader("app-id", "YOUR_APP_ID")
                                        .build()))
                        .a(ConnectionPoolHolder.getInstance().getConnectionPool())
                        .build();
            }
            return okHttpClient;
        }
    }

    static class PositiveIntSupplier implements i.l.e.e.p_2<Boolean> {

        public final ValueProvider<Integer> intSource;

        public PositiveIntSupplier(ValueProvider<Integer> intSource) {
            this.intSource = intSource;
        }

        @Override
        public Boolean get() {
            // Returns true while the supplied value is positive. With () -> 8 it always returns
            // true.
            return intSource.get() > 0;
        }
    }
}
