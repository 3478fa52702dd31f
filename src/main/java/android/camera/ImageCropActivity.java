package android.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.albinmathew.photocrop.cropoverlay.edge.Edge;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.image.KwaiZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.crop.CropBoundsAdapter;
import app.crop.CropLayoutListener;
import app.crop.CropLoadCallback;
import app.gesture.CropBounds;
import app.image.ImageDownloader;
import app.image.loader.ZoomImageControllerListener;

/**
 * Crops an image (the intent's data) to a window of the asked aspect ratio: the image can be
 * moved and zoomed under the window; "Done" cuts the window out (scaled down to outputX x outputY
 * at most), writes it to the EXTRA_OUTPUT file and returns that file's uri as the result's action.
 */
public class ImageCropActivity extends FragmentActivity {
    public static final int CROP_MARGIN_DP = 24;

    public KwaiZoomImageView mImageView;
    public CropOverlay overlay;
    public boolean mInitialized;
    public CropBounds.CropBoundsProvider cropBoundsProvider;
    public int aspectX = 1;
    public int aspectY = 1;
    public int maxWidth;
    public int maxHeight;
    public float scale = 1f;
    public boolean circleCrop;
    public Uri source;
    public Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getData();
        aspectX = Math.max(1, intent.getIntExtra("aspectX", 1));
        aspectY = Math.max(1, intent.getIntExtra("aspectY", 1));
        maxWidth = intent.getIntExtra("outputX", 0);
        maxHeight = intent.getIntExtra("outputY", 0);
        circleCrop = "1".equals(intent.getStringExtra("circleCrop"));
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        cropBoundsProvider = new CropBoundsAdapter(this);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mImageView = new KwaiZoomImageView(this);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = new CropOverlay(this);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(createButtons(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        mImageView.getAttacher().setMinimumScale(1f);
        if (source != null) {
            mImageView.bindUri(source, 0, 0, new ZoomImageControllerListener(mImageView));
        }
        root.addOnLayoutChangeListener(new CropLayoutListener(this));
    }

    private View createButtons() {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(this);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(0xFFFFFFFF);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        TextView done = new TextView(this);
        done.setText(android.R.string.ok);
        done.setTextColor(0xFFFFFFFF);
        done.setGravity(Gravity.CENTER);
        done.setOnClickListener(v -> crop());
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, height, 1f));
        bar.addView(done, new LinearLayout.LayoutParams(0, height, 1f));
        return bar;
    }

    /** Places the crop window: the largest window of the aspect ratio inside the margins, centred. */
    public void init() {
        View root = overlay;
        float margin = CROP_MARGIN_DP * getResources().getDisplayMetrics().density;
        float availableWidth = root.getWidth() - 2 * margin;
        float availableHeight = root.getHeight() - 2 * margin;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        float width = availableWidth;
        float height = width * aspectY / aspectX;
        if (height > availableHeight) {
            height = availableHeight;
            width = height * aspectX / aspectY;
        }
        float left = (root.getWidth() - width) / 2f;
        float top = (root.getHeight() - height) / 2f;
        Edge.LEFT.setCoordinate(left);
        Edge.TOP.setCoordinate(top);
        Edge.RIGHT.setCoordinate(left + width);
        Edge.BOTTOM.setCoordinate(top + height);
        overlay.invalidate();
    }

    /** Loads the image at full size and cuts the window out of it (see CropLoadCallback). */
    public void crop() {
        if (source == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        ImageDownloader.download(ImageRequest.fromUri(source), new CropLoadCallback(this));
    }

    public static CropBounds.CropBoundsProvider getCropBoundsProvider(ImageCropActivity activity) {
        return activity.cropBoundsProvider;
    }

    public static int getMaxWidth(ImageCropActivity activity) {
        return activity.maxWidth;
    }

    public static int getMaxHeight(ImageCropActivity activity) {
        return activity.maxHeight;
    }

    public static float getScale(ImageCropActivity activity) {
        return activity.scale;
    }

    public static void setScale(ImageCropActivity activity, float scale) {
        activity.scale = scale;
    }

    /** Writes the cropped image to the output file (or content uri) and returns with it. */
    public static void onBitmapCropped(ImageCropActivity activity, Bitmap bitmap) {
        Uri target = activity.output != null ? activity.output
                : Uri.fromFile(new File(activity.getCacheDir(), "image_crop" + System.currentTimeMillis() + ".png"));
        boolean saved = false;
        try {
            File file = new File(target.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = ContentResolver.SCHEME_CONTENT.equals(target.getScheme())
                    ? activity.getContentResolver().openOutputStream(target) : new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            saved = false;
        }
        if (saved) {
            activity.setResult(Activity.RESULT_OK, new Intent(target.toString()));
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }

    /** Dims everything outside the crop window and outlines the window (round for circle crops). */
    public static class CropOverlay extends View {
        public final Paint dim = new Paint();
        public final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF window = new RectF();

        public CropOverlay(Context context) {
            super(context);
            dim.setColor(0x99000000);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(0xFFFFFFFF);
            border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            window.set(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(), Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate());
            if (window.isEmpty()) {
                return;
            }
            canvas.drawRect(0, 0, getWidth(), window.top, dim);
            canvas.drawRect(0, window.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, window.top, window.left, window.bottom, dim);
            canvas.drawRect(window.right, window.top, getWidth(), window.bottom, dim);
            if (getContext() instanceof ImageCropActivity && ((ImageCropActivity) getContext()).circleCrop) {
                canvas.drawOval(window, border);
            } else {
                canvas.drawRect(window, border);
            }
        }
    }
}
