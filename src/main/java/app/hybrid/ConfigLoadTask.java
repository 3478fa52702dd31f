/*
 * Restores the app config and the hybrid package map from SharedPreferences, reading the keys that
 * BizConfigSaveTask and HybridConfigSaveTask write.
 */
package app.hybrid;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import java.util.Map;

public class ConfigLoadTask implements Runnable {
    public final HybridManagerImpl manager;

    public ConfigLoadTask(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // An absent or unreadable entry sets the app config to null.
        manager.setAppConfig(SpHelper.<AppConfigParams>getObject(HybridManagerImpl.getContext(manager), "key_biz_config"));
        // SpHelper.getMap yields an empty map, not null, when nothing is stored.
        Map<String, HybridPackageInfo> map = SpHelper.getMap(HybridManagerImpl.getContext(manager), "key_hybrid_config");
        this.manager.setPackageMap(map);
    }
}
