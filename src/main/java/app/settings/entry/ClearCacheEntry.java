/*
 * Clickable settings row that asks for confirmation in an OK/Cancel dialog, then shows a busy
 * label and loading state and restores them after one second.
 */
package app.settings.entry;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.util.ThreadUtils;
import app.util2.DialogHelper;

import java.util.Map;

public class ClearCacheEntry extends CommonEntry implements TaggedObjects {
    public ClearCacheEntry() {
        super("清除缓存", "todo: MB", null, 0, R.drawable.axg, null);
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onItemClick(View clickedView) {
        // The row's view context is cast to BaseActivity, so this entry must be shown inside a
        // BaseActivity or the cast throws ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) clickedView.getContext();
        new DialogHelper.OkCancelDialogBuilder(baseActivity).setMessage(
                "确定要清除视频缓存吗？"
        ).setPositiveText("确定").apply(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is pushed through the info stream before loading starts, so the row
                // shows the busy text while loading is on.
                getInfo().onNext("清理中...");
                setLoading(true);

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        getInfo().onNext("清除缓存");
                        setLoading(false);
                    }
                };
                // The restore runs on the main handler 1000 ms after the positive button, putting
                // back the original title text and turning loading off.
                ThreadUtils.mainHandler.postDelayed(runnable,
                        1000L);
            }
        }).setNegativeDefault()
                .show();
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Takes the map the superclass builds and adds this class as a key with a null value;
        // getObjectByTag answers null for every tag.
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(ClearCacheEntry.class, null);
        return map;
    }
}
