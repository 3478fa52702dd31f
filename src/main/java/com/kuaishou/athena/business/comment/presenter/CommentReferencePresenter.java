/*
 * Renders the item a comment refers to as one of two cards, chosen from the injected feed item.
 * Item type 1 with an episode shows the episode card with a cover and two text lines. Type 3 with
 * a user share shows the recommendation card with its title and a highlighted episode count. Each
 * branch hides the other card and attaches a click listener wrapping this presenter to the card it
 * shows.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentReferenceClickListener;
import app.comment.binding.CommentReferenceBinder;
import app.comment.binding.CommentReferencePresenterBinder;
import app.comment.binding.CommentReferenceUserClickListener;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import app.feed.presenter.TrackedPresenter;

import java.util.HashMap;
import java.util.Map;

public class CommentReferencePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName("COMMENT_FEED_INFO")
    public @Nullable
    FeedItem feedInfo;

    @BindView(R.id.IIg)
    public View episodeContainer;
    @BindView(R.id.AFg)
    public KwaiBindableImageView episodeLogoView;
    @BindView(R.id.VOg)
    public FakeBoldTextView episodePodcasterView;
    @BindView(R.id.WOg)
    public FakeBoldTextView episodeTitleView;

    @BindView(R.id.xMg)
    public View recommendContainer;
    @BindView(R.id.ZOg)
    public FakeBoldTextView recommendContentView;
    @BindView(R.id._Og)
    public TextView recommendCountView;

    @Override
    public void onBind() {
        // For a null feed item, any other itemType, or a missing episode or userShare, neither
        // branch runs and both cards keep their previous visibility and contents.
        if (feedInfo!=null&&feedInfo.itemType==1&&feedInfo.episode!=null){
            // Each branch sets both cards' visibility, which matters when the same views are bound
            // again with a different item type.
            episodeContainer.setVisibility(View.VISIBLE);
            recommendContainer.setVisibility(View.GONE);
            episodeLogoView.bindImage(feedInfo.episode.cover);
            episodePodcasterView .setText(feedInfo.episode.title);
            episodeTitleView.setText(feedInfo.episode.podcastTitle);

            //根据所设置要点击的子view执行点击事件
            ViewClickUtils.setClickListener(episodeContainer, new CommentReferenceClickListener(this));
        }else if (feedInfo!=null&&feedInfo.itemType==3&&feedInfo.userShare!=null){
            episodeContainer.setVisibility(View.GONE);
            recommendContainer.setVisibility(View.VISIBLE);
            recommendContentView.setText(feedInfo.userShare.title);
            // userShare.episodes must be non-null. The count is colored by offsets after the
            // four-character prefix "共推荐了". For 12 items the text is "共推荐了12个节目" and the span
            // covers [4, 6).
            String cntStr = String.valueOf(feedInfo.userShare.episodes.size());
            SpannableString spannableString = new SpannableString("共推荐了" + cntStr + "个节目");
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.tng)),
                    "共推荐了".length(),
                    "共推荐了".length() + cntStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            recommendCountView.setText(spannableString);

            // Here the click target is the whole recommend container, and it uses a listener
            // separate from the episode card's.
            ViewClickUtils.setClickListener(recommendContainer, new CommentReferenceUserClickListener(this));
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" yields an object, a new binder on each call; other tags yield null.
        if (tag.equals("injector")) {
            return new CommentReferencePresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always returns a one-entry map keyed by this class, whose value is a binder for
        // "injector" and null for any other tag.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(CommentReferencePresenter.class, new CommentReferencePresenterBinder());
        } else {
            map.put(CommentReferencePresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Casts target to this class, so passing any other type throws ClassCastException.
        return new CommentReferenceBinder((CommentReferencePresenter) target, view);
    }
}
