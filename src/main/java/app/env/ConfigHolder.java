package app.env;

import base.retrofit.env.EnvProvider;
import base.retrofit.env.RedirectProvider;

/**
 * The environment (test hosts, flags) and the path redirects the network layer reads; the debug
 * settings install them.
 */
public class ConfigHolder {
    public static EnvProvider environmentConfig;
    public static RedirectProvider redirectConfig;
}
