/*
 * Clickable settings row that launches its stored Intent through ShortcutHelper, using the tapped
 * view's context. The constructors differ only in how the info is given (text summary or int
 * value) and whether the arrow icon is shown.
 */
package app.settings.entry;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.util2.ShortcutHelper;

import java.util.Map;

public class IntentEntry extends CommonEntry implements TaggedObjects {
    public Intent intent;

    public IntentEntry(String title, Intent intent) {
        // Delegates with info 0 and the arrow on; the delegate has already set intent, so the
        // assignment below stores the same value.
        this(title, 0, true, intent);
        this.intent = intent;
    }

    public IntentEntry(String title, CharSequence info, Intent intent) {
        // Text info goes into the summary slot with value 0, and the arrow icon is always shown.
        super(title, info, null, 0, R.drawable.Ksg, null);
        this.intent = intent;
    }

    public IntentEntry(String title, int info, boolean addArrow, Intent intent) {
        // addArrow false passes 0 as the icon, so no arrow resource is given.
        super(title, null, null, info, addArrow ? R.drawable.Ksg : 0, null);
        this.intent = intent;
    }

    public IntentEntry(String title, int info, Intent intent) {
        this(title, info, true, intent);
        this.intent = intent;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onItemClick(View view) {
        // intent is a public mutable field, so the Intent started is whatever is stored at tap
        // time.
        ShortcutHelper.startActivity(view.getContext(), intent, null);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(IntentEntry.class, null);
        return map;
    }
}
