package com.kuaishou.athena.business.chat.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.message.model.MediaItem;

/**
 * Picks photos from the device albums for a chat message or an image upload. Shows the album grid
 * (MessagePickPhotoFragment); tapping a photo opens the full-screen pager
 * (FullscreenPickPhotoFragment). Sending answers RESULT_OK with the file paths of the selected
 * photos under {@link #KEY_SELECTED_MEDIA}. The caller may limit the count with "KEY_PHOTO_NUM".
 */
public class MessagePickPhotoActivity extends BaseActivity implements
        MessagePickPhotoFragment.PhotoPickCallback, MessagePickPhotoFragment.PhotoSendListener {

    public static final String KEY_SELECTED_MEDIA = "SELECTED_MEDIA";
    public static final String KEY_PHOTO_NUM = "KEY_PHOTO_NUM";
    public static final String TAG_PICK = "MessagePickPhotoFragment";
    public static final String TAG_FULLSCREEN = "FullscreenPickPhotoFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            MessagePickPhotoFragment fragment = new MessagePickPhotoFragment();
            // Without extras the fragment keeps its own defaults (one photo, no camera).
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, TAG_PICK)
                    .commitAllowingStateLoss();
        }
    }

    /** A photo of the grid was tapped: the pager opens on it, over the grid. */
    @Override
    public void onPhotosPicked(List<MediaItem> allPhotos, List<MediaItem> selectedPhotos, MediaItem item) {
        if (isFinishing() || getSupportFragmentManager().findFragmentByTag(TAG_FULLSCREEN) != null) {
            return;
        }
        FullscreenPickPhotoFragment fragment = new FullscreenPickPhotoFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PHOTO_NUM, getIntent().getIntExtra(KEY_PHOTO_NUM, 1));
        fragment.setArguments(args);
        fragment.setData(allPhotos, selectedPhotos, item);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, TAG_FULLSCREEN)
                .addToBackStack(TAG_FULLSCREEN)
                .commitAllowingStateLoss();
    }

    /** Answers the caller with the paths of the selected photos and closes. */
    @Override
    public void send(List<MediaItem> selectedPhotos, int code) {
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>(selectedPhotos.size());
        for (MediaItem item : selectedPhotos) {
            if (item != null && item.path != null) {
                paths.add(item.path);
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_MEDIA, paths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
