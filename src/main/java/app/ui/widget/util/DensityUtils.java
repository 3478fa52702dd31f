package app.ui.widget.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the given context's screen.
 */
public final class DensityUtils {
  private DensityUtils() {
  }

  public static int dpToPx(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int dipToPx(Context context, float dp) {
    return dpToPx(context, dp);
  }
}
