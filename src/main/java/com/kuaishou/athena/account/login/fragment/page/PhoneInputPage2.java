/*
 * Combines phone entry, SMS-code request with a 60-second countdown, and code submission on one
 * abstract page. The send button checks the phone, asks the server for a code, and on success
 * starts a countdown that keeps the button disabled and relabelled. The next button saves the
 * phone into the shared LoginData and calls submit, which hands the entered data to the subclass's
 * requestSms. bind sets the country code and, for an already-known 11-digit phone, locks the field
 * and triggers a send at once. The handler posts countdown steps on the main looper, and static
 * accessors expose state to the separate listener classes.
 */
package com.kuaishou.athena.account.login.fragment.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;

import app.common.util.RequestGuard;
import app.client.module.account.login.api.ApiProvider;
import app.client.module.account.login.model.LoginData;
import app.client.module.account.login.model.PageCallback;
import app.client.module.account.login.fragment.page.CountdownRunnable;
import app.client.module.account.login.fragment.page.BasePage;
import app.client.module.account.login.fragment.page.PhoneInputPage2Binder;
import app.client.module.account.login.fragment.page.PhoneTextWatcher;
import app.client.module.account.login.fragment.page.PhoneEditorActionListener;
import app.client.module.account.login.fragment.page.SmsTextWatcher;
import app.client.module.account.login.fragment.page.SmsEditorActionListener;
import app.client.module.account.login.fragment.page.UserContractSpan;
import app.client.module.account.login.LoginUtils;
import app.client.module.log.LogHelper;
import app.client.module.utils.ErrorLogger;
import app.client.module.utils.LoadingTransformer;

import io.reactivex.Observable;

/**
 * Subclasses supply requestSms, which does the actual code verification or binding.
 */
public abstract class PhoneInputPage2 extends BasePage<LoginData> implements ViewBindingProvider {
  @BindView(R.id.Kvg)
  public TextView userContract;
  @BindView(R.id.Esg)
  public TextView subTitle;

  @BindView(R.id.Wqg)
  public TextView phoneInput;
  @BindView(R.id.Xqg)
  public View phoneHint;
  @BindView(R.id.Crg)
  public View removePhone;
  @BindView(R.id.ssg)
  public TextView smsInput;
  @BindView(R.id.usg)
  public View smsHint;
  @BindView(R.id.send)
  public TextView send;
  @BindView(R.id.next)
  public View next;

  public Fragment fragment;
  public int pageType;
  public boolean isRebind;
  public LoginData data;

  public Handler handler = new Handler(Looper.getMainLooper());
  public RequestGuard requestGuard = new RequestGuard();

  /**
   * Picks between the two country codes written by bind and onRegionChecked.
   */
  public boolean useOverseasCode = false;

  public PhoneInputPage2(Fragment fragment, int pageType) {
    super(fragment.getActivity(), R.layout.zwg);
    this.fragment = fragment;
    this.pageType = pageType;
    this.isRebind = false;
  }

  public PhoneInputPage2(Fragment fragment, int pageType, boolean isRebind) {
    super(fragment.getActivity(), R.layout.zwg);
    this.fragment = fragment;
    this.pageType = pageType;
    this.isRebind = isRebind;
  }

  // Accessors used by the page's listener classes
  public static LoginData getData(PhoneInputPage2 page) {
    return page.data;
  }

  public static int getPageType(PhoneInputPage2 page) {
    return page.pageType;
  }

  public static Handler getHandler(PhoneInputPage2 page) {
    return page.handler;
  }

  public static void applySendText(PhoneInputPage2 page, long diff, boolean finish, boolean instant) {
    page.updateSendText(diff, finish, instant);
  }

  public static void enableSend(PhoneInputPage2 page, boolean enabled) {
    page.send.setEnabled(enabled);
  }

  @Override
  public void onBind() {
    SpannableStringBuilder ssb = new SpannableStringBuilder("点击确定代表你已阅读并同意");
    ssb.append("《用户服务协议》");
    // The prefix is 13 characters long and the bracketed title is 8, so span 13..21 covers exactly
    // the title.
    ssb.setSpan(new UserContractSpan(this), 13, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    userContract.setText(ssb);
    userContract.setMovementMethod(LinkMovementMethod.getInstance());

    // The contract notice shows only for page types 1055 and 130.
    if (pageType == 1055 || pageType == 130) {
      userContract.setVisibility(View.VISIBLE);
    } else {
      userContract.setVisibility(View.GONE);
    }

    // Phone capped at 11 characters and the SMS code at 4.
    phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    smsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    switch (pageType) {
      case 1055:
        subTitle.setText("绑定手机号");
        break;
      case 1058:
        subTitle.setText(isRebind ? "更改手机号" : "绑定手机号");
        break;
      case 130:
        subTitle.setText("更改手机号");
        break;
    }
    // Each hint shows only while its field is empty.
    phoneHint.setVisibility(TextUtils.isEmpty(phoneInput.getText()) ? View.VISIBLE : View.INVISIBLE);
    smsHint.setVisibility(!TextUtils.isEmpty(smsInput.getText()) ? View.INVISIBLE : View.VISIBLE);
    phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
    phoneInput.setOnEditorActionListener(new PhoneEditorActionListener(this));
    smsInput.addTextChangedListener(new SmsTextWatcher(this));
    smsInput.setOnEditorActionListener(new SmsEditorActionListener(this));
    removePhone.setOnClickListener(e -> phoneInput.setText(""));
    send.setOnClickListener(e -> {
      // Ignores clicks while a request is in flight, before bind has supplied data, or when no
      // onNext is set.
      if (onNext == null || requestGuard.isBusy() || data == null) {
        return;
      }

      // Disabled at once so a double tap cannot send twice; every failure path below turns it back
      // on.
      send.setEnabled(false);
      data.obtain(pageType).phone = phoneInput.getText().toString();
      // logSendCode can throw AccountException, which counts as a rejected phone: its message is
      // shown and no request goes out.
      try {
        LoginUtils.logSendCode(data.obtain(pageType).phone, data.obtain(pageType).countryCode);
      } catch (AccountException e2) {
        ToastUtil.showToast(e2.getMessage());
        setSendEnabled(true);
        return;
      }
      Bundle param = new Bundle();
      param.putString("click_area", "get_code");
      LogHelper.logEvent("FUNCTION_BUTTON", param);

      ApiProvider.getAccountApi()
          .sendSmsCode(pageType, data.obtain(pageType).phone, data.obtain(pageType).countryCode, false)
          .subscribe(rsp -> {
                    // Only a successful send starts the countdown; on failure the button is
                    // enabled again.
                    startCountdown(false);
                    Bundle paramResult = new Bundle();
                    paramResult.putString("result", "success");
                    paramResult.putString("type", false ? "tel" : "text");
                    LogHelper.logEvent("CODE_RESULT", paramResult);
                  }, err -> {
                    if (send != null) {
                      send.setEnabled(true);
                    }
                    Bundle paramResult = new Bundle();
                    paramResult.putString("result", err.getMessage());
                    paramResult.putString("type", false ? "tel" : "text");
                    LogHelper.logEvent("CODE_RESULT", paramResult);
                    // Result code 100110071 gets its own fixed toast; any other error goes to
                    // ErrorLogger.
                    if (err instanceof AccountException
                        && ((AccountException) err).result == 100110071L) {
                      ToastUtil.showToast("请输入有效手机号");
                    } else {
                      ErrorLogger.log(err, "");
                    }
                  }
          );
    });

    next.setOnClickListener(e -> {
      // Copies the typed phone even when onNext is missing, so data always holds the latest input.
      if (data != null) {
        data.obtain(pageType).phone = phoneInput.getText().toString();
      }
      if (onNext != null) {
        LogHelper.logAction("LOG_IN_TEL");
        // LoadingTransformer shows a loading state around the request.
        submit().compose(new LoadingTransformer<>(context, null))
            .subscribe(onNext, onError);
      }
    });
  }

  @Override
  public Observable<Boolean> submit() {
    // Checks run at subscription; an exception thrown by requestSms inside flatMap becomes an
    // onError.
    return Observable.just(this).flatMap(p -> {
      if (data == null || requestGuard.isBusy()) {
        return Observable.error(new LocalException(LocalException.Type.CANCEL));
      }
      LoginUtils.logSmsSubmit(smsInput.getText().toString());
      return requestSms(data);
    });
  }

  public abstract Observable<Boolean> requestSms(LoginData data2) throws Exception;

  @Override
  public void bind(PageCallback<LoginData> pageCallback,
                   LoginData data,
                   boolean withView) {
    // data must be set before performClick below, since the send listener returns early when data
    // is null.
    this.data = data;
    if (withView) {
      data.obtain(pageType).countryCode = useOverseasCode ? "+1264" : "+86";
      // A phone that is already known and 11 characters long gets locked in, and a code is
      // requested right away through the listener set in onBind.
      if (!TextUtils.isEmpty(data.obtain(pageType).phone) && data.obtain(pageType).phone.length() == 11) {
        phoneInput.setText(data.obtain(pageType).phone);
        phoneInput.setEnabled(false);
        send.performClick();
      }
    }
  }

  private void startCountdown(boolean instant) {
    LoginData data = this.data;
    if (data == null) {
      return;
    }

    long now = System.currentTimeMillis();
    // A countdown already running keeps its end time; only an expired one is pushed to now +
    // 60000.
    if (data.obtain(pageType).nextSendTime < now) {
      data.obtain(pageType).nextSendTime = now + 60 * 1000;
    }
    data.obtain(pageType).sendEnabled = instant;
    // The label always starts at the full 60000 ms, shown as Math.round(60000 / 1000f) = 60
    // seconds; the posted runnable handles later steps.
    long diff = 60 * 1000;
    updateSendText(diff, false, instant);
    handler.postDelayed(new CountdownRunnable(this, data), 1000);
  }

  private void setSendEnabled(boolean enabled) {
    send.setEnabled(enabled);
  }

  private void updateSendText(long diff, boolean finish, boolean instant) {
    // For example diff = 59400 gives Math.round(59.4) = 59 seconds, while finish or instant shows
    // the plain label.
    final String sendTxt = (finish || instant) ? "获取验证码"
        : "重新获取 " + (Math.round(diff / 1000f)) + "s";
    if (send != null) {
      send.setText(sendTxt);
      // The button is enabled only when finish is true, so it stays disabled during a countdown.
      send.setEnabled(finish);
    }
  }

  private void onRegionChecked(CompoundButton button, boolean checked) {
    // Also updates the code in data, if bound, so the next send uses the new region.
    useOverseasCode = checked;
    if (data != null) {
      data.obtain(pageType).countryCode = useOverseasCode ? "+1264" : "+86";
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new PhoneInputPage2Binder((PhoneInputPage2) target, source);
  }
}
