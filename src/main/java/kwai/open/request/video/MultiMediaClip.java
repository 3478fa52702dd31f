/*
 * Defines the request and command for the multi-media clip call, exchanged through a Bundle. The
 * request passes checkArgs only when params are non-null and pass their own check, and the path
 * list is non-empty with every entry an image or video by name and accepted by
 * StringUtils2.isValidPath. The command accepts anything.
 */
package kwai.open.request.video;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import app.helper.StringUtils2;
import kwai.open.sdk.launch.request.base.BaseCommand;
import kwai.open.sdk.launch.request.base.BaseRequest;

public class MultiMediaClip {

  /**
   * 多媒体剪辑接口
   */
  public static class MultiMediaClipRequest extends BaseRequest {
    public VideoParams params;
    /**
     * Default value 1, sent under the key targetPage.
     */
    public int targetPage = 1;

    public MultiMediaClipRequest() {
      // do nothing
    }

    public MultiMediaClipRequest(Bundle bundle) {
      fromBundle(bundle);
    }

    public int getTargetPage() {
      return targetPage;
    }

    /**
     * Mixed lists are allowed: [clip.mp4, cover.jpg] passes, but a single path of unknown type, or
     * an empty list, makes the result false.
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
      // Order matters: the null test on params must come before the helpers, which read
      // params.mediaPaths without checking params.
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
      return KwaiOpenSdkCmdEnum.CMD_MULTI_MEDIA_CLIP;
    }

    @Override public void toBundle(Bundle bundle) {
      Bundle paramsBundle = VideoParams.VideoParamsCodec.toBundle(this.params);
      // The superclass writes its fields into the params bundle, then everything is copied into
      // the caller's bundle, and targetPage is written last so it wins over a duplicate key.
      super.toBundle(paramsBundle);
      bundle.putAll(paramsBundle);
      bundle.putInt("targetPage", targetPage);
    }
  }

  /**
   * 多媒体剪辑接口
   */
  public static class MultiMediaClipCommand extends BaseCommand {

    public MultiMediaClipCommand() {
      // do nothing
    }

    public MultiMediaClipCommand(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override public boolean checkArgs() {
      return true;
    }

    @Override public KwaiOpenSdkCmdEnum getCommand() {
      return KwaiOpenSdkCmdEnum.CMD_MULTI_MEDIA_CLIP;
    }
  }
}
