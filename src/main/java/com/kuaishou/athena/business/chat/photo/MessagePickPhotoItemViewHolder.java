/*
 * Holds one cell of the photo-picker grid. The constructor binds the preview image, its wrapper,
 * the selection controls and the disable mask through ButterKnife, which gets its binder from
 * getBinder.
 */
package com.kuaishou.athena.business.chat.photo;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.chat.message.photo.PickPhotoItemViewHolderBinder;

public class MessagePickPhotoItemViewHolder extends RecyclerView.ViewHolder implements ViewBindingProvider {

    /**
     * Marked nullable, so item layouts without this button still bind; callers must check it for
     * null before use.
     */
    @Nullable
    @BindView(R.id.RMg)
    public Button mSelectBtn;

    @BindView(R.id.preview)
    public KwaiImageView mPreview;
    @BindView(R.id.TMg)
    public View mSelectWrapper;
    @BindView(R.id.gDg)
    public View mDisableMask;
    @BindView(R.id.PLg)
    public View mPreviewWrapper;

    public MessagePickPhotoItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PickPhotoItemViewHolderBinder((MessagePickPhotoItemViewHolder) target, source);
    }
}
