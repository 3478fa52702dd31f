/*
 * Click listener that asks the episode detail tab fragment to request its detail again on every
 * click.
 */
package app.picker;

import android.view.View;

/**
 * 点击时刷新详情的监听器
 */
public class HostClickListener implements View.OnClickListener {
    /**
     * 宿主引用
     */
    public final EpisodeDetailTabFragment fragment;

    public HostClickListener(EpisodeDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EpisodeDetailTabFragment.requestDetail(fragment);
    }

}
