/*
 * Wraps an optional controller listener and relays each of its six callbacks unchanged. On a
 * failure it also logs an IMAGE_ERROR analytics event holding the request URLs and the error
 * message, but only while the device reports a network connection.
 */
package app.image.loader;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.NetworkUtil;
import im.sdk.evmero.Analytics;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForwardingImageListener implements ControllerListener<ImageInfo> {
  public final ControllerListener listener;
  public final KwaiBindableImageView view;
  /**
   * Requests whose source URIs go into the failure report; the array may be null, and null entries
   * or entries without a URI are skipped.
   */
  public final ImageRequest[] requests;
  public ForwardingImageListener(KwaiBindableImageView view, ControllerListener listener, ImageRequest[] requests) {
    this.view = view;
    this.listener = listener;
    this.requests = requests;
  }
  @Override
  public void onFailure(String id, Throwable throwable) {
    // The wrapped listener is notified before any logging, so its callback runs even when the
    // report is skipped.
    if (listener != null) {
      listener.onFailure(id, throwable);
    }
    // Failures are only reported while a network connection is available.
    if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject();
      if (requests != null) {
        JSONArray urls = new JSONArray();
        for (int i = 0; i < requests.length; i++) {
          ImageRequest request = requests[i];
          if (request != null && request.getSourceUri() != null) {
            urls.put(request.getSourceUri().toString());
          }
        }
        // URLs are stored as the array's serialized text rather than a nested array, so the
        // payload holds a quoted JSON string under urls.
        jsonObject.put("urls", urls.toString());
      }
      // getMessage may return null, and JSONObject.put with a null value removes the key, so the
      // event then has no msg field.
      jsonObject.put("msg", throwable.getMessage());
      Analytics.get().logCustomEvent("IMAGE_ERROR", jsonObject.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRelease(String id) {
    if (listener != null) {
      listener.onRelease(id);
    }
  }

  @Override
  public void onIntermediateImageFailed(String id, Throwable throwable) {
    if (listener != null) {
      listener.onIntermediateImageFailed(id, throwable);
    }
  }

  @Override
  public void onSubmit(String id, Object callerContext) {
    if (listener != null) {
      listener.onSubmit(id, callerContext);
    }
  }

  @Override
  public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                              @Nullable Animatable animatable) {
    if (listener != null) {
      listener.onFinalImageSet(id, imageInfo, animatable);
    }
  }

  @Override
  public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
    if (listener != null) {
      listener.onIntermediateImageSet(id, imageInfo);
    }
  }
}
