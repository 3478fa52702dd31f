/*
 * Declares the account HTTP endpoints as a Retrofit interface: SMS-code, third-party, quick,
 * password and QR-code login, plus binding, unbinding and phone rebinding. LoginApiProvider turns
 * it into a live service whose calls go through AccountClientConfig's client, so every request
 * gets the sid parameter from SidParamInterceptor. Each method returns an Observable of
 * ApiResponse. ResultDeserializer decodes the wrapper, AccountResponseDeserializer decodes
 * AccountResponse payloads, and ResultErrorConsumer raises any result code other than 1 as
 * AccountException. Methods marked @FormUrlEncoded send their @Field arguments as a form body.
 */
package spaceship.login;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsBindResponse;
import com.kuaishou.athena.account.login.api.SnsUnBindResponse;

import app.net.response.ApiResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every return type is an Observable, which the RxJava2 call adapter builds; the request is sent
 * only when the Observable is subscribed, on the networking scheduler from AccountClientConfig.
 */
public interface AccountApi {

    /**
     * Int constants grouped under a source-retention annotation: the compiler discards the
     * annotation itself, while the constants, being compile-time constants, are inlined where
     * used. DEFAULT and CODE_1055 hold the same value, so a check against either name matches the
     * same code.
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
     * Sends countryCode, phone and smsCode as form fields; sendSmsCode is the call in this
     * interface that requests such a code from the server.
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/login/mobileCode")
    Observable<ApiResponse<AccountResponse>> loginByMobileCode(
            @Field("countryCode") String countryCode,
            @Field("phone") String phone,
            @Field("smsCode") String smsCode);

    /**
     * 第三方授权登陆
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sns/login/code")
    Observable<ApiResponse<AccountResponse>> snsLoginByCode(@Field("appId") String appId, @Field("code") String code);

    /**
     * 第三方授权登陆
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sns/login/accessToken")
    Observable<ApiResponse<AccountResponse>> loginBySnsAccessToken(@Field("appId") String appId, @Field("accessToken") String accessToken);

    /**
     * 第三方授权绑定
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sns/bind/code")
    Observable<ApiResponse<SnsBindResponse>> bindSnsCode(@Field("appId") String appId,
                                                @Field("code") String code);

    /**
     * 第三方解绑
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sns/unbind")
    Observable<ApiResponse<SnsUnBindResponse>> unbindSns(@Field("type") String type);

    /**
     * 第三方授权绑定
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sns/bind/accessToken")
    Observable<ApiResponse<SnsBindResponse>> bindSnsAccessToken(@Field("appId") String appId,
                                                       @Field("accessToken") String accessToken);

    /**
     * A GET with no arguments, so SidParamInterceptor adds sid to the query string instead of a
     * body; Gson fills AccountSecurityInfo with the bound phone and the list of bound third-party
     * accounts.
     */
    @GET("/pass/spaceship/sns/info")
    Observable<ApiResponse<AccountSecurityInfo>> getSnsInfo();

    /**
     * 调用服务器验证码接口。
     *
     * @param type        短信验证码的类型
     * @param phone       手机号
     * @param countryCode 手机国家码
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/sms/code")
    Observable<ApiResponse<AccountResponse>> sendSmsCode(
            @Field("type") int type,
            @Field("phone") String phone,
            @Field("countryCode") String countryCode,
            @Field("useVoice") boolean useVoice);


    /**
     * Quick login
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/login/mobileQuick")
    Observable<ApiResponse<AccountResponse>> mobileQuickLogin(@Field("appId") String appId,
                                                     @Field("type") int type,
                                                     @Field("token") String token,
                                                     @Field("code") String code);


    /**
     * 更绑新手机号码接口
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/phone/rebind/new")
    Observable<ApiResponse<SnsBindResponse>> rebindNewPhone(@Field("phone") String phone,
                                                   @Field("countryCode") String countryCode,
                                                   @Field("smsCode") String smsCode,
                                                   @Field("originPhone") String originPhone,
                                                   @Field("originCountry") String originCountry,
                                                   @Field("originCode") String originCode);

    /**
     * 更绑新手机号码接口
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/phone/rebind/new")
    Observable<ApiResponse<SnsBindResponse>> rebindNewPhoneByOrigin(@Field("phone") String phone,
                                                   @Field("countryCode") String countryCode,
                                                   @Field("smsCode") String smsCode,
                                                   @Field("originCode") String originCode);

    /**
     * 原手机验证
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/phone/rebind/origin")
    Observable<ApiResponse<SnsBindResponse>> rebindOriginPhone(@Field("phone") String phone,
                                                      @Field("countryCode") String countryCode,
                                                      @Field("smsCode") String smsCode);

    /**
     * Has no fields and is not form-encoded, so SidParamInterceptor replaces its body with a form
     * whose only field is sid.
     */
    @POST("/pass/spaceship/login/passToken")
    Observable<ApiResponse<AccountResponse>> passTokenLogin();


    /**
     * Takes the same four fields as mobileQuickLogin (appId, type, token, code) but decodes
     * SnsBindResponse instead of AccountResponse.
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/phone/quickbind")
    Observable<ApiResponse<SnsBindResponse>> quickBindPhone(@Field("appId") String appId,
                                                   @Field("type") int type,
                                                   @Field("token") String token,
                                                   @Field("code") String code);

    /**
     * Deprecated, so any remaining caller compiles with a deprecation warning; it sends password,
     * phone, countryCode and smsCode as form fields.
     */
    @FormUrlEncoded
    @Deprecated
    @POST("/pass/spaceship/register/mobile")
    Observable<ApiResponse<AccountResponse>> registerByMobile(@Field("password") String password,
                                                     @Field("phone") String phone,
                                                     @Field("countryCode") String countryCode,
                                                     @Field("smsCode") String smsCode);

    /**
     * 绑定手机号码
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/phone/bind")
    Observable<ApiResponse<SnsBindResponse>> bindPhone(@Field("phone") String phone,
                                              @Field("countryCode") String countryCode,
                                              @Field("smsCode") String smsCode);


    /**
     * Deprecated; sends phone, countryCode and smsCode and decodes an AccountResponse.
     */
    @FormUrlEncoded
    @Deprecated
    @POST("/pass/spaceship/password/verifySms")
    Observable<ApiResponse<AccountResponse>> verifySmsForPassword(@Field("phone") String phone,
                                                         @Field("countryCode") String countryCode,
                                                         @Field("smsCode") String smsCode);


    @FormUrlEncoded
    @Deprecated
    @POST("/pass/spaceship/password/rest")
    Observable<ApiResponse<AccountResponse>> resetPassword(@Field("phone") String phone,
                                                  @Field("countryCode") String countryCode,
                                                  @Field("smsCode") String smsCode,
                                                  @Field("password") String pawwsord);


    /**
     * Deprecated; as in resetPassword, the pawwsord argument is sent as the password field.
     */
    @FormUrlEncoded
    @Deprecated
    @POST("/pass/spaceship/login/password")
    Observable<ApiResponse<AccountResponse>> loginByPassword(@Field("countryCode") String countryCode,
                                                    @Field("phone") String phone,
                                                    @Field("password") String pawwsord
    );


    /**
     * 扫码登录，扫码接口
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/login/qrcode/scan")
    Observable<ApiResponse<Account>> scanQrCode(@Field("qrToken") String qrToken,
                                       @Field("userId") String userId,
                                       @Field("spaceship.api_st") String token);

    /**
     * 确认登录
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/login/qrcode/accept")
    Observable<ApiResponse<Account>> acceptQrLogin(@Field("qrToken") String qrToken,
                                          @Field("userId") String userId,
                                          @Field("spaceship.api_st") String token);

    /**
     * Scan, accept and cancel all post the same qrToken, userId and token triple, with the token
     * sent under a field name that contains a dot. All three decode an Account payload directly
     * rather than an AccountResponse.
     */
    @FormUrlEncoded
    @POST("/pass/spaceship/login/qrcode/cancel")
    Observable<ApiResponse<Account>> cancelQrLogin(@Field("qrToken") String qrToken,
                                          @Field("userId") String userId,
                                          @Field("spaceship.api_st") String token);
}
