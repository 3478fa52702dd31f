package app.json;

import com.google.gson.GsonBuilder;

/**
 * Gets the last say on a Gson that JsonConfigBuilder builds: returns the builder to build from.
 */
public interface GsonBuildInterceptor {
    GsonBuilder process(GsonBuilder builder);
}
