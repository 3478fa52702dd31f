/*
 * Copies a tree of bundled assets onto storage and loads the native audio libraries after a
 * version check. copyAsset and copyAssetsToDir start at the "resources" asset folder. From there
 * copyAssetTree descends through folders and hands each file to copyAssetFile. loadWithVersion and
 * loadNativeLibraries both end in loadLibraries, which checks the version string and then loads
 * through a NativeLoader.
 */
package audio.processor;

import android.content.res.AssetManager;

import app.helper.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioProcessor {
    public static final String TAG = "AudioProcessorUtils";
    public static final String RESOURCES_DIR = "resources";

    /**
     * Shared and replaceable; loadWithVersion reads it at each call, so assigning another loader
     * redirects later loads.
     */
    public static NativeLoader defaultLoader = new SystemLibraryLoader();

    public static void loadWithVersion(String version) {
        loadLibraries(version, false, defaultLoader);
    }

    public static void copyAsset(AssetManager mgr, String path) throws IOException {
        // Treats path as the destination root, always overwrites, and copies files nested up to
        // ten levels below the resources folder.
        copyAssetsToDir(mgr, path, true, 10);
    }

    public static void copyAssetFile(AssetManager assetManager, String src, String dest) throws IOException {
        // copy into a temporary file first, then rename it to the destination
        String dest_tmp = dest + "_" + System.currentTimeMillis();

        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = assetManager.open(src);
            File outFile = new File(dest_tmp);
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Closed before renaming so every byte reaches the temp file; the second close in
            // finally then has no further effect.
            out.close();
            // rename when copy done
            outFile.renameTo(new File(dest));
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // NOOP
            }
        }
    }

    public static void copyAssetTree(AssetManager assetManager,
                                     String assetSrcPath,
                                     String dstDir,
                                     boolean forceCopy,
                                     int maxDepth) throws IOException {
        // AssetManager.list returns no entries for a file path, which is how files and folders are
        // told apart below.
        String[] list = assetManager.list(assetSrcPath);
        // get src last
        String[] split = assetSrcPath.split("/");
        String tail = split[split.length - 1];
        // this is a file
        if (list.length == 0) {
            // Depth is checked only for files; folders keep recursing, and a file deeper than
            // maxDepth is skipped.
            if (maxDepth < 0) {
                String msg = "copy assets to sdcard, asset " + dstDir + "/" + tail + " larger than maxDepth! Ignore it";
                return;
            }

            String dst = StringUtils2.join(dstDir, "/", tail);

            boolean shouldCopy = true;
            // check if dst exists
            if (!forceCopy) {
                File dstAsFile = new File(dst);
                if (dstAsFile.exists() && dstAsFile.isFile()) {
                    // no need to copy
                    shouldCopy = false;
                    String msg = "dstFile " + dst + " already exists," + " will not overwritten it!";
                }
            }
            if (shouldCopy) {
                copyAssetFile(assetManager, assetSrcPath, dst);
            }
        } else {        // this is a folder
            String dstFolder = StringUtils2.join(dstDir, "/", tail);
            File dstDirFile = new File(dstFolder);
            if (!dstDirFile.exists()) {
                dstDirFile.mkdir();
            }
            for (int i = 0; i < list.length; ++i) {
                String childSrcPath = StringUtils2.builderOfPair(assetSrcPath, "/")
                        .append(list[i])
                        .toString();
                // Each level down lowers maxDepth by one; starting at 10 for resources, a file
                // eleven levels below it arrives with -1 and is skipped.
                copyAssetTree(assetManager, childSrcPath, dstFolder, forceCopy, maxDepth - 1);
            }
        }
    }

    public static void copyAssetsToDir(AssetManager assetManager, String dstRootSdcardDir, boolean forceCopy, int
            maxDepth) throws IOException {
        File mDstDirFile = new File(dstRootSdcardDir);
        if (!mDstDirFile.exists()) {
            if (!mDstDirFile.mkdirs()) {
                throw new IOException("Unable to create SDK assets folder");
            }
        }

        // The asset source is fixed to the resources folder; callers choose only the destination
        // root.
        copyAssetTree(assetManager, AudioProcessor.RESOURCES_DIR, mDstDirFile.getAbsolutePath(), forceCopy, maxDepth);
    }

    public static void loadNativeLibraries(String requestedVersion, NativeLoader loader) {
        loadLibraries(requestedVersion, false, loader);
    }


    public static void loadLibraries(String requestedVersion, boolean loadTfLite_, NativeLoader loader) {
        // check version first
        boolean versionMismatch = true;
        // A null or empty version, or one with fewer than two dot-separated parts, leaves
        // versionMismatch true and throws.
        if ((null != requestedVersion) && !requestedVersion.isEmpty()) {
            String[] version = requestedVersion.split("\\.");
            String[] defVersion = "v4.0.0.2.airship".split("\\.");
            if (version.length >= 2 && defVersion.length >= 2) {
                // only the first two version parts have to match
                versionMismatch = !version[0].equals(defVersion[0]) || !version[1].equals(defVersion[1]);
            }
        }

        if (versionMismatch) {
            throw new RuntimeException(StringUtils2.concat("Wrong AudioProcessor version. Contact library's owner. " +
                    "Check if AudioProcessor's commit matches AudioProcessor's. " +
                    "distributed version: v4.0.0.2.airship+, requested version: ", requestedVersion));
        }

        // The core library loads every time; the two extra libraries load only when loadTfLite_ is
        // true, tensorflow-lite first.
        loader.loadLibrary("ksaudioprocesslib");
        if (loadTfLite_) {
            loader.loadLibrary("tensorflow-lite");
            loader.loadLibrary("ksaudioprocesslib-dl");
        }
    }

    public static void main(String[] args) {
        // With "v1.0.1001" the first part "v1" differs from "v4", so this call throws before
        // loading anything.
        AudioProcessor.loadWithVersion("v1.0.1001");
    }

    public interface NativeLoader {
        void loadLibrary(String libName);
    }
}
