package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.newlogin.ProfileEditActivity;
import com.kuaishou.athena.business.download.ui.MyDownloadActivity;
import com.kuaishou.athena.business.history.PlayHistoryActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.main.event.model.AccountChangedEvent;
import app.login.flow.LoginProcessorManager;
import app.profile.ui.UserDetailFragment;
import app.router.action.ActionRegistry;
import app.router.action.UriAction;
import app.util.marker.TypeMarker;
import app.util2.ShortcutHelper;
import i.t.e.k.model.UserList;

/**
 * The "mine" tab (MY_SPACE): the profile page of the signed-in user, with the entries of "my space" above it
 * (messages, history, downloads, scan, edit profile, settings). When the account changes (login, logout) or my
 * profile is saved, the page follows it.
 */
@TypeMarker
public class MineFragment extends UserDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (!args.containsKey("userId")) {
            args.putString("userId", KwaiApp.ME.getId());
            setArguments(args);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mine_login).setOnClickListener(v -> LoginProcessorManager.getInstance().startDefaultLogin());
        view.findViewById(R.id.mine_message).setOnClickListener(v -> Account.runAfterLogin(() -> route(ActionRegistry.RouteKeys.MESSAGE_CENTER)));
        view.findViewById(R.id.mine_history).setOnClickListener(v -> PlayHistoryActivity.start(v.getContext()));
        view.findViewById(R.id.mine_download).setOnClickListener(v -> MyDownloadActivity.Companion.start(v.getContext()));
        view.findViewById(R.id.mine_scan).setOnClickListener(v -> route(ActionRegistry.RouteKeys.SCAN));
        view.findViewById(R.id.mine_edit_profile).setOnClickListener(v -> Account.runAfterLogin(() -> {
            if (getActivity() != null) {
                ShortcutHelper.startActivity(getActivity(), new Intent(getActivity(), ProfileEditActivity.class), null);
            }
        }));
        view.findViewById(R.id.mine_settings).setOnClickListener(v -> SettingsActivity.start(v.getContext()));
        updateLoginEntry(view);
    }

    /** Runs the app's own route for the key (the same actions deep links reach). */
    private void route(String key) {
        UriAction action = ActionRegistry.getInstance().getHost(key);
        if (action == null || getActivity() == null) {
            return;
        }
        action.handle(getActivity(), null, intent -> {
            if (intent != null && getActivity() != null) {
                ShortcutHelper.startActivity(getActivity(), intent, null);
            }
        });
    }

    private void updateLoginEntry(View view) {
        view.findViewById(R.id.mine_login).setVisibility(KwaiApp.ME.isLogin() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.mine_edit_profile).setVisibility(KwaiApp.ME.isLogin() ? View.VISIBLE : View.GONE);
    }

    /** Shows the page of whoever is signed in now; signed out, the page is made anew, as on a start without an account. */
    private void onAccountChange() {
        userId = KwaiApp.ME.getId();
        if (getArguments() != null) {
            getArguments().putString("userId", userId);
        }
        if (getView() != null && !KwaiApp.ME.isLogin()) {
            // the new view holds none of the previous user's header and tabs
            getParentFragmentManager().beginTransaction().detach(this).commitNowAllowingStateLoss();
            getParentFragmentManager().beginTransaction().attach(this).commitNowAllowingStateLoss();
        } else if (getView() != null) {
            updateLoginEntry(getView());
            reload(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        onAccountChange();
    }

    /** The signed-in user's profile was saved (edit profile posts the saved user): show it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdated(UserList event) {
        if (getView() != null && event.users != null && event.users.stream().anyMatch(u -> u != null && TextUtils.equals(u.userId, KwaiApp.ME.getId()))) {
            reload(this);
        }
    }
}
