package app.settings.entry;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.TaggedObjects;
import app.functional.BiCallback;
import app.helper.StringUtils2;
import app.log3.TaskEvent;
import android.text.TextUtils;

import java.util.Map;

/**
 * Base on/off settings row. It keeps its state in three places, the selected field, the inherited
 * builder and the view, and onItemClick updates them together. For two known titles it also
 * reports the change as a SETTING_SWITCH task event, then passes the tap to the optional click
 * callback.
 */
public class SwitchEntry extends CommonEntry implements TaggedObjects {
    public boolean selected;
    /**
     * The title is kept so getSwitchName can decide which event name to report.
     */
    public String mTitle;
    public static final String TITLE_PUSH_NOTIFICATION = "推送通知";
    public static final String TITLE_PROFILE_RECENT_HISTORY = "个人主页展示最近听完记录";
    /**
     * This title is not matched in getSwitchName, so the personalized switch sends no
     * SETTING_SWITCH event.
     */
    public static final String TITLE_PERSONALIZED_RECOMMEND = "接受内容的个性化推荐";

    public SwitchEntry(String title, CharSequence summary, Drawable icon, boolean selected, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, null, 0, icon, clickListener);
        mTitle = title;
        this.selected = selected;

        // The initial state goes through the builder with commit, the same route onItemClick uses
        // for later changes.
        builder.setSelected(selected).commit();
    }

    public SwitchEntry(String title, String detail, CharSequence summary, Drawable icon, boolean selected, BiCallback<CommonEntry, View> clickListener) {
        super(title, summary, null, detail, 0, icon, clickListener);
        mTitle = title;
        this.selected = selected;

        builder.setSelected(selected).commit();
    }

    /**
     * Returns the title itself only for push notifications or recent history; any other title,
     * null included, gives null.
     */
    private String getSwitchName() {
        if (TITLE_PUSH_NOTIFICATION.equals(mTitle)) {
            return TITLE_PUSH_NOTIFICATION;
        } else if (TITLE_PROFILE_RECENT_HISTORY.equals(mTitle)) {
            return TITLE_PROFILE_RECENT_HISTORY;
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(View clickedView) {
        if (clickedView != null) {
            // The view is flipped first and read back, so the builder, field and event all see the
            // new value; e.g. an off switch turns on and sends switch_changestatus 1.
            clickedView.setSelected(!clickedView.isSelected());

            builder.setSelected(clickedView.isSelected()).commit();

            selected = clickedView.isSelected();
            String switchName = getSwitchName();
            // isEmpty is true for null, so rows with other titles skip the event.
            if (!TextUtils.isEmpty(switchName)) {
                Bundle bundle = StringUtils2.bundleWithString("switch_name", switchName);
                bundle.putInt("switch_changestatus", selected ? 1 : 0);
                TaskEvent.sendTaskWithParams("SETTING_SWITCH", bundle);
            }
        }
        // The callback also runs when clickedView is null; after a real tap it sees the updated
        // selected value.
        if (clickListener != null) {
            clickListener.accept(this, clickedView);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(SwitchEntry.class, null);
        return map;
    }
}
