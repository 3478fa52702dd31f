package com.kuaishou.athena.business.import_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.base.BaseFragment;
import app.importresult.IdentifyErrorBinding;
import app.importresult.IdentifyErrorCancelListener;
import app.util2.ViewClickUtils;

/**
 * Shown when no podcast could be read from the screenshots; close leaves the page.
 */
public class IdentifyErrorFragment extends BaseFragment implements ViewBindingProvider {

    public ImageView imageView;
    public View closeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_error, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Like UploadErrorFragment: the picture sits a quarter of the screen down.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.topMargin = (int) (KwaiApp.getScreenHeight() * 0.25f);
        imageView.requestLayout();
        ViewClickUtils.setOnClickListener(closeView, new IdentifyErrorCancelListener(this));
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new IdentifyErrorBinding((IdentifyErrorFragment) source, view);
    }
}
