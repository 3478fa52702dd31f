/*
 * Invocation handler behind the proxies that ServiceFactory returns when no provider fits, giving
 * each method an empty answer chosen by its return type.
 */
package app.factory;

import javax.annotation.Nonnull;

import com.google.common.base.Defaults;
import com.google.common.primitives.Primitives;
import com.google.common.reflect.Reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    public final ServiceFactory<?> factory;

    public ProxyHandler(ServiceFactory<?> factory) {
        this.factory = factory;
    }

    // Answers every call with a default value; annotated interface results get a nested proxy.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> returnType = method.getReturnType();
        if (TypeChecks.isIntegralType(returnType)) {
            // Unwrapping means boxed integral results such as Integer or Character also get zero
            // instead of null.
            return Defaults.defaultValue(Primitives.unwrap(returnType));
        } else if (TypeChecks.isBooleanType(returnType)) {
            return false;
        } else if (TypeChecks.isStringType(returnType)) {
            return "";
        } else if (returnType.isInterface() && method.getAnnotation(Nonnull.class) != null) {
            // The nested proxy shares this handler, so calls made through it return these same
            // defaults.
            return Reflection.newProxy(returnType, this);
        } else {
            // Covers floating, void and other types: zero for primitives, null for everything
            // else.
            return Defaults.defaultValue(returnType);
        }
    }

}
