/*
 * Fragment that displays one image whose URL arrives in its arguments under THUMB_KEY.
 * onCreateView inflates the layout and reads the URL. onViewCreated runs after it, finds the image
 * view and binds that URL.
 */
package app.player.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.base.BaseFragment;

/**
 * 展示参数中传入的图片地址
 */
public class ThumbPreviewFragment extends BaseFragment {
    public static final String THUMB_KEY = "THUMB_KEY";
    public KwaiImageView thumb;
    public String thumbUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xWg, container, false);
        // Missing arguments or a missing key leave thumbUrl null.
        if (getArguments() != null) {
            thumbUrl = getArguments().getString(THUMB_KEY);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        thumb = view.findViewById(R.id.thumb);
        // A null or empty URL skips binding, so the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(thumbUrl)) {
            thumb.bindUrl(thumbUrl);
        }
    }
}
