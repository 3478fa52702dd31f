package com.app.network.sign;

import android.text.TextUtils;

import app.base.network.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Adds the provider's common parameters to a request's parameters and signs them: the common
 * parameters go to the url, the extra ones to the form (to the url for GET), and the signature
 * over all of them to the url as {@code __clientSign2}. A parameter the request already has
 * keeps its value.
 */
public final class ParamSigner {
    public static final String SIGN_KEY = "__clientSign2";

    private ParamSigner() {
    }

    public static void sign(Request request, ApiConfig.CookieProvider params,
            Map<String, String> urlParams, Map<String, String> formParams) {
        boolean isGet = "GET".equalsIgnoreCase(request.method());
        putAbsent(urlParams, params.getCommonParams());
        putAbsent(isGet ? urlParams : formParams, params.getExtraParams());
        Map<String, String> all = new HashMap<>(urlParams);
        all.putAll(formParams);
        all.remove(SIGN_KEY);
        String sign = params.sign(request.method(), request.url().encodedPath(), all);
        if (!TextUtils.isEmpty(sign)) {
            urlParams.put(SIGN_KEY, sign);
        }
    }

    private static void putAbsent(Map<String, String> target, Map<String, String> source) {
        if (source == null) {
            return;
        }
        for (Map.Entry<String, String> e : source.entrySet()) {
            if (e.getKey() != null && !target.containsKey(e.getKey())) {
                target.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
    }
}
