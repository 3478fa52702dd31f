/*
 * Persists the package map of the callback's manager under key_hybrid_config, the key
 * ConfigLoadTask restores; the encoded value is committed later by a PreferenceSaveTask.
 */
package app.hybrid;

import com.kwai.yoda.hybrid.HybridManagerImpl;

public class HybridConfigSaveTask implements Runnable {
    public final HybridConfigCallback callback;

    public HybridConfigSaveTask(HybridConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SpHelper.putMap(HybridManagerImpl.getContext(this.callback.manager), "key_hybrid_config", this.callback.manager.getPackageMap());
    }
}
