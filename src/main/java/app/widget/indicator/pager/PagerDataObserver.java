package app.widget.indicator.pager;

import android.database.DataSetObserver;

import com.kuaishou.athena.widget.indicator.PagerIndicator;

/**
 * When the pages change, the indicator builds its dots again for the new count.
 */
public class PagerDataObserver extends DataSetObserver {
    public final PagerIndicator indicator;

    public PagerDataObserver(PagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        indicator.setPager(indicator.pager);
    }
}
