package com.unicom.xiaowo.account.shield;

import android.content.Context;

import androidx.annotation.Nullable;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loads the carrier account SDK, which ships as a jar in the app's assets and is kept as a copy in the app's files
 * (the newer of the two is used). When it is loaded, {@link #classLoader} is set.
 */
final class SdkLoader {

    static final String ASSET_NAME = "unicom_account_sdk.jar";
    static final String VERSION_ENTRY = "version";

    @Nullable
    static volatile DexClassLoader classLoader;

    private SdkLoader() {
    }

    @Nullable
    static InputStream openAssetSdk(Context context) {
        try {
            return context.getAssets().open(ASSET_NAME);
        } catch (IOException e) {
            return null;
        }
    }

    @Nullable
    static InputStream openLocalSdk(Context context) {
        File file = getSdkFile(context);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Nullable
    static byte[] readBytes(@Nullable InputStream in) {
        return in == null ? null : FileUtil.readAll(in);
    }

    /** The version text stored in the jar's "version" entry, or "" when there is none. */
    static String readVersion(@Nullable byte[] jar) {
        if (jar == null) {
            return "";
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (VERSION_ENTRY.equals(entry.getName())) {
                    byte[] bytes = FileUtil.readAll(in);
                    return bytes == null ? "" : new String(bytes, "UTF-8").trim();
                }
            }
        } catch (IOException e) {
            Logger2.logError("read version: " + e.getMessage());
        }
        return "";
    }

    static File getSdkFile(Context context) {
        return new File(context.getFilesDir(), ASSET_NAME);
    }

    static void writeSdk(Context context, @Nullable byte[] jar) throws IOException {
        if (jar == null) {
            return;
        }
        File file = getSdkFile(context);
        if (file.isFile() && file.length() == jar.length) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jar);
        }
    }

    static void loadSdk(Context context, File jar) {
        if (!jar.isFile()) {
            return;
        }
        File dexDir = context.getDir("unicom_dex", Context.MODE_PRIVATE);
        classLoader = new DexClassLoader(jar.getAbsolutePath(), dexDir.getAbsolutePath(), null,
                SdkLoader.class.getClassLoader());
    }

    /** After a load: nothing left to clean. */
    static void afterLoad(Context context) {
        Logger2.logInfo("sdk loaded from " + getSdkFile(context));
    }

    /** After loading the assets' copy: the optimized dex of an older copy is dropped. */
    static void afterAssetLoad(Context context) {
        File dexDir = context.getDir("unicom_dex", Context.MODE_PRIVATE);
        File[] old = dexDir.listFiles();
        if (old != null) {
            for (File file : old) {
                if (!file.getName().startsWith(ASSET_NAME.substring(0, ASSET_NAME.indexOf('.')))) {
                    FileUtil.deleteRecursively(file);
                }
            }
        }
    }
}
