// Stand-in for com.smile.gifmaker.mvps.presenter.PresenterV2 of the maker's presenter framework (not
// served on any registry). A presenter is created on a root view (its views bound through
// butterknife.ViewBindingProvider), then bound to caller objects any number of times (its injected
// fields filled from them), then destroyed; the presenters added to it follow it through each step.
// Field injection is done by the framework's TargetBinder that the app holds under
// app.inject.binding; this module cannot see app code, so it is reached by name.
package com.smile.gifmaker.mvps.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.smile.gifshow.annotation.inject.Injectors;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import butterknife.ViewBindingProvider;

public class PresenterV2 {

    static final String TARGET_BINDER = "app.inject.binding.TargetBinder";

    private final List<PresenterV2> mChildren = new ArrayList<>();
    private View mRootView;
    private Unbinder mViewUnbinder;
    private Object mInjection;
    private boolean mCreated;
    private boolean mBound;
    private final CompositeDisposable mBindDisposables = new CompositeDisposable();
    private final CompositeDisposable mCreateDisposables = new CompositeDisposable();

    /** Adds a child presenter; one added after create is created on the same root view at once. */
    public PresenterV2 add(PresenterV2 child) {
        mChildren.add(child);
        if (mCreated) {
            child.create(mRootView);
        }
        return this;
    }

    public final void create(View rootView) {
        if (mCreated) {
            return;
        }
        mRootView = rootView;
        if (this instanceof ViewBindingProvider && rootView != null) {
            mViewUnbinder = ((ViewBindingProvider) this).getBinder(this, rootView);
        }
        mCreated = true;
        onCreate();
        for (PresenterV2 child : mChildren) {
            child.create(rootView);
        }
    }

    /** Binds to the caller's objects; a presenter still bound is unbound first. */
    public final void bind(Object... callerContext) {
        if (!mCreated) {
            throw new IllegalStateException(getClass().getName() + ": bind before create");
        }
        if (mBound) {
            unbind();
        }
        inject(callerContext);
        mBound = true;
        onBind();
        for (PresenterV2 child : mChildren) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        if (!mBound) {
            return;
        }
        for (PresenterV2 child : mChildren) {
            child.unbind();
        }
        onUnbind();
        mBindDisposables.clear();
        mBound = false;
        if (mInjection != null) {
            call(mInjection, "reset");
        }
    }

    public final void destroy() {
        unbind();
        for (PresenterV2 child : mChildren) {
            child.destroy();
        }
        if (mCreated) {
            onDestroy();
        }
        mCreateDisposables.clear();
        if (mViewUnbinder != null) {
            mViewUnbinder.unbind();
            mViewUnbinder = null;
        }
        mCreated = false;
    }

    /** Keeps a subscription: one made while bound is disposed at unbind, any other at destroy. */
    public void addDisposable(Disposable disposable) {
        (mBound ? mBindDisposables : mCreateDisposables).add(disposable);
    }

    protected void onCreate() {
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    protected void onDestroy() {
    }

    public final boolean isCreated() {
        return mCreated;
    }

    public final boolean isBound() {
        return mBound;
    }

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    public Resources getResources() {
        Context context = getContext();
        return context == null ? null : context.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /** The activity the root view lives in, unwrapping context wrappers; null outside one. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Fills the injected fields from the caller's objects through the presenter's injectors. */
    private void inject(Object[] callerContext) {
        if (mInjection == null) {
            if (Injectors.getInstance().getInjectors(this).isEmpty()) {
                return;
            }
            try {
                Class<?> type = Class.forName(TARGET_BINDER, true, PresenterV2.class.getClassLoader());
                Constructor<?> constructor = type.getConstructor(Object.class, Class.class);
                mInjection = constructor.newInstance(this, getClass());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inject " + getClass().getName(), e);
            }
        }
        call(mInjection, "dispatch", (Object) (callerContext == null ? new Object[0] : callerContext));
    }

    private static void call(Object target, String name, Object... args) {
        try {
            Method method = args.length == 0 ? target.getClass().getMethod(name)
                    : target.getClass().getMethod(name, Object[].class);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + " on " + target.getClass().getName(), e);
        }
    }
}
