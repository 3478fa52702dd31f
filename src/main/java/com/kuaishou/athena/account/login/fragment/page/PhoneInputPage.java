/*
 * Drives the phone-number entry page that asks the server to send an SMS code. onBind sets up the
 * views for the page type, with a prefilled phone for returning phone-account users and SNS
 * entries only on page type 1055. bind stores the shared LoginData and, when the view is wanted,
 * copies the current phone and country code into the entry for this page type. The next button
 * runs submit, which enforces a 60-second gap between sends using nextSendTime in that same
 * LoginData entry.
 */
package com.kuaishou.athena.account.login.fragment.page;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.account.login.model.PhoneAccount;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;

import app.common.util.RequestGuard;
import app.client.module.account.login.api.ApiProvider;
import app.client.module.account.login.model.PageCallback;
import app.client.module.account.login.model.LoginData;
import app.client.module.account.login.fragment.page.BasePage;
import app.client.module.account.login.fragment.page.PhoneInputPageBinder;
import app.client.module.account.login.fragment.page.PhoneInputTextWatcher;
import app.client.module.account.login.fragment.page.CountryCodeTextWatcher;
import app.client.module.account.login.LoginUtils;
import app.client.module.account.login.sns.SnsEntries;

import io.reactivex.Observable;

/**
 * Its bound views are filled through getBinder.
 */
public class PhoneInputPage extends BasePage<LoginData> implements ViewBindingProvider {
  @BindView(R.id.omg)
  public TextView countryCode;
  @BindView(R.id.Wqg)
  public TextView phoneInput;
  @BindView(R.id.next)
  public View button;
  @BindView(R.id.Esg)
  public TextView subTitle;
  @BindView(R.id.ysg)
  public View snsTitle;
  @BindView(R.id.ing)
  public ViewGroup snsEntries;

  public Fragment fragment;
  public int pageType;
  public LoginData data;

  public PageCallback pageCallback;
  public RequestGuard requestGuard = new RequestGuard();

  public PhoneInputPage(Fragment fragment, int pageType) {
    super(fragment.getActivity(), R.layout.ywg);
    this.fragment = fragment;
    this.pageType = pageType;
  }

  // Accessors used by the page's listener classes
  public static LoginData getData(PhoneInputPage page) {
    return page.data;
  }

  public static int getPageType(PhoneInputPage page) {
    return page.pageType;
  }

  @Override
  public void onBind() {
    // Caps input at 11 characters, the same length the prefill check below needs to enable the
    // button.
    phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    // Starts disabled; only the returning-user branch below enables it here.
    button.setEnabled(false);
    switch (pageType) {
      case 1055:
        Account.AccountInfo info = Account.getAccountInfo();
        // Only account type 0 is read as a PhoneAccount, so the cast below depends on this check.
        if (info != null && info.type == 0) {
          subTitle.setText("欢迎回来");
          PhoneAccount account = (PhoneAccount) info.data;
          phoneInput.setText(account.phone);
          button.setEnabled(account.phone != null && account.phone.length() == 11);
          // Puts the cursor after the prefilled number, for example at position 11 for an 11-digit
          // phone.
          if (phoneInput instanceof EditText) {
            ((EditText) phoneInput).setSelection(phoneInput.getText().length());
          }
          countryCode.setText(account.countryCode);
        } else {
          subTitle.setText("手机号登录");
        }
        break;
      case 1058:
        subTitle.setText("绑定手机号");
        break;
      case 130:
        subTitle.setText("输入新手机号");
    }
    // SNS login entries appear only on page type 1055; every other type hides both the title and
    // the container.
    if (pageType == 1055) {
      new SnsEntries(fragment.getActivity())
          .withType(0)
          .show(snsEntries, null);
    } else {
      snsTitle.setVisibility(View.GONE);
      snsEntries.setVisibility(View.GONE);
    }

    phoneInput.addTextChangedListener(new PhoneInputTextWatcher(this));
    countryCode.addTextChangedListener(new CountryCodeTextWatcher(this));
    countryCode.setOnClickListener(e -> {
      // The chosen code goes into countryCode through setText, so the CountryCodeTextWatcher added
      // above sees it too.
      LoginUtils.selectCountryCode((FragmentActivity) countryCode.getContext()).subscribe(countryCode::setText);
    });
    button.setOnClickListener(e -> {
      // With no onNext set, clicks do nothing; otherwise errors from submit, including the CANCEL
      // ones, reach onError.
      if (onNext != null) {
        submit().subscribe(onNext, onError);
      }
    });
  }

  @Override
  public void bind(PageCallback<LoginData> pageCallback,
                   LoginData data,
                   boolean withView) {
    this.data = data;
    this.pageCallback = pageCallback;
    if (withView) {
      // Runs before the two bound text views are read below.
      getView();
      data.obtain(pageType).phone = phoneInput.getText().toString();
      data.obtain(pageType).countryCode = countryCode.getText().toString();
    }
  }

  @Override
  public Observable<Boolean> submit() {
    // Wrapping in just(this).flatMap puts off the guard and timing checks until subscription, so
    // each click checks the state as it is then.
    return Observable.just(this).flatMap(p -> {
      if (data == null || requestGuard.isBusy()) {
        return Observable.error(new LocalException(LocalException.Type.CANCEL));
      }
      LoginUtils.logSendCode(data.obtain(pageType).phone, data.obtain(pageType).countryCode);
      // Rate limit: after a successful send at time t, nextSendTime is t + 60000, so any submit
      // before then shows a toast and cancels without a request.
      if (data.obtain(pageType).nextSendTime > System.currentTimeMillis()) {
        ToastUtil.showToast("不要贪心~60s只能发送一次验证码哦~");
        return Observable.error(new LocalException(LocalException.Type.CANCEL));
      }
      return ApiProvider.getAccountApi()
          .sendSmsCode(pageType, data.obtain(pageType).phone, data.obtain(pageType).countryCode, false)
          .doOnNext(l -> data.obtain(pageType).nextSendTime = System.currentTimeMillis() + 60 * 1000)
          .doOnError(e -> {
            // Only AccountException messages are shown to the user; every error still flows on to
            // the subscriber.
            if (e instanceof AccountException) {
              ToastUtil.showToast(e.getMessage());
            }
          })
          .map(l -> true);
    });
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    // The cast fails unless target is a PhoneInputPage.
    return new PhoneInputPageBinder((PhoneInputPage) target, source);
  }
}
