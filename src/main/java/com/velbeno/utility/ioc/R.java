package com.velbeno.utility.ioc;

public final class R {

    public static final class array {
        public static final int constellations = 2130903040;
    }
}
