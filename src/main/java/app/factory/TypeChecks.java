/*
 * Static checks that match a Class against primitive types and their boxed forms; ProxyHandler
 * uses them to pick a default return value.
 */
package app.factory;

public class TypeChecks {

    public static boolean isBooleanType(Class<?> type) {
        return type == boolean.class || type == Boolean.class;
    }

    public static boolean isFloatingType(Class<?> type) {
        return type == float.class || type == double.class || type == Float.class || type == Double.class;
    }

    public static boolean isIntegralType(Class<?> type) {
        // char and Character count as integral here.
        return type == byte.class || type == char.class || type == short.class || type == int.class || type == long.class ||
                type == Byte.class || type == Character.class || type == Short.class || type == Integer.class || type == Long.class;
    }

    public static boolean isNumericType(Class<?> type) {
        // Because char is integral, this also accepts char and Character.
        return isIntegralType(type) || isFloatingType(type);
    }

    public static boolean isStringType(Class<?> type) {
        return type == String.class;
    }

    public static boolean isVoidType(Class<?> type) {
        // Matches both the void keyword type and the Void class.
        return type == void.class || type == Void.class;
    }
}
