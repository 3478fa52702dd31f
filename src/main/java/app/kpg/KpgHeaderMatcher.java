package app.kpg;

import e.b.H;

public class KpgHeaderMatcher implements i.l.k.c_2.a_2 {
  public static final int HEADER_SIZE = 12;

  public KpgHeaderMatcher() {
  }

  /**
   * Needs at least 12 header bytes. Accepts a RIFF container with KPGB at offset 8.
   */
  public static boolean isKpgHeader(final byte[] imageHeaderBytes, int headerSize) {

    // when imageHeaderBytes length < HEADER_SIZE, it can not be a kpg file
    if (headerSize < HEADER_SIZE) {
      return false;
    }

    return matchesAt(imageHeaderBytes, 0, i.l.k.e_2.Df("RIFF")) &&
            matchesAt(imageHeaderBytes, 8, i.l.k.e_2.Df("KPGB"));
  }

  public static boolean matchesAt(byte[] array, int index, byte[] prefix) {
    if (prefix == null || array == null) {
      return false;
    }

    // Bounds check so a short array returns false rather than throwing.
    if (index + prefix.length > array.length) {
      return false;
    }

    for (int i = 0; i < prefix.length; i++) {
      if (array[i + index] != prefix[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  @H
  public i.l.k.c_2 d(byte[] headerBytes, int headerSize) {
    if (isKpgHeader(headerBytes, headerSize)) {
      return KpgFormat.KPG_FORMAT;
    } else {
      return null;
    }
  }

  @Override
  public int oj() {
    return HEADER_SIZE;
  }
}
