/*
 * Retries missing packages of load type 2 from the current package map. Each one whose directory
 * inside the app files directory does not exist is loaded again with the boolean flag set and no
 * callback. The receiver's lastReceiveTime is stamped on every run.
 */
package app.hybrid;

import android.content.Context;
import android.os.SystemClock;

import app.AppContextHolder;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.hybrid.NetworkConnectChangedReceiver;
import com.kwai.yoda.model.HybridPackageInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class NetworkRetryTask implements Runnable {
    public final NetworkConnectChangedReceiver receiver;

    public NetworkRetryTask(NetworkConnectChangedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Stamped before the empty-map return, so a run with nothing to retry still updates it.
        receiver.lastReceiveTime = SystemClock.elapsedRealtime();
        Map<String, HybridPackageInfo> map = HybridManagerImpl.getInstance().getPackageMap();
        if (map == null || map.values().size() == 0)
            return;
        for (HybridPackageInfo info : map.values()) {
            if (info != null && info.mLoadType == 2) {
                Context context = AppContextHolder.get().getContext();
                File file = new File(context.getFilesDir(), info.mHyId);
                // Ids that resolve outside the files directory are skipped, using the same
                // canonical-path rule as HybridConfigCallback.
                if (!isInsideDir(context.getFilesDir(), file))
                    continue;
                if (!file.exists())
                    HybridManagerImpl.getInstance().loadPackage(info.mHyId, info.mPackageUrl, true, info.mChecksum, file.getAbsolutePath(), null);
            }
        }
    }

    /**
     * An empty id resolves to the files directory itself and fails, since only paths strictly
     * below it pass.
     */
    private static boolean isInsideDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
