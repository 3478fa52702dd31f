/*
 * Hands a Context to a ContextAware; the empty body changes nothing.
 */
package app.res;

import android.content.Context;

public final class ContextDispatcher {

    public static void dispatchContext(ContextAware contextAware, Context context) {}
}
