/*
 * Renders up to two reply previews under a comment, plus a summary row when the comment has more
 * replies than are shown. renderSubComments rebuilds the container on each bind and inflates one
 * row per non-null reply. Each row gets a SpannableString whose grey spans and host-label
 * drawables sit at character offsets computed from the same pieces used to build the text. Each
 * row's text also gets a click listener carrying that reply, and the container gets a listener
 * wrapping this presenter.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentReplyInfoClickListener;
import app.comment.binding.CommentReplyListBinder;
import app.comment.binding.CommentReplyListClickListener;
import app.comment.binding.CommentReplyListInjector;
import app.podcast.model.FeedItem;
import app.text.emoji.span.DrawableSpan;
import app.ui.span.LabelSpan;
import app.ui.widget.DensityUtils;

import app.feed.presenter.TrackedPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CommentReplyListPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    // 该控制器所在的页面类型
    @TagName("COMMENT_PAGE_TYPE")
    public int mPageType;
    // 子评论内容的布局
    @BindView(R.id.yNg)
    public LinearLayout mSubCommentContainer;
    // 该控制器所在的评论
    @TagName
    public CommentInfo comment;
    @TagName("COMMENT_FEED_INFO")
    public FeedItem feedInfo;
    @TagName("COMMENT_CONTROL_SIGNAL")
    public PublishSubject<CommentControlSignal> commentControlSignal;

    @Override
    public void onBind() {
        renderSubComments();
    }

    /**
     * 渲染子评论数据
     */
    private void renderSubComments() {
        // 不管是在主评论列表页还是评论详情页中，都最多只显示2条子评论
        if (!CollectionUtils.isEmpty(comment.mReplysComment)) {
            mSubCommentContainer.setVisibility(View.VISIBLE);
            // Clearing first stops rows from an earlier bind piling up. Without it the two-row
            // limit would already be reached and no new replies would render.
            mSubCommentContainer.removeAllViews();
            LayoutInflater mInflator = LayoutInflater.from(getActivity());
            CommentInfo info;
            for (int i = 0; i < comment.mReplysComment.size(); i++) {
                info = comment.mReplysComment.get(i);
                // Null replies are skipped. Once two rows exist the loop keeps iterating but adds
                // nothing more.
                if (info == null || mSubCommentContainer.getChildCount() >= 2) {
                    continue;
                }
                View itemView = mInflator.inflate(R.layout.WWg, null);
                final TextView content = itemView.findViewById(R.id.ACg);
                View twoLine = itemView.findViewById(R.id.ZSg);
                // The divider is hidden only for the entry at index 0 of the reply list and shown
                // for later ones.
                if (i == 0) {
                    twoLine.setVisibility(View.GONE);
                } else {
                    twoLine.setVisibility(View.VISIBLE);
                }
                // The long form "@A 回复 @B：text" is used only when the reply targets another reply,
                // meaning its reply-to cmtId differs from this comment's. Replies to the parent
                // itself use the short "@A：text" form.
                if (info.mReplyToComment != null
                        && !TextUtils.equals(info.mReplyToComment.cmtId, comment.cmtId)) {
                    // A host tag is the four characters " 主播 ": a space, the two label characters,
                    // and a space. Its two middle characters are later covered by a drawable
                    // label.
                    String auditorHost = info.isPodcastHost ? " 主播 " : "";
                    String hostTag = info.mReplyToComment.isPodcastHost ? " 主播 " : "";
                    String reply = new StringBuilder("@")
                            .append(info.nickName)
                            .append(auditorHost)
                            .append(" 回复 @")
                            .append(info.mReplyToComment.nickName)
                            .append(hostTag)
                            .append("：")
                            .append(info.content)
                            .toString();
                    SpannableString spannableString= new SpannableString(reply);
                    // Greys "@", the nickname and the one character after it. With nickName "ab"
                    // and a host tag, the text starts "@ab 主播  回复 @" and this span is [0, 4).
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#999999" ) ),
                            0, 2 + info.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    //显示实际节目主持人标签。
                    if(info.isPodcastHost){
                        Drawable drawable = getResources().getDrawable(R.drawable.lpg);
                        drawable.setBounds(0,0,DensityUtils.dpToPx(this.getContext(),28.0F),DensityUtils.dpToPx(this.getContext(),14.0F));
                        DrawableSpan labelSpan = new LabelSpan(drawable).setFixedSize(
                                drawable.getBounds().width(),
                                drawable.getBounds().height()
                        );
                        // For an n-character nickname, the span [2 + n, 4 + n) lands exactly on 主播
                        // inside the host tag; for "ab" that is [4, 6). The offsets assume
                        // auditorHost sits directly after the nickname.
                        spannableString.setSpan(
                                labelSpan,
                                2 + info.nickName.length(),
                                4 + info.nickName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                    // Greys "@" plus the reply-to nickname. Continuing the example with reply-to
                    // nickname "cd": "@ab 主播  回复 " is 11 characters, so the span is [11, 14).
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#999999")),
                            new StringBuilder("@")
                                    .append(info.nickName)
                                    .append(auditorHost)
                                    .append(" 回复 ")
                                    .toString().length(),
                            new StringBuilder("@")
                                    .append(info.nickName)
                                    .append(auditorHost)
                                    .append(" 回复 @")
                                    .append(info.mReplyToComment.nickName)
                                    .toString().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    if(info.mReplyToComment.isPodcastHost){
                        Drawable drawable = getResources().getDrawable(R.drawable.lpg);
                        drawable.setBounds(0,0,DensityUtils.dpToPx(this.getContext(),28.0F),DensityUtils.dpToPx(this.getContext(),14.0F));
                        DrawableSpan labelSpan = new LabelSpan(drawable).setFixedSize(
                                drawable.getBounds().width(),
                                drawable.getBounds().height()
                        );
                        // The label starts one past the end of the reply-to nickname, skipping the
                        // tag's leading space. In the example that end is 14, so the span is [15,
                        // 17), covering the 主播 of hostTag.
                        spannableString.setSpan(
                                labelSpan,
                                new StringBuilder("@")
                                        .append(info.nickName)
                                        .append(auditorHost)
                                        .append(" 回复 @")
                                        .append(info.mReplyToComment.nickName)
                                        .toString().length()+1,
                                new StringBuilder("@")
                                        .append(info.nickName)
                                        .append(auditorHost)
                                        .append(" 回复 @")
                                        .append(info.mReplyToComment.nickName)
                                        .toString().length()+3,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                    // Greys only the full-width colon after the reply-to nickname and its tag. In
                    // the example, 14 plus the tag length of 4 gives [18, 19).
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#999999")),
                            new StringBuilder("@")
                                    .append(info.nickName)
                                    .append(auditorHost)
                                    .append(" 回复 @")
                                    .append(info.mReplyToComment.nickName)
                                    .append(hostTag)
                                    .toString().length(),
                            new StringBuilder("@")
                                    .append(info.nickName)
                                    .append(auditorHost)
                                    .append(" 回复 @")
                                    .append(info.mReplyToComment.nickName)
                                    .append(hostTag)
                                    .toString().length()+1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    content.setMaxLines(2);
                    content.setText(spannableString);
                } else {
                    String hostTag = info.isPodcastHost ? " 主播 " : "";
                    String reply = new StringBuilder("@")
                            .append(info.nickName)
                            .append(hostTag)
                            .append("：")
                            .append(info.content)
                            .toString();
                    SpannableString spannableString = new SpannableString(reply);
                    // Uses the same [0, 2 + n) grey span and the same 主播 label offsets as the long
                    // form, because both texts start identically.
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#999999")),
                            0, 2 + info.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    //显示实际节目主持人标签。
                    if(info.isPodcastHost){
                        Drawable drawable = getResources().getDrawable(R.drawable.lpg);
                        drawable.setBounds(0,0,DensityUtils.dpToPx(this.getContext(),28.0F),DensityUtils.dpToPx(this.getContext(),14.0F));
                        DrawableSpan labelSpan = new LabelSpan(drawable).setFixedSize(
                                drawable.getBounds().width(),
                                drawable.getBounds().height()
                        );
                        spannableString.setSpan(
                                labelSpan,
                                2 + info.nickName.length(),
                                4 + info.nickName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }

                    // Greys the colon at index 1 + n + hostTag.length(). For "ab" with a host tag
                    // the text is "@ab 主播 ：…", so the span is [7, 8); without a tag it is [3, 4).
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#999999")),
                            1 + info.nickName.length() + hostTag.length(),
                            2 + info.nickName.length() + hostTag.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    content.setMaxLines(2);
                    content.setText(spannableString);
                }
                // Each row's listener carries its own reply, so a tap on a row's text acts on that
                // reply.
                content.setOnClickListener(new CommentReplyInfoClickListener(this,info));

                mSubCommentContainer.addView(itemView);
            }
            // The summary row appears only when two rows were rendered and replyCnt is larger.
            // With replyCnt 5 it reads "共5条回复"; with replyCnt 2 it is left out.
            if (mSubCommentContainer.getChildCount() == 2 &&
                    mSubCommentContainer.getChildCount() < comment.replyCnt) {
                View itemView = mInflator.inflate(R.layout.XWg, null);
                TextView moreText = itemView.findViewById(R.id.zCg);
                moreText.setText(new StringBuilder("共")
                        .append(comment.replyCnt)
                        .append("条回复")
                        .toString());
                mSubCommentContainer.addView(itemView);
            }
            // Set on every bind and wraps this presenter, so it handles taps on the container.
            mSubCommentContainer.setOnClickListener(new CommentReplyListClickListener(this));
        } else {
            mSubCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" returns an object, here a CommentReplyListInjector; other tags return
        // null.
        if (tag.equals("injector")) {
            return new CommentReplyListInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // Single-entry map keyed by this class, holding the injector for "injector" and null
        // otherwise.
        if (tag.equals("injector")) {
            map.put(CommentReplyListPresenter.class, new CommentReplyListInjector());
        } else {
            map.put(CommentReplyListPresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Casts target to this class, so another type throws ClassCastException.
        return new CommentReplyListBinder((CommentReplyListPresenter) target, view);
    }
}
