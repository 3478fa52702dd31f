/*
 * Recognises KPG data for Fresco's format detection. Fresco reads getHeaderSize bytes, and
 * determineFormat reports KPG_FORMAT only when the ASCII tag RIFF is at offset 0 and KPGB is at
 * offset 8; otherwise it returns null.
 */
package app.kpg;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

import androidx.annotation.Nullable;

public class KpgHeaderMatcher implements ImageFormat.FormatChecker {
  /**
   * Twelve bytes reach the end of the KPGB tag: offset 8 plus its 4 bytes.
   */
  public static final int HEADER_SIZE = 12;

  public KpgHeaderMatcher() {
  }

  public static boolean isKpgHeader(final byte[] imageHeaderBytes, int headerSize) {

    // when imageHeaderBytes length < HEADER_SIZE, it can not be a kpg file
    if (headerSize < HEADER_SIZE) {
      return false;
    }

    return matchesAt(imageHeaderBytes, 0, ImageFormatCheckerUtils.asciiBytes("RIFF")) &&
            matchesAt(imageHeaderBytes, 8, ImageFormatCheckerUtils.asciiBytes("KPGB"));
  }

  public static boolean matchesAt(byte[] array, int index, byte[] prefix) {
    if (prefix == null || array == null) {
      return false;
    }

    // Bounds are checked against the array length, not the reported header size: KPGB at index 8
    // needs an array of at least 12 bytes.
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
  @Nullable
  public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
    if (isKpgHeader(headerBytes, headerSize)) {
      return KpgFormat.KPG_FORMAT;
    } else {
      return null;
    }
  }

  @Override
  public int getHeaderSize() {
    return HEADER_SIZE;
  }
}
