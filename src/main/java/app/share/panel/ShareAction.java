/*
 * Entry for the share sheet's action row: an icon and a title to show, process on tap, prepare
 * when bound, and validate to decide whether it is included.
 */
package app.share.panel;

import android.app.Activity;
import android.view.View;

public interface ShareAction<T> {
    int getIcon();

    String getTitle();

    void process(Activity activity, T bean, T param, View eventSource, String shareText);

    default void prepare(T bean, T param, View eventSource) {
    }

    default boolean validate(T bean, T param) {
        return true;
    }
}
