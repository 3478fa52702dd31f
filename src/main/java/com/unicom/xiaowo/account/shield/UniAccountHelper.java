/*
 * Loads an SDK held as dex code and drives it through reflection. init picks either the copy
 * bundled in assets or a locally stored copy by comparing their version strings, writes the chosen
 * bytes, builds the class loader kept in SdkLoader.classLoader, and calls the loaded
 * UniAuthHelper's init. Each other public method needs that class loader, gets
 * UniAuthHelper.getInstance reflectively, and calls the matching method. The callbacks pass
 * through a Proxy that forwards the SDK's result to the app's ResultListener. init must succeed
 * first, or these calls report "sdk load fail".
 */
package com.unicom.xiaowo.account.shield;

import android.content.Context;
import android.text.TextUtils;

import dalvik.system.DexClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class UniAccountHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile UniAccountHelper instance = null;

    public static UniAccountHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (UniAccountHelper.class) {
                if (instance == null) {
                    instance = new UniAccountHelper();
                }
            }
        }
        return instance;
    }

    // 比较两个字符串第5到第9个字节是否相同，相同返回1
    public static int matchSegment(String first, String second) {
        try {
            // Only byte indices 5 through 9 are compared, so "abcde12345x" and "zzzzz12345y" give
            // 1. A null argument or a string shorter than 10 bytes throws, and the catch turns
            // that into 0.
            byte[] bytes = first.getBytes();
            byte[] secondBytes = second.getBytes();
            for (int i = 0; i < 5; i++) {
                int index = i + 5;
                if (bytes[index] != secondBytes[index]) {
                    return 0;
                }
            }
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean init(Context context, String appId, String appSecret) {
        int rsf;
        InputStream assetStream = null, localStream = null;
        byte[] assetBytes, localBytes;
        try {
            // init runs only once per loader: while SdkLoader.classLoader is set, later calls
            // return false, as do a null context or an empty appId or appSecret.
            boolean ready = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret) && SdkLoader.classLoader == null;
            if (!ready) {
                return false;
            }
            // The debug flag is checked before any logging, so the messages from this init are
            // gated by it.
            Logger2.detectDebugFlag();
            assetStream = SdkLoader.openAssetSdk(context);
            localStream = SdkLoader.openLocalSdk(context);
            if (assetStream != null) {
                assetBytes = SdkLoader.readBytes(assetStream);
                localBytes = SdkLoader.readBytes(localStream);
                String assetVersion = SdkLoader.readVersion(assetBytes);
                String localVersion = SdkLoader.readVersion(localBytes);
                // rsf为1时使用本地SDK，为0时使用assets中的SDK
                if (TextUtils.isEmpty(localVersion) || matchSegment(assetVersion, localVersion) != 1 || assetVersion.compareTo(localVersion) > 0) {
                    rsf = 0;
                } else {
                    rsf = 1;
                }
                Logger2.logInfo("rsf:" + rsf);
                if (rsf == 0) {
                    SdkLoader.writeSdk(context, assetBytes);
                } else {
                    SdkLoader.writeSdk(context, localBytes);
                }
                SdkLoader.loadSdk(context, SdkLoader.getSdkFile(context));
                // Loading is judged a success only by whether SdkLoader.classLoader is non-null
                // afterward.
                if (SdkLoader.classLoader != null) {
                    Logger2.logError("sdk load success");
                    SdkLoader.afterLoad(context);
                    if (rsf == 0) {
                        // This extra step runs only when the assets copy was the one written.
                        SdkLoader.afterAssetLoad(context);
                    }
                    DexClassLoader dexClassLoader = SdkLoader.classLoader;
                    // The class loader is read again after the two post-load calls; a null here is
                    // only logged, and init still returns true, as it also does when the
                    // reflective init below throws.
                    if (dexClassLoader == null) {
                        Logger2.logError("sdk load fail");
                    } else {
                        try {
                            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
                            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
                            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
                            Method targetMethod = helperClass.getMethod("init", new Class[]{Context.class, String.class, String.class, Integer.TYPE});
                            // rsf is passed as the int fourth argument, so the loaded SDK receives
                            // the same 0 or 1 chosen above.
                            targetMethod.invoke(helper, new Object[]{context, appId, appSecret, rsf});
                        } catch (Exception e) {
                            Logger2.logError("initsdk error:" + e.getMessage());
                            // Clearing the class loader makes later calls report "sdk load fail"
                            // and lets init pass its guard again on a later attempt.
                            SdkLoader.classLoader = null;
                        }
                    }
                    return true;
                } else {
                    Logger2.logError("sdk load fail");
                    return false;
                }
            } else {
                Logger2.logError("assets sdk null");
                return false;
            }
        } catch (Exception e) {
            // Any other exception leads to return false, and the finally block closes both streams
            // on every path, including the early returns.
            e.printStackTrace();
        } finally {
            if (assetStream != null) { try {assetStream.close(); } catch (IOException e) { e.printStackTrace(); } }
            if (localStream != null) { try {localStream.close(); } catch (IOException e) { e.printStackTrace(); } }
        }
        return false;
    }

    /**
     * Without a loaded SDK this only logs; otherwise the three ints go unchanged to the loaded
     * UniAuthHelper.setTimeout.
     */
    public void setTimeout(int connectTimeout, int readTimeout, int overallTimeout) {
        try {
            DexClassLoader dexClassLoader = SdkLoader.classLoader;
            if (dexClassLoader == null) {
                Logger2.logError("sdk load fail");
                return;
            }
            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
            Method targetMethod = helperClass.getMethod("setTimeout", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
            targetMethod.invoke(helper, new Object[]{connectTimeout, readTimeout, overallTimeout});
        } catch (Exception e) {
            Logger2.logError("initsdk error:" + e.getMessage());
            // As in init, a failure clears SdkLoader.classLoader, which disables every later SDK
            // call until init succeeds again.
            SdkLoader.classLoader = null;
        }
    }


    // 获取登录手机号
    public void getLoginPhone(Context context, ResultListener resultListener) {
        // With no SDK loaded, the listener is called right away with "sdk load fail", so callers
        // get that text through the same path as a real result.
        if (SdkLoader.classLoader == null) {
            Logger2.logError("sdk load fail");
            resultListener.onResult("sdk load fail");
            return;
        }
        LoginPhoneHandler loginPhoneHandler = new LoginPhoneHandler(this, resultListener);
        try {
            DexClassLoader dexClassLoader = SdkLoader.classLoader;
            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Class<?> listenerClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.ResultListener");
            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
            Method targetMethod = helperClass.getMethod("getLoginPhone", new Class[]{Context.class, listenerClass});
            // The proxy implements the SDK's own ResultListener type, loaded through the same
            // class loader, so the SDK can call back into the app without sharing that interface.
            targetMethod.invoke(helper, new Object[]{context, Proxy.newProxyInstance(dexClassLoader, new Class[]{listenerClass}, loginPhoneHandler)});
        } catch (Exception e) {
            // Reflection failures here are only logged: the listener is not called, and
            // SdkLoader.classLoader stays set, unlike in init and setTimeout.
            Logger2.logError("login error:" + e.getMessage());
        }
    }
    // 获取accessCode
    public void getAccessCode(Context context, ResultListener resultListener) {
        if (SdkLoader.classLoader == null) {
            Logger2.logError("sdk load fail");
            resultListener.onResult("sdk load fail");
            return;
        }
        AccessCodeHandler accessCodeHandler = new AccessCodeHandler(this, resultListener);
        try {
            DexClassLoader dexClassLoader = SdkLoader.classLoader;
            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Class<?> listenerClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.ResultListener");
            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
            Method targetMethod = helperClass.getMethod("getAccessCode", new Class[]{Context.class, listenerClass});
            // This uses the same reflective pattern as getLoginPhone; only the target method name
            // and the handler class differ.
            targetMethod.invoke(helper, new Object[]{context, Proxy.newProxyInstance(dexClassLoader, new Class[]{listenerClass}, accessCodeHandler)});
        } catch (Exception e) {
            Logger2.logError("login error:" + e.getMessage());
        }
    }
    public void getLoginToken(Context context, String accessCode , ResultListener resultListener) {
        if (SdkLoader.classLoader == null) {
            Logger2.logError("sdk load fail");
            resultListener.onResult("sdk load fail");
            return;
        }
        LoginTokenHandler loginTokenHandler = new LoginTokenHandler(this, resultListener);
        try {
            DexClassLoader dexClassLoader = SdkLoader.classLoader;
            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Class<?> listenerClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.ResultListener");
            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
            // Here accessCode sits between the context and the listener proxy, matching the
            // three-parameter getLoginToken signature looked up above.
            Method targetMethod = helperClass.getMethod("getLoginToken", new Class[]{Context.class, String.class, listenerClass});
            targetMethod.invoke(helper, new Object[]{context, accessCode , Proxy.newProxyInstance(dexClassLoader, new Class[]{listenerClass}, loginTokenHandler)});
        } catch (Exception e) {
            Logger2.logError("login error:" + e.getMessage());
        }
    }

    public void login(Context context, ResultListener resultListener) {
        if (SdkLoader.classLoader == null) {
            Logger2.logError("sdk load fail");
            resultListener.onResult("sdk load fail");
            return;
        }
        // LoginHandler gives the app listener the onResult string, or an empty string if the SDK
        // calls any other method on the proxy.
        LoginHandler loginHandler = new LoginHandler(this, resultListener);
        try {
            DexClassLoader dexClassLoader = SdkLoader.classLoader;
            Class<?> helperClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Class<?> listenerClass = dexClassLoader.loadClass("com.unicom.xiaowo.login.ResultListener");
            Method instanceMethod = helperClass.getMethod("getInstance", new Class[0]);
            Object helper = instanceMethod.invoke(helperClass, new Object[0]);
            Method targetMethod = helperClass.getMethod("login", new Class[]{Context.class, listenerClass});
           targetMethod.invoke(helper, new Object[]{context, Proxy.newProxyInstance(dexClassLoader, new Class[]{listenerClass}, loginHandler)});
        } catch (Exception e) {
            Logger2.logError("login error:" + e.getMessage());
        }
    }
}
