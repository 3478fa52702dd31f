/*
 * Sends show events to the Analytics singleton in three forms: a bare URL, a URL whose Bundle goes
 * straight to logShowWithParams, or a URL whose Bundle is copied into the extras of an
 * ElementEvent. Every call catches any exception from building or sending, so a reporting failure
 * never reaches the caller.
 */
package app.log3;

import android.os.Bundle;

import im.sdk.evmero.Analytics;
import app.config2.ElementEvent;
import app.helper.StringUtils2;

/**
 * 展现事件
 *
 */
public class ShowLogger {

    public static void showLog(String url) {
        try {
            Analytics.get().logShow(url);
        } catch (Exception ignored) {
        }
        StringUtils2.concat("show:", url);
    }

    /**
     * ElementEvent has no noReport property, so noReport does not reach the event and the event is
     * logged like any other.
     */
    public static void showEventFull(String url, Bundle params, boolean noReport) {
        try {
            ElementEvent event = ElementEvent.builder()
                    .setAction(url)
                    .setExtrasFromBundle(params)
                    .build();
            Analytics.get().logElementEvent(event);
        } catch (Exception ignored) {
        }

        String logMessage = StringUtils2.newBuilder("show: ", url, " -- bundle:")
                .append(params != null ? params.toString() : "null")
                .toString();

    }

    public static void showEventWithBundle(String url, Bundle params) {
        try {
            // Here the Bundle goes to Analytics as is, with no event builder in between.
            Analytics.get().logShowWithParams(url, params);
        } catch (Exception ignored) {
        }
        String logMessage = StringUtils2.newBuilder("show: ", url, " -- bundle:")
                .append(params != null ? params.toString() : "null")
                .toString();

    }

}
