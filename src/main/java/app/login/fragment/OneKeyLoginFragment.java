/*
 * One-key login screen that shows the phone number and a consent line whose links depend on the
 * carrier type. onCreate takes the shared ProcessorContext from TempDataCache. onViewCreated reads
 * the type and number from it and calls bindPhoneView, which builds the consent text, labels the
 * button and installs the click handlers. Confirm advances to the one-key step, change steps back
 * twice into phone-number login, and close steps back twice and finishes the activity. The
 * contract spans reach the shared throttler and consent view through the static getters.
 */
package app.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.athena.widget.R;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.widget.TitleBar;

import app.util.Throttler;
import app.login.step.PhoneLoginProcessor;
import app.cache.TempDataCache;
import app.helper.StringUtils2;

/**
 * 一键登录页面，按运营商类型展示对应的服务协议
 */

public class OneKeyLoginFragment extends BaseLoginFragment {

    public View container;

    public TextView button;

    public TextView phone;

    public View closeButton;

    public TextView telecomContract;

    public View changeButton;

    public TextView userContract;

    // 点击间隔限制
    public Throttler clickThrottle = new Throttler(1000L);

    // 初始化登陆所使用的数据
    public ProcessorContext processorContext;

    public boolean fromBinding;

    /**
     * Stays 0 without a processor context. 0 matches no carrier case, so only the user agreement
     * link appears.
     */
    public int loginType;

    public String phoneNumber;

    // 1表示移动登录页面，2表示联通登录页面，3表示电信登录页面
    private static final int TYPE_CM = 1;
    private static final int TYPE_CT = 3;
    private static final int TYPE_CU = 2;

    public static Throttler getThrottle(OneKeyLoginFragment fragment) {
        return fragment.clickThrottle;
    }

    public static TextView getUserContract(OneKeyLoginFragment fragment) {
        return fragment.userContract;
    }

    public static ProcessorContext processorContextOf(OneKeyLoginFragment fragment) {
        return fragment.processorContext;
    }

    @Override
    @NonNull
    public ProcessorContext getProcessorContext() {
        return processorContext;
    }

    // 切换到手机号登录
    private void proceedLogin() {
        // The processor steps back twice before PhoneLoginProcessor is set as next and entered,
        // the same two steps closeLogin takes back.
        if (processorContext != null) {
            processorContext.gotoBack();
            processorContext.gotoBack();
            processorContext.getProcessor().setNext(new PhoneLoginProcessor());
            processorContext.gotoNext();
        }
    }

    private void bindPhoneView(int loginType, String phoneNumber) {
        container.setVisibility(View.VISIBLE);
        // The prefix is 13 characters and the bracketed title 8, so the span from 13 to 21 covers
        // exactly the user agreement title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("点击确定代表你已阅读并同意");
        spannableStringBuilder.append("《用户服务协议》");
        spannableStringBuilder.setSpan(new UserAgreementSpan(OneKeyLoginFragment.this), 13, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // index marks the end of the text so far. Each carrier span starts at index + 1, which
        // skips the leading comma, and runs to the new end of the text.
        int index = spannableStringBuilder.length();
        switch (loginType) {
            case TYPE_CM: {
                spannableStringBuilder.append(",《中国移动认证服务协议》");
                spannableStringBuilder.setSpan(new CmccContractSpan(OneKeyLoginFragment.this), index + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            }
            case TYPE_CU: {
                spannableStringBuilder.append(",《联通统一认证服务条款》");
                spannableStringBuilder.setSpan(new WostoreContractSpan(OneKeyLoginFragment.this), index + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            }
            // Only this type also shows the extra contract view.
            case TYPE_CT: {
                telecomContract.setVisibility(View.VISIBLE);
                spannableStringBuilder.append(",《天翼账号服务协议》");
                spannableStringBuilder.setSpan(new TelecomContractSpan(OneKeyLoginFragment.this), index + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            }
            default:
                break;
        }
        userContract.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links can't be clicked.
        userContract.setMovementMethod(LinkMovementMethod.getInstance());

        // 绑定数据
        phone.setText(phoneNumber);
        // Binding mode, read from KEY_IS_BIND, changes the button label and makes the click
        // listener send the binding event.
        boolean isBindMode = false;
        if (processorContext != null) {
            isBindMode = processorContext.getBoolean("KEY_IS_BIND");
        }
        if (isBindMode) {
            button.setText("一键绑定");
        }
        button.setOnClickListener(new OneKeyClickListener(OneKeyLoginFragment.this, isBindMode));
        changeButton.setOnClickListener(v -> proceedLogin());

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context arrives through TempDataCache under the id in the arguments. A missing
        // entry, or one of another type, leaves processorContext null.
        if (getArguments() != null) {
            String key = getArguments().getString("PARAMS_FETCHER_ID");
            TempDataCache cache = TempDataCache.get(key);
            if (cache != null && cache.getData() instanceof ProcessorContext) {
                processorContext = (ProcessorContext) cache.getData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.container);
        button = view.findViewById(com.kuaishou.athena.R.id.button);
        phone = view.findViewById(com.kuaishou.athena.R.id.phone);
        userContract = view.findViewById(com.kuaishou.athena.R.id.WSg);
        closeButton = view.findViewById(com.kuaishou.athena.R.id.rNg);
        changeButton = view.findViewById(com.kuaishou.athena.R.id.ytg);
        telecomContract = view.findViewById(com.kuaishou.athena.R.id.fPg);

        // Content stays invisible until bindPhoneView shows it, so the early return below leaves
        // it hidden.
        container.setVisibility(View.INVISIBLE);

        TitleBar mTitleBarView = view.findViewById(com.kuaishou.athena.R.id.title_bar);
        mTitleBarView.setBackgroundColor(getResources().getColor(com.kuaishou.athena.R.color.white));
        mTitleBarView.setDivider(false);

        if (processorContext != null) {
            // 没有 "KEY_ONE_KEY_TYPE" 时转为手机号登录
            if (!processorContext.hasKey("KEY_ONE_KEY_TYPE")) {
                // Returning here skips binding and the Lottie setup.
                processorContext.getProcessor().setNext(new PhoneLoginProcessor());
                processorContext.gotoNext();
                return;
            }
            // 如果有上游传递的数据，采用上游数据的loginType 与 phone
            loginType = (Integer) processorContext.getValue("KEY_ONE_KEY_TYPE");
            phoneNumber = (String) processorContext.getValue("KEY_One_KEY_PHONE");
        }
        bindPhoneView(loginType, phoneNumber);
        setupLottie(view);
    }

    @Override
    public void closeLogin() {
        StringUtils2.sendBundle("click_area", "close", "FUNCTION_BUTTON");
        if (processorContext != null) {
            processorContext.gotoBack();
            processorContext.gotoBack();
        }
        // Finishing only when an activity exists and isn't already finishing avoids a second
        // finish call.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * The no-argument constructor, which the framework uses to re-create fragments, marks the
     * fragment as coming from binding.
     */
    public OneKeyLoginFragment() {
        this(true);
    }

    @SuppressLint("ValidFragment")
    public OneKeyLoginFragment(boolean fromBinding) {
        this.fromBinding = fromBinding;
    }

    @Override
    public int getLayout() {
        return com.kuaishou.athena.R.layout.AUg;
    }
}
