/*
 * Hosts a chat screen with one target, identified by an id, a type and a sub type. The static
 * start methods put those values into Intent extras, along with an optional Parceler-wrapped User
 * and an optional auto-send text. readIntent copies the extras into fields, or reads them from a
 * launch uri's id and type query parameters. attachCoreFragment then hands those fields to a
 * MessageCoreFragment placed in R.id.root. onCreate and onNewIntent both run readIntent and then
 * attachCoreFragment, so a new intent swaps in a fragment built from the new values. The activity
 * also answers the fragment's callbacks for the message menu and for photo preview.
 */
package com.kuaishou.athena.business.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;
import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.model.ThumbnailInfo;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.utils.ToastUtil;

import app.main.AppPrefs;
import app.chat.message.model.EmptyMessageHolder;
import app.chat.message.model.MessageWrapper;
import app.image.preview.ImagePreviewHelper;
import app.util2.StatusBarUtil;
import app.CollectionUtils;
import app.helper.StringUtils2;
import app.chat.sync.Conversation;
import app.message.model.ChatMessage;
import app.message.model.ImageMessage;
import app.chat.sync.KwaiIMManager;
import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the callback target for both the core chat fragment and the photo preview fragment.
 */
public class MessageActivity extends SwipeBackBaseActivity implements
        MessageCoreFragment.MessageActionListener,
        MessagePhotoPreviewFragment.PreviewCallback {

    /**
     * Each key names both an Intent extra and the matching entry in the Bundle given to the core
     * fragment.
     */
    public static final String targetInfoKey = "mTargetInfo";
    public static final String targetIdKey = "mTargetId";
    public static final String targetTypeKey = "mTargetType";
    public static final String targetSubTypeKey = "mTargetSubType";
    public static final String fromKey = "from";
    public static final String autoSendMessageKey = "autoSendMessage";

    /**
     * Sub type values; readIntent treats a sub type of 0 as unset and replaces it with one of
     * these.
     */
    public @interface SubTypeDef {
        /**
         * 普通用户
         */
        int TYPE_NORMAL = 1;

        /**
         * 官方账号
         */
        int TYPE_OFFICIAL = 2;
    }

    /**
     * Set by attachCoreFragment or lazily by onItemMenu; getItemRect reads it without a null
     * check.
     */
    public MessageCoreFragment coreFragment;
    public MessagePhotoPreviewFragment photoPreviewFragment;
    public Parcelable targetInfo; // 目标信息
    public int targetType;
    public int targetSubType; // SubType
    public String targetId;
    /**
     * Carried from the Intent into the core fragment's arguments.
     */
    public String autoSendMessage; // 自动发送的消息
    public String currentUid;

    public static void start(Context context) {
        startOfficial(context, null);
    }

    /**
     * Builds and starts the Intent inside the callback given to Account.checkLoginAndRun, with no
     * sub type, so readIntent derives one.
     */
    public static void startWithTarget(final Context context, Conversation conversation) {
        Account.checkLoginAndRun(true, () -> {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra(targetIdKey, conversation.getTarget());
            intent.putExtra(targetTypeKey, conversation.getTargetType());
            context.startActivity(intent);
        });
    }

    /**
     * Returns the Intent without a login check; FLAG_ACTIVITY_NEW_TASK is added because Android
     * needs it when starting an activity from a non-Activity context.
     */
    public static Intent createIntent(final Context context, String target, int targetType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(targetTypeKey, targetType);
        intent.putExtra(targetIdKey, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startWithTargetType(final Context context, final int targetType, final String target) {
        Account.checkLoginAndRun(true, () -> {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra(targetTypeKey, targetType);
            intent.putExtra(targetIdKey, target);
            context.startActivity(intent);
        });
    }

    public static void startOfficial(final Context context, String autoSendMessage) {
        startWithUserAndMessage(context, User.getOfficialUser(), autoSendMessage);
    }

    /**
     * Must run after readIntent, since the Bundle is built from the fields it sets; replace drops
     * any fragment already in R.id.root.
     */
    private void attachCoreFragment() {
        Bundle bundle = new Bundle();
        bundle.putString(autoSendMessageKey, autoSendMessage);
        bundle.putString(targetIdKey, targetId);
        bundle.putInt(targetTypeKey, targetType);
        bundle.putInt(targetSubTypeKey, targetSubType);
        if (targetInfo != null) {
            bundle.putParcelable(targetInfoKey, targetInfo);
        }
        // MessageCoreFragment.createFragment receives targetType and targetSubType.
        coreFragment = MessageCoreFragment.createFragment(targetType,targetSubType);
        coreFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the commit go through from onNewIntent even after the state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, coreFragment).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before the layout is set.
        currentUid = KwaiIMManager.getInstance().getUid();
        setContentView(R.layout.dYg);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.setImmersive(this);
        readIntent(getIntent());
        attachCoreFragment();

        // Records that the letter bubble has been shown, then posts an EmptyMessageHolder on the
        // default EventBus.
        AppPrefs.setHasShowLetterBubble(true);
        EventBus.getDefault().post(new EmptyMessageHolder());
    }

    private void resetSlideState() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        attachCoreFragment();
    }

    /**
     * Extras come first; the uri is consulted only when no non-empty id extra was given. Example:
     * id extra "1000000" with no sub type gives TYPE_OFFICIAL, and any other id gives TYPE_NORMAL.
     */
    private void readIntent(Intent intent) {
        targetType = intent.getIntExtra(targetTypeKey, 0);
        targetSubType = intent.getIntExtra(targetSubTypeKey, 0);
        targetId = intent.getStringExtra(targetIdKey);
        autoSendMessage = intent.getStringExtra(autoSendMessageKey);
        if (targetSubType == 0) {
            // 默认为普通用户
            targetSubType = "1000000".equals(targetId) ? SubTypeDef.TYPE_OFFICIAL : SubTypeDef.TYPE_NORMAL;
        }
        targetInfo = intent.getParcelableExtra(targetInfoKey);
        intent.getSerializableExtra(fromKey);

        // A non-empty id from the extras wins, so the uri below is ignored.
        if (!StringUtils2.isEmpty(targetId)) {
            return;
        }
        // 从url启动
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                // Example: a query of id=42&type=abc gives targetId "42", the parse fails, and
                // targetType falls back to 0. Sub type keeps the value set above unless the id is
                // "1000000".
                targetId = uri.getQueryParameter("id");
                String type = uri.getQueryParameter("type");
                if ("1000000".equals(targetId)) {
                    targetSubType = SubTypeDef.TYPE_OFFICIAL;
                }
                if (!StringUtils2.isEmpty(type)) {
                    try {
                        targetType = Integer.parseInt(type);
                    } catch (Exception e) {
                        targetType = 0;
                    }
                } else {
                    targetType = 0;
                }
            }
        } catch (Throwable t) {
            // Any failure while reading the uri saves a toast for the next activity and closes
            // this one.
            ToastUtil.savePendingActivityToast(null, "出错了 :(");
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "FEED_BACK";
    }

    /**
     * If no core fragment exists yet, creates a plain MessageCoreFragment with only id, type and
     * sub type (no auto-send text or target info) and attaches it before showing the menu for the
     * message.
     */
    public void onItemMenu(ChatMessage message) {
        if (coreFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString(targetIdKey, targetId);
            bundle.putInt(targetTypeKey, targetType);
            bundle.putInt(targetSubTypeKey, targetSubType);

            coreFragment = new MessageCoreFragment();
            coreFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.root, coreFragment).commitAllowingStateLoss();

            MessageCoreFragment.showMessageMenuFor(coreFragment, message);
        } else {
            MessageCoreFragment.showMessageMenuFor(coreFragment, message);
        }
    }

    public void onItemSelected(ChatMessage message) {
    }



    /**
     * Starts a chat with the user and no auto-send text.
     */
    public static void startWithUser(Context context, User user) {
        startWithUserAndMessage(context, user, null);
    }

    /**
     * 入口
     * @param user user
     */
    public static void startWithUserAndMessage(final Context context, final User user, final String autoSendMessage) {
        Account.checkLoginAndRun(true, () -> {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra(targetTypeKey, 0);
            intent.putExtra(autoSendMessageKey, autoSendMessage);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // When user is null, the login callback builds the Intent but never starts it.
            if(user!=null) {
                intent.putExtra(targetIdKey, user.getId());
                // Parcels.wrap turns the User into a Parcelable, which readIntent later reads back
                // as targetInfo.
                intent.putExtra(targetInfoKey, Parcels.wrap(User.class, user));
                if (user.isOfficial()) {
                    intent.putExtra(targetSubTypeKey, SubTypeDef.TYPE_OFFICIAL);
                } else {
                    intent.putExtra(targetSubTypeKey, SubTypeDef.TYPE_NORMAL);
                }
                context.startActivity(intent);
            }

        });
    }

    /**
     * Reuses one preview fragment. Returns early if that fragment is already added or anything
     * holds the "photo_preview" tag, so repeated taps do not stack previews.
     */
    @Override
    public void showPreview(List<MessageWrapper> wrapperList, ChatMessage first, Rect extra) {
        if (photoPreviewFragment == null) {
            photoPreviewFragment = new MessagePhotoPreviewFragment();
        }

        if (photoPreviewFragment.isAdded() || getSupportFragmentManager().findFragmentByTag("photo_preview") != null) {
            return;
        }

        List<ChatMessage> imageMessages = new ArrayList<>();
        for (MessageWrapper messageWrapper : wrapperList) {
            // Keeps only messages of type 1, the type that hidePreview casts to ImageMessage.
            if (messageWrapper != null
                    && messageWrapper.getMsg() != null
                    && messageWrapper.getMsg().getMsgType() == 1) {
                imageMessages.add(messageWrapper.getMsg());
            }
        }
        // Shows nothing when there is no such message or no tapped message.
        if (CollectionUtils.isEmpty(imageMessages) || first == null) {
            return;
        }
        photoPreviewFragment.setData(imageMessages, first, extra);
        // Adds the preview on top of the chat fragment and pushes it onto the back stack, so Back
        // removes it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.root, photoPreviewFragment, "photo_preview")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * previewList is built in reverse by inserting at index 0, while previewMessages keeps the
     * original order. Both skip images with no display url, so their indices stay matched.
     */
    @Override
    public void hidePreview(List<MessageWrapper> messages, ChatMessage first, Rect extra) {
        List<ThumbnailInfo> previewList = new LinkedList<>();
        List<ChatMessage> previewMessages = new ArrayList<>();
        for (MessageWrapper wrapper : messages) {
            if (wrapper != null
                    && wrapper.getMsg() != null
                    && wrapper.getMsg().getMsgType() == 1) {
                ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
                ImageMessage imageMessage = (ImageMessage) wrapper.getMsg();
                if (!CollectionUtils.isEmpty(imageMessage.getUrlsForDisplay())) {
                    // Only the first display url becomes the thumbnail.
                    thumbnailInfo.mUrls = Collections.singletonList(new CDNUrl("", imageMessage.getUrlsForDisplay().get(0)));
                    previewList.add(0, thumbnailInfo);
                    previewMessages.add(imageMessage);
                }
            }
        }

        // If no client sequence matches, this stays 0, which maps to the last entry of the
        // reversed list.
        int touchPosition = 0;
        for (int i = 0; i < previewMessages.size(); i++) {
            if (previewMessages.get(i).getClientSeq() == first.getClientSeq()) {
                touchPosition = i;
                break;
            }
        }

        // Converts the index from the original order to the reversed one. Example: images A, B, C
        // with B tapped give previewList [C, B, A], touchPosition 1 and index 3 - 1 - 1 = 1, which
        // is B.
        ImagePreviewHelper.launchPreview(this, previewList, previewList.size() - 1 - touchPosition);
    }

    @Override
    public Rect getItemRect(ChatMessage message) {
        // Asks the core fragment for the on-screen bounds of the message's image.
        return coreFragment.getMessageImageRect(message);
    }
}
