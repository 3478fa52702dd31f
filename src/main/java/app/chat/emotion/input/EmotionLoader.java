package app.chat.emotion.input;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kwai.emotion.EmotionConfig;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.KwaiCallback;
import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.core.EmojiDisplay;
import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.core.ThirdEmotionManager;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.entity.EmotionInfo;

import app.main.AppPrefs;
import app.util2.GsonHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide holder for emotion lookup tables, the recent-use list and download bookkeeping. Get
 * it through getInstance().
 */
public class EmotionLoader {

    public static final int RECENT_LIMIT = 5;
    public static final String EMOTION_SAVE_DIR = "/mnt/sdcard/" + KwaiApp.NAME + "/emotion";
    /**
     * Recent ids used whenever no saved list exists, on first use or after the stored value is
     * empty.
     */
    public static final String[] DEFAULT_RECENT_IDS = new String[]{
            "5x8dtesmzjctdxw",
            "5xd2vimwuii9sss",
            "5x5jfq8n5iztui2",
            "5xe88vmt2g36cxi",
            "5x8wqwxwfr6uwuq",
    };

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile EmotionLoader instance;

    public boolean fetchStarted = false;
    /** Set by the result of the emotion fetch (FlagCallbackWrapper). */
    public boolean initialized = false;
    public EmotionPackage currentPackage;
    /**
     * ConcurrentHashMap rejects null keys, so an emotion or code with a null id or name throws
     * when indexed.
     */
    public Map<String, EmotionInfo> codeToEmotion = new ConcurrentHashMap<>();
    public Map<String, EmotionInfo> idToEmotion = new ConcurrentHashMap<>();
    public Set<String> downloadingIds = new HashSet<>();
    public OnEmotionDownloadListener downloadListener = new DownloadStateListener(this);

    public ArrayList<String> recentIds;

    public static EmotionLoader getInstance() {
        if (instance == null) {
            synchronized (EmotionLoader.class) {
                if (instance == null) {
                    instance = new EmotionLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the manager gets the save directory before anything else touches emotions,
     * and the recent list is ready before any caller reads it.
     */
    public EmotionLoader() {
        EmotionConfig config = new EmotionConfig.Builder()
                .setSaveDir(EMOTION_SAVE_DIR)
                .build();
        EmotionManager.sInitConfig = new app.chat.emotion.input.EmotionConfig(this);
        EmotionManager.INSTANCE.init(config, new EmotionInitCallback(this));
        EmojiDisplay.defaultEmojiResId = R.drawable.Pvg;
        loadRecentIds();
        ensureNoMediaFile();
    }

    /**
     * A .nomedia file keeps the Android media scanner from listing the saved images in the
     * gallery. Failures, such as a missing directory, are only printed.
     */
    private void ensureNoMediaFile() {
        File file = new File(EMOTION_SAVE_DIR + "/.nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadRecentIds() {
        String saved = AppPrefs.getRecentUsedEmoji();
        // Null or empty saved value falls back to a mutable copy of the defaults, so addRecent can
        // edit it.
        if (TextUtils.isEmpty(saved)) {
            recentIds = new ArrayList<>();
            for (String id : DEFAULT_RECENT_IDS) {
                recentIds.add(id);
            }
        } else {
            recentIds = GsonHolder.instance.gson.fromJson(saved, new StringListTypeToken(this).getType());
        }
    }

    public EmotionInfo getEmotionByCode(String code) {
        return codeToEmotion.get(code);
    }

    public EmotionInfo getEmotionById(String emotionId) {
        return idToEmotion.get(emotionId);
    }

    /**
     * Returns silently on a null package, a package already on disk, a missing read or write
     * storage permission, or a download already in progress.
     */
    public void downloadPackage(EmotionPackage emotionPackage) {
        if (emotionPackage == null || EmotionManager.INSTANCE.isResourceDownload(emotionPackage.getMId())) {
            return;
        }

        int readPermission = ContextCompat.checkSelfPermission(KwaiApp.theApp, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(KwaiApp.theApp, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((readPermission != PackageManager.PERMISSION_GRANTED)
                || (writePermission != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        if (downloadingIds.contains(emotionPackage.getMId())) {
            return;
        }
        // The id is recorded before the download starts, so a repeated call returns early.
        downloadingIds.add(emotionPackage.mId);
        // Type 1 downloads the shared emoji package and ignores which package was passed. Type 3
        // downloads this package through the third-party manager.
        if (emotionPackage.getMType() == 1) {
            EmotionManager.INSTANCE.downEmojiPackage();
        } else if (emotionPackage.getMType() == 3) {
            ThirdEmotionManager.INSTANCE.downEmotionPackage(emotionPackage);
        }
    }

    public void addRecent(EmotionInfo emotionInfo) {
        if (emotionInfo == null) {
            return;
        }
        String emotionId = emotionInfo.mId;
        if (TextUtils.isEmpty(emotionId)) {
            return;
        }
        // Moves the id to the front, dropping any earlier copy, then keeps the first RECENT_LIMIT.
        // With [a,b,c,d,e], adding f gives [f,a,b,c,d], and adding c gives [c,a,b,d,e].
        recentIds.remove(emotionId);
        recentIds.add(0, emotionId);
        if (recentIds.size() > RECENT_LIMIT) {
            recentIds = new ArrayList<>(recentIds.subList(0, RECENT_LIMIT));
        }
        // The whole list is saved as JSON on every call.
        AppPrefs.setRecentUsedEmoji(GsonHolder.instance.gson.toJson(recentIds));
    }

    public OnEmotionDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public boolean isAvailable() {
        return EmotionManager.INSTANCE.isAvailable();
    }

    /** Starts loading the emotion packages at app start (EmotionInitModule). */
    public void init() {
        prefetch();
    }

    /** True once the emotion fetch has succeeded. */
    public boolean isLoaded() {
        return initialized;
    }

    /** The package shown in the emotion panel; its files are fetched if they are not on disk yet. */
    public void setCurrentPackage(EmotionPackage emotionPackage) {
        currentPackage = emotionPackage;
        downloadPackage(emotionPackage);
    }

    public static void setInitialized(EmotionLoader loader, boolean initialized) {
        loader.initialized = initialized;
    }

    public static Set<String> getDownloadingIds(EmotionLoader loader) {
        return loader.downloadingIds;
    }

    /** Indexes the emotions of an emoji package by id and by code. */
    public static void addEmojiPackage(EmotionLoader loader, EmotionPackage emotionPackage) {
        loader.indexEmotions(emotionPackage);
    }


    public void prefetch() {
        fetchEmotions(new PackageLoadCallback(this));
    }

    /**
     * Each non-empty id gives exactly one entry. Indexed emotions are tried first, then emoji,
     * then an empty EmotionInfo placeholder.
     */
    public ArrayList<EmotionInfo> getRecentEmotions() {
        ArrayList<EmotionInfo> emotions = new ArrayList<>();
        for (String id : recentIds) {
            if (!TextUtils.isEmpty(id)) {
                EmotionInfo emotionInfo = getEmotionById(id);
                if (emotionInfo != null) {
                    emotions.add(emotionInfo);
                    continue;
                }
                EmotionInfo emojiInfo = EmojiManager.INSTANCE.getEmoji(id);
                if (emojiInfo != null) {
                    emotions.add(emojiInfo);
                    continue;
                }
                emotions.add(new EmotionInfo());
            }
        }
        return emotions;
    }

    /**
     * Only the first call starts a fetch. Later calls report success right away when the manager
     * is available and otherwise never call the callback.
     */
    public void fetchEmotions(KwaiCallback callback) {
        if (!fetchStarted) {
            fetchStarted = true;
            EmotionManager.INSTANCE.fetchEmotionInfo(new FlagCallbackWrapper(this, callback));
        } else {
            if (EmotionManager.INSTANCE.isAvailable()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }
    }

    /**
     * Later entries overwrite earlier ones that share an id or a code.
     */
    private void indexEmotions(EmotionPackage emotionPackage) {
        for (EmotionInfo emotionInfo : emotionPackage.mEmotions) {
            idToEmotion.put(emotionInfo.mId, emotionInfo);
            for (EmotionInfo.EmotionCode code : emotionInfo.mEmotionCode) {
                for (String name : code.mCode) {
                    codeToEmotion.put(name, emotionInfo);
                }
            }
        }
    }

}
