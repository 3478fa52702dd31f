/*
 * Shows a row with two text links. On every bind, its presenter attaches a new click listener to
 * each link through ViewClickUtils. Views are bound by ContractViewBinder.
 */
package com.kuaishou.athena.business.settings.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.feed.presenter.TrackedPresenter;
import app.settings.entry.ContractPolicyClickListener;
import app.settings.entry.ContractUserAgreementClickListener;
import app.settings.entry.ContractViewBinder;
import app.settings.entry.EntryBasePresenter;
import app.util2.ViewClickUtils;

public class ContractEntry extends EntryBasePresenter {


  @Nullable
  @Override
  public TrackedPresenter createPresenter() {
    return new ContractPresenter();
  }

  @Override
  public int getLayout() {
    return R.layout.yZg;
  }

  /**
   * A non-static inner class, so each presenter holds a reference to its enclosing ContractEntry.
   */
  public class ContractPresenter extends TrackedPresenter implements ViewBindingProvider {

    @BindView(R.id.yOg)
    public TextView userContractTextView;
    @BindView(R.id.xOg)
    public TextView privacyContractTextView;

    @Override
    public void onBind() {
      // Each listener is built around this presenter.
      ViewClickUtils.bindClick(userContractTextView, new ContractUserAgreementClickListener(this));
      ViewClickUtils.bindClick(privacyContractTextView, new ContractPolicyClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
      return new ContractViewBinder((ContractPresenter) target, view);
    }
  }

}
