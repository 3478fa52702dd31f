/*
 * Shows a master push switch and four per-category switches, all backed by one NotifyFlags
 * instance. Turning the master switch writes its flag and enables or disables the four category
 * switches. Every change stays in the flags object until onStop commits it.
 */
package com.kuaishou.athena.business.settings;

import app.settings.entry.EntryBasePresenter;
import lib.app.core.business.settings.items.SwitchItem;
import lib.app.core.push.NotifyFlags;

import java.util.List;

public class NotifySettingsActivity extends BaseSettingsActivity {
    /**
     * Shared by all switch callbacks; edits stay pending here until commit() in onStop.
     */
    public NotifyFlags flag = new NotifyFlags();
    /**
     * These are assigned inside addEntries and then dereferenced by the master switch's callback,
     * so they must be set before that switch can be toggled.
     */
    public SwitchItem commentItem, likeItem, followItem, messageItem;

    @Override
    public void addEntries(List<EntryBasePresenter> entries) {
        // v.isSelected() is the switch's new state, so the category switches follow the master
        // value just chosen.
        entries.add(new SwitchItem("接受推送通知", null, 0, flag.isPushEnabled(), (m, v) -> {
            flag.setPushEnabled(v.isSelected());
            commentItem.update().setEnabled(v.isSelected()).commit();
            likeItem.update().setEnabled(v.isSelected()).commit();
            followItem.update().setEnabled(v.isSelected()).commit();
            messageItem.update().setEnabled(v.isSelected()).commit();
        }));

        entries.add(likeItem = new SwitchItem("赞", null, 0, flag.isLikeEnabled(), (m, v) -> {
            flag.setLikeEnabled(v.isSelected());
        }));

        entries.add(commentItem = new SwitchItem("评论", null, 0, flag.isCommentEnabled(), (m, v) -> {
            flag.setCommentEnabled(v.isSelected());
        }));

        entries.add(followItem = new SwitchItem("关注", null, 0, flag.isFollowEnabled(), (m, v) -> {
            flag.setFollowEnabled(v.isSelected());
        }));

        entries.add(messageItem = new SwitchItem("私信", null, 0, flag.isMessageEnabled(), (m, v) -> {
            flag.setMessageEnabled(v.isSelected());
        }));

        // This runs only after all four fields are assigned. It starts the category switches
        // greyed out when push is stored as off.
        commentItem.update().setEnabled(flag.isPushEnabled()).commit();
        likeItem.update().setEnabled(flag.isPushEnabled()).commit();
        followItem.update().setEnabled(flag.isPushEnabled()).commit();
        messageItem.update().setEnabled(flag.isPushEnabled()).commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending switch changes are saved each time the page stops, not on each toggle.
        flag.commit();
    }
}
