/*
 * Keeps a static list of attached tip handlers in the order they were attached.
 */
package app.tips;

import java.util.ArrayList;
import java.util.List;

/**
 * The page tips currently attached to a page.
 */
public final class TipsRegistry {
  public static final List<LayoutManagerProvider> attached = new ArrayList<>();

  public static void attachListener(LayoutManagerProvider layoutManagerProvider) {
    // Null and an already present handler are ignored, so each appears at most once.
    if (layoutManagerProvider != null && !attached.contains(layoutManagerProvider)) {
      attached.add(layoutManagerProvider);
    }
  }

  public static void detach(LayoutManagerProvider layoutManagerProvider) {
    attached.remove(layoutManagerProvider);
  }
}
