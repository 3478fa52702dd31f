/*
 * Defines the request and command for the AI cut media call, both carried in a Bundle. checkArgs
 * accepts the request only when params exist, pass their own check, and every path is an image or
 * video by file name and passes StringUtils2.isValidPath. The paired command accepts any contents.
 */
package kwai.open.request.video;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import app.helper.StringUtils2;
import kwai.open.sdk.launch.request.base.BaseCommand;
import kwai.open.sdk.launch.request.base.BaseRequest;

public class AiCutMedia {

  /**
   * AI剪辑媒体接口
   */
  public static class AiCutMediaRequest extends BaseRequest {
    public VideoParams params;
    /**
     * Written under the key targetPage by toBundle; defaults to 1.
     */
    public int targetPage = 1;

    public AiCutMediaRequest() {
      // do nothing
    }

    public AiCutMediaRequest(Bundle bundle) {
      fromBundle(bundle);
    }

    public int getTargetPage() {
      return targetPage;
    }

    /**
     * A null or empty path list yields false; otherwise each path's MIME type is guessed from its
     * name, so [a.jpg, b.txt] fails on b.txt and returns false.
     */
    private boolean allPathsAreMedia() {
      if (params.mediaPaths != null && params.mediaPaths.size() != 0) {
        if (params.mediaPaths != null && params.mediaPaths.size() > 0) {
          for (String path : params.mediaPaths) {
            if (!MediaMimeUtils.isImage(path) && !MediaMimeUtils.isVideo(path)) {
              return false;
            }
          }
        }
        return true;
      }
      return false;
    }

    private boolean allPathsPassCheck() {
      if (params.mediaPaths != null && params.mediaPaths.size() != 0) {
        if (params.mediaPaths != null && params.mediaPaths.size() > 0) {
          for (String path : params.mediaPaths) {
            if (!StringUtils2.isValidPath(path)) {
              return false;
            }
          }
        }
        return true;
      }
      return false;
    }

    @Override public boolean checkArgs() {
      // params is tested first because both path helpers dereference it and would throw on null;
      // the checks short-circuit in this order.
      return params != null && params.checkArgs()
          && allPathsAreMedia() && allPathsPassCheck();
    }

    @Override public void fromBundle(Bundle bundle) {
      super.fromBundle(bundle);
      params = VideoParams.VideoParamsCodec.fromBundle(bundle);
    }

    @Override public String getBundleKey() {
      return getCommand().getBundleKey();
    }

    @Override public KwaiOpenSdkCmdEnum getCommand() {
      return KwaiOpenSdkCmdEnum.CMD_AI_CUT_MEDIAS;
    }

    @Override public void toBundle(Bundle bundle) {
      Bundle paramsBundle = VideoParams.VideoParamsCodec.toBundle(this.params);
      // Base fields go into the params bundle before it is merged, and targetPage is put last so
      // it replaces any earlier entry under that key.
      super.toBundle(paramsBundle);
      bundle.putAll(paramsBundle);
      bundle.putInt("targetPage", targetPage);
    }
  }

  /**
   * AI剪辑媒体接口
   */
  public static class AiCutMediaCommand extends BaseCommand {

    public AiCutMediaCommand() {
      // do nothing
    }

    public AiCutMediaCommand(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override public boolean checkArgs() {
      return true;
    }

    @Override public KwaiOpenSdkCmdEnum getCommand() {
      return KwaiOpenSdkCmdEnum.CMD_AI_CUT_MEDIAS;
    }
  }
}
