/*
 * Singleton manager for hybrid web packages and per-business configs. On creation it queues
 * background tasks that load stored business versions and configs. Two check-update requests go to
 * the yoda API, one listing known packages with their versions and one listing business ids with
 * versions, and the replies go to AppConfigCallback or HybridConfigCallback. Tasks and callbacks
 * in app.hybrid receive the manager and reach its context, version map and listeners through the
 * static accessors near the end. File work is split between direct calls and TaskExecutor tasks,
 * so bizVersions can still be null after the manager exists.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import androidx.annotation.WorkerThread;

import app.AppContextHolder;
import app.async.TaskExecutor;
import com.kwai.chat.components.utils.StringUtils;
import app.hybrid.AppConfigCallback;
import app.hybrid.BizConfigSaveTask;
import app.hybrid.BizVersionLoadTask;
import app.hybrid.CacheClearTask;
import app.hybrid.CallbackWrapper;
import app.hybrid.ConfigListener;
import app.hybrid.ConfigLoadTask;
import app.hybrid.FileDeleteTask;
import app.hybrid.HttpDownloader;
import app.hybrid.HybridConfigCallback;
import app.hybrid.HybridManager;
import app.hybrid.LoadCallback;
import app.yoda.logger.YodaEventLogger;
import app.util4.FileUtils2;
import app.util4.GsonUtils;
import app.util4.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class HybridManagerImpl extends HybridManager {

    /**
     * Volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built manager.
     */
    public static volatile HybridManagerImpl sInstance;

    public static final String PACKAGE_LIST_KEY = "packageList";

    public static final String BIZ_LIST_KEY = "bizList";

    public static final String BIZ_CHECK_UPDATE_PATH = "/rest/zt/appsupport/hybrid/biz/checkupdate";

    public static final String PACKAGE_CHECK_UPDATE_PATH =
            "/rest/zt/appsupport/hybrid/pkg/checkupdate";

    public static final String BIZ_VERSION_KEY = "key_biz_version";

    public static final String BIZ_CONFIG_KEY = "key_biz_config";

    public static final String HYBRID_CONFIG_KEY = "key_hybrid_config";

    public final String TAG = "HybridManagerImpl";

    /**
     * Listeners registered through addListener and handed out by getListeners; a HashSet, so
     * adding the same listener twice keeps one entry.
     */
    public Set<ConfigListener> listeners = new HashSet<>();

    /**
     * Business id to version; stays null until setBizVersions assigns it, because the constructor
     * only queues the load, so readers must handle null.
     */
    public Map<String, Integer> bizVersions;

    public Context mContext;

    /**
     * Both loads are submitted to TaskExecutor and the constructor returns without waiting, so the
     * state they fill may be absent right after getInstance.
     */
    public HybridManagerImpl() {
        mContext = AppContextHolder.get().getContext();

        // 加载所有业务的版本号
        loadBizVersions();

        // 加载配置表
        loadHybridConfigs();
    }

    /**
     * The unsynchronized first check keeps later calls lock-free, and the second check inside the
     * lock stops two racing threads from each building a manager, which would queue the load tasks
     * twice.
     */
    public static HybridManagerImpl getInstance() {
        if (sInstance == null) {
            synchronized (HybridManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new HybridManagerImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    /**
     * Depth-first: children are removed before their directory, since File.delete fails on a
     * non-empty directory, and each path is printed before its deletion. When list returns null
     * the entry is just deleted as is; delete results are ignored, so one failure does not stop
     * the walk.
     */
    @WorkerThread
    public static void deleteFile(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) {
            System.out.println(fileOrDirectory.getAbsoluteFile());
            fileOrDirectory.delete();
        } else {
            String[] names = fileOrDirectory.list();
            if (names != null) {
                for (String name : names) {
                    deleteFile(new File(fileOrDirectory.getAbsoluteFile() + "/" + name));
                }
            }
            System.out.println(fileOrDirectory.getAbsoluteFile());
            fileOrDirectory.delete();
        }
    }

    /**
     * Queues a BizConfigSaveTask with this manager; invokeSyncHybridPackages is its only caller in
     * this class.
     */
    private void syncHybridPackages() {
        TaskExecutor.submit(new BizConfigSaveTask(this));
    }

    /**
     * Only queues a FileDeleteTask for the given id and returns; downloadHybrid is its only caller
     * in this class.
     */
    private void fetchHybridConfig(String bizId) {
        TaskExecutor.submit(new FileDeleteTask(this, bizId));
    }

    /**
     * Builds the packageList form field, a JSON array of hyId and version for each getPackageMap
     * entry whose value is not null. Any exception during the walk is printed and the items
     * gathered so far are still sent, e.g. two packages read before a failure give a two-element
     * array.
     */
    private Map<String, String> buildHybridRequestParams() {
        Map<String, String> extraParams = new HashMap<>();
        List<HybridRequestBodyParams> list = new ArrayList<>();

        try {
            Iterator<String> iterator = getPackageMap().keySet().iterator();

            while (iterator.hasNext()) {
                String hy_id = iterator.next();

                HybridPackageInfo hybridPackageInfo =
                        getPackageMap().get(hy_id);
                if (hybridPackageInfo != null) {
                    HybridRequestBodyParams params =
                            new HybridRequestBodyParams();
                    params.mHyId = StringUtils.emptyIfNull(hy_id);
                    params.mVersion = hybridPackageInfo.mVersion;
                    list.add(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        extraParams.put(PACKAGE_LIST_KEY, StringUtils.emptyIfNull(GsonUtils.toJson(list)));
        return extraParams;
    }

    /**
     * Builds the bizList field from bizVersions and skips null versions. If the map is not loaded
     * yet, it queues another load and sends an empty list this time, so only a later call can
     * carry the versions.
     */
    private Map<String, String> buildBizRequestParams() {
        Map<String, String> extraParams = new HashMap<>();
        List<BizRequestBodyParams> list = new ArrayList<>();
        if (bizVersions == null) {
            loadBizVersions();
        } else {
            for (String bizId : bizVersions.keySet()) {
                Integer version = bizVersions.get(bizId);
                if (version != null) {
                    BizRequestBodyParams params = new BizRequestBodyParams();
                    params.mBizId = StringUtils.emptyIfNull(bizId);
                    params.mVersion = version.intValue();
                    list.add(params);
                }
            }
        }

        extraParams.put(BIZ_LIST_KEY, StringUtils.emptyIfNull(GsonUtils.toJson(list)));
        return extraParams;
    }

    /**
     * Posts bizList to the business check-update path under the yoda API with the argument as
     * sub-biz. HTTPS is used except in debug mode, and the form body is empty, so the data travels
     * as extra params. The reply is parsed as AppConfigParams for AppConfigCallback.
     */
    @Override
    public void deletePackage(String url) {
        // Start a biz config request tasks
        AppContextHolder.get().newApiBuilder("yoda").setSubBiz(url).setUseHttps(
                !AppContextHolder.get().getCommonParams().isDebugMode()).build()
                .request(BIZ_CHECK_UPDATE_PATH, null, buildBizRequestParams(),
                        RequestBody.create(
                                MediaType.parse("application/x-www-form-urlencoded"),
                                JsonUtils.EMPTY_STRING), AppConfigParams.class,
                        new AppConfigCallback(this));
    }

    /**
     * Same request shape as deletePackage, but it posts packageList to the package check-update
     * path and parses HybridConfigParams for HybridConfigCallback.
     */
    @Override
    public void unzipPackage(String url) {
        // Start a hybrid config request task
        AppContextHolder.get().newApiBuilder("yoda").setSubBiz(url).setUseHttps(
                !AppContextHolder.get().getCommonParams().isDebugMode())
                .build().request(PACKAGE_CHECK_UPDATE_PATH, null,
                buildHybridRequestParams(), RequestBody
                        .create(MediaType
                                        .parse("application/x-www-form-urlencoded"),
                                JsonUtils.EMPTY_STRING),
                HybridConfigParams.class, new HybridConfigCallback(this));
    }

    /**
     * Counts only entries of the app files directory that hold a _manifest_.json, keyed by entry
     * name with the size from FileUtils2; e.g. files/a with a manifest and files/b without give
     * one entry, for a.
     */
    @Override
    public Map<String, Double> getPackageSizes() {
        File filesDir = AppContextHolder.get().getContext().getFilesDir();

        Map<String, Double> hashMap = new HashMap<>();

        if (filesDir.exists()) {
            for (File file : filesDir.listFiles()) {
                if (new File(file + File.separator + "_manifest_.json").exists()) {
                    hashMap.put(file.getName(), FileUtils2.getFileSize(file));
                }
            }
        }

        return hashMap;
    }

    @Override
    public void clearCache() {
        TaskExecutor.submit(new CacheClearTask(this));
    }

    /**
     * Downloads into filePath; the caller's callback is passed on only inside a CallbackWrapper
     * that also holds this manager.
     */
    @Override
    public void loadPackage(@NonNull String url,
                            @NonNull String md5,
                            boolean enableIncremental,
                            @NonNull String version,
                            @NonNull String filePath,
                            LoadCallback callback) {
        File file = new File(filePath);

        HttpDownloader.downloadFile(url, md5, enableIncremental, version, file,
                new CallbackWrapper(this, callback));
    }

    private void loadBizVersions() {
        // load biz versions
        TaskExecutor.submit(new BizVersionLoadTask(this));
    }

    private void loadHybridConfigs() {
        // load hybrid configs
        TaskExecutor.submit(new ConfigLoadTask(this));
    }

    /**
     * Reports only when the record count equals the info count, e.g. with three infos the report
     * fires on the call that sees the third record, and calls with fewer or more records do
     * nothing.
     */
    private void checkRecordsComplete(List<HybridLoadParams.HybridRecord> records,
                                      Set<HybridPackageInfo> infos) {
        if (records.size() == infos.size()) {
            YodaEventLogger.reportHybridLoad(records);
        }
    }

    // Accessors for the tasks and callbacks of app.hybrid, which work on the manager's state.

    public static Context getContext(HybridManagerImpl manager) {
        return manager.mContext;
    }

    public static Map<String, Integer> getBizVersions(HybridManagerImpl manager) {
        return manager.bizVersions;
    }

    /**
     * Replaces the map reference; later bizList requests read the new map, and passing null makes
     * the next request queue a reload and send an empty list.
     */
    public static void setBizVersions(HybridManagerImpl manager, Map<String, Integer> bizVersions) {
        manager.bizVersions = bizVersions;
    }

    public static Set<ConfigListener> getListeners(HybridManagerImpl manager) {
        return manager.listeners;
    }

    /**
     * Goes through checkRecordsComplete, so nothing is logged until the record count matches the
     * info count.
     */
    public static void reportLoadResults(HybridManagerImpl manager, List<HybridLoadParams.HybridRecord> records,
                                         Set<HybridPackageInfo> infos) {
        manager.checkRecordsComplete(records, infos);
    }

    /** Deletes the package directory at the path, in the background. */
    public static void downloadHybrid(HybridManagerImpl manager, String path) {
        manager.fetchHybridConfig(path);
    }

    public static void invokeSyncHybridPackages(HybridManagerImpl manager) {
        manager.syncHybridPackages();
    }

    /**
     * Gson element of the packageList array with keys hyId and version; an inner class, so each
     * instance is tied to a manager.
     */
    class HybridRequestBodyParams implements Serializable {
        public static final long serialVersionUID = 8456175766202882744L;
        @SerializedName("version")
        public int mVersion;
        @SerializedName("hyId")
        public String mHyId = JsonUtils.EMPTY_STRING;

        public HybridRequestBodyParams() {
        }
    }

    /**
     * Gson element of the bizList array with keys bizId and version; it uses the same
     * serialVersionUID value as HybridRequestBodyParams.
     */
    class BizRequestBodyParams implements Serializable {
        public static final long serialVersionUID = 8456175766202882744L;
        @SerializedName("version")
        public int mVersion;
        @SerializedName("bizId")
        public String mBizId = JsonUtils.EMPTY_STRING;

        public BizRequestBodyParams() {
        }
    }
}
