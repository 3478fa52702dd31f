/*
 * Chat screen for one target user: it resolves the user from the arguments and the user cache,
 * uses the user's name as the title, and listens on EventBus for user-list updates that refresh
 * that name. Registration happens before the parent creates the view and is removed after the
 * parent destroys it, so events arrive across the view's lifetime.
 */
package app.chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.model.User;

import i.t.e.k.model.UserList;
import app.user.cache.UserCache;
import app.helper.StringUtils2;
import app.util2.EventBusUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class UserChatFragment extends MessageCoreFragment {
  public User targetUser;

  @Override
  public void readExtraArguments(Bundle arguments) {
    // A user passed in the arguments is cached first, and the field is then read back from the
    // cache by targetId, so it ends up holding whatever the cache returns rather than the passed
    // object itself.
    targetUser = (User) Parcels.unwrap(arguments.getParcelable("mTargetInfo"));
    if (targetUser != null) {
      UserCache.INSTANCE.putUser(targetUser);
    }
    targetUser = UserCache.INSTANCE.getUser(targetId, true);
  }

  @Override
  public String getTitleText() {
    // A missing user or an empty name gives an empty title rather than null.
    if (targetUser == null || StringUtils2.isEmpty(targetUser.name)) {
      return "";
    }

    return targetUser.name;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    EventBusUtils.register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UserList event) {
    if (event == null || event.users == null || event.users.size() <= 0) {
      return;
    }

    for (int i = 0; i < event.users.size(); i++) {
      User user = event.users.get(i);
      if (user != null && StringUtils2.equals(user.getId(), targetId)) {
        targetUser = user;
        updateTitle();
      }
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The load listener is refreshed after the parent's onViewCreated has finished setting up the
    // view.
    refreshLoadListener();
  }
}
