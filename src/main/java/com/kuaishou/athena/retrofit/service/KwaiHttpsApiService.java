/*
 * Declares a generic pass-through client in which the caller supplies the whole path and
 * parameters and gets the reply back unparsed as a JsonObject inside ApiResponse.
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

public interface KwaiHttpsApiService {
  /**
   * The path is inserted unencoded, so slashes stay as separators, and a null path makes Retrofit
   * throw. Both maps go into the query, so a key present in both appears twice; a null map, key or
   * value makes Retrofit throw.
   */
  @GET("{path}")
  Observable<ApiResponse<JsonObject>> doGet(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params,
                                     @QueryMap Map<String, String> signParams);


  /**
   * Serializes the JsonObject as the POST body; only signParams goes in the query.
   */
  @POST("{path}")
  Observable<ApiResponse<JsonObject>> doPost(@Path(value = "path", encoded = true) String path, @Body JsonObject body,
                                      @QueryMap Map<String, String> signParams);
}
