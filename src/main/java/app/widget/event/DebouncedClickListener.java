/*
 * Base click listener whose final onClick passes the view and doClick to a ClickDebouncer, which
 * decides whether doClick runs.
 */
package app.widget.event;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public ClickDebouncer clickHelper;

    public abstract void doClick(View v);

    public DebouncedClickListener() {
        // The no-argument form uses stopPropagation false.
        this(false);
    }

    public DebouncedClickListener(boolean stopPropagation) {
        this.clickHelper = new ClickDebouncer(stopPropagation);
    }

    @Override
    public final void onClick(View v) {
        clickHelper.handleClick(v, this::doClick);
    }
}
