/*
 * Static wrappers that forward to android.net.Uri parsing, building and query methods and return
 * its results. Each caught NullPointerException or UnsupportedOperationException is thrown again
 * unchanged, so callers see the same exceptions as when calling Uri directly.
 */
package app.util;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Wrappers around {@link Uri} methods that rethrow their runtime exceptions.
 */
public class UriUtils {
    public static Uri parseUri(String uriString) {
        try {
            return Uri.parse(uriString);
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public static Uri buildUri(String scheme, String schemeSpecificPart, String fragment) {
        try {
            return Uri.fromParts(scheme, schemeSpecificPart, fragment);
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public static Uri fileToUri(File file) {
        try {
            return Uri.fromFile(file);
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public static String getQueryParameter(Uri uri, String key) {
        try {
            // Uri throws UnsupportedOperationException here when the URI is not hierarchical.
            return uri.getQueryParameter(key);
        } catch (NullPointerException e) {
            throw e;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    public static List<String> getQueryParameters(Uri uri, String key) {
        try {
            return uri.getQueryParameters(key);
        } catch (NullPointerException e) {
            throw e;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        try {
            return uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    /**
     * Throws the given exception as it is; a null argument makes the throw raise
     * NullPointerException.
     */
    public static void rethrow(RuntimeException e) {
        throw e;
    }

}
