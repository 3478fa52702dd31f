/*
 * Shows the about row. Its presenter fills in the app name and a "v"-prefixed version string, and
 * routes taps on the name to a LogExportClickListener, which works through the static click-count
 * accessors. View fields are bound by the AboutPresenterBinder that getBinder returns.
 */
package com.kuaishou.athena.business.settings.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.telemetry.Telemetry;
import app.feed.presenter.TrackedPresenter;
import app.settings.entry.AboutPresenterBinder;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.LogExportClickListener;
import app.helper.StringUtils2;

public class AboutEntry extends EntryBasePresenter {
  @Nullable
  @Override
  public TrackedPresenter createPresenter() {
    return new AboutPresenter();
  }

  @Override
  public int getLayout() {
    return R.layout.wZg;
  }

  public static class AboutPresenter extends TrackedPresenter implements ViewBindingProvider {

    @BindView(R.id.app_name)
    public TextView appNameView;
    @BindView(R.id.FBg)
    public TextView appVersionView;
    @BindView(R.id.Yog)
    public View appIconView;
    /**
     * Starts at 0 for each new presenter and changes only through the static accessors below.
     */
    public int clickCount = 0;

    // Accessors used by LogExportClickListener.
    public static void incrementClickCount(AboutPresenter presenter) {
      presenter.clickCount++;
    }

    public static int getClickCount(AboutPresenter presenter) {
      return presenter.clickCount;
    }

    public static void setClickCount(AboutPresenter presenter, int count) {
      presenter.clickCount = count;
    }

    @Override
    public void onBind() {
      // Each view is filled only if it was bound, so a layout lacking one of them is skipped
      // rather than crashing.
      if (appNameView != null) {
        appNameView.setText(appNameView.getResources().getString(R.string.app_name));

        appNameView.setOnClickListener(new LogExportClickListener(this));
      }
      if (appVersionView != null) {
        // With a version of 1.2.3 this shows "v1.2.3".
        appVersionView.setText(StringUtils2.newBuilder("v").append(KwaiApp.VERSION).toString());
      }
    }


    public static void openAboutPage(View v) {
      Telemetry.operator.open(v.getContext());
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
      return new AboutPresenterBinder((AboutPresenter) target, view);
    }
  }
}
