/*
 * A process-wide singleton holding passback values by string key, plus the URL-to-scene lookup
 * that the interceptor uses. Values are written and read by exact key. removeBySuffix drops every
 * entry whose key ends with a given name, which fits the item-id, underscore, activity key format.
 */
package app.passback;

import android.util.ArrayMap;

import com.kuaishou.athena.business.audio.log.PassPackScene;

import java.util.Iterator;
import java.util.Map;

public class PassBackStore {

    public static PassBackStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * 移除key以指定后缀结尾的记录
     *
     * @param activityName
     */
    public void removeBySuffix(String activityName) {
        // Entries are removed through the iterator, so the map can shrink while it is being
        // walked.
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey().endsWith(activityName)) {
                it.remove();
            }
        }
    }

    public String get(String key) {
        return params.get(key);
    }

    private Map<String, String> params = new ArrayMap();

    /**
     * 单例
     */
    private static final class SingletonHolder {
        private static final PassBackStore INSTANCE = new PassBackStore();
    }

    public PassPackScene getSceneFor(String url) {

        // Scenes are tried in declaration order, and the first whose URL fragment occurs anywhere
        // in the given URL wins.
        for (PassPackScene scene : PassPackScene.values()) {
            if (url.contains(scene.getUrl()))
                return scene;
        }

        //Note:处理未匹配到Scene的默认场景
        return PassPackScene.ActionsScene;
    }

    private PassBackStore() {
    }
}
