/*
 * Carries the state of one multi-step flow: a key-value map shared by its steps, a pointer to the
 * current step in a processor chain linked through previous and next, and the activities opened
 * for the flow. gotoNext hands control to the current processor's doNext, gotoBack steps to the
 * previous one, and destroy walks back to the head, clears the map and finishes each registered
 * activity still reachable and not finishing. As a lifecycle observer of each registered activity,
 * it repoints KEY_ACTIVITY to the app's current activity whenever one of them is destroyed, unless
 * the flow has reached a FinalProcessor.
 */
package com.kuaishou.athena.account.login.newlogin.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.NonNull;

import app.CollectionUtils;
import app.login.chain.BaseProcessor;
import app.login.chain.FinalProcessor;
import app.login.chain.Processor;
import app.logging.LogManager;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessorContext implements LifecycleObserver {

    public Map<String, Object> context = new ConcurrentHashMap<>();
    public BaseProcessor processor;
    /**
     * Kept in registration order, oldest first; isRootTask checks the first entry, and destroy
     * walks all of them.
     */
    public Deque<SoftReference<BaseActivity>> activityRefs = new ArrayDeque<>();

    public ProcessorContext(BaseProcessor processor) {
        this.processor = processor;
    }

    /**
     * A missing key reads as false; a stored value that is not a Boolean throws ClassCastException
     * here.
     */
    public boolean getBoolean(String key) {
        Boolean value = getValue(key);
        return value == null ? false : value;
    }

    public boolean hasKey(String key) {
        return context.containsKey(key);
    }

    public void addActivity(BaseActivity activity) {
        SoftReference<BaseActivity> activityRef = new SoftReference<>(activity);
        put("KEY_ACTIVITY", activityRef);
        activity.getLifecycle().addObserver(ProcessorContext.this);
        activityRefs.addLast(activityRef);
        LogManager.log(2, "activity: addLast " + activityRef.get(), "Processor");
    }

    public void clear() {
        context.clear();
    }

    public boolean contains(String key) {
        return context.containsKey(key);
    }

    public void destroy() {
        LogManager.log(2, "destroy " + this, "Processor");
        // 逐级回退并释放处理器
        while (processor.previous != null) {
            processor.release();
            gotoBack();
        }
        context.clear();
        if (!CollectionUtils.isEmpty(activityRefs)) {
            for (SoftReference<BaseActivity> activityRef : activityRefs) {
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                    LogManager.log(2, "activity: finishing reference: " + activityRef.get(), "Processor");
                    activityRef.get().finish();
                }
            }
        }
        activityRefs.clear();
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    public <T> T getValue(String key) {
        Object data = context.get(key);
        return data == null ? null : (T) data;
    }

    public boolean isValid() {
        return context != null && !context.isEmpty();
    }

    public SoftReference<BaseActivity> getActivityRef() {
        SoftReference<BaseActivity> activityRef = getValue("KEY_ACTIVITY");
        if (activityRef != null) {
            LogManager.log(2, "getActivityRef " + activityRef.get(), "Processor");
        }
        return activityRef;
    }

    @NonNull
    public Processor getProcessor() {
        return processor;
    }

    public void gotoBack() {
        LogManager.log(2, "gotoBack: " + processor.previous, "ProcessorContext");
        if (processor.previous != null) {
            processor = processor.previous;
            processor.next = null;
        }
    }

    public void gotoNext() {
        LogManager.log(2, "gotoNext " + this, "Processor");
        if (processor != null) {
            processor.doNext(this);
        }
    }

    /**
     * True only if the first registered activity is still reachable and is the root of its task.
     */
    public boolean isRootTask() {
        if (CollectionUtils.isEmpty(activityRefs)) {
            return false;
        }
        if (activityRefs.getFirst().get() == null) {
            return false;
        }
        return activityRefs.getFirst().get().isTaskRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (getProcessor() instanceof FinalProcessor) {
            return;
        }
        if (KwaiApp.getCurrentActivity() instanceof BaseActivity) {
            put("KEY_ACTIVITY", new SoftReference<>(KwaiApp.getCurrentActivity()));
        }
    }

    public void put(String key, Object data) {
        // ConcurrentHashMap rejects null keys and values, so a null is ignored instead of
        // throwing, and any existing entry stays unchanged.
        if (key == null || data == null) {
            return;
        }
        context.put(key, data);
    }

    public Object remove(String key) {
        return context.remove(key);
    }

    public <T> T removeValue(String key) {
        Object data = context.remove(key);
        return data == null ? null : (T) data;
    }
}
