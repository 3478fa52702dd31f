/*
 * Full-screen web dialog built on WebViewActivity that shows a view supplied by WebDialogManager
 * for a URL instead of loading the URL itself. start builds the intent with swipe-back off,
 * immersive mode and a hidden title, stores the raw URL as an extra, and fades in. onCreate reads
 * that extra before calling super.onCreate, so rawUrl is set for whatever the base class's
 * creation step invokes. initViews swaps the base web view for the manager's view at the same
 * child position, and initData hides the loading view and shows the result.
 */
package com.kuaishou.athena.business.promoting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.webdialog.WebDialogManager;
import app.util2.StatusBarUtil;

public class PromotingWebDialogActivity
  extends WebViewActivity
{
  public static final String EXTRA_RAW_URL = "extra_raw_url";
  public String rawUrl;
  
  public static void start(Context context, String url)
  {
    // A null or empty URL starts nothing.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Intent intent = newBuilder(context, url).setSwipeBack(false).setImmersive(true).setHideTitle(true).buildIntent();
    // Points the built intent at this class and adds the raw URL under the key that onCreate reads
    // back.
    intent.setComponent(new ComponentName(context, PromotingWebDialogActivity.class));
    intent.putExtra("extra_raw_url", url);
    // context must be a BaseActivity, because it is cast on the next line to apply the fade
    // transition.
    context.startActivity(intent);
    ((BaseActivity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
  
  @Override
  public void initData()
  {
    View view = root;
    if (view != null)
    {
      // The background is changed and the status bar made transparent only when the base root view
      // exists.
      view.setBackgroundColor(16777215);
      StatusBarUtil.setTransparent(this);
    }
    view = loadingView;
    if (view != null) {
      view.setVisibility(View.GONE);
    }
    mWebView.show();
  }
  
  @Override
  public void initViews()
  {
    FrameLayout oldWebView = mWebView;
    if (oldWebView != null)
    {
      // Replace the default web view with the one for the raw url, at the same position
      ViewGroup parent = (ViewGroup)oldWebView.getParent();
      int webViewIndex = 0;
      int j = 0;
      int foundIndex = webViewIndex;
      for (;;)
      {
        // webViewIndex keeps the old web view's child index so the replacement takes its place in
        // the sibling order; it stays 0 if not found.
        webViewIndex = foundIndex;
        if (j >= parent.getChildCount()) {
          break;
        }
        if (parent.getChildAt(j) == mWebView)
        {
          foundIndex = j;
          webViewIndex = foundIndex;
          break;
        }
        j += 1;
      }
      // If attachView returns null, the old view is still removed, nothing is added and mWebView
      // stays null.
      parent.removeView(mWebView);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      mWebView = WebDialogManager.getInstance().attachView(rawUrl, this);
      FrameLayout webView = mWebView;
      if (webView != null)
      {
        // Reusing R.id.web_view lets lookups by that id find the replacement.
        webView.setId(R.id.web_view);
        parent.addView(mWebView, webViewIndex, layoutParams);
      }
    }
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // Applies the same fade pair when closing as start does when opening.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    rawUrl = IntentExtras.getString(getIntent(), "extra_raw_url");
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public boolean shouldLoadUrl()
  {
    // Always false; the content shown is the view attached in initViews for rawUrl.
    return false;
  }
}
