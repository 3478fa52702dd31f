package lib.app.core.business.settings.items;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.functional.BiCallback;

/**
 * A settings row with an icon, a title and an optional info text or image.
 */
public class IconEntryItem extends CommonEntry {

    public IconEntryItem(String title, CharSequence info, String infoUrl, @DrawableRes int iconRes,
                         BiCallback<CommonEntry, View> listener) {
        super(title, info, infoUrl, iconRes, 0, listener);
    }
}
