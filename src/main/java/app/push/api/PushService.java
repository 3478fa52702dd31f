/*
 * Retrofit interface for the push endpoints. Each method is a form-encoded POST: acknowledge a
 * click or an arrival with the push_back value, bind this device's tokens, or unbind by device id.
 * Every reply is wrapped in ApiResponse and decoded by the push Gson.
 */
package app.push.api;

import com.velbeno.drabelia.push.model.PushRegisterResponse;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushService {
  /**
   * The paths are relative, resolved against the base URL from PushApiConfig.
   */
  @POST("rest/infra/push/ack/spaceship/click")
  @FormUrlEncoded
  Observable<ApiResponse<ActionResponse>> ackClick(@Field("push_back") String pushBack);

  @POST("rest/infra/push/ack/spaceship/arrive")
  @FormUrlEncoded
  Observable<ApiResponse<ActionResponse>> ackArrive(@Field("push_back") String pushBack);

  /**
   * push_token carries the JSON array text of provider and value objects built during
   * registration.
   */
  @POST("rest/infra/push/token/spaceship/bind/android")
  @FormUrlEncoded
  Observable<ApiResponse<PushRegisterResponse>> bindToken(@Field("mod") String model,
                                                            @Field("did") String deviceId,
                                                            @Field("appver") String appVersion,
                                                            @Field("language") String language,
                                                            @Field("push_token") String pushToken);

  @POST("rest/infra/push/token/spaceship/unbind/android")
  @FormUrlEncoded
  Observable<ApiResponse<ActionResponse>> unbindToken(@Field("did") String deviceId);
}
