package com.kuaishou.android.security.ku;

import java.lang.reflect.Method;

/**
 * Calls static methods of a class found by name.
 */
public final class ReflectHelper {

    private final Class<?> clazz;

    private ReflectHelper(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static ReflectHelper of(String className) throws ClassNotFoundException {
        return new ReflectHelper(Class.forName(className));
    }

    /** Calls the static method of that name whose parameter count matches the arguments. */
    public Object call(String methodName, Object[] args) throws Exception {
        int count = args == null ? 0 : args.length;
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + methodName);
    }
}
