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
import com.kuaishou.athena.image.KwaiImageView;

import app.base.BaseFragment;
import app.importresult.ImportImageBinding;
import app.importresult.ImportImageUploadListener;
import app.util2.ViewClickUtils;

/**
 * The "upload screenshots" tab: an example screenshot and the button that opens the picker.
 */
public class ImportImageFragment extends BaseFragment implements ViewBindingProvider {

    public TextView btnUpload;
    public KwaiImageView image1;
    public int operation = 1;

    public static int getOperation(ImportImageFragment fragment) {
        return fragment.operation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operation = getArguments().getInt(ImportActivity.KEY_OPERATION, operation);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_image, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewClickUtils.setOnClickListener(btnUpload, new ImportImageUploadListener(this));
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new ImportImageBinding((ImportImageFragment) source, view);
    }
}
