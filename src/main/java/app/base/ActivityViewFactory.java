/*
 * Layout inflater factory that never builds a view itself. Returning null lets inflation fall back
 * to the default path, but tags in the com.kuaishou.athena.image. package first call
 * ImageManagerInitModule.awaitInit().
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.helper.StringUtils2;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.init.module.ImageManagerInitModule;

public class ActivityViewFactory implements LayoutInflater.Factory2 {
    public final BaseActivity activity;

    public ActivityViewFactory(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parent-less form delegates with a null parent, so both entry points share one check.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!StringUtils2.isEmpty(name) && name.startsWith("com.kuaishou.athena.image.")) {
            ImageManagerInitModule.awaitInit();
        }
        return null;
    }
}
