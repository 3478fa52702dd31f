/*
 * Empty-result tips for search lists: uses the EMPTY_SEARCH_REPORT tips type and, each time the
 * parent shows the empty tips, also records a NO_RESULT show log.
 */
package app.search.history;

import com.kuaishou.athena.widget.tips.TipsType;

import app.feed.list2.ListPageView;
import app.feed.list2.TipsPresenter;
import app.log3.ShowLogger;

public class SearchEmptyResultPresenter extends TipsPresenter {
    public SearchEmptyResultPresenter(ListPageView listPageView) {
        super(listPageView);
    }

    @Override
    public TipsType getEmptyTipsType() {
        return TipsType.EMPTY_SEARCH_REPORT;
    }

    @Override
    public void showEmptyTips() {
        super.showEmptyTips();
        ShowLogger.showLog("NO_RESULT");
    }
}
