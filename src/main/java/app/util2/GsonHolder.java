package app.util2;

import com.google.gson.Gson;

/**
 * Holds one shared Gson instance for the whole process, created eagerly when the class loads.
 */
public class GsonHolder {
    public static GsonHolder instance = new GsonHolder();

    public static Gson getGson() {
        return instance.gson;
    }

    public Gson gson = new Gson();
}
