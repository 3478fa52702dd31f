/*
 * A login chooser screen built on BaseLoginFragment. onCreate recovers the ProcessorContext from
 * TempDataCache by the fetcher id argument, reads which account type to mark, and requests the
 * guidance config for LoginInfoConsumer. onViewCreated adds an icon item to a row for each
 * available SSO provider, always adding the phone item, and shows a marker on the item that
 * matches accountType. It then configures the separate WECHAT button, builds the two-part
 * agreement text with clickable spans, and starts the Lottie animation. Listener classes in the
 * package reach the fragment's state through the static accessors.
 */
package app.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.cache.TempDataCache;
import app.logging.LogManager;
import app.helper.StringUtils2;
import app.sso.provider.SsoProvider;
import app.sso.provider.SsoProviderFactory;
import app.util2.AppUtils;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;

public class SnsLoginFragment extends BaseLoginFragment {


    /**
     * Starts false; listener classes read and write it through isAgreedOf and setAgreedOf.
     */
    public boolean agreed;
    public TextView agreementView;
    /**
     * Stays null unless the cache entry for the fetcher id holds a ProcessorContext; with null,
     * the base class skips the skip-flag check and closeLogin's flow step.
     */
    public ProcessorContext processorContext;

    /**
     * The provider key of the account to mark, e.g. "QQ"; it is compared with TextUtils.equals, so
     * null matches no item.
     */
    public String accountType;
    public static final String FETCHER_ID_KEY = "PARAMS_FETCHER_ID";
    public static final String ACCOUNT_TYPE = "account_type";

    @Override
    public int getLayout() {
        return R.layout.IUg;
    }

    @Override
    public ProcessorContext getProcessorContext() {
        return processorContext;
    }

    // Accessors used by the listener classes of this package.
    public static ProcessorContext processorContextOf(SnsLoginFragment fragment) {
        return fragment.processorContext;
    }

    public static boolean isAgreedOf(SnsLoginFragment fragment) {
        return fragment.agreed;
    }

    public static void setAgreedOf(SnsLoginFragment fragment, boolean agreed) {
        fragment.agreed = agreed;
    }

    public static TextView agreementViewOf(SnsLoginFragment fragment) {
        return fragment.agreementView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, neither processorContext nor accountType is set.
        if (getArguments() != null) {
            final String fetcherId = getArguments().getString(FETCHER_ID_KEY);
            TempDataCache tempDataCache = TempDataCache.get(fetcherId);
            // The instanceof check covers both a missing entry and data of another type before the
            // cast.
            if (tempDataCache != null && tempDataCache.getData() instanceof ProcessorContext) {
                processorContext = (ProcessorContext) tempDataCache.getData();
            }
            accountType = getArguments().getString(ACCOUNT_TYPE);
        }
        StringUtils2.applyScheduler(KwaiApp.getApiService().guidanceConfig())
                .subscribe(new LoginInfoConsumer(this), Log::getStackTraceString);
        LogManager.log(2, "SnsLoginFragment", "RegsiterTAG");
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final LinearLayout container = view.findViewById(R.id.FDg);

        final SsoProvider sina = SsoProviderFactory.create(getActivity(), "SINA");

        // 8dp converted to pixels, used as the left and right margin of every row item.
        int padding = AppUtils.dipToPx(8.0f);
        // An unavailable provider gets no item at all, so if no provider is available the row
        // holds only the phone item.
        if (sina.isAvailable()) {
            // Items are inflated with a null parent, so the LayoutParams passed to addView decide
            // their size.
            View itemSina = LayoutInflater.from(getActivity()).inflate(R.layout.xUg, null, false);
            ImageView imageViewSina = itemSina.findViewById(butterknife.R.id.icon);
            imageViewSina.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Jvg));

            // The oQg view in an item is made visible only for the matching account type;
            // otherwise it keeps its layout visibility.
            if (TextUtils.equals(accountType, "SINA")) {
                itemSina.findViewById(R.id.oQg).setVisibility(View.VISIBLE);
            }
            ViewClickUtils.setThrottledClickListener(itemSina, new SinaLoginClickListener(this));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = padding;
            params.rightMargin = padding;
            container.addView(itemSina, params);
        }

        final SsoProvider qq = SsoProviderFactory.create(getActivity(), "QQ");
        if (qq.isAvailable()) {
            View itemQQ = LayoutInflater.from(getActivity()).inflate(R.layout.xUg, null, false);
            ImageView imageViewQQ = itemQQ.findViewById(butterknife.R.id.icon);
            imageViewQQ.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Fvg));

            if (TextUtils.equals(accountType, "QQ")) {
                itemQQ.findViewById(R.id.oQg).setVisibility(View.VISIBLE);
            }
            ViewClickUtils.setThrottledClickListener(itemQQ, new QqLoginClickListener(this));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = padding;
            params.rightMargin = padding;
            container.addView(itemQQ, params);
        }

        // Added unconditionally between the QQ and KUAI_SHOU blocks, so with every provider
        // available the order is SINA, QQ, PHONE, KUAI_SHOU.
        View itemPhone = LayoutInflater.from(getActivity()).inflate(R.layout.xUg, null, false);
        ImageView imageViewPhone = itemPhone.findViewById(butterknife.R.id.icon);
        imageViewPhone.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Evg));

        if (TextUtils.equals(accountType, "PHONE")) {
            itemPhone.findViewById(R.id.oQg).setVisibility(View.VISIBLE);
        }

        ViewClickUtils.setThrottledClickListener(itemPhone, new PhoneLoginClickListener(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = padding;
        params.rightMargin = padding;
        container.addView(itemPhone, params);


        final SsoProvider ks = SsoProviderFactory.create(getActivity(), "KUAI_SHOU");
        if (ks.isAvailable()) {
            View itemKs = LayoutInflater.from(getActivity()).inflate(R.layout.xUg, null, false);
            ImageView imageViewKs = itemKs.findViewById(butterknife.R.id.icon);
            imageViewKs.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Cvg));

            if (TextUtils.equals(accountType, "KUAI_SHOU")) {
                itemKs.findViewById(R.id.oQg).setVisibility(View.VISIBLE);
            }
            ViewClickUtils.setThrottledClickListener(itemKs, new KuaishouLoginClickListener(this));

            LinearLayout.LayoutParams ksParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ksParams.leftMargin = padding;
            ksParams.rightMargin = padding;
            container.addView(itemKs, ksParams);
        }

        // The WECHAT button sits in the fragment layout, not in the row; it is shown and wired
        // only when the provider is available, and hidden otherwise.
        final View wxItemLayout = view.findViewById(R.id.UBg);
        final SsoProvider wx = SsoProviderFactory.create(getActivity(), "WECHAT");
        if (wx.isAvailable()) {
            ImageView imageViewWX = view.findViewById(butterknife.R.id.icon);
            TextView textView = view.findViewById(R.id.QSg);
            imageViewWX.setImageResource(R.drawable.Itg);
            wxItemLayout.setBackgroundResource(R.drawable.fsg);
            textView.setText("微信登录");
            wxItemLayout.setVisibility(View.VISIBLE);

            ViewClickUtils.setThrottledClickListener(wxItemLayout, new WechatLoginClickListener(this));
            TextView wxLogin = view.findViewById(R.id.oQg);
            // Unlike the row items, this marker is explicitly hidden when accountType is not
            // WECHAT.
            wxLogin.setVisibility(TextUtils.equals(accountType, "WECHAT") ? View.VISIBLE : View.GONE);
        } else {
            wxItemLayout.setVisibility(View.GONE);
        }
        setupAgreementText(view);

        setupLottie(view);
    }

    private void setupAgreementText(View view) {
        agreementView = view.findViewById(R.id.COg);

        SpannableStringBuilder spannableStringBuilder  = new SpannableStringBuilder();
        // The text is built from three appends; the span offsets below depend on exactly these
        // pieces.
        spannableStringBuilder.append("《蓝帆用户服务协议》");
        spannableStringBuilder.append(" 和");
        spannableStringBuilder.append(" 《隐私权保护政策》");

        ClickableSpan agreement = new SnsUserAgreementSpan(this);
        ClickableSpan priacy = new PrivacyPolicySpan(this);
        // The first title is 10 characters long. The agreement span therefore covers 0–11 (the
        // title plus the space after it) and the privacy span covers 13–22. The connector
        // character and its following space, at 11–12, stay unlinked.
        spannableStringBuilder.setSpan(agreement, 0, "《蓝帆用户服务协议》".length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(priacy, "《蓝帆用户服务协议》".length() + 3, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementView.setText(spannableStringBuilder);
        // The ClickableSpans only receive taps once LinkMovementMethod is set.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setOnClickListener(new AgreementCheckListener(this));
    }
}
