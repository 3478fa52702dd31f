package app.util3;

import com.google.gson.Gson;

/**
 * The shared Gson of the logging and push modules (default settings).
 */
public final class JsonHolder {
    public static final Gson GSON = new Gson();
    public static final Gson gson = GSON;
    public static final Gson defaultConverter = GSON;

    private JsonHolder() {
    }
}
