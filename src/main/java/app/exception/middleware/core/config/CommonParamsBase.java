package app.exception.middleware.core.config;

/**
 * Base of an app's {@link CommonParams}.
 */
public abstract class CommonParamsBase implements CommonParams {
}
