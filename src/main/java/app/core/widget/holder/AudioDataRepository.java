package app.core.widget.holder;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder of a list row: kept as the row view's tag, it remembers the child views already
 * looked up.
 */
public class AudioDataRepository {
    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    private AudioDataRepository(View root) {
        mRoot = root;
    }

    public static AudioDataRepository from(View view) {
        Object tag = view.getTag();
        if (tag instanceof AudioDataRepository) {
            return (AudioDataRepository) tag;
        }
        AudioDataRepository holder = new AudioDataRepository(view);
        view.setTag(holder);
        return holder;
    }

    public View findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
}
