/*
 * Restores the manager's bizId-to-version map from key_biz_version, the key BizConfigSaveTask
 * writes.
 */
package app.hybrid;

import com.kwai.yoda.hybrid.HybridManagerImpl;

import java.util.HashMap;

public class BizVersionLoadTask implements Runnable {
    public final HybridManagerImpl manager;

    public BizVersionLoadTask(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        HybridManagerImpl.setBizVersions(manager, SpHelper.getMap(HybridManagerImpl.getContext(manager), "key_biz_version"));
        // Makes sure later readers always get a map object, never null.
        if (HybridManagerImpl.getBizVersions(manager) == null) {
            HybridManagerImpl.setBizVersions(manager, new HashMap());
        }
    }
}
