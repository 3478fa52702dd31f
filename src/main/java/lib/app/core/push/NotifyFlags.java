package lib.app.core.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.athena.KwaiApp;

/**
 * Which pushes the user wants: all pushes, and likes, comments, follows and private messages. Changes are kept
 * in memory until {@link #commit()}.
 */
public class NotifyFlags {

    private static final String PREFS = "notify_flags";
    private static final String PUSH = "push";
    private static final String LIKE = "like";
    private static final String COMMENT = "comment";
    private static final String FOLLOW = "follow";
    private static final String MESSAGE = "message";

    private final SharedPreferences prefs = KwaiApp.theApp.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    private boolean push = prefs.getBoolean(PUSH, true);
    private boolean like = prefs.getBoolean(LIKE, true);
    private boolean comment = prefs.getBoolean(COMMENT, true);
    private boolean follow = prefs.getBoolean(FOLLOW, true);
    private boolean message = prefs.getBoolean(MESSAGE, true);

    public boolean isPushEnabled() {
        return push;
    }

    public void setPushEnabled(boolean enabled) {
        push = enabled;
    }

    public boolean isLikeEnabled() {
        return like;
    }

    public void setLikeEnabled(boolean enabled) {
        like = enabled;
    }

    public boolean isCommentEnabled() {
        return comment;
    }

    public void setCommentEnabled(boolean enabled) {
        comment = enabled;
    }

    public boolean isFollowEnabled() {
        return follow;
    }

    public void setFollowEnabled(boolean enabled) {
        follow = enabled;
    }

    public boolean isMessageEnabled() {
        return message;
    }

    public void setMessageEnabled(boolean enabled) {
        message = enabled;
    }

    public void commit() {
        prefs.edit().putBoolean(PUSH, push).putBoolean(LIKE, like).putBoolean(COMMENT, comment)
                .putBoolean(FOLLOW, follow).putBoolean(MESSAGE, message).apply();
    }
}
