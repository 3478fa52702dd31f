package app.tips;

public final class TipsRegistry {
  public static void attachListener(LayoutManagerProvider layoutManagerProvider) {

  }
}
