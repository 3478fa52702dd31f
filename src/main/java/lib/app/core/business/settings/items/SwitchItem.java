package lib.app.core.business.settings.items;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.kuaishou.athena.business.settings.model.CommonEntry;
import app.util2.ResourceUtils;

import app.functional.BiCallback;
import app.settings.entry.SwitchEntry;

/**
 * A settings row with a switch, by title, summary and icon resource (0 for none).
 */
public class SwitchItem extends SwitchEntry {

    public SwitchItem(String title, CharSequence summary, @DrawableRes int iconRes, boolean selected,
                      BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, iconRes == 0 ? null : ResourceUtils.getDrawable(iconRes), selected, clickListener);
    }
}
