/*
 * Declares a generic pass-through client in which the caller supplies the path and gets the reply
 * as a raw JsonObject inside ApiResponse.
 */
package com.kuaishou.athena.retrofit.service;

import app.net.response.ApiResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface KwaiScanApiService {
  /**
   * Inserts the path unencoded so slashes remain separators. A null params map, key or value makes
   * Retrofit throw.
   */
  @GET("{path}")
  Observable<ApiResponse<JsonObject>> doGet(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);


  /**
   * Sends the JsonObject as the whole POST body with no query parameters.
   */
  @POST("{path}")
  Observable<ApiResponse<JsonObject>> doPost(@Path(value = "path", encoded = true) String path, @Body JsonObject body);

}
