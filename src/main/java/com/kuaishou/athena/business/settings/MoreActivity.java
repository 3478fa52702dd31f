/*
 * Builds the "more" page as a list of icon entries split by dividers, where every tap first
 * reports a task event carrying the entry's label and then may open another screen. The
 * profile-editing entry appears only for a logged-in user. The activity registers on the event bus
 * in onCreate and unregisters in onDestroy, so the logout handler runs only while the page exists.
 */
package com.kuaishou.athena.business.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.chat.ui.MessageActivity;

import app.core.main.event.model.AccountChangedEvent;
import lib.app.core.business.settings.items.DividerItem;
import lib.app.core.business.settings.items.IconEntryItem;
import app.settings.entry.EntryBasePresenter;
import app.log3.TaskEvent;
import app.util2.EventBusUtils;
import lib.app.core.utils.IntentUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreActivity extends BaseSettingsActivity {

    /**
     * Every entry reports under the same task name; the entry is told apart only by its label,
     * stored under the "type" key.
     */
    private void logWelfareEvent(String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", eventName);
        TaskEvent.sendTaskWithParams("WELFARE_MORE_SETTING", bundle);
    }

    @Override
    public void addEntries(List<EntryBasePresenter> entries) {
        entries.add(new DividerItem());

        entries.add(new IconEntryItem("我的收藏", null, null, R.drawable.bjg, (m, v) -> {
            logWelfareEvent("我的收藏");
            Account.runAfterLogin(() -> {
            });
        }));


        entries.add(new IconEntryItem("我的关注", null, null, R.drawable.cjg, (m, v) -> {
            logWelfareEvent("我的关注");
            Account.runAfterLogin(() -> {
            });
        }));

        // Login is checked when the list is built, so this entry reflects the login state at that
        // moment.
        if (KwaiApp.ME.isLogin()) {
            entries.add(new IconEntryItem("编辑个人资料", null, null, R.drawable.djg, (m, v) -> logWelfareEvent("编辑个人资料")));
        }

        entries.add(new DividerItem());


        entries.add(new IconEntryItem("赚钱攻略", null, null, R.drawable.fjg, (m, v) -> {
            logWelfareEvent("赚钱攻略");
        }));


        entries.add(new IconEntryItem("意见反馈", null, null, R.drawable.ejg, (m, v) -> {
            logWelfareEvent("意见反馈");
            // Inside this lambda, this is the activity, so the message screen starts from it.
            MessageActivity.start(this);
        }));


        entries.add(new DividerItem());

        entries.add(new IconEntryItem("设置", null, null, R.drawable.gjg, (m, v) -> {
            logWelfareEvent("设置");
            Intent intent = new Intent(MoreActivity.this, SettingsActivity.class);
            IntentUtils.startActivity(MoreActivity.this, intent, null);
        }));

    }

    /**
     * The handler runs on the main thread so that finish() is called there. It closes the page
     * when an account change leaves no user logged in, which keeps the login-only entry from
     * staying on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        if (!KwaiApp.ME.isLogin()) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onAccountChanged never fires; the matching unregister is in
        // onDestroy.
        EventBusUtils.register(this);
        setTitle("更多");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public String getPageName() {
        return "WELFARE_MORE";
    }

    @Override
    public Bundle getReportParams() {
        return null;
    }
}
