/*
 * Drives a phone-number screen that either logs in with an SMS code or binds or rebinds a phone
 * within a login flow. onCreate takes the ProcessorContext from TempDataCache using the fetcher id
 * in the arguments, and onViewCreated reads the KEY_IS_BIND and KEY_IS_REBIND flags from it to
 * choose the flow. The send button checks the number, requests a code and starts a 60-second
 * countdown. The next button submits phone, countryCode and captchaToken. Listener classes from
 * app.login.fragment receive this fragment and work on it through its public fields and static
 * accessors.
 */
package com.kuaishou.athena.account.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.utils.ToastUtil;

import common.app.core.account.login.api.LoginApiProvider;
import app.login.fragment.PhoneLoginFragment_ViewBinding;
import app.login.fragment.BaseLoginFragment;
import app.login.fragment.AgreementSpan;
import app.login.fragment.PhoneInputWatcher;
import app.login.fragment.PhoneEditorActionListener;
import app.login.fragment.PhoneNextListener;
import app.login.fragment.CountdownTask;
import app.login.fragment.SmsTextWatcher;
import app.account.login.LoginValidator;
import app.login.step.EndProcessor;
import app.login.flow.LoginResultHandler;
import app.log3.TaskEvent;
import app.util2.NetworkErrors;
import app.helper.StringUtils2;
import app.cache.TempDataCache;

public class PhoneLoginFragment extends BaseLoginFragment implements ViewBindingProvider {

    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in startCountdown; it stays zero
     * until the first code request succeeds.
     */
    public long countdownEndTime;//倒计时结束时间

    @BindView(R.id.xNg)
    public TextView subTitle;

    /**
     * Stays null when the arguments carry no fetcher id or the cache holds another type;
     * closeLogin, onViewCreated and the bind success path check for null before use.
     */
    public ProcessorContext processorContext;
    /**
     * Sent with bind, rebind and SMS-login requests; it is written only through setCaptchaToken.
     */
    public String captchaToken;

    @BindView(R.id.xLg)
    public TextView phoneInput;

    @BindView(R.id.nMg)
    public View removePhone;

    @BindView(R.id.send)
    public TextView send;

    @BindView(R.id.yLg)
    public View phoneHint;

    @BindView(R.id.lNg)
    public TextView smsInput;

    @BindView(R.id.nNg)
    public View smsHint;

    @BindView(R.id.WSg)
    public TextView userContract;


    @BindView(R.id.next)
    public TextView nextBtn;

    public boolean isOverseas;

    public String countryCode = "+86";

    /**
     * Re-read from phoneInput on each send or next click, so each request uses the text as it is
     * at click time.
     */
    public String phone;

    /**
     * Bound to the main looper, so tasks posted on it run on the UI thread, where the send button
     * can be updated.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    @NonNull
    @Override
    public ProcessorContext getProcessorContext() {
        return processorContext;
    }

    @Override
    public void closeLogin() {
        StringUtils2.logEvent("click_area", "close", "FUNCTION_BUTTON");
        // For a logged-in user, closing moves the flow forward to an EndProcessor; otherwise the
        // flow steps back and the hosting activity is finished unless it is already finishing.
        if (KwaiApp.ME.isLogin() && processorContext != null) {
            processorContext.getProcessor()
                    .setNext(new EndProcessor());
            processorContext.gotoNext();
        } else {
            if (processorContext != null) {
                processorContext.gotoBack();
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String fetcherId = getArguments().getString("PARAMS_FETCHER_ID");
            TempDataCache tempDataCache = TempDataCache.get(fetcherId);
            // The instanceof check leaves processorContext null, without throwing, when the cached
            // entry is not a ProcessorContext.
            if (tempDataCache != null && tempDataCache.getData() instanceof ProcessorContext) {
                processorContext = (ProcessorContext) tempDataCache.getData();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableStringBuilder ssb = new SpannableStringBuilder("点击确定代表你已阅读并同意"
                + "《用户服务协议》");
        // The prefix is 13 characters and the bracketed title is 8, so the span from 13 to 21
        // covers exactly the title and only that part is clickable.
        ssb.setSpan(new AgreementSpan(this), 13, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        userContract.setText(ssb);
        userContract.setMovementMethod(LinkMovementMethod.getInstance());


        // Caps the phone entry at 11 characters and the code at 4; each hint shows only while its
        // field is empty.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        smsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        phoneHint.setVisibility(TextUtils.isEmpty(phoneInput.getText()) ? View.VISIBLE : View.INVISIBLE);
        smsHint.setVisibility(TextUtils.isEmpty(smsInput.getText()) ? View.VISIBLE : View.INVISIBLE);

        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        phoneInput.setOnEditorActionListener(new PhoneEditorActionListener(this));

        smsInput.addTextChangedListener(new SmsTextWatcher(this));
        smsInput.setOnEditorActionListener(new PhoneNextListener(this));

        removePhone.setOnClickListener(v -> phoneInput.setText(""));

        boolean isBind = false;
        boolean isRebind = false;

        if (processorContext != null) {
            // Without a context both flags stay false, so the screen takes the SMS-login path.
            isBind = processorContext.getBoolean("KEY_IS_BIND");
            isRebind = processorContext.getBoolean("KEY_IS_REBIND");
        }
        boolean isBindOrRebind = isBind || isRebind;

        // Final copies let the click lambdas capture the flags, since isBind and isRebind are
        // reassigned above.
        final boolean finalIsBind = isBind;
        final boolean finalIsRebind = isRebind;
        send.setOnClickListener(v -> {
            phone = phoneInput.getText().toString();
            try {
                // checkPhone reports a bad number by throwing AccountException; its message is
                // shown and no code is requested.
                LoginValidator.checkPhone(phone, countryCode);
            } catch (AccountException e) {
                ToastUtil.showToast(e.getMessage());
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("click_area", "get_code");
            TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
            LoginApiProvider.getInstance()
                    .requestSmsCode(isBindOrRebind ? 1058 : 1055, phone, countryCode, false)
                    .subscribe(response -> {
                        // The countdown starts only after a successful reply, together with a
                        // CODE_RESULT success event.
                        startCountdown();
                        Bundle smsBundle = new Bundle();
                        smsBundle.putString("result", "success");
                        smsBundle.putString("type", "text");
                        TaskEvent.sendTaskWithParams("CODE_RESULT", smsBundle);
                    }, throwable -> {
                        Bundle errorBundle = new Bundle();
                        errorBundle.putString("result", throwable.getMessage());
                        errorBundle.putString("type", "text");
                        TaskEvent.sendTaskWithParams("CODE_RESULT", errorBundle);
                        if (throwable instanceof AccountException) {
                            AccountException ex = (AccountException) throwable;
                            if (ex.result == 100110071L) {
                                ToastUtil.showToast("请输入有效手机号");
                                return;
                            }
                        }
                        NetworkErrors.showError(throwable, "");
                    });
        });

        if (finalIsBind || finalIsRebind) {
            subTitle.setText(finalIsBind ? "绑定手机号" : "更换手机号");
        }

        nextBtn.setOnClickListener(v -> {
            phone = phoneInput.getText().toString();
            if (finalIsBind || finalIsRebind) {//绑定手机号
                // Bind calls bindPhone; rebind calls rebindPhone with an extra argument of "0".
                StringUtils2.observeOnMain(finalIsBind ? LoginApiProvider.getInstance().bindPhone(phone, countryCode, captchaToken)
                        : LoginApiProvider.getInstance().rebindPhone(phone, countryCode, captchaToken, String.valueOf(0)))
                        .subscribe(response -> {
                            if (finalIsBind || finalIsRebind) {
                                StringUtils2.logEvent("status", "success", "PHONE_BINDING_STATUS");
                            }
                            // On success the phone goes to Account.saveBindPhone and the flow
                            // advances to an EndProcessor, or, without a context, the activity is
                            // finished.
                            Account.saveBindPhone(phone);
                            if (processorContext != null) {
                                processorContext.getProcessor()
                                        .setNext(new EndProcessor());
                                processorContext.gotoNext();
                            } else if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }, throwable -> {
                            // handleError shows its message first, and then the failure status
                            // event is sent with the throwable's message.
                            handleError(throwable);
                            if (finalIsBind || finalIsRebind) {
                                Bundle bundle = StringUtils2.bundleOf("status", "fail");
                                bundle.putString("errmsg", throwable.getMessage());
                                TaskEvent.sendTaskWithParams("PHONE_BINDING_STATUS", bundle);
                            }

                        });
                // Sent on every bind or rebind click right after subscribing, before any reply
                // arrives.
                TaskEvent.sendTask("PHONE_BINDING_BUTTION");
            } else { //登录
                // Login hands the response, tagged "PHONE", and the context to LoginResultHandler;
                // errors share handleError with the bind path.
                StringUtils2.observeOnMain(LoginApiProvider.getInstance().loginBySms(countryCode, phone, captchaToken))
                        .subscribe(response -> LoginResultHandler.handleAccountResponse(
                                "PHONE", response, processorContext),
                                this::handleError);
            }
        });
    }


    /**
     * Picks one message. Code 100110007 shows a fixed toast, and any other AccountException with a
     * non-empty message shows that message. Everything else, including an AccountException with an
     * empty message, goes to NetworkErrors.showError.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof AccountException) {
            AccountException ex = (AccountException) throwable;
            if (ex.result == 100110007L) {
                ToastUtil.showToast("验证码不正确");
                return;
            } else {
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtil.showToast(throwable.getMessage());
                    return;
                }
            }
        }
        NetworkErrors.showError(throwable, throwable.getMessage());

    }


    private void onOverseasChanged(CompoundButton button, boolean isOverseas) {
        this.isOverseas = isOverseas;
        countryCode = this.isOverseas ? "+1264" : "+86";
    }


    private void startCountdown() {
        long thisStartTime = System.currentTimeMillis();
        // The end time moves only once the previous countdown has run out, so a second successful
        // request at t=30000 after one at t=0 keeps the end at 60000 rather than 90000.
        if (countdownEndTime < thisStartTime) {
            countdownEndTime = thisStartTime + 60000L;
        }

        // The button is disabled at once showing the full 60 seconds, and the first CountdownTask
        // runs one second later on the main handler.
        setSendButton(60000L, false);
        handler.postDelayed(new CountdownTask(this), 1000L);
    }


    // Accessors used by the listener classes of app.login.fragment.
    public static long getCountdownEnd(PhoneLoginFragment fragment) {
        return fragment.countdownEndTime;
    }

    public static Handler getHandler(PhoneLoginFragment fragment) {
        return fragment.handler;
    }

    public static void setSendButton(PhoneLoginFragment fragment, long leftTime, boolean isEnabled) {
        fragment.setSendButton(leftTime, isEnabled);
    }

    public static void setPhone(PhoneLoginFragment fragment, String phone) {
        fragment.phone = phone;
    }

    public static void setCaptchaToken(PhoneLoginFragment fragment, String captchaToken) {
        fragment.captchaToken = captchaToken;
    }

    private void setSendButton(long leftTime, boolean isEnabled) {
        // Seconds are rounded, not truncated: leftTime 1499 shows 1s, 1500 shows 2s and 60000
        // shows 60s.
        String text = isEnabled ? "获取验证码" : "重新获取 " + Math.round(leftTime / 1000F) + "s";
        // Calls made while the send view is null are dropped, so a delayed countdown update cannot
        // throw here.
        if (send != null) {
            send.setText(text);
            send.setEnabled(isEnabled);
        }
    }


    @Override
    public Unbinder getBinder(Object target, View view) {
        return new PhoneLoginFragment_ViewBinding((PhoneLoginFragment) target, view);
    }


    @Override
    public int getLayout() {
        return R.layout.CUg;
    }

}
