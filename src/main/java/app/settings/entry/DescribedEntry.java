/*
 * Settings row built from a title, summary, detail text and int value, always drawn with the
 * R.drawable.Ksg icon and an optional click callback.
 */
package app.settings.entry;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.functional.BiCallback;

import java.util.Map;

public class DescribedEntry extends CommonEntry implements TaggedObjects {
    public DescribedEntry(String title, CharSequence summary, String detail, int value, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, detail, value, R.drawable.Ksg, clickListener);
    }

    /**
     * No tag name resolves to an object here; every lookup returns null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The inherited map gets this class as an extra key mapped to null.
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(DescribedEntry.class, null);
        return map;
    }
}
