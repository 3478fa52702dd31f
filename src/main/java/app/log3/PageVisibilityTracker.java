/*
 * Holds the feed items seen as visible, a set of custom page names and a visibility flag. Every
 * tracking entry point returns at once while the flag is false.
 */
package app.log3;

import android.os.Bundle;

import app.podcast.model.FeedItem;

import java.util.HashSet;

public class PageVisibilityTracker {
  public final HashSet<FeedItem> visiblePages = new HashSet<>();
  /**
   * 自定义pages
   */
  public HashSet<String> pageNames = new HashSet<>();
  /**
   * 是否可见
   */
  public boolean visible = true;

  public void clearAll() {
    // pageNames is public and not final, so it may have been set to null.
    if (pageNames != null) {
      pageNames.clear();
    }
    visiblePages.clear();
  }

  public void track(FeedItem page, Bundle bundle) {
    track(page, null, bundle);
  }

  public void track(FeedItem page, FeedItem referPage) {
    track(page, referPage, null);
  }

  public void track(FeedItem page, FeedItem referPage, Bundle bundle) {
    if (!visible) {
      return;
    }
  }

  public void onPageRefresh(FeedItem page) {
    if (!visible) {
      return;
    }
    if (visiblePages.contains(page)) return;
  }

  public void onPageShown(FeedItem page) {
    // A shown page is tracked with no referring page and no bundle.
    track(page, null, null);
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
