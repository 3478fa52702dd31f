package app.util2;

import i.o.f.j_2;

/**
 * Holds one shared j_2 instance for the whole process, created eagerly when the class loads.
 */
public class GsonHolder {
    public static GsonHolder instance = new GsonHolder();

    public static j_2 getGson() {
        return instance.gson;
    }

    public j_2 gson = new j_2();
}
