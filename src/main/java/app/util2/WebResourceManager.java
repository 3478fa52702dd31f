/*
 * Keeps a local cache of web resources, each file named by the MD5 hex of its URL inside
 * KwaiApp.RESOURCE_DIR. syncResources keeps files for the given list, queues downloads for missing
 * ones with WebResourceDownloadListener, and deletes everything else. Downloaded zip archives go
 * through unpackArchive, which moves their entries under their own URL hashes and rewrites the
 * archive as a comma-separated list of those names. openResource maps a requested Uri to the same
 * kind of hash and returns an open stream when the file exists.
 */
package app.util2;

import android.net.Uri;
import android.system.Os;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.WebResource;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.download.DownloadManager;
import app.io.FileCopier;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import i.t.e.s.crypto.Md5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WebResourceManager {

    public static final String ARCHIVE_TYPE = "zip";
    public static final String INFO_FILE_NAME = "info.json";

    public static final String EMPTY = "";

    public static final Pattern HTML_PATTERN = Pattern.compile("html?");

    /**
     * Returns null whenever the cache is disabled, the last path segment has no extension, the key
     * cannot be built or hashed, or no file with that hash exists; the caller owns the returned
     * stream and must close it.
     */
    public static ResourceStream openResource(Uri uri) {
        System.currentTimeMillis();

        if (!AppPrefs.getEnableResCache()) {
            return null;
        }

        String extension = FileCopier.getExtension(uri.getLastPathSegment());
        // 如果没有扩展名, 不考虑它分配了资源
        if (StringUtils2.isEmpty(extension)) {
            return null;
        }

        String toBeChecked;
        // 现在只针对html/htm作处理
        if (HTML_PATTERN.matcher(extension).matches()) {
            String queryParameter = uri.getQueryParameter(EMPTY);
            if (StringUtils2.isEmpty(queryParameter)) {
                return null;
            }

            String path = uri.getPath();
            // A relative path gets a leading slash so the rebuilt key has the same shape as an
            // absolute URL; only the single looked-up query value goes into the key, so other
            // parameters are ignored.
            String fixedPath = path != null && !path.startsWith("/") ? "/" + path : path;

            String fileToBaseCompare = uri.getScheme() + "://" + uri.getHost() + fixedPath + "?"
                    + EMPTY + EMPTY + queryParameter;
            toBeChecked = fileToBaseCompare;
        } else {
            // 非html资源带查询参数时不匹配
            Set<String> queryParams = uri.getQueryParameterNames();
            if (!CollectionUtils.isEmpty(queryParams)) {
                return null;
            }

            toBeChecked = uri.toString();
        }

        // Hashing the URL string the same way downloads are named lets a request find the file
        // syncResources stored under md5(resource.url).
        String md5 = Md5Util.md5HexOfString(toBeChecked);
        if (StringUtils2.isEmpty(md5)) {
            return null;
        }

        File resource = new File(KwaiApp.RESOURCE_DIR, md5);
        if (resource.exists()) {
            ResourceStream result = null;
            try {
                InputStream is = new FileInputStream(resource);
                result = new ResourceStream(is, FileUtil.getMimeType(extension), resource.length());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Downloads are resumable only when the encoded path ends in html, so .../index.html resumes
     * but .../page.htm or a .js file does not.
     */
    public static DownloadManager.Request2 createDownloadTask(String url, String name, Object tag) {
        return DownloadManager.InstanceHolder.instance.newRequestBuilder().setUrl(url).setTag(tag)
                .setTarget(new File(KwaiApp.RESOURCE_DIR, name))
                .setResumable(Uri.parse(url).getEncodedPath().endsWith("html")).build();
    }

    @androidx.annotation.WorkerThread
    public static void syncResources(@androidx.annotation.Nullable List<WebResource> resources) {
        final File resourceDir = KwaiApp.RESOURCE_DIR;

        List<DownloadManager.Request2> tasks = new ArrayList<>();
        // collection starts as every name in the directory; each name still wanted is removed, and
        // whatever remains at the end is deleted. With a null list nothing is removed, so the
        // whole directory is cleared.
        List<String> collection = new ArrayList<>(Arrays.asList(resourceDir.list()));
        if (resources != null) {
            for (WebResource resource : resources) {
                final String url = resource.url;
                String name = Md5Util.md5HexOfString(url);
                collection.remove(name);
                SpaceShipLog.d("WEB-RES", "deal " + url + ", " + name);

                File resourceFile = new File(resourceDir, name);
                if (resourceFile.exists()) {
                    SpaceShipLog.d("WEB-RES", "exists " + url + ", " + name);
                    // An existing plain file is kept as is; an existing archive holds the
                    // comma-separated names it was unpacked into, and those names are also spared
                    // from deletion.
                    if (!ARCHIVE_TYPE.equals(resource.type)) {
                        continue;
                    }
                    try {
                        String[] files = FileCopier.readFileToString(resourceFile).split(",");
                        for (String file : files) {
                            collection.remove(file);
                        }
                        SpaceShipLog.d("WEB-RES", "exists ARCHIVE_TYPE" + url + ", " + name);
                        continue;
                    } catch (IOException e) {
                        // 读取失败时重新下载
                        e.printStackTrace();
                    }
                }
                // Reached for missing files and for archives whose name list could not be read.
                tasks.add(createDownloadTask(url, name, resource));
            }
        }

        if (!tasks.isEmpty()) {
            DownloadManager.DownloadListener2 listener = new WebResourceDownloadListener();
            DownloadManager.InstanceHolder.instance.enqueueAll(tasks, listener);
            DownloadManager.InstanceHolder.instance.destroy();
        }

        // Deletion runs after the downloads are queued; names being downloaded were removed from
        // collection above, so they are not touched.
        for (String file : collection) {
            FileCopier.deleteQuietly(new File(resourceDir, file));
        }
    }

    public static void unpackArchive(String path) {
        SpaceShipLog.d("WEB-RES", "handleArchiveFile " + path);
        File archiveFile = new File(path);
        // Entries are extracted into a sibling directory named after the archive plus .tmp, which
        // the finally block always deletes.
        File tmpDir = new File(archiveFile.getParent(), archiveFile.getName() + ".tmp");
        try {
            FileUtil.unzipFile(archiveFile, tmpDir.getPath());
            File infoFile = new File(tmpDir, WebResourceManager.INFO_FILE_NAME);
            if (infoFile.exists()) {
                String info = FileCopier.readFileToString(infoFile);
                JSONObject json = new JSONObject(info);
                Iterator<String> iterator = json.keys();
                StringBuilder addition = new StringBuilder();
                // info.json maps each entry name to its URL; each entry that stays inside the temp
                // directory is renamed to md5(url) in the resource directory. For example two
                // moved entries leave addition as hashA,hashB, which syncResources later reads
                // back.
                for (boolean first = true; iterator.hasNext(); ) {
                    final String fileNameInZip = iterator.next();
                    final String url = json.getString(fileNameInZip);
                    final String name = Md5Util.md5HexOfString(url);
                    File source = new File(tmpDir, fileNameInZip);
                    if (!isInsideDir(tmpDir, source)) {
                        SpaceShipLog.d("WEB-RES", "invalid entry " + fileNameInZip + ", " + url);
                        continue;
                    }
                    File newFile = new File(KwaiApp.RESOURCE_DIR, name);
                    if (source.renameTo(newFile)) {
                        SpaceShipLog.d("WEB-RES", "move success " + fileNameInZip + ", " + url);
                        if (first) {
                            first = false;
                        } else {
                            addition.append(",");
                        }
                        addition.append(name);
                    } else {
                        SpaceShipLog.d("WEB-RES", "move failed " + fileNameInZip + ", " + url);
                    }
                }
                // 压缩包替换为已移动资源名的列表
                FileCopier.deleteQuietly(archiveFile);
                FileCopier.writeToFile(archiveFile, addition.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileCopier.deleteQuietly(archiveFile);
        } finally {
            FileCopier.deleteQuietly(tmpDir);
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The separator is appended so a sibling such as name.tmpX doesn't pass the prefix test;
        // canonical paths resolve .. and symlinks, so an entry like ../x is rejected.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Returns false on any exception from Os.symlink instead of throwing.
     */
    public static boolean symlink(String oldPath, String newPath) {
        try {
            Os.symlink(oldPath, newPath);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static class ResourceStream {
        public final InputStream stream;
        public final String mimeType;
        /**
         * Holds the file size at the time the stream was opened.
         */
        public long length;

        public ResourceStream(InputStream stream, String mimeType, long length) {
            this.stream = stream;
            this.mimeType = mimeType;
            this.length = length;
        }
    }
}
