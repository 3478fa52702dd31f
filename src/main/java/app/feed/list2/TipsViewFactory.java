/*
 * Factory whose createView yields null for every list page given.
 */
package app.feed.list2;

import android.view.View;

public final class TipsViewFactory {
   public static View createView(ListPageView listPage) {
      return null;
   }
}
