/*
 * A pager adapter that shows one cover image per EpisodeInfo. It keeps its own copy of the episode
 * list and caches each created image view by position in imageViews, reusing it when that page is
 * instantiated again. addItems appends to the list and clear empties both the list and the cache;
 * each sends a data-set change notification.
 */
package com.media.app.business.randomplay.adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.podcast.model.EpisodeInfo;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    public List<EpisodeInfo> items = new ArrayList<>();

    public ArrayMap<Integer, KwaiImageView> imageViews = new ArrayMap<>();


    public CategoryPagerAdapter(List<EpisodeInfo> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (items != null && items.contains(object)) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only cached views are removed; a page whose episode had no cover was never cached or
        // added to the container.
        if (imageViews.get(position) != null) {
            container.removeView(imageViews.get(position));
        }
    }


    public void clear() {
        items.clear();
        notifyDataSetChanged();
        imageViews.clear();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        KwaiImageView imageView;
        if (imageViews.get(position) != null) {
            imageView = imageViews.get(position);
        } else {
            imageView = (KwaiImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.tZg, container, false);
            // A cover-less episode returns an uncached, unattached view, so that page stays empty
            // and is inflated again next time.
            if (items.get(position).cover == null) {
                return imageView;
            }

            imageView.bindUrls(items.get(position).cover.urls);
            imageViews.put(position, imageView);
        }

        // A cached view may still sit in a container from an earlier instantiation. It is detached
        // first because addView rejects a child that already has a parent.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public List<EpisodeInfo> getList() {
        return items;
    }

    public void addItems(List<EpisodeInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
