/*
 * Hosts a camera QR scan screen: it inflates the layout, binds the views, positions the scan box,
 * mask and hint, and starts the scanner half a second later. Decode events arrive through
 * QrCodeCallback, which reaches the private UI helpers through the public static entry points at
 * the bottom. The result callback is read from the QrScanner singleton in onCreate. The sound pool
 * and scan view are released in onDestroyView, and the callback is cleared there.
 */
package app.qrcode;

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

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kwai.sdk.kbar.core.QRCodeView;
import com.kwai.sdk.kbar.zxing.ZXingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.u.n.qrscan.QrScanner.ScanCallback;
import i.u.n.qrscan.ScanUtils;

import app.base.BaseFragment;

import java.io.File;

public class QrCodeFragment extends BaseFragment {

  /**
   * Lower bound in pixels for the scan box top offset, used when the computed position would sit
   * too close to the top of the screen.
   */
  private static final int MIN_TOP_OFFSET = 150;
  private static final String ERROR_TEXT = "扫描失败";
  private static final String TAG = "KwaiPassport_QRCode";
  private ScanCallback mCallback;
  private ZXingView scanView;
  private RelativeLayout errorView;
  private CheckBox lightSwitch;
  private View maskView;
  private TextView hintView;
  private TextView titleView;

  private SoundPool soundPool;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the callback saved by the last QrScanner.start call; it can be null, and
    // QrCodeCallback checks it before each use.
    this.mCallback = QrScanner.get().getCallback();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.k_passport_activity_bind_success, container, false);
    initViews(root);
    // getModelPath gives null when no usable model file exists, and that null is passed to the
    // scan view as it is.
    scanView.setModelPath(getModelPath());
    // The delegate holds this fragment and calls back through the static accessors below.
    scanView.setDelegate(new QrCodeCallback(this));
    // Scanning starts 500 ms after inflation; the scan view is made visible only at that point,
    // and any exception from startScan is swallowed.
    root.postDelayed(
        () -> {
          // Left within the delay: the view is gone, so the scanner is not started.
          if (getView() == null) {
            return;
          }
          scanView.setVisibility(View.VISIBLE);
          try {
            scanView.startScan();
          } catch (Exception ignored) {
          }
        }, 500);
    return root;
  }

  @Override
  public void onDestroyView() {
    // Local copies guard against fields that were never set; the sound pool is released before the
    // scan view is torn down.
    SoundPool soundPool = this.soundPool;
    if (soundPool != null) {
      soundPool.release();
    }
    QRCodeView scanView = this.scanView;
    if (scanView != null) {
      scanView.onDestroy();
    }
    // After this, scan events skip reporting because QrCodeCallback checks the callback for null.
    mCallback = null;
    super.onDestroyView();
  }

  /**
   * The back button and the error layout are optional and get click listeners only if found. The
   * error layout is the same view as errorView, so tapping the result panel restarts scanning.
   */
  private void initViews(@NonNull View root) {
    titleView = root.findViewById(R.id.k_passport_bind_success_text);
    hintView = root.findViewById(R.id.k_passport_hint_text);
    maskView = root.findViewById(R.id.k_paasport_mask_view);
    lightSwitch = root.findViewById(R.id.k_passport_flash_btn);
    errorView = root.findViewById(R.id.k_passport_scan_error_layout);
    scanView = root.findViewById(R.id.k_passport_zxingview);

    View.OnClickListener onBackClickListener = v -> closeActivity();
    View backBtn = root.findViewById(R.id.back_btn);
    if (backBtn != null) {
      backBtn.setOnClickListener(onBackClickListener);
    }

    View.OnClickListener onErrorClickListener = v -> resetScan();
    View errorLayout = root.findViewById(R.id.k_passport_scan_error_layout);
    if (errorLayout != null) {
      errorLayout.setOnClickListener(onErrorClickListener);
    }

    adjustScanLayout();
  }

  /**
   * Builds <external cache dir>/mmu_model. Returns an empty string when the fragment has no
   * activity or there is no external cache dir. The host activity is cast to BaseActivity.
   */
  private String getCachePath() {
    BaseActivity baseActivity = (BaseActivity) getActivity();
    if (baseActivity == null) {
      return "";
    }
    Context context = baseActivity.getApplicationContext();
    File externalDir = context.getExternalCacheDir();
    if (externalDir == null) {
      return "";
    }
    return externalDir.getAbsolutePath() + File.separator + "mmu_model";
  }

  /**
   * 获取模型的存储目录
   *
   * @return 模型的存储目录
   */
  private String getModelPath() {
    String src = getCachePath() + File.separator + "qrcode_model";
    File des = new File(src);
    // The model counts as present only if the file exists, is non-empty and is readable; otherwise
    // null is returned.
    if (!des.exists() || des.length() == 0 || !des.canRead()) {
      return null;
    }
    return src;
  }

  /**
   * Runs when the result panel is tapped: it hides the panel and scans again.
   */
  private void resetScan() {
    errorView.setVisibility(View.GONE);
    scanView.startScan();
  }

  private void closeActivity() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.finish();
  }

  /**
   * 调整扫码框界面，使其居于中间偏上
   */
  private void adjustScanLayout() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    // Places the scan box so its centre sits 20 dp above the 40% line of the screen height.
    // Example: a 2000 px screen, a 600 px box and 20 dp = 60 px give 800 - 300 - 60 = 440; any
    // result under 150 is raised to 150.
    int top = (int) (ScanUtils.getScreenHeight(activity) * 0.4f) - scanView.getScanBoxView()
        .getRectHeight() / 2 - ScanUtils.dip2px(activity, 20);
    top = Math.max(top, MIN_TOP_OFFSET);
    scanView.getScanBoxView().setTopOffset(top);

    // The mask and hint move only when their layout params support margins: the mask starts at the
    // box top, and the hint starts 13 dp below the box bottom.
    ViewGroup.LayoutParams maskLayoutParams = maskView.getLayoutParams();
    if (maskLayoutParams instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) maskLayoutParams).topMargin = scanView.getScanBoxView()
          .getTopOffset();
      maskView.setLayoutParams(maskLayoutParams);
    }

    ViewGroup.LayoutParams hintLayoutParams = hintView.getLayoutParams();
    if (hintLayoutParams instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) hintLayoutParams).topMargin =
          scanView.getScanBoxView().getTopOffset() + scanView.getScanBoxView().getRectHeight()
              + ScanUtils.dip2px(activity, 13);
      hintView.setLayoutParams(hintLayoutParams);
    }
  }

  /**
   * Creates the pool once with a single stream. Each call loads the beep again and installs a new
   * load listener, which plays the sample as soon as loading completes; load failures are only
   * printed.
   */
  private void loadBeepSound() {
    if (soundPool == null) {
      soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }
    try {
      soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
      soundPool.load(getContext(), R.raw.scan_beep, 0);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示闪灯开关
   */
  private void enableLightSwitch() {
    // The switch appears only when the device reports a flash; checking it turns the flashlight on
    // and unchecking turns it off.
    Context context = getContext();
    if (context == null) {
      return;
    }
    if (ScanUtils.hasFlash(context)) {
      lightSwitch.setVisibility(View.VISIBLE);
      lightSwitch.setOnCheckedChangeListener(
          (buttonView, isChecked) -> {
            if (isChecked) {
              scanView.openFlashlight();
            } else {
              scanView.closeFlashlight();
            }
          });
    }
  }

  /**
   * 不显示闪灯开关
   */
  private void disableLightSwitch() {
    // Removing the listener stops a hidden switch from driving the flashlight.
    lightSwitch.setVisibility(View.GONE);
    lightSwitch.setOnCheckedChangeListener(null);
  }

  /**
   * 显示扫码结果 UI
   */
  private void showError(String description, boolean error) {
    // The text size is set from the 18 dimension first and replaced by the 17 dimension when error
    // is true. Empty or null text shows a placeholder that cannot be selected, which is what
    // onScanError produces by passing null.
    titleView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_18));

    if (TextUtils.isEmpty(description)) {
      titleView.setTextIsSelectable(false);
      titleView.setText(R.string.no_content);
    } else {
      titleView.setTextIsSelectable(true);
      titleView.setText(description);
    }

    if (error) {
      titleView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_17));
    }

    // The panel stays visible until it is tapped, which hides it and restarts scanning.
    if (errorView.getVisibility() != View.VISIBLE) {
      errorView.setVisibility(View.VISIBLE);
    }
  }

  private void toggleLight(boolean isChecked) {
    if (isChecked) {
      scanView.openFlashlight();
    } else {
      scanView.closeFlashlight();
    }
  }

  private void startScan() {
    try {
      scanView.startScan();
    } catch (Exception ignored) {
    }
  }

  // 供扫码回调访问的入口
  public static ZXingView getScanView(QrCodeFragment fragment) {
    return fragment.scanView;
  }

  public static void loadSound(QrCodeFragment fragment) {
    fragment.loadBeepSound();
  }

  public static ScanCallback getCallback(QrCodeFragment fragment) {
    return fragment.mCallback;
  }

  public static void showLightSwitch(QrCodeFragment fragment) {
    fragment.enableLightSwitch();
  }

  public static void hideLightSwitch(QrCodeFragment fragment) {
    fragment.disableLightSwitch();
  }

  /**
   * Forwards to showError; a null description shows the placeholder text.
   */
  public static void showResult(QrCodeFragment fragment, String description, boolean error) {
    fragment.showError(description, error);
  }
}
