/*
 * Carries VideoParams and a target page for the CMD_SINGLE_VIDEO_CLIP command, alongside a default
 * counterpart built on BaseResponse for the same command. checkArgs gates the request: params must
 * be non-null and pass their own check, and the file list must be non-empty with every entry
 * recognized as image or video and none empty. toBundle and fromBundle flatten params and base
 * fields into one Bundle.
 */
package kwai.open.request.video;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import java.util.ArrayList;

import app.helper.StringUtils2;
import kwai.open.request.base.BaseRequest;
import kwai.open.request.base.BaseResponse;

public class VideoClipRequests {

    /**
     * 传递视频裁剪参数
     */
    public static class VideoClipRequest extends BaseRequest {

        /**
         * 目标页面，默认值 1
         */
        public int targetPage = 1;

        public int getTargetPage() {
            return targetPage;
        }

        /**
         * 提供发布视频参数
         */
        public VideoParams params;

        public VideoClipRequest() {

        }

        public VideoClipRequest(Bundle data) {
            fromBundle(data);
        }

        @Override
        public boolean checkArgs() {
            // params must be tested first, since both helpers read params.fileList with no null
            // check; the && chain stops at the first failing step.
            return params != null && params.checkArgs() && hasValidFileList() && hasValidTagList();
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_CLIP;
        }

        @Override
        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        @Override
        public void fromBundle(Bundle data) {
            super.fromBundle(data);
            // targetPage is not read back here, so a request rebuilt from a Bundle keeps the
            // default of 1.
            params = VideoParams.VideoParamsCodec.fromBundle(data);
        }

        @Override
        public void toBundle(Bundle data) {
            Bundle videoParamsBundle = VideoParams.VideoParamsCodec.toBundle(params);
            // Base fields are written into the codec's Bundle after it is filled, so on a shared
            // key they replace the params value; the result is then merged into data.
            super.toBundle(videoParamsBundle);
            data.putAll(videoParamsBundle);

            data.putInt("targetPage", targetPage);
        }

        private boolean hasValidFileList() {
            // A null or empty list fails; otherwise a single entry that MediaMimeUtils classes as
            // neither image nor video fails the whole list, e.g. two image files pass while an
            // image plus an unrecognized file does not.
            if (params.fileList != null && params.fileList.size() != 0) {
                ArrayList<String> fileList = params.fileList;
                if (fileList != null && fileList.size() > 0) {
                    for (String file : fileList) {
                        if (!MediaMimeUtils.isImage(file) && !MediaMimeUtils.isVideo(file)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * Checks the entries of fileList: the first one StringUtils2.isEmpty flags ends the loop
         * with false, and a null or empty list also fails.
         */
        private boolean hasValidTagList() {
            if (params.fileList != null && params.fileList.size() != 0) {
                ArrayList<String> fileList = params.fileList;
                if (fileList != null && fileList.size() > 0) {
                    for (String file : fileList) {
                        if (StringUtils2.isEmpty(file)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }


    public static class VideoClipDefaultRequest extends BaseResponse {

        public VideoClipDefaultRequest() {

        }

        public VideoClipDefaultRequest(Bundle data) {
            fromBundle(data);
        }

        @Override
        public boolean checkArgs() {
            // default return true
            return true;
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_CLIP;
        }
    }
}
