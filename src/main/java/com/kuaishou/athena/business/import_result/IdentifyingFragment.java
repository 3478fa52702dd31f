package com.kuaishou.athena.business.import_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.base.BaseFragment;
import app.importresult.IdentifyingBinding;
import app.importresult.IdentifyingCancelListener;
import app.util2.ViewClickUtils;

/**
 * Shown while the picked screenshots are uploaded and read; cancel leaves the page.
 */
public class IdentifyingFragment extends BaseFragment implements ViewBindingProvider {

    public KwaiLottieAnimationView loadingView;
    public TextView btnCancel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identifying, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewClickUtils.setOnClickListener(btnCancel, new IdentifyingCancelListener(this));
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new IdentifyingBinding((IdentifyingFragment) source, view);
    }
}
