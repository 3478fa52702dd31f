/*
 * Builds the default login chain and its SNS step. The chain first opens LoginActivity with the
 * context. LoginTypeProcessor then reads the chosen login type from the context and appends the
 * matching step: one-key phone login, SNS login or interest check. SnsLoginProcessor finds the
 * SnsEntry for that type, asks the SSO provider to authorize, and exchanges the credential for an
 * AccountResponse behind a loading indicator. It passes the result to LoginResultHandler.
 */
package app.login.flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.account.login.api.SnsEntry;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.utils.ToastUtil;

import app.login.chain.BaseProcessor;
import app.login.chain.ProcessorChain;
import app.login.step.InterestCheckProcessor;
import app.login.step.OneKeyLoginProcessor;
import app.sso.provider.SsoProviderFactory;
import app.util2.LoadingTransformer;
import io.reactivex.annotations.NonNull;
import app.logging.LogManager;

import java.lang.ref.SoftReference;

public class SnsLoginProcessors extends LoginProcessorFactory {

    static final class SingletonHolder {

        public static final SnsLoginProcessors INSTANCE = new SnsLoginProcessors();
    }

    public static SnsLoginProcessors getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    @NonNull
    public ProcessorChain createProcessors() {
        ProcessorChain pro = new ProcessorChain();
        BaseProcessor login = new LoginActivityProcessor();
        pro.append(login);
        BaseProcessor typePro = new LoginTypeProcessor();
        pro.append(typePro);
        return pro;
    }

    /**
     * Does not call doNext, so the chain waits here until something else advances it.
     */
    static class LoginActivityProcessor extends BaseProcessor {

        @Override
        public void onProcess(ProcessorContext processorContext) {
            LoginActivity.start(KwaiApp.getCurrentActivity(), processorContext);
        }
    }

    static class LoginTypeProcessor extends BaseProcessor {

        @Override
        public void onProcess(ProcessorContext processorContext) {
            // KEY_LOGIN_TYPE must be set before this step runs, because a switch on a null string
            // throws NullPointerException.
            String loginType = (String) processorContext.getValue(LoginKeys.KEY_LOGIN_TYPE);
            // For example, "SINA" maps to 2, which selects SnsLoginProcessor below. An unknown
            // string keeps -1, and then no step is appended.
            int type = -1;
            switch (loginType) {
                case LoginKeys.VALUE_LOGIN_TYPE_BACK: {
                    type = 4;
                    break;
                }
                case LoginKeys.VALUE_LOGIN_TYPE_PHONE: {
                    type = 0;
                    break;
                }
                case "QQ": {
                    type = 3;
                    break;
                }
                case "SINA": {
                    type = 2;
                    break;
                }
                case "WECHAT": {
                    type = 1;
                    break;
                }
            }
            switch (type) {
                default:
                    break;
                case 0: {
                    BaseProcessor one = new OneKeyLoginProcessor();
                    setNext(one);
                    break;
                }
                case 1:
                case 2:
                case 3: {
                    setNext(new SnsLoginProcessor());
                    break;
                }
                case 4: {
                    setNext(new InterestCheckProcessor());
                    break;
                }
            }
            doNext(processorContext);
        }
    }

    public static class SnsLoginProcessor extends BaseProcessor {

        @SuppressLint("CheckResult")
        @Override
        public void onProcess(ProcessorContext processorContext) {
            // Stops quietly when the activity is gone, since both the SSO provider and the loading
            // indicator need it as a Context.
            final SoftReference ref = processorContext.getActivityRef();
            if (ref == null || ref.get() == null) {
                return;
            }
            String sns = (String) processorContext.getValue(LoginKeys.KEY_LOGIN_TYPE);
            SnsEntry type = null;
            // Matches the stored type against each entry's SNS type string. When nothing matches,
            // an error toast is shown and the flow ends.
            for (SnsEntry t : SnsEntry.values()) {
                if (TextUtils.equals(sns, t.getSnsType())) {
                    type = t;
                    break;
                }
            }
            if (type == null) {
                ToastUtil.showToast("登录错误");
                return;
            }
            // An effectively final copy, because the lambda below cannot capture the reassigned
            // type variable.
            final SnsEntry finalType = type;
            // Errors anywhere in the stream are only logged, so the chain does not advance when
            // authorization or the login call fails.
            SsoProviderFactory.create((Context) ref.get(), type.getSnsType()).authorize()
                    .flatMap(new SnsAccountResponseMapper(this, type))
                    .compose(new LoadingTransformer<>((Context) ref
                            .get(), "login"))
                    .subscribe(accountResponse -> LoginResultHandler.handleAccountResponse(finalType.getSnsType(), accountResponse, processorContext),
                            throwable -> LogManager.log(16, Log
                                    .getStackTraceString(throwable), "LoginSnsProcessor"));
        }
    }
}
