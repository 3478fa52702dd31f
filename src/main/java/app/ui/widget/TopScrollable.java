/*
 * Lets a view run its own scroll-to-top, which ScrollToTopHelper calls instead of visiting its
 * children.
 */
package app.ui.widget;

/**
 * 滚到顶部接口
 */
public interface TopScrollable {
  void scrollToTop();
}
