/*
 * Shows an upload error screen whose close and reload views hand this fragment to cancel and retry
 * listeners. onCreateView inflates the layout and binds the fields with ButterKnife, so
 * onViewCreated can then read them safely. onViewCreated pushes the image down by a quarter of the
 * screen height, and getBinder returns an UploadErrorFragmentBinding for a given fragment and
 * view.
 */
package com.kuaishou.athena.business.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.base.BaseFragment;
import app.imageimport.CancelClickListener;
import app.imageimport.RetryClickListener;
import app.imageimport.UploadErrorFragmentBinding;
import app.util2.ViewClickUtils;

public class UploadErrorFragment extends BaseFragment implements ViewBindingProvider {

    @BindView(R.id.OHg) public View closeView;
    @BindView(R.id.image) public ImageView imageView;
    @BindView(R.id._Bg) public TextView btnReload;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup container, @androidx.annotation.Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.yWg, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @androidx.annotation.Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast only works while the image's parent gives it margin layout params; any other
        // params type throws ClassCastException here. For a 1920-pixel screen the top margin
        // becomes 480.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.topMargin = (int) (KwaiApp.getScreenHeight() * 0.25f);
        // Changing the params object alone does not move the view; the layout request makes the
        // new margin take effect.
        imageView.requestLayout();

        ViewClickUtils.setOnClickListener(closeView, new CancelClickListener(this));
        ViewClickUtils.setOnClickListener(btnReload, new RetryClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new UploadErrorFragmentBinding((UploadErrorFragment) source, view);
    }
}
