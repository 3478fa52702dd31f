/*
 * Contract for any object that can hand back a Fragment to show.
 */
package app.ui.widget;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
