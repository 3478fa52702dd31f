// Stand-in for com.webank.mbank.wehttp.WeReq of the WeBank HTTP library (not served on any
// registry): a request, and the callback its result is told to. Requests of the face verification
// SDK are not sent by this stand-in.
package com.webank.mbank.wehttp;

import java.io.IOException;

public class WeReq<T> {

    public interface WeCallback<T> {
        void onStart(WeReq<T> request);

        void onSuccess(WeReq<T> request, T result);

        void onFailed(WeReq<T> request, int errorType, int errorCode, String message, IOException exception);

        void onFinish();
    }
}
