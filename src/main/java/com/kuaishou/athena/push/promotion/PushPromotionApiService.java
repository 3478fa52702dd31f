/*
 * Declares the single promotion report endpoint, which POSTs a ReportPromotionData body serialized
 * by Gson and emits the parsed ApiResponse.
 */
package com.kuaishou.athena.push.promotion;

import app.net.response.ApiResponse;

import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushPromotionApiService {
  @POST("/rest/n/promotion/wakeup-innner-notify")
  Observable<ApiResponse<ActionResponse>> reportPromotion(
      @Body PushService.ReportPromotionData body);
}
