package app.push.notify.action;

import com.kuaishou.athena.base.BaseActivity;

/**
 * What an IM signal's action does on the current screen.
 */
public interface PushAction {
    void handle(BaseActivity activity, String uid, String extraData);
}
