/*
 * Builds the two import tabs: screenshot upload, backed by ImportImageFragment, and OPML import,
 * backed by ImportOpmlFragment. The operation read from this fragment's arguments is passed on to
 * the screenshot tab only.
 */
package app.importresult;

import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.import_result.ImportImageFragment;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;

import java.util.ArrayList;
import java.util.List;

public class ImportPagerFragment extends BaseTabFragment {

    /**
     * Stays 1 when no arguments are given. If arguments exist but lack the operation key, getInt
     * yields 0 instead.
     */
    public int operation = 1;

    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> delegates = new ArrayList<>();
        Bundle imageOption = new Bundle();
        // Only this tab gets arguments; the OPML tab is created with null.
        imageOption.putInt("operation", operation);
        delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("上传截图", PagerSlidingTabStrip.createTabView(getContext(), "上传截图", true)), ImportImageFragment.class, imageOption));
        delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("导入OPML", PagerSlidingTabStrip.createTabView(getContext(), "导入OPML", false)), ImportOpmlFragment.class, null));
        return delegates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operation = getArguments().getInt("operation");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fWg;
    }
}
