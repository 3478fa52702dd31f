package com.kwai.yoda.function;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.yoda.location.LocationInfo;

import org.json.JSONObject;

/**
 * system.getLocation: the newest last-known location of the phone's providers. Fails when the app
 * may not read the location or no provider has one.
 */
public class GetLocationFunction extends YodaBridgeFunction {

    public GetLocationFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        LocationManager manager = (LocationManager) mWebView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            throw new YodaException(RESULT_FAILED, "no location service");
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            throw new YodaException(RESULT_FAILED, "no location permission");
        }
        if (best == null) {
            throw new YodaException(RESULT_FAILED, "location unknown");
        }
        LocationInfo info = new LocationInfo((float) best.getLatitude(), (float) best.getLongitude());
        info.setAccuracy(best.getAccuracy());
        info.setSpeed(best.getSpeed());
        info.setType(best.getProvider());
        JSONObject data = new JSONObject();
        data.put("latitude", info.getLatitude());
        data.put("longitude", info.getLongitude());
        data.put("accuracy", info.getAccuracy());
        data.put("speed", info.getSpeed());
        data.put("type", info.getType());
        callBackSuccess(namespace, command, params, callbackId, data);
    }
}
