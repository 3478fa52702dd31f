// Stand-in for butterknife.ViewBindingProvider of the maker's ButterKnife fork (not served on any
// registry): a target that makes its own view binder, so no binder class has to be found by name.
package butterknife;

import android.view.View;

public interface ViewBindingProvider {
    /** Binds the target's views found under source; the returned Unbinder clears them again. */
    Unbinder getBinder(Object target, View source);
}
