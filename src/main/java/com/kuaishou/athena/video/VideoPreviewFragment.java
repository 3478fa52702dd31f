package com.kuaishou.athena.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;

import app.base.BaseFragment;
import app.cache.TempDataCache;
import app.detail.player.DetailVideoPlayModule;
import app.video.preview.PreviewFragmentListener;
import app.video.preview.VideoPlayParams;
import app.video.preview.VideoPreviewFragment_ViewBinding;
import imsdk.download.DownloadManager;

import java.io.File;

/**
 * Plays one video full screen through VideoMediaPlayerPresenter. A chat video that is not on the
 * device yet is downloaded first and played from the downloaded file.
 */
public class VideoPreviewFragment extends BaseFragment {
    public static final String KEY_PARAMS_ID = "VIDEO_PLAY_PARAMS_ID";
    public static final String SOURCE_TYPE = "video_preview";

    public ProgressBar progressBar;
    public VideoPlayParams params;
    public VideoMediaPlayerPresenter presenter;
    public VideoPreviewFragment_ViewBinding binding;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getArguments() == null ? null : getArguments().getString(KEY_PARAMS_ID);
        TempDataCache cache = TempDataCache.get(id);
        if (cache != null && cache.getData() instanceof VideoPlayParams) {
            params = (VideoPlayParams) cache.getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        binding = new VideoPreviewFragment_ViewBinding(this, view);
        if (params == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        params.detailFragment = this;
        if (isPlayable(params.videoUri)) {
            play(params.videoUri);
        } else if (params.videoSource != null && params.videoSource.message != null) {
            File dir = getContext() == null ? null : getContext().getCacheDir();
            DownloadManager.getInstance().startDownloadSimple(SOURCE_TYPE, params.videoSource.message,
                    dir == null ? "" : dir.getAbsolutePath(), true, false, new PreviewFragmentListener(this));
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private static boolean isPlayable(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.startsWith("http://") || uri.startsWith("https://") || new File(uri).exists();
    }

    public void play(String uri) {
        if (rootView == null || params == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        params.videoUri = uri;
        params.player = new DetailVideoPlayModule(uri, SOURCE_TYPE, 0);
        presenter = new VideoMediaPlayerPresenter();
        presenter.create(rootView);
        presenter.bind(params);
    }

    /** The downloaded file of a chat video is ready at path. */
    public static void playLocalPath(VideoPreviewFragment fragment, String path) {
        if (fragment.rootView == null || fragment.isDetached()) {
            return;
        }
        fragment.play(path);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        rootView = null;
    }
}
