/*
 * Defines the request and command for the single picture edit call, passed in a Bundle. Unlike the
 * mixed-media requests, the request's checkArgs demands that every path is an image by file name,
 * as well as non-null params that pass their own check and paths accepted by
 * StringUtils2.isValidPath. The command accepts any contents.
 */
package kwai.open.request.video;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import app.helper.StringUtils2;
import kwai.open.sdk.launch.request.base.BaseCommand;
import kwai.open.sdk.launch.request.base.BaseRequest;

public class SinglePictureEdit {

  /**
   * 单图编辑接口
   */
  public static class SinglePictureEditRequest extends BaseRequest {

    public VideoParams params;
    /**
     * Defaults to 2 here and is sent under the key targetPage.
     */
    public int targetPage = 2;

    public SinglePictureEditRequest() {
      // do nothing
    }

    public SinglePictureEditRequest(Bundle bundle) {
      fromBundle(bundle);
    }

    public int getTargetPage() {
      return targetPage;
    }

    /**
     * Only images count: [a.jpg, b.mp4] fails on b.mp4, and a null or empty list fails
     * immediately.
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
      // params must be non-null before the helpers run, since both read params.mediaPaths
      // directly.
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
      return KwaiOpenSdkCmdEnum.CMD_SINGLE_PICTURE_EDIT;
    }

    @Override public void toBundle(Bundle bundle) {
      Bundle paramsBundle = VideoParams.VideoParamsCodec.toBundle(this.params);
      // Params are encoded first, base fields are added to that bundle, the result is merged into
      // the caller's bundle, and targetPage is put last so it overrides an earlier value.
      super.toBundle(paramsBundle);
      bundle.putAll(paramsBundle);
      bundle.putInt("targetPage", targetPage);
    }
  }

  /**
   * 单图编辑接口
   */
  public static class SinglePictureEditCommand extends BaseCommand {

    public SinglePictureEditCommand() {
      // do nothing
    }

    public SinglePictureEditCommand(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override public boolean checkArgs() {
      return true;
    }

    @Override public KwaiOpenSdkCmdEnum getCommand() {
      return KwaiOpenSdkCmdEnum.CMD_SINGLE_PICTURE_EDIT;
    }
  }
}
