/*
 * Supplies "-1" as the default cursor for any page, ignoring the page passed in.
 */
package app.kayak.page;

public final class PageCursorDefaults {
  public static String defaultCursor(PageData pageData) {
    return "-1";
  }

}
