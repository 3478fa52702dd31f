/*
 * Fetches the web resource manifest with a GET whose module id is fixed in the path's query
 * string.
 */
package com.kuaishou.athena.retrofit.service;

import app.net.response.ApiResponse;
import app.podcast.model.WebResourceBundle;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface KwaiWebApiService {
        /**
         * 获取所有资源 manifest
         */
        @GET("/api/manifest?moduleId=piting")
        Observable<ApiResponse<WebResourceBundle>> resourceConfig();
}
