/*
 * Persists the current app config and a bizId-to-version map built from its biz entries. It also
 * hands that map to the manager, and writes both through SpHelper under key_biz_version and
 * key_biz_config.
 */
package app.hybrid;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.model.AppConfigParams;

import java.util.HashMap;

public class BizConfigSaveTask implements Runnable {
    public final HybridManagerImpl manager;

    public BizConfigSaveTask(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppConfigParams appConfigParams = HybridManagerImpl.getInstance().getAppConfig();
        if (appConfigParams != null && appConfigParams.mBizInfoList != null) {
            HashMap bizVersions = new HashMap();
            for (AppConfigParams.BizInfo bizInfo : appConfigParams.mBizInfoList) {
                // Null entries are skipped, and a repeated bizId keeps the version of its last
                // entry.
                if (bizInfo != null)
                    bizVersions.put(bizInfo.mBizId, bizInfo.mVersion);
            }
            HybridManagerImpl.setBizVersions(manager, bizVersions);
            SpHelper.putMap(HybridManagerImpl.getContext(manager), "key_biz_version", HybridManagerImpl.getBizVersions(manager));
        } else {
            // Without a biz list the in-memory map is emptied, but key_biz_version keeps whatever
            // was stored before.
            HybridManagerImpl.setBizVersions(manager, new HashMap());
        }
        // A null config writes nothing, because SpHelper.writeObject returns early on null, so the
        // earlier stored config stays.
        SpHelper.putSerializable(HybridManagerImpl.getContext(manager), "key_biz_config", appConfigParams);
    }
}
