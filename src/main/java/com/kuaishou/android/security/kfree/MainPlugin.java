package com.kuaishou.android.security.kfree;

/**
 * The main plugin of the security SDK, handed to the plugins loaded after it.
 */
public interface MainPlugin {
}
