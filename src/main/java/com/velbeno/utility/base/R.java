package com.velbeno.utility.base;

public final class R {

    public static final class array {
        public static final int constellations = 2130903040;
    }
}
