/*
 * Process-wide singleton that keeps the log upload config, the upload flag and the list of log
 * root directories. registerLogRootDir runs as a TaskExecutor task and appends the current link
 * log directory to a comma-separated list stored through PrefsUtil under LOG_ROOT_DIRS_KEY.
 * getLogRootDirs reads that list once and caches it in mLogRootDirs, falling back to the link log
 * directory when nothing is stored. Nothing here clears the cache, so directories registered after
 * the first successful read are not returned by later calls.
 */
package app.log.config;

import android.text.TextUtils;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.async.TaskExecutor;
import app.log.util.PrefsUtil;

/**
 * 日志上传管理类
 */
public class LogUploadManager {
    public static final String NEED_UPLOAD_LOG_KEY = "KEY_NEED_UPLOAD_LOG";
    public static final String LOG_ROOT_DIRS_KEY = "KEY_LOG_ROOT_DIRS";

    public LogUploadConfig mConfig;
    public String[] mLogRootDirs;
    // 1MB
    public int mLogSizeLimit = 1048576;

    public boolean mNeedUpload;

    public static LogUploadManager sInstance;

    static {
        sInstance = new LogUploadManager();
    }

    public static LogUploadManager getInstance() {
        return sInstance;
    }

    public LogUploadConfig getConfig() {
        return mConfig;
    }

    public void setConfig(LogUploadConfig config) {
        mConfig = config;
    }

    /**
     * 获取日志根路径，优先读取已保存的路径列表，否则使用长连的日志目录
     */
    public String[] getLogRootDirs() {
        if (mLogRootDirs != null) {
            return mLogRootDirs;
        }
        // An empty stored value leaves the array null, so the code falls through to the link log
        // directory; a stored "/a,/b" yields {"/a", "/b"}.
        String dirs = PrefsUtil.getString(GlobalData.sAppContext, LOG_ROOT_DIRS_KEY, "");
        if(!TextUtils.isEmpty(dirs)) {
            mLogRootDirs = dirs.split(",");
        }
        if(mLogRootDirs != null) {
            return mLogRootDirs;
        }
        if(KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir() != null){
            mLogRootDirs = new String[]{KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir()};
            return mLogRootDirs;
        }
        // Null when neither the stored list nor the link log directory gives a path, so callers
        // must check for it.
        return null;
    }

    public int getLogSizeLimit() {
        return mLogSizeLimit;
    }

    public boolean isNeedUpload() {
        return mNeedUpload;
    }

    public void setNeedUpload(boolean mNeedUpload) {
        this.mNeedUpload = mNeedUpload;
    }

    public void registerLogRootDir() {
        TaskExecutor.submit(()-> {
            // Nothing is recorded when there is no link log directory or the client user is not
            // logged in.
            if(KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir() == null ||
                    !KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()){
                return;
            }
            String logRootDirsStr = PrefsUtil.getString(GlobalData.sAppContext, LOG_ROOT_DIRS_KEY, "");
            if (TextUtils.isEmpty(logRootDirsStr)) {
                PrefsUtil.putString(GlobalData.sAppContext, LOG_ROOT_DIRS_KEY,
                        KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir());
            } else {
                String[] logRootDirs = logRootDirsStr.split(",");
                if(logRootDirs != null && logRootDirs.length > 0) {
                    // checkExists ends true only if no stored entry equals the current directory:
                    // a match resets it and stops the loop, so a directory is not appended twice.
                    // For example, stored "/a,/b" with current directory "/c" becomes "/a,/b,/c".
                    boolean checkExists = false;
                    for (String logRoot : logRootDirs) {
                        if(logRoot.equals(KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir())) {
                            checkExists = false;
                            break;
                        } else {
                            checkExists = true;
                        }
                    }
                    if(checkExists) {
                        StringBuilder sb = new StringBuilder().append(logRootDirsStr).append(",");
                        sb.append(KwaiSignalManager.INSTANCE.getClientAppInfo().getLinkLogFileDir());
                        String logRootsNewStr = sb.toString();
                        PrefsUtil.putString(GlobalData.sAppContext, LOG_ROOT_DIRS_KEY, logRootsNewStr);
                    }
                }
            }
        });
    }
}
