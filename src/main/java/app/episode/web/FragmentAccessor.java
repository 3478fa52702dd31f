/*
 * Reads and writes the hostFragment field of an EpisodeDetailProvider. set and get go straight to
 * that field, so a value written through this accessor is the same one read through the provider's
 * field, and the other way round.
 */
package app.episode.web;

import androidx.fragment.app.Fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FragmentAccessor extends Accessor<Fragment> {
    public final ContentWebSignalRegistrar registrar;
    public final EpisodeDetailProvider provider;

    public FragmentAccessor(ContentWebSignalRegistrar registrar, EpisodeDetailProvider provider) {
        this.registrar = registrar;
        this.provider = provider;
    }

    @Override
    public void set(Fragment fragment) {
        // Only the provider's field is written; nothing is cached here, so get always reflects the
        // latest assignment from any path.
        this.provider.hostFragment = fragment;
    }

    @Override
    public Fragment get() {
        return provider.hostFragment;
    }
}
