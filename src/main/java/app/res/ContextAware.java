/*
 * Contract for objects whose Context can be replaced after construction.
 */
package app.res;

import android.content.Context;

public interface ContextAware {

    void setContext(Context context);
}
