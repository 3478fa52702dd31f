/*
 * Collects the settings for a share dialog about one feed item and, on commit, either opens a
 * share URL directly or builds and shows a ShareSheet. Setters return the builder for chaining,
 * and commit reads every field at that moment, so all settings must come before it. Each
 * ShareAction that passes validate becomes an entry in the sheet's action row, wired to that
 * action's prepare and process.
 */
package app.share.panel;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.kuaishou.athena.business.share.FeedActions;

import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.share.channel.ShareChannels;

public class ShareDialogBuilder {

    public final Activity activity;
    public final FeedItem shareTarget;
    public Iterable<ShareAction<FeedItem>> actions;
    public boolean useDefaultActions;
    public boolean allowAllActions;
    public boolean hideSharer;
    public FeedItem actionTarget;
    public DialogInterface.OnDismissListener dismissListener;
    public String shareUrl;
    public String shareText;

    public ShareDialogBuilder(Activity activity, FeedItem shareInfo) {
        this.activity = activity;
        this.shareTarget = shareInfo;
    }

    public ShareDialogBuilder setActions(Iterable<ShareAction<FeedItem>> actions) {
        this.actions = actions;
        return this;
    }

    public void commit() {
        // No dialog appears when the target is missing or the activity is absent or finishing.
        if (shareTarget == null || activity == null || activity.isFinishing()) {
            return;
        }
        // A non-empty share URL takes priority: the URL is opened and no sheet is built.
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareChannels.openUrl(activity, shareUrl);
        } else {
            // Default actions fill in only when none were set explicitly.
            if (actions == null && useDefaultActions) {
                actions = FeedActions.allActions(allowAllActions);
            }
            // With hideSharer set, the sheet gets no share callback, which hides its channel row;
            // the channel handler receives actionTarget, not shareTarget.
            ShareSheet<FeedItem> sheet = new ShareSheet<>(shareTarget)
                    .setExtraCallback(NoopPairConsumer.INSTANCE)
                    .setShareCallback(hideSharer ? null : new ShareChannelHandler(activity, actionTarget, shareText))
                    .setOnDismissListener(dismissListener)
                    .setOnShowListener(dialog -> {
                        // Logged at show time: whether actions exist decides between the
                        // more-actions window and the plain share window.
                        if (actions != null) {
                            ShowLogger.showLog("DOT_MORE_WINDOW");
                        } else {
                            ShowLogger.showLog("SHARE_WINDOW");
                        }
                    });
            if (actions != null) {
                for (ShareAction<FeedItem> action : actions) {
                    if (action.validate(shareTarget, actionTarget)) {
                        // Both bind and click callbacks receive the sheet's object, which is
                        // shareTarget, with actionTarget as the second argument.
                        sheet.addItem()
                                .setTitle(action.getTitle())
                                .setIcon(action.getIcon())
                                .setBindListener((view, bean) -> action.prepare(bean, actionTarget, view))
                                .setClickListener((view, bean) -> action.process(activity, bean, actionTarget, view, shareText))
                                .commit();
                    }
                }
            }
            sheet.show(activity);
        }
    }

    public ShareDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public ShareDialogBuilder setShareUrl(String url) {
        this.shareUrl = url;
        return this;
    }

    public ShareDialogBuilder setShareText(String text) {
        this.shareText = text;
        return this;
    }
}
