/*
 * Tips presenter for the downloads list that supplies the empty-list message; all other behaviour
 * comes from TipsPresenter.
 */
package app.download.list;

import app.feed.list2.ListPageView;
import app.feed.list2.TipsPresenter;

import org.jetbrains.annotations.NotNull;

public final class EmptyDownloadView extends TipsPresenter
{
    public final MyDownloadFragment fragment;

    public EmptyDownloadView(MyDownloadFragment fragment, ListPageView listPageView)
    {
        super(listPageView);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public String getEmptyMessage()
    {
        return "暂未下载任何节目";
    }
}
