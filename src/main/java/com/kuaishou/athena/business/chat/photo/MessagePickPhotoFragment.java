/*
 * Hosts a four-column photo picker for chat. onCreateView inflates the view once, binds it, builds
 * the grid and adapter in initViews, then loads the album given as JSON in the "album" argument,
 * or AlbumManager's type-3 all-album entry, and requests storage permission. onAttach casts the
 * host activity to PhotoPickCallback and PhotoSendListener. The confirm button sends the adapter's
 * selection through the send listener with code 2, while previews reach the pick callback through
 * notifyCallback. Outside listener classes built with this fragment reach its private members
 * through the static bridge methods at the bottom.
 */
package com.kuaishou.athena.business.chat.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.widget.NpaGridLayoutManager;
import com.trello.rxlifecycle3.android.FragmentEvent;

import app.ViewUtils;
import app.helper.StringUtils2;
import app.base.BaseFragment;
import app.chat.message.model.MediaItem;
import app.chat.message.model.SortableMediaEntry;
import app.chat.message.photo.MessagePickPhotoAdapter;
import app.chat.message.photo.PickPhotoBackListener;
import app.chat.message.photo.PickPhotoFragmentBinding;
import app.chat.message.photo.PickPhotoItemClickListener;
import app.chat.message.photo.PickPhotoResultConsumer;
import app.feed.list2.GridSpacingDecoration;
import app.media.album.AlbumManager;
import app.util2.GsonHolder;
import app.util2.PermissionRequester;
import app.util2.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessagePickPhotoFragment extends BaseFragment implements ViewBindingProvider {
    public static final int CODE_769 = 769;
    public static final int CODE_770 = 770;
    public static final int CODE_771 = 771;
    public static final int CODE_772 = 772;

    public static final String ARG_ALBUM = "album";
    /**
     * Column count shared by the item decoration, the layout manager and the cell-width split, so
     * all three stay in step.
     */
    public static final int SPAN_COUNT = 4;

    /**
     * Kept across onDestroyView so a recreated view reuses the inflated, bound hierarchy instead
     * of inflating again.
     */
    public View rootView;

    @BindView(R.id.sIg)
    public ImageButton mLeftBtn;
    @BindView(R.id.mOg)
    public TextView mTitleTv;
    @BindView(R.id.tMg)
    public TextView mRightBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.GBg)
    public LinearLayout mAppBarLayout;
    @BindView(R.id.nOg)
    public LinearLayout mTitleTvWrapper;

    /**
     * Built in initViews during the first onCreateView and null before that; refreshView checks
     * for this, but setAlbum does not.
     */
    public MessagePickPhotoAdapter photoAdapter;
    public PhotoPickCallback mCallback;
    public PhotoSendListener sendListener;
    public Disposable albumDisposable;
    public Disposable permissionDisposable;
    /**
     * Read and replaced from outside through getCameraDisposable and setCameraDisposable;
     * onDestroyView disposes whatever was stored last.
     */
    public Disposable cameraDisposable;

    /**
     * Enables the button and appends the count only when something is selected. Three picks give
     * the label followed by "(3)"; zero picks disable the button and restore the bare label.
     * Locale.US keeps the count in ASCII digits.
     */
    private void updateConfirmButton() {
        if (photoAdapter.getSelectedItems().size() > 0) {
            mRightBtn.setEnabled(true);
            String label = String.format(Locale.US, "%s(%d)", "\u786E\u5B9A",
                    photoAdapter.getSelectedItems().size());
            mRightBtn.setText(label);
        } else {
            mRightBtn.setEnabled(false);
            mRightBtn.setText("\u786E\u5B9A");
        }
    }


    /**
     * Wires the back and confirm buttons, reads the KEY_PHOTO_NUM limit and the KEY_NEED_CAMERA
     * flag, and sets up the grid. The limit is 1 when there are no arguments, but 0 when a bundle
     * exists without the key. This must run after ButterKnife.bind, because every view field is
     * dereferenced here.
     */
    private void initViews() {
        mLeftBtn.setOnClickListener(new PickPhotoBackListener(this));
        int horizontalSpacing = ViewUtils.dip2px(getContext(), 5.0f);
        int verticalSpacing = ViewUtils.dip2px(getContext(), 3.0f);
        int displayWidth = ViewUtils.getDisplayWidth(getActivity());
        // Width left for the cells after three 3dp gaps between four columns. For example, 1080px
        // with dip2px giving 9 leaves 1053, which the adapter receives divided by four as 263px
        // per cell.
        int requireFullSpanWidth = displayWidth - (3 * verticalSpacing);
        // widen the spacing when the width does not split evenly into the columns
        if (requireFullSpanWidth % SPAN_COUNT != 0) {
            // Runs after the cell width above is fixed, so it only changes the spacing handed to
            // GridSpacingDecoration. In the 1053 example, 1053 % 4 is 1, so the decoration gets 10
            // instead of 9.
            verticalSpacing += 1;
        }
        mRightBtn.setOnClickListener((view) -> {
                    if (sendListener != null) {
                        //noinspection unchecked
                        sendListener.send(photoAdapter.getSelectedItems(), 2);
                    }
                }
        );
        // Starts disabled; updateConfirmButton re-enables it once the adapter reports a selection.
        mRightBtn.setEnabled(false);
        int mPhotoNum = 1;
        boolean mNeedCamera = false;
        if (getArguments() != null) {
            mPhotoNum = getArguments().getInt("KEY_PHOTO_NUM");
            mNeedCamera = getArguments().getBoolean("KEY_NEED_CAMERA");
        }
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpacing, verticalSpacing,
                SPAN_COUNT).setIncludeEdge(false));
        mRecyclerView.setLayoutManager(new NpaGridLayoutManager(getActivity(), SPAN_COUNT));
        photoAdapter = new MessagePickPhotoAdapter(getActivity(), mRecyclerView,
                requireFullSpanWidth / SPAN_COUNT, mPhotoNum, new PickPhotoItemClickListener(this, mNeedCamera), mNeedCamera);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(photoAdapter);

    }

    /**
     * A non-empty "album" argument is parsed with the shared Gson; otherwise AlbumManager's type-3
     * all-album entry is used. The adapter gets the album only if it is already built, but the
     * title is always set, so mTitleTv must be bound first.
     */
    private void loadAlbumFromArguments() {
        String albumJson = "";
        if (getArguments() != null) {
            albumJson = getArguments().getString(ARG_ALBUM, "");
        }
        SortableMediaEntry album;
        if (!StringUtils2.isEmpty(albumJson)) {
            album = GsonHolder.instance.gson.fromJson(albumJson, SortableMediaEntry.class);
        } else {
            album = AlbumManager.getAlbumByType(3).getAllAlbum();
        }
        if (photoAdapter != null) {
            photoAdapter.setAlbum(album);
        }
        mTitleTv.setText(album.getName());
    }

    /**
     * Safe to call before the adapter exists. Nothing is refreshed then, as the button is bound
     * with it in onCreateView.
     */
    public void refreshView() {
        if (photoAdapter != null) {
            updateConfirmButton();
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ClassCastException is a RuntimeException, so a host that lacks an interface only gets a
        // logged stack trace. When the first cast fails, the second is never attempted, and
        // sendListener stays unassigned.
        try {
            mCallback = (PhotoPickCallback) getActivity();
            sendListener = (PhotoSendListener) getActivity();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates and initialises. Later calls detach the cached rootView from its
        // old parent, since a View can have only one parent, and the container would fail to add a
        // view that is still attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.GYg, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadAlbumFromArguments();
        } else {
            if (rootView.getParent() != null) {
                if (rootView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
        }
        // Any earlier request is disposed before a new one is made, so repeated view creation
        // keeps at most one subscription. The host must be a BaseActivity for the cast, and errors
        // go to Functions.ERROR_CONSUMER.
        RxUtils.dispose(permissionDisposable);
        permissionDisposable = PermissionRequester.request((BaseActivity) getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PickPhotoResultConsumer(this), Functions.ERROR_CONSUMER);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the subscriptions are released here; rootView and the adapter survive, so the next
        // onCreateView reuses them and starts a fresh permission request.
        RxUtils.dispose(albumDisposable);
        RxUtils.dispose(permissionDisposable);
        RxUtils.dispose(cameraDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the adapter is empty, so returning to an already filled grid does not
        // start another load.
        if (photoAdapter != null && photoAdapter.getItemCount() <= 0) {
            photoAdapter.startLoad(null);
        }
    }

    /**
     * Requires the adapter and title view from onCreateView. It switches the album, refreshes the
     * button for the current selection and reloads the grid.
     */
    public void setAlbum(SortableMediaEntry album) {
        photoAdapter.setAlbum(album);
        mTitleTv.setText(album.getName());
        updateConfirmButton();
        photoAdapter.startLoad(null);
    }


    /**
     * Copies the adapter list so that removing the first entry leaves the adapter's data intact.
     * With needsRemoveFirstItem true and entries [x, a, b], the callback gets [a, b] plus the
     * unchanged selection. Nothing happens when mCallback is null.
     */
    private void notifyCallback(MediaItem cameraItem, boolean needsRemoveFirstItem) {
        List<MediaItem> allPhotos = new ArrayList<>();
        allPhotos.addAll(photoAdapter.getList());
        if (allPhotos.size() > 0 && needsRemoveFirstItem) {
            allPhotos.remove(0);
        }
        if (mCallback != null) {
            mCallback.onPhotosPicked(allPhotos, photoAdapter.getSelectedItems(), cameraItem);
        }
    }

    public interface PhotoPickCallback {
        void onPhotosPicked(List<MediaItem> allPhotos, List<MediaItem> selectedPhotos, MediaItem item);
    }


    public interface PhotoSendListener {
        void send(List<MediaItem> allPhotos, int code);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PickPhotoFragmentBinding((MessagePickPhotoFragment) target, source);
    }

    public static PhotoSendListener getPickListener(MessagePickPhotoFragment fragment) {
        return fragment.sendListener;
    }

    /** Opens the full-screen pager on {@code item}; the camera cell is left out of its photos. */
    public static void previewItem(MessagePickPhotoFragment fragment, MediaItem item, boolean cameraEnabled) {
        fragment.notifyCallback(item, cameraEnabled);
    }

    /**
     * Bridge for outside listeners to refresh the confirm button after the selection changes,
     * since updateConfirmButton is private.
     */
    public static void onSelectionChanged(MessagePickPhotoFragment fragment) {
        fragment.updateConfirmButton();
    }

    public static Disposable getCameraDisposable(MessagePickPhotoFragment fragment) {
        return fragment.cameraDisposable;
    }

    public static void setCameraDisposable(MessagePickPhotoFragment fragment, Disposable disposable) {
        fragment.cameraDisposable = disposable;
    }
}
