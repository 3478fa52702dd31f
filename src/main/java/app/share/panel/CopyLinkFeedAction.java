/*
 * Copy-link click handler for an EpisodeInfo. It copies the episode's shareH5Url to the clipboard,
 * shows a toast, and sends a PANEL_SHARE task event with click_area set to copylink. The View
 * argument is ignored.
 */
package app.share.panel;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;

import app.functional.BiCallback;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.util2.ClipboardHelper;

public final class CopyLinkFeedAction implements  BiCallback<View, EpisodeInfo> {
    @Override
    public void accept(View view, EpisodeInfo episodeInfo) {
        ClipboardHelper.InstanceHolder.instance.copyText(episodeInfo.shareH5Url);
        ToastUtil.showToast("已复制链接");
        Bundle params = new Bundle();
        params.putString("click_area", "copylink");
        TaskEvent.sendTaskWithParams("PANEL_SHARE", params);
    }
}
