/*
 * ViewHolder for one page of the full-screen photo strip, holding a zoomable preview and a text
 * view for a download-failure state. It implements ViewBindingProvider so ButterKnife can obtain
 * the unbinder for its two bound views.
 */
package com.kuaishou.athena.business.chat.photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiZoomImageView;

import app.chat.message.photo.FullscreenPhotoViewHolderUnbinder;

public class FullscreenPhotoViewHolder extends RecyclerView.ViewHolder implements ViewBindingProvider {

    @BindView(R.id.preview)
    public KwaiZoomImageView mPreview;
    @BindView(R.id.oDg)
    public TextView mTvDownloadFailed;

    /**
     * ButterKnife.bind fills mPreview and mTvDownloadFailed from the item view, so both fields are
     * set once the constructor returns.
     */
    public FullscreenPhotoViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast assumes target is always this holder type; any other object throws
        // ClassCastException.
        return new FullscreenPhotoViewHolderUnbinder((FullscreenPhotoViewHolder) target, view);
    }
}
