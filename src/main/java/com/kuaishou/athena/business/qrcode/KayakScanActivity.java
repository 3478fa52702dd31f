package com.kuaishou.athena.business.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
  public static final String MMU_MODEL_NAME = "mmu_model";
  public static final String MODELS_DIR = "models";
  public final String[] REQUIRED_PERMISSIONS = { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };
  public static final String QRCODE_MODEL_NAME = "qrcode_model";
  public List<String> pendingPermissions = new ArrayList();
  
  @SuppressLint({"CheckResult"})
  private void downloadModels()
  {
    // Computed on the calling thread; getExternalCacheDir can return null, in which case this
    // throws before any copy starts.
    final String str = getMmuModelPath();
    ThreadPool.execute(new Runnable()
    {
      @Override
      public void run()
      {
        // The asset copy runs off the main thread, so the models may still be copying when
        // scanning begins.
        AssetCopier.copyAssets(KayakScanActivity.this, "models", str);
      }
    });
  }
  
  private String getMmuModelPath()
  {
    File localFile = getApplicationContext().getExternalCacheDir();
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(localFile.getAbsolutePath());
    return StringUtils2.appendTwoStrings(localStringBuilder, File.separator, "mmu_model");
  }
  
  private void requestPermission()
  {
    // Rebuilt on each call so only permissions still not granted are requested.
    pendingPermissions.clear();
    String[] localObject = REQUIRED_PERMISSIONS;
    int j = localObject.length;
    int i = 0;
    while (i < j)
    {
      String str = localObject[i];
      // Zero is PackageManager.PERMISSION_GRANTED.
      if (ContextCompat.checkSelfPermission(this, str) != 0) {
        pendingPermissions.add(str);
      }
      i += 1;
    }
    if (pendingPermissions.isEmpty()) {
      downloadModels();
    } else {
      ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 2);
    }
  }
  
  public static void start(@NonNull Context paramContext)
  {
    paramContext.startActivity(new Intent(paramContext, KayakScanActivity.class));
  }
  
  @Override
  public void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (getWindow() != null) {
      // The screen stays awake while scanning.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    setContentView(R.layout.activity_kayak_scan);
    StatusBarUtil.setColor(this, 0, null);
    StatusBarUtil.setLightStatusBar(this);
    requestPermission();
    // Checks for an existing fragment so recreation after a configuration change does not add a
    // second scanner.
    if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof QrCodeFragment)) {
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new QrCodeFragment()).commitAllowingStateLoss();
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    List localList = pendingPermissions;
    if (localList != null) {
      localList.clear();
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int paramInt, @NonNull String[] paramArrayOfString, @NonNull int[] paramArrayOfInt)
  {
    if (paramInt == 2)
    {
      int j = 1;
      int i = 0;
      while (i < paramArrayOfInt.length)
      {
        if (paramArrayOfInt[i] != 0)
        {
          j = 0;
          // The error is reported only when a rationale may be shown; a permanent denial passes
          // silently and the models are not copied.
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, paramArrayOfString[i]))
          {
            QrScanner.ScanCallback localScanCallback = app.qrcode.QrScanner.get().getCallback();
            if (localScanCallback != null) {
              localScanCallback.onError(getResources().getString(R.string.permission_denied));
            }
          }
        }
        i += 1;
      }
      // The models are copied only if every requested permission was granted.
      if (j != 0) {
        downloadModels();
      }
    }
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
  }
}
