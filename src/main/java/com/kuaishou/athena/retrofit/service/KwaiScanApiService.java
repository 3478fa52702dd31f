package com.kuaishou.athena.retrofit.service;

import com.network.api.model.ApiResponse;
import i.o.f.r_2;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Path-based GET/POST service like KwaiHttpsApiService, but it sends no separate sign parameters.
 */
public interface KwaiScanApiService {
  /**
   * encoded = true passes the path through unescaped, so the caller must pass a path that is
   * already encoded.
   */
  @GET("{path}")
  Observable<ApiResponse<r_2>> doGet(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);


  /**
   * The body goes to the converter. Only the path varies per call.
   */
  @POST("{path}")
  Observable<ApiResponse<r_2>> doPost(@Path(value = "path", encoded = true) String path, @Body r_2 body);

}
