package i.t.e.p.config;

import app.feed.page.FeedUpdateResponse;
import app.thread.AppSchedulers;

/**
 * Process-wide holder for the feed config; memory is updated at once and storage is written
 * off-thread.
 */
public class ConfigCache {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ConfigCache instance = null;
    //存储全局配置，可以为 null
    public FeedUpdateResponse config;

    public static ConfigCache getInstance() {
        // 首次调用检查
        if (instance == null) {
            // 第二次调用检查 (互斥)
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    public void saveConfig(FeedUpdateResponse config) {
        // 先更新内存，再异步写入存储
        this.config = config;
        // The task captures this exact config, so a later saveConfig call does not change what
        // this task writes.
        AppSchedulers.ASYNC.scheduleDirect(new ConfigSaveTask(this, config));
    }

    public FeedUpdateResponse getConfig() {
        return this.config;
    }

    public void loadConfig() {
        // Asynchronous; until the fetch task finishes, getConfig returns whatever was there
        // before, possibly null.
        AppSchedulers.ASYNC.scheduleDirect(new ConfigFetchTask(this));
    }
}
