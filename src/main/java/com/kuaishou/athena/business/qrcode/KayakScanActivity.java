/*
 * Scanning screen that hosts QrCodeFragment and copies bundled scan model assets to external cache
 * storage. onCreate keeps the screen on, styles the status bar, checks the camera and storage
 * permissions, then adds the fragment. When both permissions are already granted, the models are
 * copied at once; otherwise only the missing ones are requested, and the copy runs from
 * onRequestPermissionsResult once every requested one is granted. pendingPermissions holds the
 * missing permissions between the check and the request.
 */
package com.kuaishou.athena.business.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.qrcode.QrCodeFragment;
import app.util2.StatusBarUtil;
import app.thread.ThreadPool;
import i.u.n.qrscan.AssetCopier;
import i.u.n.qrscan.QrScanner;
import app.helper.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KayakScanActivity
  extends BaseActivity
{
  public static final int PERMISSION_REQUEST_CODE = 2;
  /**
   * Same name as the literal getMmuModelPath uses for the destination directory.
   */
  public static final String MMU_MODEL_NAME = "mmu_model";
  public static final String MODELS_DIR = "models";
  public final String[] REQUIRED_PERMISSIONS = { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };
  public static final String QRCODE_MODEL_NAME = "qrcode_model";
  public List<String> pendingPermissions = new ArrayList();
  
  @SuppressLint({"CheckResult"})
  private void downloadModels()
  {
    // The path is resolved on the calling thread, while the asset copy runs on ThreadPool to keep
    // file work off the caller.
    final String modelPath = getMmuModelPath();
    ThreadPool.execute(new Runnable()
    {
      @Override
      public void run()
      {
        // Copies the "models" asset folder on every call, so each creation with permissions
        // granted repeats the copy.
        AssetCopier.copyAssets(KayakScanActivity.this, "models", modelPath);
      }
    });
  }
  
  private String getMmuModelPath()
  {
    File cacheDir = getApplicationContext().getExternalCacheDir();
    StringBuilder builder = new StringBuilder();
    builder.append(cacheDir.getAbsolutePath());
    // Yields the external cache path followed by the separator and "mmu_model".
    return StringUtils2.appendTwoStrings(builder, File.separator, "mmu_model");
  }
  
  private void requestPermission()
  {
    // Cleared first so repeated calls do not accumulate stale entries.
    pendingPermissions.clear();
    String[] permissions = REQUIRED_PERMISSIONS;
    int count = permissions.length;
    int i = 0;
    while (i < count)
    {
      String permission = permissions[i];
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        pendingPermissions.add(permission);
      }
      i += 1;
    }
    // Only the missing permissions are requested, under request code 2, which
    // onRequestPermissionsResult matches.
    if (pendingPermissions.isEmpty()) {
      downloadModels();
    } else {
      ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), PERMISSION_REQUEST_CODE);
    }
  }
  
  public static void start(@NonNull Context context)
  {
    context.startActivity(new Intent(context, KayakScanActivity.class));
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getWindow() != null) {
      // The screen stays awake while scanning.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    setContentView(R.layout.activity_kayak_scan);
    StatusBarUtil.setColor(this, 0, null);
    StatusBarUtil.setLightStatusBar(this);
    requestPermission();
    // After recreation the fragment manager may already hold the fragment, so a new one is added
    // only when none is present; commitAllowingStateLoss lets the commit go through even after
    // state is saved.
    if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof QrCodeFragment)) {
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new QrCodeFragment()).commitAllowingStateLoss();
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    List pending = pendingPermissions;
    if (pending != null) {
      pending.clear();
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    if (requestCode == PERMISSION_REQUEST_CODE)
    {
      // Used as a flag: 1 until any result is a denial.
      int allGranted = 1;
      int i = 0;
      // An empty grantResults skips the loop and leaves the flag at 1, so the models are still
      // copied.
      while (i < grantResults.length)
      {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
        {
          allGranted = 0;
          // The error is reported through the scanner callback only when the system says a
          // rationale should be shown; other denials pass silently here.
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))
          {
            QrScanner.ScanCallback callback = app.qrcode.QrScanner.get().getCallback();
            if (callback != null) {
              callback.onError(getResources().getString(R.string.permission_denied));
            }
          }
        }
        i += 1;
      }
      if (allGranted != 0) {
        downloadModels();
      }
    }
    // Passed on for every request code, including ones this activity does not handle.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
