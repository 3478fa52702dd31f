/*
 * Settings row whose value is a String instead of an int, drawn with the R.drawable.axg icon and
 * an optional click callback.
 */
package app.settings.entry;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.functional.BiCallback;

import java.util.Map;

public class PlainEntry extends CommonEntry implements TaggedObjects {
    public PlainEntry(String title, String summary, String detail, String value, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, detail, value, R.drawable.axg, clickListener);
    }

    /**
     * Every tag name resolves to null here.
     */
    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The inherited map gets this class as an extra key mapped to null.
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(PlainEntry.class, null);
        return map;
    }
}
