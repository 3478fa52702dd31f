/*
 * Assembles the presenters for one chat message cell. The constructor picks child presenters based
 * on whether the message is the user's own and on its type, and each nested presenter fills one
 * part of the cell. Most of them take the MessageWrapper injected under its default tag, and some
 * also take the listener or fragment by named tag. Each supplies its injector through the tag
 * lookups and its view binder through getBinder. The peer avatar presenter also listens on the
 * event bus between onCreate and onDestroy, so that user info arriving later updates the avatar
 * and name.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.ImageInfo;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.widget.CustomProgressView;

import app.chat.presenter.MessagePresenterFactory;
import app.chat.presenter.MessageTimePresenterInjector;
import app.chat.presenter.NewMessagePromptBinder;
import app.chat.presenter.NewMessagePromptInjector;
import app.chat.presenter.SelfAvatarBinder;
import app.chat.presenter.SelfAvatarInjector;
import app.chat.presenter.SendStatueBinder;
import app.chat.presenter.SendStatueInjector;
import app.chat.presenter.TargetAvatarBinder;
import app.chat.presenter.TargetAvatarClickListener;
import app.chat.presenter.TargetAvatarInjector;
import app.chat.presenter.TimeViewBinder;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.user.cache.UserCache;
import i.t.e.k.model.UserList;
import app.feed.list2.PlainListPage;
import app.util2.CdnHelper;
import app.util2.DateUtils;
import app.util2.EventBusUtils;
import app.helper.StringUtils2;
import app.im.dispatch.BaseMessage;
import app.message.model.ChatMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MsgPresenter extends PlainListPage {

    /**
     * The new-message prompt is added first for every type. Type 10 gets only the time and notice
     * presenters; other types get avatar presenters by side, then the time and the factory's
     * content presenter. For example, isSelf false with type 1 adds the prompt, target avatar,
     * menu, time and factory result in that order.
     */
    public MsgPresenter(boolean isSelf, int msgType) {
        add(new NewMessagePromptPresenter());
        if (msgType == 10) {
            add(new MessageTimePresenter());
            add(new NoticeMsgPresenter());
        } else {
            // The feedback menu is added only for messages not sent by the user, and the send
            // status only for the user's own.
            if (isSelf) {
                add(new SelfAvatarPresenter());
                add(new SendStatuePresenter());
            } else {
                add(new TargetAvatarPresenter());
                add(new MessageMenuPresenter());
            }
            add(new MessageTimePresenter());
            add(MessagePresenterFactory.createPresenter(msgType));
        }


    }


    public static class SendStatuePresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

        @TagName
        public MessageWrapper msgHolder;
        @TagName("MESSAGE_OPERATION_LISTENER")
        public PhotoItemListener listener;

        @BindView(R.id._Mg)
        public CustomProgressView sendingView;
        @BindView(R.id.YMg)
        public ImageView sendFailView;

        /**
         * Same lookup rule as the other presenters: only "injector" returns an object.
         */
        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                return new SendStatueInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectsMap.put(SendStatuePresenter.class, new SendStatueInjector());
            } else {
                objectsMap.put(SendStatuePresenter.class, null);
            }
            return objectsMap;
        }

        @Override
        public void onBind() {
            // The status views are left unchanged when the holder or message is missing.
            if(msgHolder==null||msgHolder.getMsg()==null){
                return;
            }
            ChatMessage msg = msgHolder.getMsg();
            // Nothing is updated when the layout has no fail icon.
            if (sendFailView != null) {
                // State 2 shows the fail icon, whose click passes the message to onItemLongPress.
                // State 0 shows the progress view unless the message is a BaseMessage, and every
                // other state hides both.
                if (msg.getMessageState() == 2) {
                    sendFailView.setVisibility(View.VISIBLE);
                    sendingView.setVisibility(View.GONE);
                    sendFailView.setOnClickListener((view) -> {
                        if (listener!=null) {
                            listener.onItemLongPress(msg);
                        }
                    });
                } else if (msg.getMessageState() == 0) {
                    if (msg instanceof BaseMessage) {
                        sendingView.setVisibility(View.GONE);
                    } else {
                        sendingView.setVisibility(View.VISIBLE);
                    }
                    sendFailView.setVisibility(View.GONE);
                } else {
                    sendingView.setVisibility(View.GONE);
                    sendFailView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public Unbinder getBinder(Object target, View view) {
            return new SendStatueBinder((SendStatuePresenter) target, view);
        }
    }


    public static class NewMessagePromptPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

        @TagName
        public MessageWrapper msgHolder;

        @BindView(R.id.OKg)
        public View promptView;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                return new NewMessagePromptInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectsMap.put(NewMessagePromptPresenter.class, new NewMessagePromptInjector());
            } else {
                objectsMap.put(NewMessagePromptPresenter.class, null);
            }
            return objectsMap;
        }

        @Override
        public void onBind() {
            // The prompt is hidden on every bind that has a holder; this presenter never makes it
            // visible.
            if(msgHolder==null){
                return;
            }
            promptView.setVisibility(View.GONE);

        }

        @Override
        public Unbinder getBinder(Object target, View view) {
            return new NewMessagePromptBinder((NewMessagePromptPresenter) target, view);
        }
    }


    public static class TargetAvatarPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
        @TagName
        public MessageWrapper msgHolder;
        @BindView(R.id.avatar)
        public KwaiImageView avatarView;
        @BindView(R.id.ZMg)
        public TextView tvSendUserName;

        @TagName("FRAGMENT")
        public Fragment fragment;

        /**
         * The last user bound to this cell, taken from the cache in onBind or from a UserList
         * event. onMessageEvent compares against it to skip reloading an unchanged avatar.
         */
        public User user;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                return new TargetAvatarInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectsMap.put(TargetAvatarPresenter.class, new TargetAvatarInjector());
            } else {
                objectsMap.put(TargetAvatarPresenter.class, null);
            }
            return objectsMap;
        }

        @Override
        public void onCreate() {
            // Must be paired with the unregister in onDestroy, or the bus keeps a reference and
            // keeps delivering events to this presenter.
            EventBusUtils.register(this);
        }

        @Override
        public void onDestroy() {
            EventBusUtils.unregister(this);
        }

        /**
         * Runs on the main thread because it touches views. Only the first user whose id equals
         * the current message's sender is applied, and then the method returns.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(UserList event) {
            // Events without a user list, or arriving while no message is bound, are ignored.
            if (event == null || event.users == null) {
                return;
            }
            if(msgHolder==null||msgHolder.getMsg()==null){
                return;
            }
            for (int i = 0; i < event.users.size(); i++) {
                if (event.users.get(i) == null) {
                    continue;
                }
                if (StringUtils2.equals(event.users.get(i).userId, msgHolder.getMsg().getSender())) {
                    // With no user bound yet, both the avatar and the name are set from the event.
                    if (user == null) {
                        user = event.users.get(i);
                        if (user != null) {
                            avatarView.bindUrls(user.avatars);
                            tvSendUserName.setText(user.name);
                        }
                    } else {
                        // The avatar is rebound only when its URLs changed. The name is always
                        // refreshed and the stored user replaced.
                        if (!CdnHelper.sameUrls(event.users.get(i).avatars, user.avatars)) {
                            avatarView.bindUrls(event.users.get(i).avatars);
                        }
                        tvSendUserName.setText(event.users.get(i).name);
                        user = event.users.get(i);
                    }
                    return;
                }
            }
        }

        @Override
        public void onBind() {
            if(msgHolder==null){
                return;
            }
            if(msgHolder.getMsg()==null){
                return;
            }
            ChatMessage msg = msgHolder.getMsg();
            // Type 10 cells show neither avatar nor name.
            if (msg.getMsgType() == 10) {
                avatarView.setVisibility(View.GONE);
                tvSendUserName.setVisibility(View.GONE);
            } else {
                // The sender name shows only for a non-zero target type.
                if (msg.getTargetType() != 0) {
                    tvSendUserName.setVisibility(View.VISIBLE);
                } else {
                    tvSendUserName.setVisibility(View.GONE);
                }
                avatarView.setVisibility(View.VISIBLE);
                // A new click listener built from this presenter is set on each bind.
                avatarView.setOnClickListener(new TargetAvatarClickListener(this));
                // A cached user is bound at once. On a miss, the default avatar stands in and a
                // fetch is started for just this sender; onMessageEvent fills in the cell if a
                // UserList carrying that sender is later posted.
                user = UserCache.INSTANCE.getUser(msg.getSender(), false);
                if (user!=null) {
                    bindAvatar(msg, avatarView, tvSendUserName, user);
                }else{
                    // 本地没有缓存时先显示默认头像，再请求用户信息
                    avatarView.setImageResource(R.drawable.dzg);
                    List<String> list = new ArrayList<>();
                    list.add(msg.getSender());
                    UserCache.INSTANCE.fetchUsers(list);
                }
            }
        }

        /**
         * Copies the user's avatars and name into the views and makes the avatar non-focusable.
         */
        private void bindAvatar(ChatMessage msg, KwaiImageView avatarView, TextView tvSendUserName, User user) {
            avatarView.bindUrls(user.avatars);
            avatarView.setFocusable(false);
            tvSendUserName.setText(user.name);
        }

        @Override
        public Unbinder getBinder(Object target, View view) {
            return new TargetAvatarBinder((TargetAvatarPresenter) target, view);
        }
    }

    /**
     * Uses no injected message; the avatar reflects the current app user.
     */
    public static class SelfAvatarPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
        @BindView(R.id.avatar)
        public KwaiImageView avatarView;

        @TagName("FRAGMENT")
        public Fragment fragment;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                return new SelfAvatarInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectsMap.put(SelfAvatarPresenter.class, new SelfAvatarInjector());
            } else {
                objectsMap.put(SelfAvatarPresenter.class, null);
            }
            return objectsMap;
        }

        @Override
        public void onBind() {

            avatarView.setVisibility(View.VISIBLE);
            // A logged-out user gets an empty ImageInfo instead of avatar URLs.
            if (KwaiApp.ME.isLogin()) {
                avatarView.bindUrls(KwaiApp.ME.avatars);
            } else {
                avatarView.bindImageInfo(new ImageInfo());
            }
            // Setting even an empty listener makes the avatar clickable, so taps on it are
            // consumed here.
            avatarView.setOnClickListener((view) -> {
                // 点击自己头像暂无操作
            });
        }

        @Override
        public Unbinder getBinder(Object target, View view) {
            return new SelfAvatarBinder((SelfAvatarPresenter) target, view);
        }
    }

    public static class MessageTimePresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
        @TagName
        public MessageWrapper msgHolder;

        @BindView(R.id.xKg)
        public TextView timeView;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                return new MessageTimePresenterInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectsMap.put(MessageTimePresenter.class, new MessageTimePresenterInjector());
            } else {
                objectsMap.put(MessageTimePresenter.class, null);
            }
            return objectsMap;
        }

        @Override
        public void onBind() {
            if(msgHolder==null||msgHolder.getMsg()==null){
                return;
            }
            ChatMessage msg = msgHolder.getMsg();
            // isShowTime decides per message whether the header time appears. The text is the sent
            // time formatted with the application context.
            if (msg.isShowTime()) {
                timeView.setVisibility(View.VISIBLE);
                String formatSmartTime = DateUtils.formatSmartTimeFull(KwaiApp.theApp, msg.getSentTime());
                timeView.setText(formatSmartTime);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }

        @Override
        public Unbinder getBinder(Object target, View view) {
            return new TimeViewBinder((MessageTimePresenter) target, view);
        }
    }

}
