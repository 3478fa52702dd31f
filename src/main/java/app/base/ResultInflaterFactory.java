/*
 * Layout inflater factory that returns null for every tag, leaving all view creation to the
 * inflater's default path. It exists as one shared instance.
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class ResultInflaterFactory implements LayoutInflater.Factory {

    public static ResultInflaterFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    /**
     * Holder class defers creating the instance until getInstance first loads it.
     */
    static class InstanceHolder {
        public static ResultInflaterFactory instance = new ResultInflaterFactory();
    }
}
