package app.kayak.pager;

import app.kayak.page.PagedList;

import java.util.List;

import m.l.b.Intrinsics;

import s.e.a.NotNull;
import s.e.a.Nullable;

public abstract class PagedListLoader<PAGE extends PagedList<MODEL>, MODEL> extends PagedRequest<PAGE, MODEL> {
  public boolean lastHasMore;
  public boolean lastHasPrevious;
  public boolean wasEmpty = true;

  @Override
  public boolean isReloadable() {
    return false;
  }

  @Override
  public void onReleased() {
    // restore the paging flags recorded from the last page result
    if (isLoading()) {
      if (!wasEmpty) {
        setHasMore(lastHasMore);
      }
    } else {
      setHasPrevious(lastHasPrevious);
    }
  }

  @Override
  public void onPageResult(@NotNull PAGE response, @Nullable List<MODEL> list, boolean isNewPageSet) {
    if (response == null) {
      Intrinsics.ds("response");
      throw null;
    }

    wasEmpty = isEmpty();

    super.onPageResult(response, list, isNewPageSet);

    lastHasMore = hasMore();
    lastHasPrevious = hasPrevious();
  }
}
