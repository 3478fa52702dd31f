/*
 * A loader that is never reloadable, so PagedRequest always merges new pages into the existing
 * list. It records whether the list was empty before each page result and the hasMore and
 * hasPrevious flags after it. onReleased reapplies those flags: has-more while loading,
 * has-previous otherwise.
 */
package app.kayak.pager;

import app.kayak.page.PagedList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
      // Has-more is restored only if the list held items before the last result.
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
      Intrinsics.checkNotNullParameter(response, "response");
      throw null;
    }

    // This is captured before super merges the page, so it reflects the list as it was before this
    // result.
    wasEmpty = isEmpty();

    super.onPageResult(response, list, isNewPageSet);

    lastHasMore = hasMore();
    lastHasPrevious = hasPrevious();
  }
}
