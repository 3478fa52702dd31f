/*
 * Static entry points that build share panels and share content for podcasts, episodes,
 * collections and users. The share methods check their input, then shortenAndShare turns the share
 * URL into a short link or keeps it, and hands it to a consumer object. The panel methods assemble
 * a ShareSheet with copy-link, report and claim items plus a share callback. The create methods
 * fill a ShareContent builder with an image, URL, title and formatted description.
 */
package app.share.panel;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.model.User;

import app.kayak.common.WebUrls;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.podcast.model.UserShareInfo;
import app.feed.page.PodcastChannel;
import app.share.channel.ShareContent;
import app.dialog2.BindableDialogFragment;

import app.helper.StringUtils2;

import io.reactivex.functions.Consumer;

import app.CollectionUtils;

public class ShareUtils {
    public static ShareDialogBuilder createShareDialog(Activity activity, FeedItem feedItem) {
        return new ShareDialogBuilder(activity, feedItem);
    }

    // A URL without query and with a single path segment is taken as already shortened
    public static boolean isShortUrl(String url) {
        Uri uri = Uri.parse(url);
        return TextUtils.isEmpty(uri.getQuery()) && uri.getPathSegments() != null && uri.getPathSegments().size() == 1;
    }

    public static ShareContent.ShareContentBuilder createEpisodeShare(EpisodeInfo episode) {
        ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder();
        // The image is the first logo URL; it stays unset when the logo or its URL list is
        // missing.
        if (episode.podcastLogo != null && !CollectionUtils.isEmpty(episode.podcastLogo.urls)) {
            builder.setImage(episode.podcastLogo.urls.get(0).mUrl);
        }
        // String.format renders a null title or URL as the text "null" in the description.
        String shareText = String.format("推荐一期节目给大家：%s的%s %s（via@sampleapp播客客户端）", episode.podcastTitle, episode.title, episode.shareH5Url);
        builder.setUrl(episode.shareH5Url)
                .setTitle(episode.title)
                .setDescription(shareText)
                .setActionListener(null, (bean, channel) -> {
                    // Every channel tap on this content logs a share-button event keyed by the
                    // episode's item id.
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", episode.itemId);
                    ShowLogger.showEventWithBundle("SHARE_BUTTON", bundle);
                });
        return builder;
    }

    /**
     * Builds the podcast panel: copy-link and report items always, a claim item only with
     * canClaim, and the channel row through ShareDetailDialogLauncher; no header is set, so the
     * header area is hidden.
     */
    public static void buildPodcastPanel(BaseActivity activity, PodcastChannel podcast, boolean canClaim) {
        if (activity == null) {
            return;
        }
        ShareSheet sheet = new ShareSheet(podcast)
                .addItem()
                .setTitle("复制链接")
                .setIcon(R.drawable.Vzg)
                .setClickListener(new CopyLinkModelAction())
                .commit()
                .addItem()
                .setTitle("举报")
                .setIcon(R.drawable._zg)
                .setClickListener((view, bean) -> {
                    // The item id is appended right after the "itemId=" already in the path,
                    // giving the report page URL for this podcast.
                    String url = WebUrls.buildUrl("/html/sampleapp/app/report/index.html?type=item&itemId=") + podcast.itemId;
                    WebViewActivity.open(activity, url);
                    Bundle bundle = new Bundle();
                    bundle.putString("click_area", "report");
                    TaskEvent.sendTaskWithParams("PANEL_SHARE", bundle);
                })
                .commit();
        if (canClaim) {
            sheet.addItem()
                    .setTitle("认领播客")
                    .setIcon(R.drawable.Zzg)
                    .setClickListener((view, bean) -> {
                        // The claim tap is logged with an empty item_id and the podcast's id, and
                        // then a dialog explains how to claim.
                        Bundle bundle = StringUtils2.bundleOf("item_id", "");
                        bundle.putString("podcast_id", podcast.itemId);
                        bundle.putString("click_area", "claim_anchor");
                        TaskEvent.sendTaskWithParams("PANEL_SHARE", bundle);
                        new BindableDialogFragment.Builder(activity)
                                .setTitle("认领播客")
                                .setMessage("认领播客请添加官方客服微信：sampleapp_help，并提供所需认证资料")
                                .setPositiveButton("我知道了", null)
                                .show();
                    })
                    .commit();
        }
        // Setting the share callback is what makes the sheet show its channel row.
        sheet.setShareCallback(new ShareDetailDialogLauncher(activity))
                .show(activity);
    }

    /**
     * A single copy-link item plus channels; channel taps go to ShareCallbackLauncher with the
     * caller's listener.
     */
    public static void showCollectionMenu(BaseActivity activity, UserShareInfo shareItem, ShareContent.ShareActionListener actionListener) {
        if (activity == null) {
            return;
        }
        new ShareSheet(shareItem)
                .addItem()
                .setTitle("复制链接")
                .setIcon(R.drawable.Vzg)
                .setClickListener(new CopyLinkAction())
                .commit()
                .setShareCallback(new ShareCallbackLauncher(actionListener, activity))
                .show(activity);
    }

    /**
     * Without a share callback the channel row stays hidden, so this panel shows only the report
     * item.
     */
    public static void showUserReportPanel(BaseActivity activity, User user) {
        if (activity == null) {
            return;
        }
        ShareSheet sheet = new ShareSheet(user);
        sheet.addItem()
                .setTitle("举报")
                .setIcon(R.drawable._zg)
                .setClickListener((view, bean) -> {
                    String url = WebUrls.buildUrl("/html/sampleapp/app/report/index.html?type=user&userId=") + user.userId;
                    WebViewActivity.open(activity, url);
                    Bundle bundle = new Bundle();
                    bundle.putString("click_area", "report");
                    TaskEvent.sendTaskWithParams("PANEL_SHARE", bundle);
                })
                .commit();
        sheet.show(activity);
    }

    /**
     * The same items as the podcast panel but without the claim option, with channel taps going to
     * ShareFeedDialogLauncher.
     */
    public static void showEpisodeMenu(BaseActivity activity, EpisodeInfo episodeInfo) {
        new ShareSheet(episodeInfo)
                .addItem()
                .setTitle("复制链接")
                .setIcon(R.drawable.Vzg)
                .setClickListener(new CopyLinkFeedAction())
                .commit()
                .addItem()
                .setTitle("举报")
                .setIcon(R.drawable._zg)
                .setClickListener((view, bean) -> {
                    String url = WebUrls.buildUrl("/html/sampleapp/app/report/index.html?type=item&itemId=") + episodeInfo.itemId;
                    WebViewActivity.open(activity, url);
                    Bundle bundle = new Bundle();
                    bundle.putString("click_area", "report");
                    TaskEvent.sendTaskWithParams("PANEL_SHARE", bundle);
                })
                .commit()
                .setShareCallback(new ShareFeedDialogLauncher(activity))
                .show(activity);
    }

    public static ShareContent.ShareContentBuilder createCollectionShare(UserShareInfo shareInfo, ShareContent.ShareActionListener step) {
        ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder();
        // The image comes from the first URL of the first episode's cover, when both lists are
        // non-empty.
        if (!CollectionUtils.isEmpty(shareInfo.episodes) && shareInfo.episodes.get(0).cover != null && !CollectionUtils.isEmpty(shareInfo.episodes.get(0).cover.urls)) {
            builder.setImage(shareInfo.episodes.get(0).cover.urls.get(0).mUrl);
        }
        // The count is the episode list size, so three episodes put 3 into the %d slot.
        String shareText = String.format("推荐%d期节目给大家：%s %s（via@sampleapp播客客户端）",
                shareInfo.episodes.size(), shareInfo.title, shareInfo.shareH5Url);
        builder.setUrl(shareInfo.shareH5Url)
                .setTitle(shareInfo.title)
                .setDescription(shareText)
                .setActionListener(null, step);
        return builder;
    }

    public static ShareContent.ShareContentBuilder createPodcastShare(PodcastChannel podcast) {
        ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder();
        if (podcast.imageInfo != null && !CollectionUtils.isEmpty(podcast.imageInfo.urls)) {
            builder.setImage(podcast.imageInfo.urls.get(0).mUrl);
        }
        String shareText = String.format("推荐一个播客给大家：%s %s（via@sampleapp播客客户端）", podcast.title, podcast.shareH5Url);
        builder.setUrl(podcast.shareH5Url)
                .setTitle(podcast.title)
                .setDescription(shareText)
                .setActionListener(null, (bean, channel) -> {
                    // Channel taps log a share-button event keyed by podcast_id, where the episode
                    // version uses item_id.
                    Bundle bundle = new Bundle();
                    bundle.putString("podcast_id", podcast.itemId);
                    ShowLogger.showEventWithBundle("SHARE_BUTTON", bundle);
                });
        return builder;
    }

    /**
     * Hands a share URL to the consumer, shortened by the API when it does not already look short.
     */
    public static void shortenAndShare(String shareUrl, String feedId, Consumer<String> consumer) {
        // Without a consumer the URL would go nowhere, so nothing is requested.
        if (consumer == null) {
            return;
        }
        if (isShortUrl(shareUrl)) {
            // An already short URL is passed on at once on the calling thread; an exception from
            // the consumer is printed, not rethrown.
            try {
                consumer.accept(shareUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // On success the response goes to ShortenUrlForwarder around the consumer; on any error
        // ErrorFallbackConsumer gives the consumer the original URL instead.
        StringUtils2.applySchedulers(KwaiApp.getApiService().shorten(shareUrl, feedId))
                .subscribe(new ShortenUrlForwarder(consumer), new ErrorFallbackConsumer(consumer, shareUrl));
    }

    public static void showPodcastPanel(BaseActivity activity, PodcastChannel podcastInfo, boolean canClaim) {
        // Thin delegate to buildPodcastPanel.
        buildPodcastPanel(activity, podcastInfo, canClaim);
    }

    public static void showEpisodePanel(BaseActivity activity, EpisodeInfo episodeInfo) {
        showEpisodeMenu(activity, episodeInfo);
    }

    public static void showCollectionPanel(BaseActivity activity, UserShareInfo collection, ShareContent.ShareActionListener actionListener) {
        showCollectionMenu(activity, collection, actionListener);
    }

    public static void sharePodcast(BaseActivity activity, PodcastChannel podcastInfo, boolean canClaim) {
        // Sharing needs an activity, a podcast and a non-empty share URL; otherwise nothing
        // happens.
        if (activity == null || podcastInfo == null || TextUtils.isEmpty(podcastInfo.shareH5Url)) {
            return;
        }
        // The podcast's item id goes with the URL to the shortening request, and the resulting
        // link is consumed by ShareUrlPanelConsumer together with canClaim.
        shortenAndShare(podcastInfo.shareH5Url, podcastInfo.itemId, new ShareUrlPanelConsumer(podcastInfo, activity, canClaim));
    }

    public static void shareEpisode(BaseActivity activity, EpisodeInfo episodeInfo) {
        // The same guard as sharePodcast, applied to the episode.
        if (activity == null || episodeInfo == null || TextUtils.isEmpty(episodeInfo.shareH5Url)) {
            return;
        }
        shortenAndShare(episodeInfo.shareH5Url, episodeInfo.itemId, new ShareUrlResultHandler(episodeInfo, activity));
    }

    public static void shareCollection(BaseActivity activity, UserShareInfo collection, ShareContent.ShareActionListener step) {
        // The same guard, applied to the collection.
        if (activity == null || collection == null || TextUtils.isEmpty(collection.shareH5Url)) {
            return;
        }
        shortenAndShare(collection.shareH5Url, collection.itemId, new ShareUrlCallbackHandler(collection, activity, step));
    }

    public static ShareContent.ShareContentBuilder buildEpisodeShare(EpisodeInfo episodeInfo) {
        // Returns exactly what createEpisodeShare builds.
        return createEpisodeShare(episodeInfo);
    }

    public static ShareContent.ShareContentBuilder buildCollectionShare(UserShareInfo collection, ShareContent.ShareActionListener actionListener) {
        return createCollectionShare(collection, actionListener);
    }
}
