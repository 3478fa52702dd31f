package com.kwai.emotion;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.core.EmotionResourceHolder;
import com.kwai.emotion.core.ThirdEmotionManager;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.dao.DaoSession;
import com.kwai.emotion.db.entity.EmotionInfo;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppContextHolder;
import app.emoji.storage.EmotionDbManager;
import app.emotion.CountingDownloadListener;
import app.emotion.EmotionInitTask;
import app.emotion.thread.Schedulers;
import io.reactivex.Observable;

/**
 * Entry of the emotion library: keeps the emotion packages (from the emotion database, filled
 * from the app's own data file {@link #DATA_FILE} in its assets), tells where each emotion image is
 * stored and starts the downloads of the package files.
 */
public class EmotionManager {

    /** Emotion packages shipped with the app (JSON list of EmotionPackage). */
    public static final String DATA_FILE = "emotion/emotion_packages.json";

    /** Name part of the emotion database of this library. */
    public static final String DB_USER = "default";

    public static final EmotionManager INSTANCE = new EmotionManager();

    /** Context and download listener of the app; a default one is used when none is set. */
    public static EmotionInitConfig sInitConfig;

    /** Result of downloading several packages. */
    public interface DownloadCallback {

        void onSuccess(EmotionPackage emotionPackage);

        void onError(EmotionPackage emotionPackage, Throwable throwable);

        void onComplete();
    }

    private EmotionConfig mConfig;
    private volatile boolean mInitialized;
    private volatile Map<Integer, EmotionResourceHolder> mResources = Collections.emptyMap();
    private volatile int mTaskCount;
    private final Set<String> mDownloadedIds =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Keeps the config, then opens the emotion database and loads the packages in it on a worker
     * thread; the callback hears the result on the main thread.
     */
    public void init(EmotionConfig config, KwaiCallback callback) {
        mConfig = config;
        if (sInitConfig == null) {
            sInitConfig = new EmotionInitConfig() {};
        }
        FileDownloader.setup(getContext());
        Schedulers.ASYNC.scheduleDirect(new EmotionInitTask(this, callback));
    }

    public boolean isAvailable() {
        return mInitialized;
    }

    /**
     * Reads the app's emotion data file into the emotion database and reloads the packages; the
     * callback hears the result on the main thread.
     */
    public void fetchEmotionInfo(final KwaiCallback callback) {
        Observable.fromCallable(() -> {
            List<EmotionPackage> packages = readDataFile();
            EmotionDbManager.INSTANCE.init(getContext(), getUserId(this));
            DaoSession session = EmotionDbManager.INSTANCE.getDaoSession();
            if (session != null) {
                session.getEmotionPackageDao().insertOrReplaceInTx(packages);
            }
            return packages;
        }).flatMap(packages -> loadAllEmotions(this))
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .subscribe(map -> {
                    mInitialized = true;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError(error);
                    }
                });
    }

    public List<EmotionPackage> getAllEmotionPackage() {
        List<EmotionPackage> all = new ArrayList<>();
        for (EmotionResourceHolder holder : mResources.values()) {
            all.addAll(holder.getPackages());
        }
        return all;
    }

    public List<EmotionPackage> getEmotionPackagesByType(int type) {
        EmotionResourceHolder holder = mResources.get(type);
        return holder == null ? new ArrayList<EmotionPackage>() : new ArrayList<>(holder.getPackages());
    }

    /** True when the files of the package are on disk. */
    public boolean isResourceDownload(String packageId) {
        return mDownloadedIds.contains(packageId) || ThirdEmotionManager.INSTANCE.isDownloaded(packageId);
    }

    /** Fetches the images of the emoji package on a worker thread. */
    public void downEmojiPackage() {
        List<EmotionPackage> emojiPackages = getEmotionPackagesByType(1);
        final OnEmotionDownloadListener listener = getDownloadListener(this);
        if (emojiPackages.isEmpty()) {
            if (listener != null) {
                listener.onError(null, new IllegalStateException("no emoji package"));
            }
            return;
        }
        final EmotionPackage emojiPackage = emojiPackages.get(0);
        Schedulers.ASYNC.scheduleDirect(() -> EmojiManager.INSTANCE.download(getContext(), emojiPackage,
                new OnEmotionDownloadListener() {
                    @Override
                    public void onComplete(EmotionPackage emotionPackage) {
                        mDownloadedIds.add(emotionPackage.mId);
                        if (listener != null) {
                            listener.onComplete(emotionPackage);
                        }
                    }

                    @Override
                    public void onError(EmotionPackage emotionPackage, Throwable throwable) {
                        if (listener != null) {
                            listener.onError(emotionPackage, throwable);
                        }
                    }
                }, () -> { }));
    }

    /** Folder of the files of one package. */
    public File getPackageDir(int type, String packageId) {
        return new File(new File(saveDir(), String.valueOf(type)), String.valueOf(packageId));
    }

    public File getEmotionFile(int type, String packageId, String emotionId, boolean big) {
        return new File(getPackageDir(type, packageId), emotionId + (big ? "_big" : ""));
    }

    public File getEmotionFile(EmotionInfo emotionInfo, boolean big) {
        return getEmotionFile(emotionInfo.mType, emotionInfo.mEmotionPackageId, emotionInfo.mId, big);
    }

    private File saveDir() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.getSaveDir())) {
            return new File(mConfig.getSaveDir());
        }
        return new File(getContext().getFilesDir(), "emotion");
    }

    private List<EmotionPackage> readDataFile() throws Exception {
        try (InputStream in = getContext().getAssets().open(DATA_FILE);
                Reader reader = new InputStreamReader(in, "UTF-8")) {
            List<EmotionPackage> packages =
                    new Gson().fromJson(reader, new TypeToken<List<EmotionPackage>>() {}.getType());
            return packages == null ? new ArrayList<EmotionPackage>() : packages;
        }
    }

    public static Context getContext() {
        EmotionInitConfig config = sInitConfig;
        return config != null ? config.getContext() : AppContextHolder.get().getContext();
    }

    public static OnEmotionDownloadListener getDownloadListener(EmotionManager manager) {
        EmotionInitConfig config = sInitConfig;
        return config != null ? config.getDownloadListener() : null;
    }

    public static void setInitialized(EmotionManager manager, boolean initialized) {
        manager.mInitialized = initialized;
    }

    public static String getUserId(EmotionManager manager) {
        return DB_USER;
    }

    public static int getTaskCount(EmotionManager manager) {
        return manager.mTaskCount;
    }

    /**
     * Loads the packages of the emotion database, grouped by type, and indexes the emoji package.
     */
    public static Observable<Map<Integer, EmotionResourceHolder>> loadAllEmotions(final EmotionManager manager) {
        return Observable.fromCallable(() -> {
            Map<Integer, EmotionResourceHolder> resources = new TreeMap<>();
            DaoSession session = EmotionDbManager.INSTANCE.getDaoSession();
            List<EmotionPackage> packages = session == null
                    ? new ArrayList<EmotionPackage>() : session.getEmotionPackageDao().loadAll();
            for (EmotionPackage emotionPackage : packages) {
                EmotionResourceHolder holder = resources.get(emotionPackage.mType);
                if (holder == null) {
                    holder = new EmotionResourceHolder(emotionPackage.mType);
                    resources.put(emotionPackage.mType, holder);
                }
                holder.add(emotionPackage);
                if (emotionPackage.mType == 1) {
                    EmojiManager.INSTANCE.setEmojiPackage(emotionPackage);
                }
            }
            manager.mResources = resources;
            return resources;
        });
    }

    /**
     * Downloads the files of every loaded package. The callback hears each emoji package and then
     * the end; sticker packages report to the app's download listener.
     */
    public static void startDownload(EmotionManager manager, DownloadCallback callback) {
        List<EmotionPackage> packages = manager.getAllEmotionPackage();
        manager.mTaskCount = manager.getEmotionPackagesByType(1).size();
        AtomicInteger completed = new AtomicInteger(0);
        CountingDownloadListener listener = new CountingDownloadListener(manager, callback, completed);
        for (EmotionPackage emotionPackage : packages) {
            if (emotionPackage.mType == 1) {
                EmojiManager.INSTANCE.download(getContext(), emotionPackage, listener, () -> { });
            } else {
                ThirdEmotionManager.INSTANCE.downEmotionPackage(emotionPackage);
            }
        }
    }
}
