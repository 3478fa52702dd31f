/*
 * Declares an empty Gson TypeToken subclass that has no type argument and no members.
 */
package app.common.util;

import com.google.gson.reflect.TypeToken;

public final class JsonHolder extends TypeToken {
}
