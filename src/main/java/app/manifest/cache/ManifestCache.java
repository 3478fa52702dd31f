/*
 * Keeps a shared in-memory map from a directory name under the app's files directory to the parsed
 * contents of that directory's manifest JSON file. loadManifest reads and parses the file on a
 * background task, then stores the result or drops the entry when the file is absent. The other
 * methods expose, clear or remove entries. Loading is asynchronous, so an entry may not be present
 * right after loadManifest returns.
 */
package app.manifest.cache;

import static bridge.constants.BridgeConstants.MANIFEST_FILE_NAME;

import android.text.TextUtils;

import com.kwai.yoda.model.MainFestContentParam;

import app.AppContextHolder;
import app.async.TaskExecutor;
import app.util4.GsonUtils;
import app.util4.JsonUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * 对manifest文件的管理
 */
public class ManifestCache {

    //<bizDir, Map<String, MainFestContentParam>>
    public static Map<String, Map<String, MainFestContentParam>> manifestCache = new ConcurrentHashMap<>();

    public static Map<String, Map<String, MainFestContentParam>> getManifestCache() {
        return manifestCache;
    }

    public static void clear() {
        manifestCache.clear();
    }

    /**
     * Entries are keyed by the directory name that was passed to loadManifest, so the argument
     * must be that same string.
     */
    public static void removeManifest(String bizId) {
        manifestCache.remove(bizId);
    }

    public static void loadManifest(final String bizDir) {
        TaskExecutor.submit(() -> {
            // The path is the files directory, then bizDir, then the manifest file name; for
            // example, bizDir "shop" gives <filesDir>/shop/_manifest_.json.
            File manifestFile = new File(AppContextHolder.get().getContext().getFilesDir() + File.separator + bizDir + File.separator + MANIFEST_FILE_NAME);
            if (manifestFile.exists()) {
                String manifestStr = JsonUtils.readFileText(manifestFile.getAbsolutePath());
                // ManifestMapType keeps the generic value type for Gson. A null parse result
                // leaves any earlier entry untouched.
                Map<String, MainFestContentParam> manifestMap = GsonUtils.sGson.fromJson(manifestStr, (new ManifestMapType()).getType());
                if (manifestMap != null) {
                    manifestCache.put(bizDir, manifestMap);
                }
            } else if (!TextUtils.isEmpty(bizDir)) {
                // A missing file drops the cached entry. The isEmpty guard keeps a null or empty
                // name from reaching ConcurrentHashMap.remove, which rejects null keys.
                manifestCache.remove(bizDir);
            }
        });
    }
}
