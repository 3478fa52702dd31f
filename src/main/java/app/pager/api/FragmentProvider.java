/*
 * Read access to a pager's primary fragment, its fragment at an index, and its current index.
 */
package app.pager.api;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getPrimaryFragment();

    Fragment getFragmentAt(int index);

    int getCurrentIndex();
}
