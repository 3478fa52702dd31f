/*
 * Locates, stages and loads security plugins and hands out their interface implementations.
 * initialize resolves a per-APK install directory under the app's SGLib directory, creates the
 * file lock and reads the config. resolveFiles then finds a plugin file in a custom lib directory,
 * the class loader's library lookup, the native library directory or the APK itself, and stages it
 * as a .zip by symlink or copy; loadPluginFromFiles checks that file's dependencies and reverse
 * dependencies before loading its entry class through a DexClassLoader. loadPlugin, reached from
 * getPlugin and getInterface, instead wraps the built-in SecurityGuardMainPlugin entry. Handles
 * are cached by name in plugins, interface objects by class in interfaces, and the main plugin's
 * result is kept in mainPlugin for later entries. setup must run before initialize, and initialize
 * before any method that takes fileLock or reads baseDir.
 */
package com.kuaishou.android.security.kfree.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.kuaishou.android.security.adapter.common.behavior.track.KSecurityTrack;
import com.kuaishou.android.security.kfree.MainPlugin;
import com.kuaishou.android.security.kfree.PluginHandle;
import com.kuaishou.android.security.kfree.PluginManager;
import com.kuaishou.android.security.kfree.core.ExtractTask;
import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.ku.FileLock;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.PluginConfig;
import com.kuaishou.android.security.ku.SecurityReporter;
import com.kuaishou.android.security.ku.SecurityUtils;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.ku.ProcessInfo;
import com.kuaishou.android.security.ku.perf.PerfEvents;
import com.kuaishou.android.security.mainplugin.SecurityGuardMainPlugin;
import com.kuaishou.android.security.matrix.MatrixCore;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PluginManagerImpl implements PluginManager {
    public final static String EMPTY = "";
    /**
     * ABI directories searched in this order inside the APK by extractFromApk and
     * extractNativeLib; the first ABI with a matching entry wins, so armeabi is tried before
     * armeabi-v7a.
     */
    public static String[] abis = {"armeabi", "armeabi-v7a"};
    /**
     * Set by extractFromApk to the ABI whose entry it found, even before extraction succeeds; when
     * non-null, createClassLoader adds the APK's lib directory for that ABI to the native search
     * path. It is static, so every manager in the process shares it.
     */
    public static String nativeAbi = null;
    /**
     * Cleared by the first prepareInstallDir call that has to create a new install directory, so
     * later new directories in the same process do not start another ExtractTask thread.
     */
    public static volatile boolean needsCleanup = true;

    /**
     * Result of resolveFiles: zip is the archive given to the package manager and class loader,
     * dir is the directory it sits in (also used as the dex output directory), and source is the
     * non-zip file it was linked or copied from, or null when the found file already ended in
     * .zip.
     */
    private static class PluginFiles {
        public PluginFiles(File zip, File dir, File source) {
            this.zip = zip;
            this.dir = dir;
            this.source = source;
        }

        public File zip;
        public File dir;
        public File source;
    }
    /**
     * Application context when one is available; set by setup and read by initialize and most
     * loading steps.
     */
    public Context context;

    /**
     * Loaded plugin handles keyed by the exact name passed to loadPlugin; checkReverseDependencies
     * scans all of them and loadRequirements consults the map before loading a dependency.
     */
    public final ConcurrentHashMap<String, PluginImpl> plugins
            = new ConcurrentHashMap<>();
    /**
     * Interface implementations cached by the requested interface class once getInterface has
     * resolved them.
     */
    public ConcurrentHashMap<Class, Object> interfaces = new ConcurrentHashMap<>();

    /**
     * Return value of the main plugin's onPluginLoaded; it is passed to the onPluginLoaded of each
     * other plugin, so it is still null for any plugin loaded before main.
     */
    public MainPlugin mainPlugin = null;
    /**
     * Created by initialize on lock.lock inside the install directory; null until then, so
     * readConfig, resolveFiles, extractNativeLib and createClassLoader must not run earlier.
     */
    public FileLock fileLock = null;
    public boolean debug = true;
    /**
     * Extra library directory from setup. When non-null, findSystemPlugin returns null,
     * findNativeLibPlugin searches here instead of the app's native directory, extractNativeLib
     * returns true at once, createClassLoader appends it, and the main plugin gets bit 4.
     */
    public String nativeLibPath = null;
    public String appId = null;

    public PluginConfig config = null;
    /**
     * Set to true by setup; makes readConfig promote update.config and sets bit 2 for the main
     * plugin.
     */
    public boolean useUpdateConfig = false;

    /**
     * Per-APK install directory from prepareInstallDir; staged archives, extracted native
     * libraries and the lock file live here.
     */
    public File baseDir = null;
    /**
     * App-private SGLib directory that holds the install directories; its path is also passed to
     * the main plugin.
     */
    public File sgLibDir = null;
    /**
     * Optional directory from the config, checked before other sources by resolveFiles; null for
     * system apps or when the configured path is absent.
     */
    public File customLibDir = null;

    public PluginManagerImpl() {}

    /**
     * 设置环境信息。
     *
     * @param context 上下文信息。可以传Application或Service实例。
     *
     * @param appId 客户端应用ID，标识安全SDK的调用方。
     *
     * @param debug 确定Plugin是进入调试模式 true: 调试模式. false: 非调试模式.
     *
     * @param nativeLibPath 额外的so存放目录。
     * @param args 其他参数，当前未使用。
     */
    public void setup(Context context, String appId, String nativeLibPath, boolean debug, Object... args) {
        /**
         * 优先使用ApplicationContext。
         */
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        // setup turns update-config handling on unconditionally; nothing in the setup path leaves
        // it false.
        this.useUpdateConfig = true;
        this.debug = debug;

        // A null or empty argument leaves any earlier nativeLibPath in place rather than clearing
        // it.
        if (nativeLibPath != null && !nativeLibPath.isEmpty()) {
            this.nativeLibPath = nativeLibPath;
        }
    }

    /**
     * Order matters: baseDir must exist before the lock file can be placed in it, the lock must
     * exist before readConfig uses it, and config must be read before findCustomLibDir inspects
     * it.
     */
    private void initialize() throws KSException {
        baseDir = prepareInstallDir(context);
        if (baseDir != null) {
            fileLock = new FileLock(context, baseDir + File.separator + "lock.lock");
            config = readConfig();
            customLibDir = findCustomLibDir(context, config);
        }
    }

    /**
     * With useUpdateConfig, a loadable update.config wins: under the lock init.config is deleted
     * and update.config renamed to take its name, so a later start reads it as init.config, and
     * the object loaded from update.config is returned. If update.config loads as null,
     * init.config is read without taking the lock. Without useUpdateConfig only init.config is
     * read, under the lock. A null return means no usable config.
     */
    private PluginConfig readConfig() {
        File updateFile = new File(baseDir, "update.config");
        File initFile = new File(baseDir, "init.config");
        PluginConfig loaded;
        if (useUpdateConfig) {
            loaded = PluginConfig.load(updateFile);
            if (loaded != null) {
                // A pending update config replaces the init config.
                try {
                    fileLock.lock();
                    initFile.delete();
                    updateFile.renameTo(initFile);
                } finally {
                    fileLock.unlock();
                }
            } else {
                loaded = PluginConfig.load(initFile);
            }
        } else {
            try {
                fileLock.lock();
                loaded = PluginConfig.load(initFile);
            } finally {
                fileLock.unlock();
            }
        }
        return loaded;
    }

    /**
     * Screens a file from findSystemPlugin: null, an empty absolute path, any path under /system/
     * when the app is not a system app, or any exception all yield false. Example: /system/lib/x
     * in a regular app is rejected, while the same path in a system app passes.
     */
    private boolean isAllowedPath(File file) {
        if (file == null) {
            return false;
        }

        try {
            String path = null;
            if (file != null) {
                path = file.getAbsolutePath();
            }

            if ((path != null) && (path.length() <= 0)) {
                return false;
            }

            if ((!SecurityUtils.isSystemApp(this.context)) && (path.startsWith("/system/"))) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * Returns baseDir/libs/<libVersion>/<libName> only when the config gives a non-zero version
     * and a non-empty name and that path exists; otherwise null. System apps always get null.
     * Example: version 3 and name abc give baseDir/libs/3/abc.
     */
    private File findCustomLibDir(Context context, PluginConfig config) {
        File customLibDir = null;
        if (SecurityUtils.isSystemApp(context)) {
            return customLibDir;
        }

        if (config != null && config.getLibVersion() != 0) {
            if (config.getLibName() == null || config.getLibName().length() <= 0) {
                return customLibDir;
            }

            File file = new File(baseDir.getAbsolutePath() + File.separator + "libs" + File.separator + config.getLibVersion() + File.separator + config.getLibName());

            if (file.exists()) {
                customLibDir = file;
            }
        }

        return customLibDir;
    }

    /**
     * Asks the library lookup of this class's loader for the plugin name. Skipped entirely when
     * nativeLibPath is set, and a null or empty lookup result gives null.
     */
    private File findSystemPlugin(String plugin) {
        if (nativeLibPath != null) {
            return null;
        }

        File file = null;
        String fileName = EMPTY + plugin;
        String filePath = SecurityUtils.findLibrary(PluginManagerImpl.class.getClassLoader(), fileName);
        if ((filePath != null) && (filePath.length() > 0)) {
            file = new File(filePath);
        }

        return file;
    }

    /**
     * Looks for libkwsecurity followed by the plugin name in nativeLibPath, or in the app's
     * nativeLibraryDir when nativeLibPath is null, and returns the file only if it exists. A
     * failure to read application info is swallowed and, like a missing directory, gives null.
     */
    private File findNativeLibPlugin(String plugin) {
        String libraryDir = nativeLibPath;
        if (libraryDir == null) {
            try {
                libraryDir = context.getApplicationInfo().nativeLibraryDir;
            } catch (Exception e) {
            }
        }

        if ((libraryDir == null) || (libraryDir.length() <= 0)) {
            return null;
        }

        String sb = new StringBuilder(libraryDir)
                .append(File.separator)
                .append("libkwsecurity")
                .append(plugin)
                .append(EMPTY)
                .toString();
        File file = new File(sb);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * True when the file is reached through a symbolic link or similar redirection: its name
     * differs from its canonical form's name, or its parent's canonical path differs from its
     * canonical form's parent. Example: x.zip linked to another directory's y.so has canonical
     * name y.so, so the result is true. Any exception, including a null parent for a bare name, is
     * reported as 100047 and yields false.
     */
    private boolean isPathSuspicious(File file) {
        boolean result = false;

        try {
            if ((!file.getParentFile().getCanonicalPath().equals(file.getCanonicalFile().getParentFile().getCanonicalPath()))
                    || (!file.getName().equals(file.getCanonicalFile().getName()))) {
                result = true;
            }
        } catch (Exception ex) {
            reportError(100047, 0, ex.toString(), file.getAbsolutePath(), EMPTY, EMPTY, EMPTY);
        }

        return result;
    }

    /**
     * Depth-first delete: children go first because File.delete cannot remove a non-empty
     * directory. Failures are ignored, and a directory that cannot be listed is still attempted as
     * a single delete.
     */
    public void deleteRecursive(File file) {
        if (file.isDirectory()) {
            String[] subStrs = file.list();
            if (subStrs != null) {
                for (String sub : subStrs) {
                    deleteRecursive(new File(file, sub));
                }
            }
        }

        file.delete();
    }

    /**
     * Creates dest as a symbolic link pointing to target through android.system.Os.symlink, looked
     * up by reflection, so a missing class or method only makes this return false. Every failure
     * is logged with both paths and yields false, which makes resolveFiles fall back to copyFile.
     */
    private boolean createSymlink(File target, File dest) {
        boolean success = true;
        try {
            int sdkVersion = Build.VERSION.SDK_INT;

            Class clazz = Class.forName("android.system.Os");
            Method symlinkMethod = clazz.getDeclaredMethod("symlink", new Class[] {String.class, String.class});
            symlinkMethod.invoke(null, new Object[] {target.getAbsolutePath(), dest.getAbsolutePath()});
        } catch (Exception ex) {
            KLog.log(String.format(new StringBuilder("create symbolic link( ")
                    .append(dest.getAbsolutePath())
                    .append(" -> ")
                    .append(target.getAbsolutePath())
                    .append(" ) failed %s")
                    .toString(), ex.getMessage()));

            success = false;
        }
        return success;
    }

    /**
     * Diagnostic string for error reports: the path, then ->canonical path when isPathSuspicious
     * flags it, then existence, size, read and write access, and total and free space in brackets,
     * e.g. [exists:true,size:10,canRead:true,canWrite:true,totalSpace:...,freeSpace:...,] with the
     * trailing comma kept. Null or empty input returns EMPTY.
     */
    private String describeFile(String filePath) {
        String desc = EMPTY;
        if ((filePath == null) || (filePath.length() <= 0)) {
            return desc;
        }

        File file = new File(filePath);

        StringBuilder sb = new StringBuilder(filePath);
        if (isPathSuspicious(file)) {

            sb.append("->");
            try {
                sb.append(file.getCanonicalPath());
            } catch (Exception e) {
            }
        }
        sb.append('[');

        sb.append("exists:" + file.exists() + ",");

        sb.append("size:" + file.length() + ",");

        sb.append("canRead:" + file.canRead() + ",");

        sb.append("canWrite:" + file.canWrite() + ",");

        sb.append("totalSpace:" + file.getTotalSpace() + ",");

        sb.append("freeSpace:" + file.getFreeSpace() + ",");

        sb.append(']');

        return sb.toString();
    }

    /**
     * Single funnel to SecurityReporter: the action number is turned into a string, the third and
     * fifth arguments are fixed at 0 and 0L, and the current process info is attached; the four
     * strings after the message are free-form context that each caller fills differently.
     */
    private void reportError(int action, int code, String msg, String pluginId, String hostPlugin, String filePath, String contextInfo) {
        SecurityReporter.report(EMPTY + action, code, 0, ProcessInfo.current(), 0L, msg, pluginId, hostPlugin, filePath, contextInfo);
    }

    /**
     * Copies through a sibling .tmp file and renames it into place, so dest holds either nothing
     * or a full-length copy; for dest a.zip the temp is a.zip.tmp. Existing temp and dest files
     * are removed first. Both channels must close cleanly and the temp size must equal the source
     * size, otherwise the temp is deleted. Exceptions delete both temp and dest. Returns true only
     * when the final rename succeeds.
     */
    private boolean copyFile(File source, File dest) {
        boolean success = false;
        FileChannel sourceChannel = null;
        FileChannel destChannel = null;

        if ((source == null) || (dest == null)) {
            return success;
        }

        File destTemp = new File(dest.getAbsolutePath() + ".tmp");
        boolean destCloseSuccess = false;
        boolean sourceCloseSuccess = false;

        try {
            if (destTemp.exists()) {
                destTemp.delete();
            }

            if (dest.exists()) {
                dest.delete();
            }

            sourceChannel = new FileInputStream(source).getChannel();

            destChannel = new FileOutputStream(destTemp).getChannel();
            // transferFrom may copy fewer bytes than requested; the length check below catches a
            // short copy.
            destChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());

            try {
                sourceChannel.close();
                sourceCloseSuccess = true;
            } catch (Exception ex) {
                KLog.log(String.format(EMPTY, ex.getMessage()));
            }
            try {
                destChannel.close();
                destCloseSuccess = true;
            } catch (Exception ex) {
                KLog.log(String.format(EMPTY, ex.getMessage()));
            }

            // A close failure or a size mismatch discards the temporary copy and leaves success
            // false.
            if ((!destCloseSuccess) || (!sourceCloseSuccess)
                    || (!destTemp.exists())
                    || (destTemp.length() != source.length())) {
                destTemp.delete();
            } else {
                success = destTemp.renameTo(dest);
            }
        } catch (Exception ex) {
            KLog.log(String.format(EMPTY, ex.getMessage()));

            destTemp.delete();
            dest.delete();
        } finally {
            // These closes repeat the earlier ones; closing an already closed FileChannel has no
            // effect, so they matter only when an exception skipped the closes above.
            if (sourceChannel != null) {
                try {
                    sourceChannel.close();
                } catch (Exception ex) {
                    KLog.log(String.format(EMPTY, ex.getMessage()));

                    destTemp.delete();
                    dest.delete();
                }
            }
            if (destChannel != null) {
                try {
                    destChannel.close();
                } catch (Exception ex) {
                    KLog.log(String.format(EMPTY, ex.getMessage()));

                    destTemp.delete();
                    dest.delete();
                }
            }
        }

        return success;
    }

    /**
     * Runs ExtractTask on a new background thread with this manager, the SGLib directory and the
     * new install directory's name; the caller does not wait for it.
     */
    private void startExtract(File baseDir, String targetName) {
        Thread extractThread = new Thread(new ExtractTask(this, baseDir, targetName));

        extractThread.start();
    }

    /**
     * Resolves SGLib/app_<seconds>, where seconds is the APK's last-modified time divided by 1000,
     * so an APK with a new timestamp gets a fresh directory. Example: lastModified 1234567 ms
     * gives app_1234. Each failure throws KSException with its own code: 116 null context, 115
     * unreadable or missing APK, 109 missing SGLib directory, 114 directory not creatable; all
     * except the missing-APK case are also reported as 100038.
     */
    private File prepareInstallDir(Context context) throws KSException {
        if (context == null) {
            reportError(100038, 116, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);
            throw new KSException(116);
        }

        String baseName = null;
        try {
            String apkPathName = context.getApplicationInfo().sourceDir;

            if (apkPathName != null) {
                File apkFile = new File(apkPathName);

                if (apkFile.exists()) {
                    // Integer division drops the milliseconds.
                    baseName = EMPTY + apkFile.lastModified() / 1000L;
                }
            }
        } catch (Exception ex) {
            reportError(100038, 115, EMPTY, EMPTY + ex, EMPTY, EMPTY, EMPTY);
            throw new KSException(ex, 115);
        }

        if (baseName == null) {
            throw new KSException(115);
        }

        sgLibDir = context.getDir("SGLib", 0);
        if ((sgLibDir == null) || (!sgLibDir.exists())) {
            reportError(100038, 109, EMPTY, EMPTY + sgLibDir, EMPTY, EMPTY, EMPTY);
            throw new KSException(109);
        }

        File file = new File(sgLibDir.getAbsolutePath(), "app_" + baseName);

        if (!file.exists()) {
            // mkdirs is retried once when the first call did not leave the directory in place.
            file.mkdirs();

            if (!file.exists()) {
                file.mkdirs();
            }

            // Only a directory that did not exist before starts the background task, and the flag
            // is cleared before starting it.
            if (needsCleanup) {
                needsCleanup = false;

                startExtract(sgLibDir, "app_" + baseName);
            }
        }

        if (!file.exists()) {
            reportError(100038, 114, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);
            throw new KSException(114);
        }

        return file;
    }

    /**
     * Searches the APK for lib/<abi>/libkwsecurity<plugin> in abis order and extracts the first
     * usable hit into baseDir as libkwsecurity<plugin>_<entry time>.zip; the entry time in the
     * name gives a changed entry a new file while an unchanged one is reused. Returns null when
     * the APK path is unknown, no ABI holds the entry, or each extraction attempt failed.
     */
    private File extractFromApk(String plugin, File baseDir) {
        File target = null;

        String apkPath = null;


        String name = "libkwsecurity" + plugin + "";

        try {
            apkPath = context.getApplicationInfo().sourceDir;
        } catch (Exception ex) {
        }

        if (apkPath == null) {
            return target;
        }

        try {
            KLog.log("Plugin not existed in the application library path, maybe installed in x86 phone, or the armeabi-v7a existed");
            ZipFile zipFile = new ZipFile(apkPath);

            for (String abi : abis) {
                ZipEntry zipEntry = zipFile.getEntry("lib" + File.separator + abi + File.separator + name);
                if (zipEntry != null) {
                    KLog.log("Plugin existed  in " + zipEntry.getName());
                    File newPlugin = new File(baseDir, "libkwsecurity" + plugin + "_" + zipEntry.getTime() + ".zip");
                    // Recorded before extraction; a later ABI hit overwrites it.
                    nativeAbi = abi;

                    // A staged file that resolves elsewhere is removed so it gets extracted again
                    // rather than reused.
                    if (isPathSuspicious(newPlugin)) {
                        newPlugin.delete();
                    }

                    // An existing file is reused; otherwise the entry is extracted, and on failure
                    // the next ABI is tried.
                    if (newPlugin.exists() || SecurityUtils.extractEntry(zipFile, zipEntry, newPlugin)) {
                        KLog.log("Extract success");
                        target = newPlugin;
                        break;
                    }

                    KLog.log("Extract failed!!");
                }
            }

            zipFile.close();
        } catch (IOException ex) {
            KLog.log(String.format("getPluginFile throws exception%s", ex.getMessage()));
        } catch (Throwable e) {
            KLog.log(String.format("getPluginFile throws exception", e.getMessage()));
        }

        return target;
    }

    /**
     * Picks the plugin's source under the file lock, in this order: APK extraction first when
     * SecurityUtils prefers it and extractFirst is set; the custom lib directory, which replaces
     * any earlier result and clears it when the file is missing there; findSystemPlugin filtered
     * by isAllowedPath; findNativeLibPlugin; then APK extraction when extractFirst is set. A .zip
     * source is used in place; any other is staged in the chosen directory. Returns null when
     * nothing is found or staging fails.
     */
    private PluginFiles resolveFiles(String plugin, String parentPlugin, boolean extractFirst) throws KSException {
        File customDir = baseDir;
        fileLock.lock();
        PluginFiles files;
        try {
            boolean preferApk = SecurityUtils.preferApkExtraction(context);
            files = null;

            File source = null;
            if (preferApk && (extractFirst)) {
                source = extractFromApk(plugin, customDir);
            }

            if (customLibDir != null) {
                File customFile = new File(customLibDir, "libkwsecurity" + plugin + "");

                if (customFile.exists()) {
                    source = customFile;

                    // Staging then goes into the custom directory instead of baseDir.
                    customDir = customLibDir;
                } else {
                    source = null;
                }
            }

            if (source == null) {
                source = findSystemPlugin(plugin);

                // Rejected when isAllowedPath refuses it, which includes a null lookup result.
                if (!isAllowedPath(source)) {
                    source = null;
                }
            }
            if (source == null) {
                source = findNativeLibPlugin(plugin);
            }

            // Without extractFirst the APK is never consulted.
            if ((source == null) && (extractFirst)) {
                source = extractFromApk(plugin, customDir);
            }

            if (source != null) {
                // Extracted APK entries already carry the .zip name, so they need no staging and
                // source stays null.
                if (source.getAbsolutePath().endsWith(".zip")) {
                    files = new PluginFiles(source, customDir, null);
                } else {
                    // The source's modification time in the name gives a changed source a new
                    // staged name. Example: plugin main whose source was modified at 5000 ms is
                    // staged as libkwsecuritymain_5000.zip.
                    File localFile = new File(customDir, "libkwsecurity" + plugin + "_" + source.lastModified() + ".zip");
                    if (localFile.exists()) {
                        // A staged file that resolves somewhere other than the source is removed.
                        if (isPathSuspicious(localFile) && !sameCanonicalPath(localFile, source)) {
                            localFile.delete();
                        } else {
                            files = new PluginFiles(localFile, customDir, source);
                        }
                    }
                    // The staged name is then deleted and recreated below in every case, so it
                    // reflects the current source.
                    localFile.delete();

                    KLog.log("Source plugin " + source.getAbsolutePath() + " existed, try to create symbolic link!");
                    // A symbolic link avoids copying the library; copyFile is the fallback.
                    if (createSymlink(source, localFile)) {
                        files = new PluginFiles(localFile, customDir, source);
                        KLog.log("Symbolic link " + source.getAbsolutePath() + ""
                                    + localFile.getAbsolutePath() + " create success");
                    } else {
                        KLog.log("Create symbolic link failed, we need to copy the source to the destination!");
                        if (copyFile(source, localFile)) {
                            files = new PluginFiles(localFile, customDir, source);
                            KLog.log("copy plugin from "
                                            + source.getAbsolutePath() + ""
                                            + localFile.getAbsolutePath() + " success!");
                        }
                    }
                }
                fileLock.unlock();
            }
        } finally {
            fileLock.unlock();
        }
        return files;
    }

    /**
     * Lets loaded plugins veto a newcomer: each one's reversedependencies metadata is a
     * semicolon-separated list of name:minVersion pairs, and a pair naming id (ignoring case) with
     * a version above the newcomer's fails with 117. A pair without exactly one colon fails with
     * 199. Example: a loaded plugin listing crypto:2.1 rejects crypto 2.0, since compareVersions
     * gives -1. It returns true or throws, never false.
     */
    private boolean checkReverseDependencies(String id, String version) throws KSException {
        for (Map.Entry<String, PluginImpl> entry : plugins.entrySet()) {
            String pluginName = entry.getKey();
            PluginImpl plugin = entry.getValue();

            String rdepStr = plugin.getMetaData("reversedependencies");
            if (rdepStr != null) {
                String[] nameVersionPairs = rdepStr.split(";");
                for (int i = 0; i < nameVersionPairs.length; i++) {
                    String curPair = nameVersionPairs[i].trim();
                    if (curPair.length() != 0) {
                        String[] nameVersionPair = curPair.split(":");
                        if (nameVersionPair.length != 2) {
                            reportError(100041, 199, "nameVersionPair.length != 2", id + "(" + version + ")", new StringBuilder(pluginName).append("(").append(plugin.getVersion()).append(")").toString(), describeFile(plugin.getPath()), rdepStr);
                            throw new KSException(199);
                        }
                        if ((nameVersionPair[0].equalsIgnoreCase(id)) && (compareVersions(version, nameVersionPair[1]) < 0)) {
                            String errorMsg = new StringBuilder("plugin ").append(id).append("(").append(version).append(") is not meet the reverse dependency of ").append(pluginName).append("(").append(plugin.getVersion()).append("): ").append(nameVersionPair[0]).append("(").append(nameVersionPair[1]).append(")").toString();
                            reportError(100041, 117, errorMsg, PluginManagerImpl.class.getClassLoader().toString(), describeFile(plugin.getPath()), rdepStr, EMPTY + i);
                            throw new KSException(errorMsg, 117);
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Compares canonical paths so a link and its target count as equal; an exception is logged,
     * reported as 100046 and treated as not equal.
     */
    private boolean sameCanonicalPath(File file1, File file2) {
        boolean result = false;
        try {
            result = file1.getCanonicalPath().equals(file2.getCanonicalPath());
        } catch (Exception ex) {
            KLog.log(String.format(EMPTY, ex.getMessage()));
            PluginManagerImpl.this.reportError(100046, 0, ex.toString(), file1.getAbsolutePath(), file2.getAbsolutePath(), EMPTY, EMPTY);
        }
        return result;
    }

    /**
     * Loads a staged archive: reads its package info and metadata, loads dependencies and checks
     * reverse dependencies, extracts its native library when hasso is set, builds a
     * DexClassLoader, instantiates the pluginclass entry and calls its onPluginLoaded. For the
     * main plugin the return value becomes mainPlugin. Failures are reported and thrown as
     * KSException; a null package info ends in 199.
     */
    private PluginImpl loadPluginFromFiles(String plugin, PluginFiles files, Context context, String parentPlugin) throws KSException {
        String zipFile = files.zip.getAbsolutePath();
        // This local baseDir, the staged file's directory, shadows the field: the native library
        // below is extracted into the field's directory, while the dex output directory and the
        // 103 cleanup use this one.
        String baseDir = files.dir.getAbsolutePath();

        PluginImpl intance = null;

        try {
            PackageInfo packageInfo = null;

            try {
                packageInfo = this.context.getPackageManager().getPackageArchiveInfo(zipFile, 133);
            } catch (Throwable th) {
                reportError(100043, 199, "getPackageArchiveInfo failed", EMPTY + th, describeFile(EMPTY + files.zip.getAbsolutePath()), files.source == null ? EMPTY : describeFile(files.source.getAbsolutePath()), parentPlugin);

                // An archive the package manager throws on is deleted so a later attempt restages
                // it, unless it resolves elsewhere, in which case the linked target is left alone.
                File tmp = new File(zipFile);
                if ((tmp.exists()) && (!isPathSuspicious(tmp))) {
                    tmp.delete();
                }
            }

            if (packageInfo != null) {
                String pluginClassName;
                String pluginVersion;

                pluginVersion = packageInfo.versionName;

                String dependencies = packageInfo.applicationInfo.metaData.getString("dependencies");
                boolean hasSo = packageInfo.applicationInfo.metaData.getBoolean("hasso", false);

                // Dependency chain read by loadRequirements; parent main and plugin crypto at
                // version 2.0 give main->crypto(2.0).
                String callStacks = parentPlugin + "->" + plugin + "(" + pluginVersion + ")";

                // Dependencies are mandatory here because optional is false, so a missing or
                // too-old dependency throws.
                if (!loadRequirements(dependencies, callStacks, false)) {
                    reportError(100043, 199, "loadRequirements failed", dependencies, callStacks, "zipfile:" + describeFile(files.zip.getAbsolutePath()), EMPTY);
                    throw new KSException(199);
                }
                try {
                    checkReverseDependencies(plugin, pluginVersion);
                } catch (KSException ex) {
                    reportError(100043, 199, "isMeetReverseDependencies failed", dependencies, callStacks, "zipfile:" + describeFile(files.zip.getAbsolutePath()), EMPTY);
                    throw ex;
                }

                String nativeLibName, nativeLibFullName;
                // Native library names combine plugin name, version and the -release suffix; the
                // .so form is the archive entry and file name, the other is passed to
                // onPluginLoaded and loadLibrary.
                if (hasSo) {
                    nativeLibName = EMPTY + plugin + "" + pluginVersion + "-release.so";

                    nativeLibFullName = EMPTY + plugin + "" + pluginVersion + "-release";
                } else {
                    nativeLibName = EMPTY;
                    nativeLibFullName = EMPTY;
                }

                pluginClassName = packageInfo.applicationInfo.metaData.getString("pluginclass");
                if (pluginClassName == null) {
                    reportError(100043, 199, "miss pluginclass", dependencies, callStacks, "zipfile:" + describeFile(files.zip.getAbsolutePath()), EMPTY);
                    throw new KSException(199);
                }
                pluginClassName = pluginClassName.trim();

                ZipFile file = null;

                if (hasSo) {
                    try {
                        file = new ZipFile(zipFile);
                        // Only the armeabi-v7a entry is read here; a missing entry throws
                        // KSException 999, which is not an IOException and so leaves this method.
                        ZipEntry zipEntry = file.getEntry("lib" + File.separator + "armeabi-v7a" + File.separator + nativeLibName);

                        if (zipEntry != null) {
                            String soPathName = this.baseDir + File.separator + nativeLibName;
                            File soFile = new File(soPathName);

                            SecurityUtils.extractEntry(file, zipEntry, soFile);
                            file.close();

                        } else {
                            throw new KSException(999);
                        }
                    } catch (IOException ex) {
                        // Other I/O failures are printed and loading continues.
                        ex.printStackTrace();
                    }
                }

                DexClassLoader classLoader = createClassLoader(zipFile, baseDir);

                Class clazz = loadClass(classLoader, pluginClassName);
                if (clazz == null) {
                    KLog.log("load " + pluginClassName + " failed from plugin ");
                    reportError(100043, 199, "clazz == null", dependencies, callStacks, "zipfile:" + describeFile(files.zip.getAbsolutePath()), pluginClassName);
                    throw new KSException(199);
                }

                try {
                    // newInstance needs an accessible no-argument constructor; the cast throws
                    // ClassCastException, which is not caught here, when the class does not
                    // implement PluginEntry.
                    Object pluginEntryInstance = clazz.newInstance();
                    PluginEntry pluginEntry = (PluginEntry) pluginEntryInstance;

                    intance = new PluginImpl(zipFile, this, plugin, classLoader, packageInfo, pluginEntry);


                    // Plugins other than main receive the main plugin's object;
                    // LoadState.startTime is reset before the call.
                    if (!plugin.equalsIgnoreCase(getMainPluginName())) {
                        LoadState.startTime = 0L;

                        pluginEntry.onPluginLoaded(context, this.mainPlugin, intance, nativeLibFullName);
                    } else {
                        // Bit flags describing the setup, passed to the main plugin.
                        int initParam = 0;

                        // Example: debug and update config on, no extra library path, neither
                        // system nor patched app gives 1 | 2 = 3.
                        if (this.debug) {
                            initParam |= 1;
                        }
                        if ((this.useUpdateConfig)) {
                            initParam |= 2;
                        }
                        if ((nativeLibPath != null) && (nativeLibPath.length() > 0)) {
                            initParam |= 4;
                        }

                        if (SecurityUtils.isSystemApp(PluginManagerImpl.this.context)) {
                            initParam |= 8;
                        }

                        if (SecurityUtils.isPatchedApp(PluginManagerImpl.this.context)) {
                            initParam |= 0x10;
                        }

                        String configId;
                        try {
                            if (config != null) {
                                configId = config.getConfigId().toString();
                            } else {
                                configId = EMPTY;
                            }
                        } catch (Exception e) {
                            configId = EMPTY;
                        }

                        // Only this branch of the file-based path sets mainPlugin; configId falls
                        // back to EMPTY when there is no config or reading its id throws.
                        mainPlugin = pluginEntry.onPluginLoaded(context, null, intance, nativeLibFullName, initParam, configId, sgLibDir.getAbsolutePath(), PluginManagerImpl.this.appId);
                    }

                    // Libraries flagged thirdpartyso are skipped; otherwise the library is loaded
                    // through the plugin's class loader and an event is reported through
                    // MatrixCore's log callback.
                    if ((hasSo) && (!Boolean.valueOf(packageInfo.applicationInfo.metaData.getBoolean("thirdpartyso", false)))) {
                        SecurityUtils.loadLibrary(classLoader, nativeLibFullName);

                        MatrixCore.getInstance().getConfig().logCallback().report("kwsecurity_custom_report_key_01", "invoke disable command [10102]");
                    }
                } catch (InstantiationException e) {
                    // Instantiation and access failures are only logged; intance stays null and
                    // null is returned.
                    KLog.logFormat("", new Object[] {e.getMessage()});
                } catch (IllegalAccessException e) {
                    KLog.logFormat("", new Object[] {e.getMessage()});
                } catch (KSException ex) {
                    // On code 103, from onPluginLoaded or loadLibrary, the .so path in the staged
                    // file's directory is reported and deleted under the lock if present; every
                    // KSException is then rethrown.
                    if (ex.getErrorCode() == 103) {
                        String soPathName = baseDir + File.separator + nativeLibName;
                        File soFile = new File(soPathName);

                        reportError(100043, 103, EMPTY, ex.toString(), callStacks, "zipfile:" + describeFile(files.zip.getAbsolutePath()), describeFile(soFile.getAbsolutePath()));

                        fileLock.lock();

                        if (soFile.exists()) {
                            soFile.delete();
                        }

                        fileLock.unlock();
                    }

                    throw ex;
                }

                return intance;
            }


            String pluginName = plugin + "[" + parentPlugin + "]";

            reportError(100043, 199, "packageInfo == null", pluginName, describeFile(files.zip.getAbsolutePath()), files.source == null ? EMPTY : describeFile(files.source.getAbsolutePath()), describeLibFiles());

            throw new KSException(199);
        } finally {
            // Runs on every exit, successful or not.
            LoadState.startTime = 0L;
        }
    }

    /**
     * Returns the cached handle when there is one; otherwise builds the plugin with
     * loadBuiltinPlugin and caches it. Being synchronized on this manager, concurrent first loads
     * of one name run one after another and the second finds the cached result, while
     * loadRequirements calling back in on the same thread re-enters the lock. A failed build is
     * reported as 100044 with code 110 and returns null without caching, so the next call tries
     * again.
     */
    public synchronized PluginHandle loadPlugin(final String plugin, String parentPlugin, boolean throwException) throws KSException {
        PluginImpl instance = plugins.get(plugin);
        if (instance != null) {
            return instance;
        }

        KSecurityTrack.sLog(PerfEvents.LOAD_PLUGIN_START);

        PluginImpl loaded = loadBuiltinPlugin(plugin, null, context, parentPlugin);

        if (loaded == null) {
            KSecurityTrack.sLog(21);

            this.reportError(100044, 110, EMPTY, plugin, parentPlugin, "zipfile:", EMPTY);
            return null;
        }

        KSecurityTrack.sLog(22);

        plugins.put(plugin, loaded);

        return loaded;
    }

    /**
     * Returns true without work for system apps, when nativeLibPath is set, when the library
     * already sits beside zipFile, or when dstDir already has it. Otherwise, under the lock, it
     * extracts lib/<abi>/targetLib from zipPath for the first ABI in abis that has it and returns
     * that extraction's result; false means no ABI held the entry. An IOException is reported as
     * 100039 with code 107 and still returns true.
     */
    private synchronized boolean extractNativeLib(String zipPath, String dstDir, File zipFile, String targetLib) {
        if (SecurityUtils.isSystemApp(context)) {
            int i = Build.VERSION.SDK_INT;
            return true;
        }
        if (nativeLibPath != null) {
            return true;
        }
        if (zipFile != null) {
            String soPathName = zipFile.getParent() + File.separator + targetLib;
            File soFile = new File(soPathName);

            if (soFile.exists()) {
                return true;
            }
        }

        fileLock.lock();

        ZipFile zip = null;
        File targetPath = null;
        try {
            targetPath = new File(dstDir, targetLib);
            if (targetPath.exists()) {
                return true;
            }

            zip = new ZipFile(zipPath);

            for (String abi : abis) {
                ZipEntry zipEntry = zip.getEntry("lib" + File.separator + abi + File.separator + targetLib);
                if (zipEntry != null) {
                    boolean moveSuccess = SecurityUtils.extractEntry(zip, zipEntry, targetPath);

                    return moveSuccess;
                }
            }

            return false;
        } catch (IOException e) {
            reportError(100039, 107, e.toString(), PluginManagerImpl.this.describeLibFiles(), PluginManagerImpl.this.describeFile(zipPath), targetPath != null ? targetPath.getAbsolutePath() : EMPTY, zipFile != null ? describeFile(zipFile.getAbsolutePath()) : EMPTY);

            KLog.log(String.format(EMPTY, e.getMessage()));
            // An I/O failure is reported but not treated as fatal.
            return true;
        } finally {
            // The lock is released on every path, including the early returns inside the try.
            fileLock.unlock();
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException localIOException) {
                }
            }
        }
    }

    /**
     * Diagnostic listing of baseDir for error reports: each file with the libkwsecurity prefix
     * that passes the suffix test appears as name(suspicious , size) , inside brackets, e.g.
     * [libkwsecuritymain_5000.zip(false , 2048) , ], or not exists! when the directory is missing.
     * A failure while listing is swallowed, leaving the partial text.
     */
    private String describeLibFiles() {
        StringBuilder sb = new StringBuilder();

        File libDir = baseDir;
        if ((libDir == null) || (!libDir.exists()) || (!libDir.isDirectory())) {
            sb.append("not exists!");
        } else {
            try {
                sb.append("[");
                File[] files = libDir.listFiles();
                for (int i = 0; ((files != null) && (i < files.length)); i++) {
                    File libFile = files[i];
                    if ((libFile.getName().startsWith("libkwsecurity")) && ((libFile.getName().endsWith("zip")) || (libFile.getName().endsWith(""))))
                    {
                        sb.append(libFile.getName());
                        sb.append("(");
                        sb.append(isPathSuspicious(libFile) + " , ");
                        sb.append(libFile.length());
                        sb.append(") , ");
                    }
                }
                sb.append("]");
            } catch (Throwable localThrowable) {
            }
        }
        return sb.toString();
    }

    @Override
    public String getMainPluginName() {
        // Name that marks the main plugin; callers compare it ignoring case.
        return "main";
    }

    @Override
    public PluginHandle getPlugin(String plugin) throws KSException {
        // Public lookup with an empty parent chain.
        return loadPlugin(plugin, "", true);
    }

    @Override
    public <T> T getInterface(Class<T> interfaceType) throws KSException {
        Object intanceObj = interfaces.get(interfaceType);
        if (intanceObj != null) {
            return interfaceType.cast(intanceObj);
        } else {
            String pluginName = null;

            if (config != null) {
                pluginName = config.getDefaultPlugin();

                if ((pluginName == null) || (pluginName.length() == 0)) {
                    pluginName = config.getPluginFor(interfaceType.getName());
                }
            }

            if ((pluginName == null) || (pluginName.length() == 0)) {
                pluginName = getPluginNameFromAnnotation(interfaceType);
            }

            if ((pluginName == null) || (pluginName.length() == 0)) {
                throw new KSException(150);
            }

            PluginHandle handle = getPlugin(pluginName);
            if (handle == null) {
                throw new KSException(110);
            } else {
                intanceObj = handle.getPluginEntry().getInterface(interfaceType);
                if (intanceObj == null) {
                    reportError(100045, 112, EMPTY, interfaceType.getName(), new StringBuilder(pluginName).append("(").append(handle.getVersion()).append(")").toString(), describeFile(handle.getPath()), EMPTY);
                    throw new KSException(112);
                } else {
                    interfaces.put(interfaceType, intanceObj);

                    return interfaceType.cast(intanceObj);
                }
            }
        }
    }

    @Override
    public MainPlugin getMainPlugin() {
        return mainPlugin;
    }

    /**
     * Checks a semicolon-separated list of name:minVersion pairs, skipping blank entries; null or
     * blank input passes. A name found in callStacks is checked against the version in the first
     * parentheses after it without loading anything; other names come from plugins or are loaded
     * with callStacks as the parent. A version below the minimum throws 113, reported only when
     * not optional; an unloadable dependency is skipped when optional, otherwise rethrown or
     * wrapped as 199.
     */
    public boolean loadRequirements(String requirements, String callStacks, boolean optional) throws KSException {
        String trimRequirements = requirements == null ? EMPTY : requirements.trim();
        if (trimRequirements.length() == 0) {
            return true;
        }

        String[] nameVersionPairs = requirements.split(";");
        for (int i = 0; i < nameVersionPairs.length; i++) {
            String curPair = nameVersionPairs[i].trim();
            if (curPair.length() != 0) {

                String[] nameVersionPair = curPair.split(":");

                if (nameVersionPair.length != 2) {
                    reportError(100040, 199, "nameVersionPair.length != 2", curPair, callStacks, EMPTY + optional, EMPTY + i);
                    throw new KSException(199);
                }
                // indexOf is a plain substring search over the chain text. Example: requirement
                // crypto:2.1 against main->crypto(2.0) finds crypto, reads 2.0 between the
                // parentheses, and compareVersions gives -1, so 113 is thrown.
                int indexOfPlugin = callStacks.indexOf(nameVersionPair[0]);
                // Already in the call stack: compare against the version recorded there.
                if (indexOfPlugin >= 0) {
                    int indexLeftP = callStacks.indexOf("(", indexOfPlugin);
                    int indexRightP = callStacks.indexOf(")", indexOfPlugin);

                    // A chain without a parenthesised version after the name is malformed and
                    // fails with 199.
                    if ((indexLeftP < 0) || (indexRightP < 0) || (indexLeftP > indexRightP)) {
                        reportError(100040, 199, "indexLeftP < 0 || indexRightP < 0 || indexLeftP > indexRightP", EMPTY + indexLeftP, EMPTY + indexRightP, EMPTY, EMPTY + i);
                        throw new KSException(199);
                    }

                    String plugin = callStacks.substring(indexLeftP + 1, indexRightP);
                    if (compareVersions(plugin, nameVersionPair[1]) < 0) {
                        String errMsg = new StringBuilder("version ").append(plugin).append("").append(nameVersionPair[0]).append(" is not meet the requirement: ").append(nameVersionPair[1]).toString();
                        if (callStacks.length() != 0) {
                            errMsg = errMsg + ", depended by: " + callStacks;
                        }
                        if (!optional) {
                            reportError(100040, 113, "versionCompare(parentPluginVersion, nameVersionPair[1]) < 0", plugin, nameVersionPair[0], nameVersionPair[1], EMPTY + i);
                        }
                        throw new KSException(errMsg, 113);
                    }
                } else {
                    // A loaded dependency is reused; only names not yet in plugins trigger
                    // loadPlugin.
                    PluginHandle dependPlugin = plugins.get(nameVersionPair[0]);

                    if (dependPlugin == null) {
                        Throwable loadPluginEx = null;
                        try {
                            // Any Throwable from the load is held so optional dependencies can be
                            // skipped and mandatory ones rethrown or wrapped.
                            dependPlugin = loadPlugin(nameVersionPair[0], callStacks, !optional);
                        } catch (Throwable loadPluginEx1) {
                            loadPluginEx = loadPluginEx1;
                        }

                        if (dependPlugin == null) {
                            if (optional) continue;
                            if (loadPluginEx instanceof KSException) {
                                throw (KSException) loadPluginEx;
                            } else {
                                reportError(100040, 199, "throwable in loadPluginInner", EMPTY + loadPluginEx, requirements, callStacks, EMPTY + i);

                                throw new KSException(callStacks, 199);
                            }
                        }
                    }

                    if (compareVersions(dependPlugin.getVersion(), nameVersionPair[1]) < 0) {
                        String errMsg = new StringBuilder("version ").append(dependPlugin.getVersion()).append("").append(nameVersionPair[0]).append(" is not meet the requirement: ").append(nameVersionPair[1]).toString();
                        if (callStacks.length() != 0) {
                            errMsg = errMsg + ", depended by: " + callStacks;
                        }
                        if (!optional) {
                            reportError(100040, 113, "versionCompare(dependPlugin.getVersion(), nameVersionPair[1]) < 0", dependPlugin.getVersion(), nameVersionPair[0], nameVersionPair[1], EMPTY + i);
                        }
                        throw new KSException(errMsg, 113);
                    }
                }
            }
        }
        return true;
    }

    private String getPluginNameFromAnnotation(Class<?> interfaceType) {
        PluginId pluginId = interfaceType.getAnnotation(PluginId.class);

        if (pluginId == null) {
            return null;
        }

        return pluginId.name();
    }

    /**
     * Builds the plugin's DexClassLoader under the file lock, with this class's loader as parent.
     * The native search path joins, with the platform path separator, the app's nativeLibraryDir,
     * the dex output directory, nativeLibPath when set, and the APK path followed by !/lib/ and
     * nativeAbi when extractFromApk recorded an ABI. Elapsed milliseconds are logged.
     */
    private DexClassLoader createClassLoader(String source, String dexOutpuDir) {
        long startTime = System.currentTimeMillis();

        fileLock.lock();

        String nativeLibraryPath = context.getApplicationInfo().nativeLibraryDir + File.pathSeparator + dexOutpuDir;

        if (nativeLibPath != null) {
            nativeLibraryPath = new StringBuilder(nativeLibraryPath).append(File.pathSeparator).append(nativeLibPath).toString();
            KLog.log("add path to native classloader " + nativeLibraryPath);
        }

        if (nativeAbi != null) {
            nativeLibraryPath = new StringBuilder(nativeLibraryPath).append(File.pathSeparator).append(context.getApplicationInfo().sourceDir)
                    .append("!/lib/").append(nativeAbi).toString();
        }

        DexClassLoader loader = new DexClassLoader(source, dexOutpuDir, nativeLibraryPath, PluginManagerImpl.class.getClassLoader());

        fileLock.unlock();

        long elapsedTime = System.currentTimeMillis() - startTime;
        KLog.log("createDexClassLoader( " + source + " ) used time: " + elapsedTime + "");
        return loader;
    }

    /**
     * Loads and initializes className through the plugin's loader, so its static initializers run
     * now; any Throwable, including linkage errors, is reported as 100042 and gives null, which
     * loadPluginFromFiles turns into 199. Elapsed time is logged.
     */
    private Class<?> loadClass(ClassLoader classLoader, String className) {
        long startTime = System.currentTimeMillis();

        Class<?> clazz = null;
        try {
            clazz = Class.forName(className, true, classLoader);
        } catch (Throwable ex) {
            reportError(100042, 199, "Class.forName failed", EMPTY + ex, className, classLoader.toString(), EMPTY);
        }
        KLog.log(new StringBuilder("    loadClassFromClassLoader( ").append(className).append(" ) used time: ").append(System.currentTimeMillis() - startTime).append("").toString());
        return clazz;
    }

    /**
     * Compares dot-separated versions numerically, part by part over the shorter length, returning
     * 1, -1 or 0. Extra parts are ignored, so 1.2 and 1.2.5 compare equal, and 1.10 ranks above
     * 1.9 because parts are parsed as ints. A non-numeric part throws NumberFormatException, which
     * the version checks calling this do not catch.
     */
    private int compareVersions(String str1, String str2) {
        String[] v1 = str1.split("\\.");
        String[] v2 = str2.split("\\.");

        int len = v1.length < v2.length ? v1.length : v2.length;

        for (int i = 0; i < len; i++) {
            int v1Int = Integer.parseInt(v1[i]);
            int v2Int = Integer.parseInt(v2[i]);
            if (v1Int > v2Int) {
                return 1;
            }
            if (v1Int < v2Int) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Builds a new SecurityGuardMainPlugin entry for whatever name is requested and wraps it in a
     * PluginImpl with no path, class loader or package info. For the main name, its onPluginLoaded
     * result, called with no main plugin, initParam 0 and blank configId and directory, becomes
     * mainPlugin; other names receive the current mainPlugin, which is null if main was not loaded
     * first. A KSException is reported as 100043 with code 103 and gives null.
     */
    private PluginImpl loadBuiltinPlugin(String plugin, PluginFiles files, Context context, String parentPlugin) throws KSException {
        PluginImpl intance = null;

        try {
            PluginEntry pluginEntry = new SecurityGuardMainPlugin();
            intance = new PluginImpl("", this, plugin, null, null, pluginEntry);

            if (plugin.equalsIgnoreCase(getMainPluginName())) {
                KSecurityTrack.sLog(25);

                mainPlugin = pluginEntry.onPluginLoaded(context, null, intance, "", 0, "", "", PluginManagerImpl.this.appId);
            } else {
                KSecurityTrack.sLog(24);

                LoadState.startTime = 0L;

                pluginEntry.onPluginLoaded(context, this.mainPlugin, intance, "");
            }
        } catch (KSException ex) {
            KSecurityTrack.sLog(23);
            reportError(100043, 103, EMPTY, ex.toString(), parentPlugin + "->", "zipfile:", EMPTY);
            intance = null;
        }
        return intance;
    }
}
