// Stand-in for the Kwai open SDK (com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum), which no registry serves:
// the commands the app's open-SDK requests name, each with the bundle key its request travels under.
package com.kwai.opensdk.sdk.constants;

public enum KwaiOpenSdkCmdEnum {
    CMD_SHARE_MESSAGE("kwai_cmd_share_message"),
    CMD_SINGLE_VIDEO_PUBLISH("kwai_cmd_single_video_publish"),
    CMD_SINGLE_VIDEO_EDIT("kwai_cmd_single_video_edit"),
    CMD_SINGLE_VIDEO_CLIP("kwai_cmd_single_video_clip"),
    CMD_SINGLE_PICTURE_PUBLISH("kwai_cmd_single_picture_publish"),
    CMD_SINGLE_PICTURE_EDIT("kwai_cmd_single_picture_edit"),
    CMD_MULTI_MEDIA_CLIP("kwai_cmd_multi_media_clip"),
    CMD_AI_CUT_MEDIAS("kwai_cmd_ai_cut_medias");

    private final String bundleKey;

    KwaiOpenSdkCmdEnum(String bundleKey) {
        this.bundleKey = bundleKey;
    }

    public String getBundleKey() {
        return bundleKey;
    }
}
