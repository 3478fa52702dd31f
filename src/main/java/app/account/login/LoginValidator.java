/*
 * Static checks for login and profile input. Each returns true when the input is valid, or throws
 * an AccountException whose message is meant for display. ENABLED is always true, so callers rely
 * on the throw, not the return value. The class also saves a response's token and wraps the
 * country picker in an Observable.
 */
package app.account.login;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.TokenInfo;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.account.login.api.AccountResponse;

import app.helper.StringUtils2;
import app.login.fragment.CountrySelectFragment;
import date.util.DateUtils;

import java.util.regex.Pattern;

import io.reactivex.Observable;

public class LoginValidator {
    /**
     * Prefixes that checkPhone rejects even when the length and the leading 1 are right. The
     * [0-9]+ tail means at least one digit must follow the prefix.
     */
    public static final String PHONE_PREFIX_PATTERN = "^(140|141|144|165|167|170|171|1740)[0-9]+";
    public static final boolean ENABLED = true;

    public static boolean checkVerifyCode(String verifyCode) throws AccountException {
        if (StringUtils2.isEmpty(verifyCode)) {
            throw new AccountException("验证码不能为空");
        }
        return ENABLED;
    }

    public static boolean checkAvatar(String path) throws AccountException {
        if (StringUtils2.isEmpty(path)) {
            throw new AccountException("需要设置头像");
        }
        return ENABLED;
    }

    public static boolean checkNickname(CharSequence nickName) throws AccountException {
        if (StringUtils2.isEmpty(nickName)) {
            throw new AccountException("昵称不能为空");
        } else if (nickName.length() < 2) {
            throw new AccountException("昵称过短");
        } else if (nickName.length() > 12) {
            throw new AccountException(String.format("昵称不能超过%d个字", new Object[]{Integer.valueOf(12)}));
        } else {
            return ENABLED;
        }
    }

    public static boolean checkGender(String gender) throws AccountException {
        if (StringUtils2.isEmpty(gender)) {
            throw new AccountException("性别不能为空");
        }
        return ENABLED;
    }

    public static boolean checkBirthday(String birthday) throws AccountException {
        if (StringUtils2.isEmpty(birthday)) {
            throw new AccountException("生日不能为空");
        } else if (DateUtils.parse(birthday) == null) {
            throw new AccountException("生日格式不正确");
        } else {
            return ENABLED;
        }
    }

    public static boolean checkPhone(String phone, String countryCode) throws AccountException {
        if (StringUtils2.isEmpty(phone)) {
            throw new AccountException("手机号不能为空");
        } else if (StringUtils2.isEmpty(countryCode)) {
            throw new AccountException("国家代码不能为空");
        } else {
            // Only 11-digit numbers starting with 1 get past this test, and countryCode is only
            // checked for presence. Example: "14012345678" passes here but then matches the prefix
            // pattern and is rejected, while "13812345678" passes both.
            if (phone.length() != 11 || phone.charAt(0) != '1') {
                throw new AccountException("手机号格式错误");
            } else if (Pattern.matches(PHONE_PREFIX_PATTERN, phone)) {
                throw new AccountException("请输入有效手机号");
            }
            return ENABLED;
        }
    }

    public static boolean checkPassword(String password) throws AccountException {
        if (StringUtils2.isEmpty(password)) {
            throw new AccountException("密码不能为空");
        }
        // Length is measured after trimming, so " 12345 " (5 chars once trimmed) is too short.
        // Trimmed lengths of 6 to 16 pass.
        String strPassword = password.trim();
        if (strPassword.length() < 6) {
            throw new AccountException("密码过短");
        } else if (strPassword.length() > 16) {
            throw new AccountException("密码过长");
        } else {
            return ENABLED;
        }
    }

    public static void saveToken(AccountResponse response) {
        TokenInfo token = response.token;
        // A response without a token leaves the stored token untouched.
        if (token != null) {
            KwaiApp.ME.saveToken(token);
        }
    }

    public static Observable<String> selectCountry(FragmentActivity activity) {
        // Nothing happens until subscription. Each subscriber adds a new headless
        // CountrySelectFragment and hands it the emitter. commitAllowingStateLoss lets the add go
        // through even after the activity's state has been saved.
        return Observable.create(emitter -> {
            CountrySelectFragment fragment = new CountrySelectFragment();
            fragment.emitter = emitter;

            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, "select_country")
                    .commitAllowingStateLoss();
        });
    }
}
