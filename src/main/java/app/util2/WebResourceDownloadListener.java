/*
 * Download callback for web resources: on completion it checks the file against the resource's
 * checksum, deleting it and reporting an analytics event on mismatch, and otherwise hands zip
 * archives to WebResourceManager.unpackArchive to spread their contents into the resource
 * directory.
 */
package app.util2;

import android.os.Looper;

import app.MainThreadHandler;
import app.helper.StringUtils2;
import app.download.DownloadManager;
import app.log2.SpaceShipLog;
import i.t.e.s.crypto.Md5Util;

import com.kuaishou.athena.model.WebResource;

import im.sdk.evmero.Analytics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class WebResourceDownloadListener implements DownloadManager.DownloadListener2 {
    @Override
    public void onCompleted(File result, String url, Object tag) {
        SpaceShipLog.d("WEB-RES", "complete " + url + ", " + tag + "," + result.getAbsolutePath());
        // The tag must be the WebResource passed to createDownloadTask; any other type fails this
        // cast.
        WebResource resource = (WebResource) tag;
        // An empty checksum skips verification.
        if (!StringUtils2.isEmpty(resource.checksum)) {
            String md5 = Md5Util.md5OfFile(result);
            // Case is ignored, so an upper-case hex checksum still matches. After the delete, the
            // next syncResources finds no file and downloads it again.
            if (!resource.checksum.equalsIgnoreCase(md5)) {
                String checksum = resource.checksum;
                try {
                    result.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Map<String, String> values = new HashMap<>();
                values.put("url", url);
                values.put("checksum", checksum);
                values.put("local", md5);
                Analytics.get().logEvent("RES_CHECKSUM_MISMATCH", values);
                SpaceShipLog.d("WEB-RES", "checksum mismatch " + url + ", " + tag);
                return;
            }
        }

        if (WebResourceManager.ARCHIVE_TYPE.equals(resource.type)) {
            // 在主线程上时, 解压推迟到handler中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                MainThreadHandler.getHandler().post(() -> WebResourceManager.unpackArchive(result.getAbsolutePath()));
            } else {
                // Off the main thread the unpack runs inline, before onCompleted returns.
                WebResourceManager.unpackArchive(result.getAbsolutePath());
            }
        }
    }

    @Override
    public void onFailed(String url, Object tag) {
        SpaceShipLog.d("WEB-RES", "error " + url + ", " + tag);
    }
}
