/*
 * Hosts the scan screen. onCreate takes the callback stored in the QrScannerImpl singleton, and
 * onCreateView inflates the layout, places the scan box, mask and tip, installs a ScanViewDelegate
 * and starts scanning 500 ms later. Results come back through the delegate, which reaches this
 * fragment's private helpers through the static methods at the end to stop scanning, play a sound,
 * show the text as title and show or hide the flash option. onDestroyView releases the sound pool
 * and scan view and clears the callback, so the delegate's null checks keep later results from
 * reaching the caller.
 */
package i.u.n.qrscan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.kqrcodescanner.R;
import com.kwai.sdk.kbar.zxing.ZXingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * scanFragment承载扫描过程的逻辑
 *
 */

public
class QrScanFragment extends Fragment {
    public static final String TAG = "ScanLogin_QRCode";
    public SoundPool soundPool;
    public TextView   titleView;
    public TextView   tipView;
    public View       maskView;
    public CheckBox   flashCheckBox;
    public RelativeLayout bottomPanel;
    public ZXingView scanView;
    /**
     * 扫描框顶部偏移的最小值
     */
    public static final int minTopOffset = 150;
    /**
     * Text passed to onError by ScanViewDelegate when a scan fails.
     */
    public static final String errorText = "扫描失败";
    /**
     * Folder under the app's external cache; empty string while the fragment has no activity.
     */
    private String getModelDir() {
        Activity activity = getActivity();
        if (activity == null) {
            return "";
        }
        return activity.getApplicationContext().getExternalCacheDir().getAbsolutePath() + File.separator + "mmu_model";
    }
    private String getModelPath(){
        String fileName = getModelDir() + File.separator + "qrcode_model";
        File file = new File(fileName);
        // A missing, zero-length or unreadable file counts as no model, and null is returned.
        if((!file.exists()) || (file.length() == 0) || (!file.canRead())){
            return null;
        }
        return fileName;
    }
    /**
     * Cleared in onDestroyView; ScanViewDelegate checks for null before each call.
     */
    public QrScanner.ScanCallback mCallback;
    /*---------------------------- public camp ----------------------------*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // QrScannerImpl.start stores the callback before launching the scan activity, so start
        // must run first or this is null.
        mCallback = QrScannerImpl.get().getCallback();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sZg, container, false);
        initViews(view);
        // May be null when no usable model file is present.
        scanView.setModelPath(getModelPath());
        scanView.setDelegate(new ScanViewDelegate(this));
        // The scan view is made visible and started 500 ms after creation; any exception from
        // startScan is discarded, leaving the view shown but not scanning.
        view.postDelayed(()->{
            // Left within the delay: the view is gone, so the scanner is not started.
            if (getView() == null) {
                return;
            }
            scanView.setVisibility(View.VISIBLE);
            try{
                scanView.startScan();
            }catch (Exception e){
                //ignore
            }
        }, 500);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Released here but not set to null.
        if (soundPool != null) {
            soundPool.release();
        }
        if (scanView != null) {
            scanView.onDestroy();
        }
        mCallback = null;
        super.onDestroyView();
    }

    /**
     * The listener is removed so that later changes to the hidden box no longer reach the
     * flashlight.
     */
    private void hideFlash() {
        flashCheckBox.setVisibility(View.GONE);
        flashCheckBox.setOnCheckedChangeListener(null);
    }


    private void initViews(@NonNull View view) {
        titleView = (TextView) view.findViewById(R.id.RSg);
        tipView = view.findViewById(R.id.ZLg);
        maskView = view.findViewById(R.id.SSg);
        flashCheckBox = view.findViewById(R.id.FEg);
        bottomPanel = view.findViewById(R.id.TSg);
        scanView = view.findViewById(R.id.rUg);
        // setClickListener skips ids missing from the layout; the second id is the bottom panel,
        // so tapping it hides the panel and scans again.
        ScanUtils.setClickListener(view, v -> finishActivity(), R.id.sIg);
        ScanUtils.setClickListener(view, v -> hideTipAndStop(), R.id.TSg);
        // Runs after the lookups above, since it reads scanView, maskView and tipView.
        layoutScanViews();
    }

    /**
     * 调整扫描框顶部偏移，以及遮罩和提示文字的位置
     */
    private void layoutScanViews() {
        // Returns early without an activity, leaving the scan box at its default offset.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final float scanPosRate = 0.4f;
        int heightPx = ScanUtils.getScreenHeight(activity);
        // The box centre is placed at 40% of screen height, raised by 20 dp and kept at least
        // minTopOffset px; e.g. height 2000 px, box 600 px, density 3: 800 - 300 - 60 = 440,
        // max(440, 150) = 440.
        int topOffset = Math.max(
                (int) (heightPx * scanPosRate) - scanView.getScanBoxView().getRectHeight() / 2 - ScanUtils.dip2px(activity, 20f),
                minTopOffset
        );
        scanView.getScanBoxView().setTopOffset(topOffset);
        ViewGroup.LayoutParams maskLayoutParam = maskView.getLayoutParams();
        // Only margin-based layout params can be shifted; other kinds leave the mask where the
        // layout put it.
        if (maskLayoutParam instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) maskLayoutParam).topMargin = scanView.getScanBoxView().getTopOffset();
            maskView.setLayoutParams(maskLayoutParam);
        }
        ViewGroup.LayoutParams tipTextParam = tipView.getLayoutParams();
        if (tipTextParam instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams textMarginLayoutParam = (ViewGroup.MarginLayoutParams) tipTextParam;
            int top = scanView.getScanBoxView().getTopOffset();
            int bottom = top + scanView.getScanBoxView().getRectHeight();
            // The tip sits 13 dp below the box; with the numbers above, 440 + 600 + 39 = 1079 px.
            textMarginLayoutParam.topMargin = bottom + ScanUtils.dip2px(activity, 13f);
            tipView.setLayoutParams(tipTextParam);
        }

    }


    /**
     * Called on each successful scan: the pool is created once with a single stream, but the
     * sample is loaded again each time and played by SoundLoadListener when loading ends. Any
     * Throwable is printed and swallowed.
     */
    private void initSound() {
        if (soundPool == null)
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        try {
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            soundPool.load(getContext(), R.raw.F_g, 0);
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
        }
    }


    /**
     * The flash box appears only if the device lists the camera-flash feature; checking it turns
     * the flashlight on, unchecking turns it off.
     */
    private void showFlash() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (ScanUtils.hasFlash(context)) {
            flashCheckBox.setVisibility(View.VISIBLE);
            flashCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    scanView.openFlashlight();
                else
                    scanView.closeFlashlight();
                ;
            });
        }
    }

    private void startScanSafely() {
        try{
            scanView.startScan();
        }catch (Exception e){
            //ignore
        }
    }

    private void toggleLight(boolean isChecked) {
        if (isChecked)
            scanView.openFlashlight();
        else
            scanView.closeFlashlight();
        ;
    }

    /**
     * Text size is first set from one dimension and, when byResultReason is true, replaced by
     * another; an empty title falls back to a string resource and is not selectable, while real
     * text is selectable. The bottom panel is shown either way.
     */
    private void setTitle(String title, boolean byResultReason) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.Iog));
        if (TextUtils.isEmpty(title)) {
            titleView.setTextIsSelectable(false);
            titleView.setText(R.string.Mbh);
        } else {
            titleView.setTextIsSelectable(true);
            titleView.setText(title);
        }
        if (byResultReason) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.Hog));
        }
        if (bottomPanel.getVisibility() != View.VISIBLE) {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bottom panel and restarts scanning after a result or error.
     */
    private void hideTipAndStop() {
        bottomPanel.setVisibility(View.GONE);
        scanView.startScan();
    }

    /**
     * Does nothing once the fragment is detached.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * 静态访问方法，供 {@link ScanViewDelegate} 调用
     *
     * @param fragment {@link QrScanFragment}
     */
    public static ZXingView getScanView(QrScanFragment fragment) {
        return fragment.scanView;
    }

    /**
     * These static methods let ScanViewDelegate run this fragment's private helpers on the
     * instance passed in.
     */
    public static void initSoundStatic(QrScanFragment fragment){
        fragment.initSound();
    }

    public static QrScanner.ScanCallback getCallbackOf(QrScanFragment fragment) {
        return fragment.mCallback;
    }

    public static void showFlashOption(QrScanFragment fragment) {
        fragment.showFlash();
    }

    public static void hideFlashOption(QrScanFragment fragment) {
        fragment.hideFlash();
    }

    public static void updateTitle(QrScanFragment fragment, String text, boolean showCustomTitle) {
        fragment.setTitle(text, showCustomTitle);
    }



}
