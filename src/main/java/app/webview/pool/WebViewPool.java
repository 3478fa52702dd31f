/*
 * Tracks web views in three lists: idle views ready to hand out, views handed out, and prewarmed
 * views being reset. obtain takes an idle view or creates one, moves it to in-use and rebinds its
 * MutableContextWrapper to the caller's context. prewarm resets a view and binds it back to the
 * application context. recycle and release return views to idle up to mMaxSize and destroy the
 * rest. initialize must run before any other method, because only it creates the lists and sets
 * the factory.
 */
package app.webview.pool;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.drabelia.webview.KwaiWebView;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class WebViewPool {
    /**
     * obtain takes idle views from the front, and recycle adds them at the back.
     */
    public List<KwaiWebView> idlePool;
    public List<KwaiWebView> inUsePool;
    public List<KwaiWebView> prewarmedPool;
    /**
     * The cap applies only to the idle list; the in-use and prewarmed lists are not bounded by it.
     */
    public int mMaxSize;
    public WebViewFactory mFactory;

    public abstract String getDefaultUrl();

    /**
     * new Handler() binds to the calling thread's Looper, so this method must run on a thread that
     * has one.
     */
    public KwaiWebView createPreloadedView() {
        // Views are created on a MutableContextWrapper around the application, so obtain can later
        // swap in an activity context.
        KwaiWebView webView = mFactory.create(new MutableContextWrapper(KwaiApp.theApp));
        if (webView == null) {
            return null;
        }
        // The tag lets HomeWebViewPool.onUrlLoaded pool or destroy the view once this first load
        // finishes.
        webView.setTag("firstLoad");
        String url = getDefaultUrl();
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
            // online=false plus the current time in reset gives each preload a unique URL, for
            // example default?online=false&reset=<millis>.
            webView.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("online", "false")
                    .appendQueryParameter("reset", String.valueOf(System.currentTimeMillis())).build().toString());
        } else {
            webView.loadUrl("about:blank");
        }
        // 2秒后仍未被任何池收纳则销毁
        new Handler().postDelayed(() -> {
            // Two seconds after the load starts, a view that none of the three lists has claimed
            // is destroyed, so an unused preload does not linger.
            if (!prewarmedPool.contains(webView) && !inUsePool.contains(webView) && !idlePool.contains(webView)) {
                mFactory.destroyWebView(webView);
            }
        }, 2000L);
        return webView;
    }

    /**
     * 以默认最大数3初始化，不预先创建WebView
     *
     * @param poolFactory WebView工厂
     */
    public void initialize(WebViewFactory poolFactory) {
        initialize(poolFactory, 3, -1);
    }

    /**
     * 初始化
     *
     * @param poolFactory WebView工厂
     * @param maxSize 最大可用WebView数
     * @param initSize 初始化WebView数
     */
    public void initialize(WebViewFactory poolFactory, int maxSize, int initSize) {
        if (poolFactory == null) {
            throw new IllegalStateException("WebViewPoolFactory is null");
        }
        // A non-positive cap is rejected, while an initSize of zero or less simply creates no
        // views up front.
        if (maxSize <= 0) {
            throw new IllegalStateException("Max size is <= 0");
        }

        mMaxSize = maxSize;
        mFactory = poolFactory;
        idlePool = new ArrayList<>(maxSize);
        inUsePool = new ArrayList<>(maxSize);
        prewarmedPool = new ArrayList<>(maxSize);
        if (initSize > 0) {
            for (int i = 0; i < initSize; i++) {
                KwaiWebView newWebView = mFactory.create(new MutableContextWrapper(KwaiApp.theApp));
                // If the factory fails, creation stops silently and the idle list keeps the views
                // made so far.
                if (newWebView == null) {
                    return;
                } else {
                    idlePool.add(newWebView);
                }
            }
        }
    }

    /**
     * 以默认最大数3初始化
     *
     * @param poolFactory WebView工厂
     * @param initSize 初始化WebView数
     */
    public void initialize(WebViewFactory poolFactory, int initSize) {
        initialize(poolFactory, 3, initSize);
    }

    /**
     * 从池中获取WebView，返回WebView的情况
     * 1.队列中存在(来源：idlePool)，ActivityContext正确
     * 2.队列中不存在，创建一个(来源：ApplicationContext)，ActivityContext正确
     */
    public PooledWebView obtain(Context ctx) {
        KwaiWebView webView;
        boolean needsReload = true;
        // The oldest idle view is reused, and needsReload stays true unless its current URL still
        // contains the default URL.
        if (idlePool.size() > 0) {
            webView = idlePool.remove(0);
            String url = webView.getUrl();
            if (AppUtils.urlContainsBase(url, getDefaultUrl())) {
                needsReload = false;
            }
            if (webView.getParent() != null) {
                try {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                } catch (Throwable e) {
                    // 移除失败时销毁并重新创建，新建的WebView需要重新加载
                    mFactory.destroyWebView(webView);
                    // The replacement may itself be null, in which case obtain returns null.
                    webView = mFactory.create(new MutableContextWrapper(KwaiApp.theApp));
                    needsReload = true;
                }
            }
        } else {
            webView = mFactory.create(new MutableContextWrapper(KwaiApp.theApp));
        }
        // The context swap relies on the view having been created on a MutableContextWrapper, as
        // every creation in this class does.
        if (webView != null) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(ctx);
            webView.rebindContext(ctx);
            inUsePool.add(webView);
            return new PooledWebView(webView, needsReload);
        } else {
            return null;
        }
    }

    /**
     * 回收WebView，闲置池未满则放入，否则销毁
     */
    public void recycle(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        // With the default cap of 3, a view recycled while three are already idle is destroyed.
        if (idlePool.size() < mMaxSize) {
            idlePool.add(webView);
        } else {
            mFactory.destroyWebView(webView);
        }
    }

    /**
     * 完全销毁。
     */
    public void discard(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        inUsePool.remove(webView);
        mFactory.destroyWebView(webView);
    }

    /**
     * webview是否闲暇中
     */
    public boolean isIdle(KwaiWebView webView) {
        return idlePool.contains(webView);
    }

    /**
     * webview是否使用中
     */
    public boolean isInUse(KwaiWebView webView) {
        return inUsePool.contains(webView);
    }

    /**
     * webview是否预热中
     */
    public boolean isPrewarmed(KwaiWebView webView) {
        return prewarmedPool.contains(webView);
    }

    /**
     * 加入预热列表并重置
     */
    public void prewarm(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        // The view is listed as prewarmed before the reset load starts, so the load callback finds
        // it through isPrewarmed.
        prewarmedPool.add(webView);
        mFactory.resetWebView(webView);
        ((MutableContextWrapper) webView.getContext()).setBaseContext(KwaiApp.theApp);
        // Rebinding to the application context releases the view's hold on the activity that last
        // used it.
        webView.rebindContext(KwaiApp.theApp);
    }

    /**
     * WebView工厂
     */
    @NonNull
    public WebViewFactory getFactory() {
        return mFactory;
    }

    /**
     * 如果该webview在使用中则回收，否则销毁；并从预热池中移除
     */
    public void release(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        //是否使用中
        if (inUsePool.contains(webView)) {
            // A view still in use goes back to idle through recycle, subject to mMaxSize, and any
            // other view is destroyed.
            inUsePool.remove(webView);
            recycle(webView);
        } else {
            mFactory.destroyWebView(webView);
        }
        //从预热池中移除
        prewarmedPool.remove(webView);
    }
}
