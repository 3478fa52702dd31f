/*
 * Keeps small pools of detached views for reuse: three fixed pools plus a map of pools keyed by a
 * view type string. Each recycle appends at the tail and each obtain takes the head, so views come
 * back oldest first. Obtain returns null when a pool is empty, so callers must create a view
 * themselves. Recycling into a full pool drops the view, and destroy empties every pool and the
 * map.
 */
package app.feed.list;

import android.view.View;

import com.kwai.chat.components.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ViewCache {
    /**
     * Caps per pool; for example, a fourth primary recycle while three views are held is
     * discarded.
     */
    public static final int PRIMARY_POOL_SIZE = 3;
    public static final int TERTIARY_POOL_SIZE = 4;
    public static final int SECONDARY_POOL_SIZE = 4;

    public LinkedList<View> primaryPool = new LinkedList<View>();
    public LinkedList<View> tertiaryPool = new LinkedList<View>();
    public LinkedList<View> secondaryPool = new LinkedList<View>();
    /**
     * A typed pool is created on the first recycle of its type; an unknown or empty type simply
     * yields null on obtain.
     */
    public Map<String, LinkedList<View>> typedPools = new HashMap<String, LinkedList<View>>();

    public static ViewCache create() {
        return new ViewCache();
    }

    public View obtainTypedView(String viewType) {
        if (StringUtils.isEmpty(viewType)) {
            return null;
        }

        if (typedPools != null && typedPools.containsKey(viewType)) {
            final LinkedList<View> viewQueue = typedPools.get(viewType);
            if (viewQueue != null && viewQueue.size() > 0) {
                return viewQueue.pollFirst();
            }
        }

        return null;
    }

    public View obtainPrimaryView() {
        if (primaryPool.size() > 0) {
            return primaryPool.pollFirst();
        }
        return null;
    }

    public View obtainSecondaryView() {
        if (secondaryPool.size() > 0) {
            return secondaryPool.pollFirst();
        }
        return null;
    }

    public View obtainTertiaryView() {
        if (tertiaryPool.size() > 0) {
            return tertiaryPool.pollFirst();
        }
        return null;
    }

    public void recyclePrimaryView(View view) {
        if (view == null) {
            return;
        }

        if (primaryPool.size() < PRIMARY_POOL_SIZE) {
            primaryPool.addLast(view);
        }
    }

    public void recycleSecondaryView(View view) {
        if (view == null) {
            return;
        }

        if (secondaryPool.size() < SECONDARY_POOL_SIZE) {
            secondaryPool.addLast(view);
        }
    }

    public void recycleTertiaryView(View view) {
        if (view == null) {
            return;
        }

        if (tertiaryPool.size() < TERTIARY_POOL_SIZE) {
            tertiaryPool.addLast(view);
        }
    }

    /**
     * A null or empty type, or a null view, is ignored. A new type gets its own list before the
     * size check runs.
     */
    public void recycleTypedView(String viewType, View view) {
        if (StringUtils.isEmpty(viewType) || view == null) {
            return;
        }

        if (typedPools == null) {
            return;
        }

        LinkedList<View> pool = null;
        if (typedPools.containsKey(viewType)) {
            pool = typedPools.get(viewType);
        }

        if (pool == null) {
            pool = new LinkedList<View>();
            typedPools.put(viewType, pool);
        }

        // Typed pools share the primary cap of three rather than having a cap of their own.
        if (pool.size() < PRIMARY_POOL_SIZE) {
            pool.add(view);
        }
    }

    /**
     * Each typed list is cleared before the map itself, so lists still referenced elsewhere are
     * emptied too.
     */
    public void destroy() {
        if (primaryPool != null) {
            primaryPool.clear();
        }
        if (tertiaryPool != null) {
            tertiaryPool.clear();
        }
        if (secondaryPool != null) {
            secondaryPool.clear();
        }
        if (typedPools != null) {
            final Collection<LinkedList<View>> collections = typedPools.values();
            if (collections != null) {
                for (LinkedList<View> viewList : collections) {
                    if (viewList != null) {
                        viewList.clear();
                    }
                }
            }
            typedPools.clear();
        }
    }
}
