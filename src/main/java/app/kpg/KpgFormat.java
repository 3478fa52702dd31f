package app.kpg;

public final class KpgFormat {
  /**
   * Identity is by instance, so this singleton must be the one that is registered and compared.
   */
  public static final i.l.k.c_2 KPG_FORMAT = new i.l.k.c_2("KPG", "kpg");

  public static boolean isKpgFormat(i.l.k.c_2 imageFormat) {
    return imageFormat == KPG_FORMAT;
  }
}
