/*
 * Shows a paged list of users for the given uid, loaded by FollowFansListRequest in one of two
 * modes chosen by followFans, with a title showing that mode's label and a count. The mode,
 * starting count and uid come from the fragment arguments read in onCreate, and the data source
 * and adapter are built from those fields. While the fragment exists it listens on the event bus
 * for follow changes and adjusts the count when the current user's own following list is shown.
 */
package i.t.e.c.p.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.model.FollowFansInfo;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.Nullable;

import app.mine.FollowFansListRequest;
import i.t.e.c.p.adapter.FollowFansAdapter;
import i.t.e.k.model.UserEvents;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.util2.EventBusUtils;
import app.datasource.api.PageDataSource;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFansFragment extends BaseListFragment2<FollowFansInfo> {
    public boolean followFans;
    public int count;
    public TitleBar titleBar;
    public String uid;

    /**
     * Does nothing until onViewCreated has found the title bar. The title is the mode's label, a
     * space, then the count: with followFans true and count 12, the following label is shown
     * followed by 12.
     */
    private void updateTitle() {
        if (this.titleBar != null) {
            if (this.followFans) {
                this.titleBar.setTitle(String.format("关注 %d", Integer.valueOf(this.count)));
            } else {
                this.titleBar.setTitle(String.format("粉丝 %d", Integer.valueOf(this.count)));
            }
        }
    }

    @Override
    public PageDataSource<?, FollowFansInfo> createDataSource() {
        return new FollowFansListRequest(this.followFans, this.uid);
    }

    @Override
    public PresenterAdapter<FollowFansInfo> createListAdapter() {
        return new FollowFansAdapter(this.followFans);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.VVg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime and is matched by the unregister in
        // onDestroy.
        EventBusUtils.register(this);
        // Without arguments the fields keep their defaults: followFans false, so the fans label,
        // count 0 and uid null.
        if (getArguments() != null) {
            this.followFans = getArguments().getBoolean("KEY_FOLLOWFANS");
            this.count = getArguments().getInt("KEY_COUNT");
            this.uid = getArguments().getString("KEY_UID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    // Only the current user's own following list tracks the count, and only for users shown in it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(UserEvents.UserFollowState userFollowState) {
        if (!this.followFans || !TextUtils.equals(this.uid, KwaiApp.ME.userId)) {
            return;
        }
        // Scans only the rows loaded so far. If none has the event's user id, the method returns
        // with the count unchanged. The first match breaks out, so the count moves by one even if
        // that id appears in several rows.
        Iterator<FollowFansInfo> it = getPresenterAdapter().getList().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            if (TextUtils.equals(it.next().userId, userFollowState.userId)) {
                break;
            }
        }
        // A follow adds one and an unfollow subtracts one, so a count of 12 becomes 13 or 11.
        if (userFollowState.followed) {
            this.count++;
        } else {
            this.count--;
        }
        updateTitle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        // Shows the count taken from the arguments as soon as the title bar exists.
        updateTitle();
    }
}
