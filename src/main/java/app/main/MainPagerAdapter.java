package app.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.athena.MainActivity;

import e.p.a.E;
import e.p.a.n_2;

public class MainPagerAdapter extends E {
    public final MainActivity mainActivity;

    /**
     * -2 tells the pager that a fragment no longer in the list must be removed; -1 keeps the
     * fragment in place.
     */
    @Override
    public int Gb(@NonNull Object obj) {
        return (MainActivity.getFragments2(mainActivity) == null || !MainActivity.getFragments2(mainActivity).contains(obj)) ? -2 : -1;
    }

    @Override
    public CharSequence Ij(int i) {
        // An index out of range yields an empty title instead of throwing.
        return (i < 0 || i >= MainActivity.getFragments2(mainActivity).size()) ? "" : MainActivity.getFragments2(mainActivity).get(i).getTitle();
    }

    @Override
    public int getCount() {
        return MainActivity.getFragments2(mainActivity).size();
    }

    @Override
    public Fragment getItem(int i) {
        return MainActivity.getFragments2(mainActivity).get(i);
    }

    public MainPagerAdapter(MainActivity mainActivity, n_2 fragmentManager) {
        super(fragmentManager, 0);
        this.mainActivity = mainActivity;
    }
}
