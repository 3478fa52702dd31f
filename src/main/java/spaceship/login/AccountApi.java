package spaceship.login;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsBindResponse;
import com.kuaishou.athena.account.login.api.SnsUnBindResponse;

import app.net.response.ApiResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import k.a.A;

import t.b.c_2;
import t.b.e_2;
import t.b.f_2;
import t.b.o_2;

/**
 * rebindNewPhone and rebindNewPhoneByOrigin post to the same path with different field sets. Many
 * calls take several String arguments in a row, so argument order matters.
 */
public interface AccountApi {

    /**
     * Source-only constants. DEFAULT and CODE_1055 are both 1055, so either name matches that
     * value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AccountApiConstants {

        int DEFAULT = 1055;

        int CODE_1055 = 1055;

        int CODE_59 = 59;

        int CODE_130 = 130;

        int CODE_131 = 131;

        int BIND = 1058;
    }


    /**
     * countryCode comes before phone here, the reverse of sendSmsCode, bindPhone and the rebind
     * calls.
     */
    @e_2
    @o_2("/pass/spaceship/login/mobileCode")
    A<ApiResponse<AccountResponse>> loginByMobileCode(
            @c_2("countryCode") String countryCode,
            @c_2("phone") String phone,
            @c_2("smsCode") String smsCode);

    /**
     * 第三方授权登陆
     */
    @e_2
    @o_2("/pass/spaceship/sns/login/code")
    A<ApiResponse<AccountResponse>> snsLoginByCode(@c_2("appId") String appId, @c_2("code") String code);

    /**
     * 第三方授权登陆
     */
    @e_2
    @o_2("/pass/spaceship/sns/login/accessToken")
    A<ApiResponse<AccountResponse>> loginBySnsAccessToken(@c_2("appId") String appId, @c_2("accessToken") String accessToken);

    /**
     * 第三方授权绑定
     */
    @e_2
    @o_2("/pass/spaceship/sns/bind/code")
    A<ApiResponse<SnsBindResponse>> bindSnsCode(@c_2("appId") String appId,
                                                @c_2("code") String code);

    /**
     * 第三方解绑
     */
    @e_2
    @o_2("/pass/spaceship/sns/unbind")
    A<ApiResponse<SnsUnBindResponse>> unbindSns(@c_2("type") String type);

    /**
     * 第三方授权绑定
     */
    @e_2
    @o_2("/pass/spaceship/sns/bind/accessToken")
    A<ApiResponse<SnsBindResponse>> bindSnsAccessToken(@c_2("appId") String appId,
                                                       @c_2("accessToken") String accessToken);

    /**
     * This is the only GET here, so SidParamInterceptor puts sid in its query string rather than
     * in a body.
     */
    @f_2("/pass/spaceship/sns/info")
    A<ApiResponse<AccountSecurityInfo>> getSnsInfo();

    /**
     * 调用服务器验证码接口。
     *
     * @param type        短信验证码的类型
     * @param phone       手机号
     * @param countryCode 手机国家码
     */
    @e_2
    @o_2("/pass/spaceship/sms/code")
    A<ApiResponse<AccountResponse>> sendSmsCode(
            @c_2("type") int type,
            @c_2("phone") String phone,
            @c_2("countryCode") String countryCode,
            @c_2("useVoice") boolean useVoice);


    /**
     * Quick login
     */
    @e_2
    @o_2("/pass/spaceship/login/mobileQuick")
    A<ApiResponse<AccountResponse>> mobileQuickLogin(@c_2("appId") String appId,
                                                     @c_2("type") int type,
                                                     @c_2("token") String token,
                                                     @c_2("code") String code);


    /**
     * 更绑新手机号码接口
     */
    @e_2
    @o_2("/pass/spaceship/phone/rebind/new")
    A<ApiResponse<SnsBindResponse>> rebindNewPhone(@c_2("phone") String phone,
                                                   @c_2("countryCode") String countryCode,
                                                   @c_2("smsCode") String smsCode,
                                                   @c_2("originPhone") String originPhone,
                                                   @c_2("originCountry") String originCountry,
                                                   @c_2("originCode") String originCode);

    /**
     * 更绑新手机号码接口
     */
    @e_2
    @o_2("/pass/spaceship/phone/rebind/new")
    A<ApiResponse<SnsBindResponse>> rebindNewPhoneByOrigin(@c_2("phone") String phone,
                                                   @c_2("countryCode") String countryCode,
                                                   @c_2("smsCode") String smsCode,
                                                   @c_2("originCode") String originCode);

    /**
     * 原手机验证
     */
    @e_2
    @o_2("/pass/spaceship/phone/rebind/origin")
    A<ApiResponse<SnsBindResponse>> rebindOriginPhone(@c_2("phone") String phone,
                                                      @c_2("countryCode") String countryCode,
                                                      @c_2("smsCode") String smsCode);

    /**
     * Declares no fields. SidParamInterceptor therefore sends a form holding only sid.
     */
    @o_2("/pass/spaceship/login/passToken")
    A<ApiResponse<AccountResponse>> passTokenLogin();


    /**
     * Takes the same four arguments in the same order as mobileQuickLogin, but returns
     * SnsBindResponse.
     */
    @e_2
    @o_2("/pass/spaceship/phone/quickbind")
    A<ApiResponse<SnsBindResponse>> quickBindPhone(@c_2("appId") String appId,
                                                   @c_2("type") int type,
                                                   @c_2("token") String token,
                                                   @c_2("code") String code);

    /**
     * Argument order is password, phone, countryCode, smsCode, which differs from loginByPassword.
     */
    @e_2
    @Deprecated
    @o_2("/pass/spaceship/register/mobile")
    A<ApiResponse<AccountResponse>> registerByMobile(@c_2("password") String password,
                                                     @c_2("phone") String phone,
                                                     @c_2("countryCode") String countryCode,
                                                     @c_2("smsCode") String smsCode);

    /**
     * 绑定手机号码
     */
    @e_2
    @o_2("/pass/spaceship/phone/bind")
    A<ApiResponse<SnsBindResponse>> bindPhone(@c_2("phone") String phone,
                                              @c_2("countryCode") String countryCode,
                                              @c_2("smsCode") String smsCode);


    /**
     * Takes the same three arguments in the same order as bindPhone and rebindOriginPhone.
     */
    @e_2
    @Deprecated
    @o_2("/pass/spaceship/password/verifySms")
    A<ApiResponse<AccountResponse>> verifySmsForPassword(@c_2("phone") String phone,
                                                         @c_2("countryCode") String countryCode,
                                                         @c_2("smsCode") String smsCode);


    /**
     * Phone and code come first and the password last. Swapping the String arguments would still
     * compile.
     */
    @e_2
    @Deprecated
    @o_2("/pass/spaceship/password/rest")
    A<ApiResponse<AccountResponse>> resetPassword(@c_2("phone") String phone,
                                                  @c_2("countryCode") String countryCode,
                                                  @c_2("smsCode") String smsCode,
                                                  @c_2("password") String pawwsord);


    /**
     * countryCode, phone order matches loginByMobileCode; the password takes the place of smsCode.
     */
    @e_2
    @Deprecated
    @o_2("/pass/spaceship/login/password")
    A<ApiResponse<AccountResponse>> loginByPassword(@c_2("countryCode") String countryCode,
                                                    @c_2("phone") String phone,
                                                    @c_2("password") String pawwsord
    );


    /**
     * 扫码登录，扫码接口
     */
    @e_2
    @o_2("/pass/spaceship/login/qrcode/scan")
    A<ApiResponse<Account>> scanQrCode(@c_2("qrToken") String qrToken,
                                       @c_2("userId") String userId,
                                       @c_2("spaceship.api_st") String token);

    /**
     * 确认登录
     */
    @e_2
    @o_2("/pass/spaceship/login/qrcode/accept")
    A<ApiResponse<Account>> acceptQrLogin(@c_2("qrToken") String qrToken,
                                          @c_2("userId") String userId,
                                          @c_2("spaceship.api_st") String token);

    /**
     * scanQrCode, acceptQrLogin and cancelQrLogin take identical arguments. The token goes under
     * the key spaceship.api_st.
     */
    @e_2
    @o_2("/pass/spaceship/login/qrcode/cancel")
    A<ApiResponse<Account>> cancelQrLogin(@c_2("qrToken") String qrToken,
                                          @c_2("userId") String userId,
                                          @c_2("spaceship.api_st") String token);
}
