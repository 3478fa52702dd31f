/*
 * Static wrappers over android.net.Uri factory and query methods; each one catches the exceptions
 * its call can throw and rethrows them unchanged, so callers see the same exceptions as calling
 * Uri directly.
 */
package app;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Set;

public class UriUtils {
  public static void rethrow(RuntimeException exception) {
    // Rethrows the given exception unchanged; passing null makes the throw raise a
    // NullPointerException instead.
    throw exception;
  }

  public static Uri buildUriParts(String scheme, String ssp, String fragment) {
    try {
      return Uri.fromParts(scheme, ssp, fragment);
    } catch (NullPointerException e) {
      throw e;
    }
  }

  public static Uri fromFile(File file) {
    try {
      return Uri.fromFile(file);
    } catch (NullPointerException e) {
      throw e;
    }
  }

  public static String queryParameter(Uri uri, String key) {
    try {
      // Uri.getQueryParameter throws UnsupportedOperationException for a non-hierarchical URI, and
      // NullPointerException for a null key.
      return uri.getQueryParameter(key);
    } catch (NullPointerException e) {
      throw e;
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }

  public static List<String> queryParameters(Uri uri, String key) {
    try {
      return uri.getQueryParameters(key);
    } catch (NullPointerException e) {
      throw e;
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }

  public static Uri parseUri(String uriString) {
    try {
      return Uri.parse(uriString);
    } catch (NullPointerException e) {
      throw e;
    }
  }

  public static Set<String> queryParameterNames(Uri uri) {
    try {
      // Returns the distinct parameter names; a non-hierarchical URI throws
      // UnsupportedOperationException, which is rethrown.
      return uri.getQueryParameterNames();
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }
}
