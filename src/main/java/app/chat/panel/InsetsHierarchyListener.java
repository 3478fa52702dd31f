/*
 * Asks the given layout to re-apply window insets each time a child is added to the group it
 * listens to, so the new child gets the current insets; removals trigger nothing.
 */
package app.chat.panel;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.business.chat.widget.WindowInsetsFrameLayout;

public class InsetsHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final WindowInsetsFrameLayout layout;

    public InsetsHierarchyListener(WindowInsetsFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        layout.requestApplyInsets();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
