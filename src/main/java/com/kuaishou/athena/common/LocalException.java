/*
 * A checked exception that carries a FAIL or CANCEL type, plus an optional string map of arguments
 * that is created only when the first one is set.
 */
package com.kuaishou.athena.common;

import java.util.HashMap;

public class LocalException extends Exception {
    public Type type;
    public HashMap<String, String> params;

    public LocalException(Type type) {
        this.type = type;
    }

    public LocalException(Exception e, Type type) {
        super(e);
        this.type = type;
    }

    public LocalException(Type type, String msg) {
        super(msg);
        this.type = type;
    }

    public String getArgument(String key) {
        return params == null ? null : params.get(key);
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns this so calls can be chained; setting the same key again replaces its earlier value.
     */
    public LocalException setArguments(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public enum Type {
        FAIL,
        CANCEL
    }
}
