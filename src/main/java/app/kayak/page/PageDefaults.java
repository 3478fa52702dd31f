/*
 * Returns false for any page, so pages using it report no previous page.
 */
package app.kayak.page;

public final class PageDefaults {
  public static boolean isPreviousDisabled(PagedList page) {
    return false;
  }
}
