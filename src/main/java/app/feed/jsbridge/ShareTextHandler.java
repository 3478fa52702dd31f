/*
 * Shares page-supplied text through the channel chosen by its platform code and reports back to
 * the page. JsApi.mapPlatform turns the code into a channel name; an unknown code gets error 412
 * and nothing is shared. The same text fills both title and description, and the share listener
 * sends success to the page callback and logs a SHARE_SUCCEED task event. A COMMON_SHARE_CHANNEL
 * event is logged after share() is called, separately from the listener.
 */
package app.feed.jsbridge;

import android.content.Context;
import android.os.Bundle;

import com.kuaishou.athena.common.webview.model.JsShareTextParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.sdk.analytics.event.TaskEventRecord;
import app.res.JsInvokeHandler;
import app.share.channel.ShareChannel;
import app.share.channel.ShareChannels;
import app.share.channel.ShareContent;
import im.sdk.evmero.Analytics;

public class ShareTextHandler extends JsInvokeHandler<JsShareTextParam> {
  public final JsBridge.JsApi jsApi;

  public ShareTextHandler(JsBridge.JsApi jsApi, Context context, KwaiWebView view) {
    super(context, view);
    this.jsApi = jsApi;
  }

  @Override
  public void handleResult(JsShareTextParam checked) throws Exception {
    String channel = jsApi.mapPlatform(checked.platform);
    if (channel == null) {
      this.callJsFunction(checked.callback,new JsErrorResult(412, "invalid platform"));
      return;
    }
    ShareContent shareContent = new ShareContent.ShareContentBuilder().
        setTitle(checked.text).
        setDescription(checked.text)
        .setSendType(checked.sendType)
        .setShareListener(checked, (qoShareResult, shareChannel) -> {
              callJsFunction(checked.callback, new JsSuccessResult());
              Bundle b = new Bundle();
              b.putString("task_name", checked.key);
              // Both task events carry the channel identity lower-cased, with the page's key as
              // task_name.
              b.putString("channel", shareChannel.getIdentity().toLowerCase());
              Analytics.get().logTaskEvent(TaskEventRecord.builder()
                  .action("SHARE_SUCCEED")
                  .params(b)
                  .type(1)
                  .build());
            }
        )
        .build();
    // Uses the bridge's current context, which setContext may have replaced since the handler was
    // built.
    ShareChannel shareChannel = ShareChannels.forPlatform(jsApi.bridge.context, channel);
    shareChannel.share(jsApi.bridge.context, shareContent);

    Bundle b = new Bundle();
    b.putString("task_name", checked.key);
    b.putString("channel", shareChannel.getIdentity().toLowerCase());
    Analytics.get().logTaskEvent(TaskEventRecord.builder()
        .action("COMMON_SHARE_CHANNEL")
        .params(b)
        .type(1)
        .build());
  }
}
