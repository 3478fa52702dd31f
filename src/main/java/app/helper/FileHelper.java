package app.helper;

import java.io.File;

public final class FileHelper {

    private FileHelper() {
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }
}
