package app.tips;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.widget.tips.TipsContainer;
import com.kuaishou.athena.widget.tips.TipsType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows and hides the tips of a view (loading, failed, empty ...): a tip is put over the view,
 * wrapping it in a {@link TipsContainer}, under one view id per tips type.
 */
public final class TipsHelper {

    private static final Map<TipsType, Integer> IDS = new EnumMap<>(TipsType.class);

    private TipsHelper() {
    }

    public static synchronized int idOf(TipsType type) {
        Integer id = IDS.get(type);
        if (id == null) {
            id = View.generateViewId();
            IDS.put(type, id);
        }
        return id;
    }

    /** Shows the tip of this type over target (once) and returns the tip's view. */
    public static View showTips(View target, TipsType type) {
        return type.createTips(target.getContext()).attach(target, idOf(type));
    }

    /** Removes the tips of these types from over target; with none left the target shows again. */
    public static void hideTips(View target, TipsType... types) {
        if (target == null || !(target.getParent() instanceof TipsContainer)) {
            return;
        }
        ViewGroup container = (ViewGroup) target.getParent();
        for (TipsType type : types) {
            View tip;
            while ((tip = findChildById(container, idOf(type))) != null) {
                container.removeView(tip);
            }
        }
        if (!hasAnyTips(container, target)) {
            target.setVisibility(View.VISIBLE);
        }
    }

    public static void removeTipsTypes(View target, TipsType... types) {
        hideTips(target, types);
    }

    public static boolean isTipsShown(View target, TipsType type) {
        return target != null && target.getParent() instanceof ViewGroup
                && findChildById((ViewGroup) target.getParent(), idOf(type)) != null;
    }

    /** The direct child of parent with this id, or null. */
    public static View findChildById(View parent, int id) {
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    private static boolean hasAnyTips(ViewGroup container, View target) {
        for (TipsType type : TipsType.values()) {
            if (findChildById(container, idOf(type)) != null) {
                return true;
            }
        }
        return false;
    }
}
