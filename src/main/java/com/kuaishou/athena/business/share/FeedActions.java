package com.kuaishou.athena.business.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.podcast.model.FeedItem;
import app.share.panel.ShareAction;
import app.util2.ClipboardHelper;

/**
 * The default extra entries of a feed item's share sheet: copying the item's share link.
 */
public final class FeedActions {

    private FeedActions() {
    }

    /** The default actions; allowAll also keeps actions that do not apply to the item (their validate is skipped). */
    public static List<ShareAction<FeedItem>> allActions(boolean allowAll) {
        List<ShareAction<FeedItem>> actions = new ArrayList<>();
        actions.add(new CopyLinkAction(allowAll));
        return actions;
    }

    @Nullable
    static String shareUrl(@Nullable FeedItem item) {
        if (item == null) {
            return null;
        }
        if (item.episode != null && !TextUtils.isEmpty(item.episode.shareH5Url)) {
            return item.episode.shareH5Url;
        }
        return item.userShare != null ? item.userShare.shareH5Url : null;
    }

    static final class CopyLinkAction implements ShareAction<FeedItem> {
        private final boolean allowAll;

        CopyLinkAction(boolean allowAll) {
            this.allowAll = allowAll;
        }

        @Override
        public int getIcon() {
            return R.drawable.share_copy_link;
        }

        @Override
        public String getTitle() {
            return "复制链接";
        }

        @Override
        public boolean validate(FeedItem bean, FeedItem param) {
            return allowAll || !TextUtils.isEmpty(shareUrl(bean));
        }

        @Override
        public void process(Activity activity, FeedItem bean, FeedItem param, View eventSource, String shareText) {
            String url = shareUrl(bean);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ClipboardHelper.getInstance().copyText(url);
            ToastUtil.showToast("链接已复制");
        }
    }
}
