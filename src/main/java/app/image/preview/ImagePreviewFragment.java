/*
 * One page of an image preview, showing the first URL of a ThumbnailInfo in a zoomable
 * BigImageView with tips on an overlay view. newInstance packs the page position, the starting
 * position and the thumbnail into arguments, and onCreate unpacks them. onCreateView wires the
 * image view to this package's listener and callback classes, and onViewCreated starts the load. A
 * long press saves the image to the public DCIM folder and a tap closes the activity. Only the
 * page whose position equals the starting one resumes the postponed shared-element transition.
 */
package app.image.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.view.BigImageView;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.init.module.ImageManagerInitModule;
import com.kuaishou.athena.model.ThumbnailInfo;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.download.DownloadTask;

import app.CollectionUtils;
import app.base.BaseFragment;
import app.download.DownloadAdapter;
import app.image.ImageDownloader;
import app.image.loader.ImageViewFactory;

import org.parceler.Parcels;

public class ImagePreviewFragment extends BaseFragment {
    static class SaveImageDownloadListener extends DownloadAdapter {
        public String directory;
        public String fileName;

        /**
         * directory and fileName are joined with no separator between them, so fileName must begin
         * with one, as the "/article" names from saveImageToAlbum do.
         */
        public SaveImageDownloadListener(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
        }

        @Override
        public void onError(DownloadTask task, Throwable error) {
            ToastUtil.showToast(KwaiApp.theApp.getString(R.string.nah));
        }

        @Override
        public void onCompleted(DownloadTask task) {
            ToastUtil.showToast(KwaiApp.theApp.getString(R.string.oah));
            // Lets the media scanner pick up the saved file.
            KwaiApp.theApp.sendBroadcast(
                    new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + directory + fileName)));
        }
    }

    /**
     * These are the argument keys written by newInstance. onCreate reads the same strings as
     * literals, so a change to one must be made in both places.
     */
    public static final String KEY_ALBUM_IMAGE_POSITION = "arg_album_image_position";

    public static final String KEY_IMAGE_ITEM_URL = "arg_image_item_url";

    public static final String KEY_STARTING_ALBUM_IMAGE_POSITION = "arg_starting_album_image_position";

    /**
     * Stopped and released in onDestroyView so it does not keep running after the view is gone.
     */
    public Animatable animatable;

    /**
     * The transition name of this page is derived from this position. It is also compared with
     * startingPosition to decide which page resumes the shared-element transition.
     */
    public int imagePosition;

    public ThumbnailInfo mThumbnail;

    /**
     * Resumes the postponed transition both when the image is set and when loading fails, so a
     * failed load does not leave the transition postponed.
     */
    public final BaseControllerListener<ImageInfo> postponedListener = new PostponedTransitionListener(this);

    public BigImageView bigImageView;

    public View overlayView;

    public int startingPosition;

    /**
     * Static accessors through which this package's callback and listener classes read the
     * fragment's views and thumbnail.
     */
    public static View getOverlayView(ImagePreviewFragment fragment) {
        return fragment.overlayView;
    }

    public static BigImageView getBigImageView(ImagePreviewFragment fragment) {
        return fragment.bigImageView;
    }

    public static ThumbnailInfo getThumbnail(ImagePreviewFragment fragment) {
        return fragment.mThumbnail;
    }

    private void saveImageToAlbum() {
        // When there are no URLs at all the method returns with no toast. A first URL that is
        // empty shows the failure string instead.
        if (CollectionUtils.isEmpty(this.mThumbnail.mUrls)) {
            return;
        }
        String url = this.mThumbnail.mUrls.get(0).mUrl;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(KwaiApp.theApp.getString(R.string.nah));
            return;
        }

        String destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

        // The name is a hash of the URL, so saving the same image twice targets the same file. For
        // example, a hash of 42 gives the jpg target "<DCIM>/article42.jpg".
        String fileName = "/article" + com.facebook.common.util.HashCodeUtil.hashCode(url);
        ImageRequest request = ImageRequest.fromUri(url);
        String targetPath = destinationDir + fileName + ".jpg";
        // The callback receives the directory and the base name separately and builds its own path
        // with a .gif suffix once a URL is reported.
        ImageDownloader.download(KwaiApp.theApp, request, targetPath,
                new ImageDownloadCallback(this, fileName, destinationDir));
    }

    @Override
    public void dispatchInvisible(boolean keepStatus) {
        super.dispatchInvisible(keepStatus);
        // Resets the zoom when the page is hidden, except while the activity is finishing or
        // already detached.
        if (!(this.bigImageView.getSSIV() == null || getActivity() == null || getActivity().isFinishing())) {
            this.bigImageView.getSSIV().resetScaleAndCenter();
        }
    }

    @Override
    public void dispatchVisible(boolean keepStatus) {
        super.dispatchVisible(keepStatus);
        // Resets the zoom again when the page is shown, so the page is entered at its default
        // scale whenever the scale view exists.
        if (!(this.bigImageView.getSSIV() == null)) {
            this.bigImageView.getSSIV().resetScaleAndCenter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent key reads as 0. If both keys are missing, startingPosition and imagePosition
        // are both 0, and this page would resume the transition.
        this.startingPosition = getArguments().getInt("arg_starting_album_image_position");
        this.imagePosition = getArguments().getInt("arg_album_image_position");
        this.mThumbnail = (ThumbnailInfo) Parcels.unwrap(getArguments().getParcelable("arg_image_item_url"));
    }

    @Override
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ImageManagerInitModule.awaitInit();
        View view = inflater.inflate(R.layout.bWg, container, false);
        this.bigImageView = (BigImageView) view.findViewById(com.kwai.lib.R.id.image);
        this.overlayView = view.findViewById(R.id.BLg);
        // The name comes from imagePosition through ImagePreviewHelper.getTransitionName, the same
        // function that ImageSharedElementCallback uses, so both sides agree on the name for a
        // given position.
        ViewCompat.setTransitionName(this.bigImageView, ImagePreviewHelper.getTransitionName(this.imagePosition));
        this.bigImageView = (BigImageView) view.findViewById(com.kwai.lib.R.id.image);
        // Each listener attached here holds this fragment and reads its fields only when it fires.
        this.bigImageView.setImageViewFactory(new ImageViewFactory());
        this.bigImageView.setImageSaveCallback(new ImageSaveToastCallback(this));
        this.bigImageView.setOnClickListener(new BackClickListener(this));
        this.bigImageView.setOnLongClickListener(new ImageLongClickListener(this));
        this.bigImageView.setImageLoaderCallback(new ImageLoaderCallback(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.animatable != null) {
            this.animatable.stop();
            this.animatable = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first URL only when the view holds no image file yet and the thumbnail has at
        // least one URL; otherwise no request is made.
        if (this.bigImageView.getCurrentImageFile() == null && mThumbnail != null && !CollectionUtils.isEmpty(mThumbnail.mUrls)) {
            bigImageView.showImage(Uri.parse(this.mThumbnail.mUrls.get(0).mUrl));
        }
    }

    // Only the page the shared-element transition started from resumes it.
    @Override
    public void startPostponedEnterTransition() {
        if (this.imagePosition == this.startingPosition) {
            // The pre-draw listener waits until the image view is about to draw before it resumes
            // the transition, so the transition starts from a laid-out view.
            this.bigImageView.getViewTreeObserver().addOnPreDrawListener(new TransitionPreDrawListener(this));
        }
    }

    @Nullable
    public View findVisibleImageView() {
        // Returns the image view while any part of it is on screen, and null once it is out of
        // view. The fragment must be attached here, because getActivity is dereferenced.
        if (isViewVisible(getActivity().getWindow().getDecorView(), this.bigImageView)) {
            return this.bigImageView;
        }
        return null;
    }

    public static ImagePreviewFragment newInstance(int position, int startingPosition, ThumbnailInfo thumbnail) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ALBUM_IMAGE_POSITION, position);
        arguments.putInt(KEY_STARTING_ALBUM_IMAGE_POSITION, startingPosition);
        // The thumbnail is wrapped with Parceler so that onCreate can unwrap it from the same key.
        arguments.putParcelable(KEY_IMAGE_ITEM_URL, Parcels.wrap(thumbnail));
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * True when any part of view is visible. The Rect is passed to getLocalVisibleRect, which
     * writes the visible region into it.
     */
    public static boolean isViewVisible(@NonNull View container, @NonNull View view) {
        Rect rect = new Rect();
        container.getHitRect(rect);
        return view.getLocalVisibleRect(rect);
    }

    /**
     * Static entry point that lets ImageLongClickListener reach the private save method.
     */
    public static void onImageLongClick(ImagePreviewFragment fragment) {
        fragment.saveImageToAlbum();
    }
}
