// Stand-in for com.tencent.smtt.export.external.interfaces.WebResourceResponse of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

/** A response the app gives the web view in place of loading the resource. */
public class WebResourceResponse {
    private String mMimeType;
    private String mEncoding;
    private int mStatusCode = 200;
    private String mReasonPhrase = "OK";
    private Map<String, String> mResponseHeaders;
    private InputStream mData;

    public WebResourceResponse() {
    }

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        mMimeType = mimeType;
        mEncoding = encoding;
        mData = data;
    }

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
            Map<String, String> responseHeaders, InputStream data) {
        this(mimeType, encoding, data);
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
        mResponseHeaders = responseHeaders;
    }

    public String getMimeType() { return mMimeType; }
    public void setMimeType(String mimeType) { mMimeType = mimeType; }
    public String getEncoding() { return mEncoding; }
    public void setEncoding(String encoding) { mEncoding = encoding; }
    public int getStatusCode() { return mStatusCode; }
    public String getReasonPhrase() { return mReasonPhrase; }
    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
    }
    public Map<String, String> getResponseHeaders() { return mResponseHeaders; }
    public void setResponseHeaders(Map<String, String> headers) { mResponseHeaders = headers; }
    public InputStream getData() { return mData; }
    public void setData(InputStream data) { mData = data; }

    /** The same response for the system web view. */
    public android.webkit.WebResourceResponse toSystem() {
        return new android.webkit.WebResourceResponse(mMimeType, mEncoding, mStatusCode, mReasonPhrase,
                mResponseHeaders, mData);
    }
}
