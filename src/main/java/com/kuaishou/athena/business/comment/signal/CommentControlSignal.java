/*
 * Signals for the comment area, each carrying an optional extra and tag set through chainable
 * setters. Each constant is one shared instance, so values set on it stay until reset clears both.
 */
package com.kuaishou.athena.business.comment.signal;

/**
 * 评论区控制信号
 */
public enum CommentControlSignal {
    CLICK_ANCHOR_BTN,           //点击锚点按钮
    SELECT_COMMENT_TO_REPLY,
    CLICK_REPLY_LIST_COMMENT,
    PUBLISH_COMMENT,
    UPDATE_REPLY_CNT;           //更新回复数量

    public Object mExtra;

    CommentControlSignal() { }

    public Object getExtra() {
        return mExtra;
    }

    public Object mTag;

    public Object getTag(){
        return mTag;
    }

    public void reset() {
        this.mTag = null;
        this.mExtra = null;
    }

    public CommentControlSignal setExtra(Object mExtra) {
        this.mExtra = mExtra;
        return this;
    }

    public CommentControlSignal setTag(Object tag) {
        mTag = tag;
        return this;
    }
}
