package com.unicom.xiaowo.account.shield;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AccessCodeHandler implements InvocationHandler {
    public ResultListener listener;

    public AccessCodeHandler(UniAccountHelper uniAccountHelper, ResultListener resultListener) {
        this.listener = resultListener;
    }

    public final Object invoke(Object proxy, Method method, Object[] args) {
        this.listener.onResult("onResult".equals(method.getName()) ? (String) args[0] : "");
        return null;
    }
}
