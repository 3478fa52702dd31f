// Stand-in for butterknife.ButterKnife of the maker's ButterKnife fork (not served on any registry).
// The served ButterKnife 10 looks binders up as <Target>_ViewBinding classes; in the fork a target
// makes its own binder through ViewBindingProvider, and that is how this one binds.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        if (target instanceof ViewBindingProvider) {
            return ((ViewBindingProvider) target).getBinder(target, source);
        }
        return Unbinder.EMPTY;
    }
}
