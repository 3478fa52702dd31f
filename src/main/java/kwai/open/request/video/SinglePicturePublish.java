/*
 * Defines the request and command for the single picture publish call, exchanged through a Bundle.
 * The request's checkArgs requires non-null params that pass their own check and a non-empty path
 * list in which every entry is an image by file name and accepted by StringUtils2.isValidPath. The
 * command's checkArgs always returns true.
 */
package kwai.open.request.video;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import app.helper.StringUtils2;
import kwai.open.sdk.launch.request.base.BaseCommand;
import kwai.open.sdk.launch.request.base.BaseRequest;

public class SinglePicturePublish {

  /**
   * 单图发布接口
   */
  public static class SinglePicturePublishRequest extends BaseRequest {

    public VideoParams params;
    /**
     * Defaults to 3 here; toBundle writes it under the key targetPage.
     */
    public int targetPage = 3;

    public SinglePicturePublishRequest() {
      // do nothing
    }

    public SinglePicturePublishRequest(Bundle bundle) {
      fromBundle(bundle);
    }

    public int getTargetPage() {
      return targetPage;
    }

    /**
     * Video paths are rejected here: every entry must have a guessed MIME type containing image/,
     * so [a.png] passes and [a.mp4] fails.
     */
    private boolean allPathsAreMedia() {
      if (params.mediaPaths == null || params.mediaPaths.size() == 0) {
        return false;
      }
      if (params.mediaPaths != null && params.mediaPaths.size() > 0) {
        for (String path : params.mediaPaths) {
          if (!MediaMimeUtils.isImage(path)) {
            return false;
          }
        }
      }
      return true;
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
      // The null test on params comes first because the path helpers dereference it; each later
      // check runs only if the earlier ones pass.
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
      return KwaiOpenSdkCmdEnum.CMD_SINGLE_PICTURE_PUBLISH;
    }

    @Override public void toBundle(Bundle bundle) {
      Bundle paramsBundle = VideoParams.VideoParamsCodec.toBundle(this.params);
      // Base fields are written into the params bundle before the merge, and targetPage goes in
      // last so it replaces any earlier entry under that key.
      super.toBundle(paramsBundle);
      bundle.putAll(paramsBundle);
      bundle.putInt("targetPage", targetPage);
    }
  }

  /**
   * 单图发布接口
   */
  public static class SinglePicturePublishCommand extends BaseCommand {

    public SinglePicturePublishCommand() {
      // do nothing
    }

    public SinglePicturePublishCommand(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override public boolean checkArgs() {
      return true;
    }

    @Override public KwaiOpenSdkCmdEnum getCommand() {
      return KwaiOpenSdkCmdEnum.CMD_SINGLE_PICTURE_PUBLISH;
    }
  }
}
