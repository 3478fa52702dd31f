package com.kwai.emotion.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.entity.EmotionInfo;
import com.kwai.emotion.util.EmotionDownloadHelper;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.emoji.download.BitmapCacheListener;
import app.emoji.download.EmojiDownloadTracker;
import app.emoji.download.ResourceReadyListener;
import io.reactivex.functions.Action;

/**
 * The emoji package (type 1): looks emoji up by id and by code, fetches their images into the
 * emotion folder and keeps decoded images in a soft cache.
 */
public class EmojiManager {

    public static final EmojiManager INSTANCE = new EmojiManager();

    /** Decoded emoji images by emoji id. */
    public static final Map<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();

    private final Map<String, EmotionInfo> emojiById = new ConcurrentHashMap<>();
    private final Map<String, EmotionInfo> emojiByCode = new ConcurrentHashMap<>();
    private final Set<String> readyIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /** Indexes the emoji of the package by id and by every code. */
    public void setEmojiPackage(EmotionPackage emojiPackage) {
        if (emojiPackage == null || emojiPackage.mEmotions == null) {
            return;
        }
        for (EmotionInfo emoji : emojiPackage.mEmotions) {
            if (emoji == null || emoji.mId == null) {
                continue;
            }
            emojiById.put(emoji.mId, emoji);
            if (emoji.mEmotionCode != null) {
                for (EmotionInfo.EmotionCode code : emoji.mEmotionCode) {
                    if (code != null && code.mCode != null) {
                        for (String name : code.mCode) {
                            if (name != null) {
                                emojiByCode.put(name, emoji);
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean containsEmoji(String code) {
        return code != null && emojiByCode.containsKey(code);
    }

    public EmotionInfo getEmoji(String id) {
        return id == null ? null : emojiById.get(id);
    }

    /**
     * The image of the emoji with this code, from the cache or decoded from its file; scaled to a
     * square of {@code size} pixels when size is positive. Null while the image is not there.
     */
    public Bitmap getImage(Context context, String code, int size) {
        EmotionInfo emoji = code == null ? null : emojiByCode.get(code);
        if (emoji == null) {
            return null;
        }
        SoftReference<Bitmap> ref = bitmapCache.get(emoji.mId);
        Bitmap bitmap = ref != null ? ref.get() : null;
        if (bitmap == null) {
            File file = EmotionManager.INSTANCE.getEmotionFile(emoji, false);
            if (!readyIds.contains(emoji.mId) || !file.exists()) {
                return null;
            }
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }
            bitmapCache.put(emoji.mId, new SoftReference<>(bitmap));
        }
        if (size > 0 && (bitmap.getWidth() != size || bitmap.getHeight() != size)) {
            return Bitmap.createScaledBitmap(bitmap, size, size, true);
        }
        return bitmap;
    }

    /**
     * Fetches the image of every emoji of the package (on the caller's thread) and decodes it into
     * the cache; an emoji is decoded only after its fetch marked it ready. The listener hears once: complete when all are there, error on the first failure;
     * {@code finished} runs after it.
     */
    public void download(Context context, EmotionPackage emojiPackage,
            OnEmotionDownloadListener listener, Action finished) {
        setEmojiPackage(emojiPackage);
        EmojiDownloadTracker tracker = new EmojiDownloadTracker(emojiPackage, listener, finished);
        if (tracker.getEmojiCount() == 0) {
            tracker.finishSuccess();
            return;
        }
        for (EmotionInfo emoji : emojiPackage.mEmotions) {
            if (!tracker.isPending()) {
                return;
            }
            Loader loader = new Loader(emoji);
            File file = EmotionManager.INSTANCE.getEmotionFile(emoji, false);
            EmotionDownloadHelper.download(context, emoji.mEmotionImageSmallUrl, file,
                    new ResourceReadyListener(loader, tracker));
            if (loader.loaded) {
                EmotionDownloadHelper.download(context, emoji.mEmotionImageSmallUrl, file,
                        new BitmapCacheListener(loader, tracker));
            }
        }
    }

    /** The fetch state of one emoji image. */
    public static class Loader {

        public final EmotionInfo emoji;
        public volatile boolean loaded;

        public Loader(EmotionInfo emoji) {
            this.emoji = emoji;
        }

        /** Marks the emoji as shown with its own image once its file is there. */
        public static void refresh(Loader loader, EmotionInfo emoji) {
            if (loader.loaded && emoji != null && emoji.mId != null) {
                INSTANCE.readyIds.add(emoji.mId);
            }
        }
    }
}
