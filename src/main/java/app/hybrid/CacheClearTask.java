/*
 * Clears all hybrid package state. It empties the in-memory package map and the manifest cache,
 * persists the empty map under key_hybrid_config, and deletes each top-level entry of the app
 * files directory that holds a _manifest_.json.
 */
package app.hybrid;

import app.AppContextHolder;
import app.manifest.cache.ManifestCache;

import com.kwai.yoda.hybrid.HybridManagerImpl;

import app.helper.StringUtils2;

import java.io.File;

public class CacheClearTask implements Runnable {
    public final HybridManagerImpl manager;

    public CacheClearTask(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Clears the map object in place instead of replacing it, so anything holding the same
        // reference also sees it empty.
        this.manager.getPackageMap().clear();
        ManifestCache.manifestCache.clear();
        SpHelper.putMap(HybridManagerImpl.getContext(this.manager), "key_hybrid_config", this.manager.getPackageMap());
        File file = AppContextHolder.get().getContext().getFilesDir();
        if (!file.exists())
            return;
        // only directories holding a package manifest are hybrid packages
        for (String fileName : file.list()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(file);
            stringBuilder.append(File.separator);
            stringBuilder.append(fileName);
            // For an entry abc this tests filesDir/abc/_manifest_.json and deletes abc if it
            // exists; a plain file such as notes.txt gives a path that cannot exist, so it is
            // kept.
            if ((new File(StringUtils2.appendToString(stringBuilder, File.separator, "_manifest_.json"))).exists()) {
                HybridManagerImpl.deleteFile(new File(file, fileName));
            }
        }
    }
}
