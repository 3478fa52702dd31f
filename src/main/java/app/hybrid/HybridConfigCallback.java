/*
 * Applies a hybrid package config result. Each package whose id resolves to a directory directly
 * inside the app files directory is put into the package map. A package with an empty url is then
 * reported with a REMOVE record; otherwise the downloads and loads its type values ask for are
 * started, and PackageLoadCallback reports each outcome. One records list and one packages set are
 * shared by all these reports, so each report carries everything gathered so far. Afterwards the
 * updated map is persisted and every non-null listener receives the config.
 */
package app.hybrid;

import app.AppContextHolder;
import app.async.TaskExecutor;
import app.manifest.cache.ManifestCache;
import app.util3.RegisterResultCallback;
import app.helper.StringUtils2;
import app.util4.GsonUtils;
import app.util4.LogUtils;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.HybridConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HybridConfigCallback implements RegisterResultCallback<HybridConfigParams> {

    public final HybridManagerImpl manager;

    public HybridConfigCallback(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(HybridConfigParams hybridConfig) {
        LogUtils.debug("HybridManagerImpl", GsonUtils.toJson(hybridConfig));
        // Only a result code of 1 that comes with a package list is applied; any other result goes
        // straight to the listeners.
        if (hybridConfig != null && hybridConfig.mResultCode == 1 && hybridConfig.mPackageInfoList != null) {
            ArrayList records = new ArrayList();
            HashSet packages = new HashSet();
            Iterator infoIterator = hybridConfig.mPackageInfoList.iterator();
            HybridPackageInfo hybridPackageInfo;
            String packageDir;
            while (true) {
                if (!infoIterator.hasNext())
                    break;
                hybridPackageInfo = (HybridPackageInfo) infoIterator.next();
                // Entries with an empty id, or an id that escapes the files directory such as
                // ../x, are skipped entirely.
                if (hybridPackageInfo != null && isPackageDirInFilesDir(hybridPackageInfo.mHyId)) {
                    if (manager.getPackageMap() != null)
                        manager.getPackageMap().put(hybridPackageInfo.mHyId, hybridPackageInfo);
                    packageDir = AppContextHolder.get().getContext().getFilesDir().getAbsolutePath() + File.separator + hybridPackageInfo.mHyId;
                    if (StringUtils2.isEmpty(hybridPackageInfo.mPackageUrl)) {
                        // no package url: the package is withdrawn and removed locally
                        Double packageSize = HybridManagerImpl.getInstance().getPackageSizes().get(hybridPackageInfo.mHyId);
                        HybridManagerImpl.downloadHybrid(this.manager, packageDir);
                        ManifestCache.loadManifest(hybridPackageInfo.mHyId);
                        // Takes out the entry added above, so a withdrawn package is not persisted
                        // by HybridConfigSaveTask.
                        if (this.manager.getPackageMap() != null)
                            this.manager.getPackageMap().remove(hybridPackageInfo.mHyId);
                        HybridLoadParams.HybridRecord hybridRecord = new HybridLoadParams.HybridRecord();
                        hybridRecord.mResultType = ResultType.REMOVE;
                        hybridRecord.mHyId = hybridPackageInfo.mHyId;
                        long size = 0L;
                        // Fractions are dropped, so a stored size of 2048.9 is recorded as 2048,
                        // and sizes beyond the int range clamp to Integer.MAX_VALUE.
                        if (null != packageSize)
                            size = packageSize.intValue();
                        hybridRecord.mSize = size;
                        records.add(hybridRecord);
                        packages.add(hybridPackageInfo);
                        HybridManagerImpl.reportLoadResults(this.manager, records, packages);
                    } else {
                        // Package type 1 passes the directory to HybridManagerImpl.downloadHybrid
                        // and adds the entry to the reported packages without adding a record of
                        // its own.
                        if (hybridPackageInfo.mPackageType == 1) {
                            HybridManagerImpl.downloadHybrid(this.manager, packageDir);
                            packages.add(hybridPackageInfo);
                            HybridManagerImpl.reportLoadResults(this.manager, records, packages);
                        }
                        // Load types 1 and 2 start a load whose boolean argument is true only for
                        // type 2, and any other load type starts none; the PackageLoadCallback
                        // shares this loop's records and packages.
                        if (hybridPackageInfo.mLoadType == 1 || hybridPackageInfo.mLoadType == 2)
                            this.manager.loadPackage(hybridPackageInfo.mHyId, hybridPackageInfo.mPackageUrl, hybridPackageInfo.mLoadType == 2, hybridPackageInfo.mChecksum, packageDir, new PackageLoadCallback(this, hybridPackageInfo, records, packages));
                    }
                }
            }
            // Runs on the executor, so the map may be persisted before or after the loads started
            // above report.
            TaskExecutor.submit(new HybridConfigSaveTask(this));
        }
        for (ConfigListener configListener : HybridManagerImpl.getListeners(this.manager)) {
            if (configListener != null && hybridConfig != null)
                configListener.onHybridConfig(hybridConfig);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtils.debug("HybridManagerImpl", throwable.getMessage());
    }

    /**
     * Compares canonical paths, so .. segments are resolved first. With files dir /f, id abc gives
     * /f/abc and passes, while ../fx gives /fx and fails because of the separator suffix. An I/O
     * error while resolving the path also counts as outside.
     */
    private static boolean isPackageDirInFilesDir(String hyId) {
        if (StringUtils2.isEmpty(hyId))
            return false;
        try {
            File base = AppContextHolder.get().getContext().getFilesDir();
            String basePath = base.getCanonicalPath();
            String path = new File(base, hyId).getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
