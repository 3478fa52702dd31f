/*
 * Click listener that closes the screen by finishing the activity hosting the episode detail tab
 * fragment, and does nothing once the fragment is detached.
 */
package app.picker;

import android.view.View;

/**
 * 关闭按钮点击监听器
 */
public class CloseClickListener implements View.OnClickListener {
    /**
     * 宿主引用
     */
    public final EpisodeDetailTabFragment fragment;

    public CloseClickListener(EpisodeDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
