/*
 * Runs a chat conversation screen: it reads the target conversation from its arguments, binds its
 * views, wires the input panel, emotion picker, suggestion popup and message list, and sends text,
 * emotion and image messages through KwaiIMManager with one shared send callback. The lifecycle
 * sets the order of work. onCreateView registers EventBus, builds the Conversation and only then
 * adds the IM listener, and onViewCreated builds the views. onPause drops pending handler work and
 * updates the session state, and onDestroyView saves the draft, removes listeners and disposes
 * requests. The list runs newest first: position 0 is the latest message. Scroll requests go
 * through MessageHandler, so repeated requests collapse into one. Empty hook methods are left for
 * subclasses to override.
 */
package com.kuaishou.athena.business.chat.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;
import com.kuaishou.athena.business.chat.emotion.model.DeleteEmotionInfo;
import com.velbeno.drabelia.widget.keyboard.KPSwitchPanelFrameLayout;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.DisallowInterceptRelativeLayout;
import com.kuaishou.athena.widget.OnSizeChangedLinearLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout;
import com.kuaishou.athena.widget.text.KwaiEmojiEditText;
import com.kwai.imsdk.msg.TextMsg;
import com.trello.rxlifecycle3.android.FragmentEvent;

import app.chat.message.callback.PhotoItemListener;
import app.chat.emotion.input.EmotionCodeHelper;
import app.image.display.EmotionConverter;
import app.image.display.ImageDisplayHelper;
import app.chat.panel.ChatInputPanel;
import app.chat.panel.SuggestionPopup;
import app.chat.message.BaseMessageFragment;
import app.chat.message.ChatEditTextCallback;
import app.chat.message.ChatMessageActions;
import app.chat.message.ChatScrollListener;
import app.chat.message.ChatUpdateCallback;
import app.chat.message.HideConversationCallback;
import app.chat.message.DeleteMessageClickListener;
import app.chat.message.DeleteMessageErrorCallback;
import app.chat.message.DraftSendOnLayoutListener;
import app.chat.message.EmptyMessageCoreListener;
import app.chat.message.FeedbackChatFragment;
import app.chat.message.HistoryLoadCallback;
import app.chat.message.InputTextWatcher;
import app.chat.message.MessageAdapter;
import app.chat.message.MessageCoreFragmentBinding;
import app.chat.message.MessageListCallback;
import app.chat.message.MessageListLayoutListener;
import app.chat.message.MessageSendCallback;
import app.chat.message.MessageSendTextListener;
import app.chat.message.MessageTouchHideListener;
import app.chat.message.PullRefreshListener;
import app.chat.message.UserChatFragment;
import app.chat.message.model.MessageWrapper;
import app.kayak.common.WebUrls;
import i.t.e.k.model.EmptyEvents;
import i.t.e.k.model.IdWrapper;
import i.t.e.k.model.ItemWrappers;
import i.t.e.k.model.StateHolder;
import app.util2.DialogHelper;
import app.util2.EventBusUtils;
import app.util2.NetworkErrors;
import app.dialog.ActivityPopupBuilder;
import app.ui.widget.LoadingDialog;
import app.feed.list2.PresenterAdapter;
import app.NetworkUtil;
import app.ViewUtils;
import app.chat.sync.Conversation;
import app.chat.sync.KwaiIMManager;
import app.chat.sync.FilterBase;
import app.chat.sync.MessageListenerAdapter;
import im.emotion.EmotionPackage2;
import app.message.model.ChatMessage;
import app.message.model.EmotionMessage;
import app.message.model.ImageMessage;
import app.permission.PermissionRequestContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import java.io.ByteArrayOutputStream;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.common.io.ByteStreams;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ViewBindingProvider so that getBinder supplies the generated
 * MessageCoreFragmentBinding used by ButterKnife.bind in onCreateView.
 */
public class MessageCoreFragment extends BaseMessageFragment implements ViewBindingProvider {
  /**
   * The only message code MessageHandler acts on; scheduleScrollToBottom keeps at most one of
   * these pending.
   */
  public static final int MSG_SCROLL_TO_BOTTOM = 1;

  /**
   * Cap on editor length when inserting an emotion code, e.g. 498 chars plus a 3-char code gives
   * 501, which is over 500, so nothing is inserted.
   */
  public static final int MAX_EMOTION_TEXT_LENGTH = 500;

  /**
   * Request code for the photo picker, matched in onActivityResult.
   */
  public static final int REQUEST_PICK_PHOTO = 100;

  /**
   * Filled from the "mTargetType", "mTargetSubType" and "mTargetId" arguments; type defaults to 0
   * and subtype to 1.
   */
  public int targetType;
  public int targetSubType;
  public String targetId;

  /**
   * When non-empty, a DraftSendOnLayoutListener is attached to the send button's layout pass.
   */
  public String autoSendMessage;

  /**
   * The same instance is returned by createAdapter after it is bound to this fragment and chat id.
   */
  public MessageAdapter adapter = new MessageAdapter();
  /**
   * Chooses in MessageHandler between jumping to the latest message and keeping the current
   * reading position through scrollToUnread.
   */
  public boolean autoScrollEnabled = true;

  /**
   * Posts here are cleared in onPause, which also drops the delayed more-menu post.
   */
  public Handler mHandler = new MessageHandler(this);

  public ChatInputPanel panelManager;
  public SuggestionPopup searchWordsManager;
  /**
   * Built in readArguments from targetType and targetId; every local read, draft and session call
   * uses it.
   */
  public Conversation conversation; // 保存会话信息
  public MessageActionListener listener;
  /**
   * Created lazily in showLoadingDialog and reused afterwards.
   */
  public LoadingDialog loadingDialog;

  /**
   * Both are disposed and nulled in onDestroyView; blockDisposable is also replaced by each new
   * block request.
   */
  public io.reactivex.disposables.Disposable loadDisposable;
  public io.reactivex.disposables.Disposable blockDisposable;

  @BindView(R.id.MEg)
  public FrameLayout mHeaderBarFl;
  @BindView(R.id.NEg)
  public FrameLayout mHeaderContainerFl;
  @BindView(R.id.GHg)
  public View mSendBtn;
  @BindView(R.id.kNg)
  public OnSizeChangedLinearLayout mSizeChangeLL;
  @BindView(R.id.editor)
  public KwaiEmojiEditText editText;
  @BindView(R.id.MIg)
  public LinearLayout mSearchWordsContainer;
  @BindView(R.id.EHg)
  public ImageView mInputEmotionBtn;
  @BindView(R.id.XKg)
  public KPSwitchPanelFrameLayout mPanelExtendLayout;
  @BindView(R.id.wKg)
  public RelativeLayout mMessageListContainer;

  @BindView(R.id.BTg)
  public DisallowInterceptRelativeLayout mVoiceInputWrapper;
  @BindView(R.id.HNg)
  public View mVoiceSwitchContainer;
  @BindView(R.id.INg)
  public ImageView mVoiceSwitchBtn;
  @BindView(R.id.TEg)
  public View mHideVoiceInputGap;
  @BindView(R.id.ATg)
  public TextView mVoiceInputBtn;

  @BindView(R.id.FHg)
  public ImageView mInputImageBtn;
  @BindView(R.id.FNg)
  public ImageView mKeyBoardLeft;
  @BindView(R.id.GNg)
  public ImageView mKeyBoardRight;
  @BindView(R.id.QKg)
  public LinearLayout mNewMessageTipsWrapper;
  @BindView(R.id.PKg)
  public TextView mNewMessageTips;
  @BindView(R.id.IKg)
  public TextView mTitleTv;
  @BindView(R.id.kOg)
  public View mTitleContainer;

  @BindView(R.id.HKg)
  public View mMoreBtn;
  @BindView(R.id.EKg)
  public View mBackBtn;

  /**
   * Given to the adapter as its presenter factory in createAdapter.
   */
  public PhotoItemListener messageListener = new ChatMessageActions(this);

  /**
   * Read and written here only through the static getSelectedIndex and setSelectedIndex accessors.
   */
  public int selectedIndex;

  /**
   * Reset to 0 whenever scrollToLatest jumps to the newest message.
   */
  public int unreadScrollIndex = 0;

  /**
   * Added to the list container's tree observer in initListViews and removed in onDestroyView.
   */
  public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new MessageListLayoutListener(this);

  /**
   * Created in readArguments and passed along when an image is saved from the message menu.
   */
  public PermissionRequestContext imageHelper;

  /**
   * Shared by every send in this class: batches, emotions, picked images and the menu's re-send.
   */
  public MessageListenerAdapter sendCallback = new MessageSendCallback(this);

  /**
   * Only intentCode 0 selects a subclass: imType 2 gives FeedbackChatFragment, imType 1 gives
   * UserChatFragment. Any other pair, e.g. intentCode 1 with imType 2, gives the base fragment.
   */
  public static MessageCoreFragment createFragment(int intentCode, int imType) {
    if (intentCode == 0) {
      if (imType == 2) {
        return new FeedbackChatFragment();
      } else if (imType == 1) {
        return new UserChatFragment();
      }
    }
    return new MessageCoreFragment();
  }

  /**
   * A null view counts as hidden. The usable height is the display height minus the navigation
   * bar. The view is visible if its top lies below the status bar plus 50dp and above that height,
   * or if its bottom lies between 0 and that height. For example, with a 60px bar and 150px for
   * 50dp, a top of 300 on a 2000px screen is visible.
   */
  public boolean isViewVisible(View view) {
    if (view == null) {
      return false;
    }
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int aboveY = location[1];
    int belowY = location[1] + view.getHeight();

    int screenHeight = ViewUtils.getDisplayHeight(getActivity()) - ViewUtils.getNavigationBarSize(getContext()).y;
    int barHeight = ViewUtils.getStatusBarHeight(getContext());

    if (aboveY > barHeight + ViewUtils.dip2px(KwaiApp.theApp, 50.0f) && aboveY < screenHeight
      || belowY > 0 && belowY < screenHeight) {
      return true;
    }
    return false;
  }

  /**
   * Reverses the adapter index into a layout position: with 10 items, index 2 maps to position 7.
   * Returns null when the message is null or that row is not laid out.
   */
  public View findMessageImageView(ChatMessage message) {
    if (message == null) {
      return null;
    }
    int position = listAdapter.getItemCount() - listAdapter.indexOf(message) - 1;
    View view = layoutManager.findViewByPosition(position);
    if (view == null) {
      return null;
    }
    return view.findViewById(R.id.image);
  }

  /**
   * Builds the on-screen rect of the message's image from its location and size. It returns null
   * when the view is missing or fails isViewVisible.
   */
  public Rect getMessageImageRect(ChatMessage message) {
    View view = findMessageImageView(message);
    if (isViewVisible(view)) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      Rect rect = new Rect();
      rect.left = location[0];
      rect.top = location[1];
      rect.right = rect.left + view.getWidth();
      rect.bottom = rect.top + view.getHeight();
      return rect;
    }
    return null;
  }

  @Override
  public PresenterAdapter createAdapter() {
    adapter.setFragment(this);
    adapter.setChatId(targetId);
    adapter.setPresenterFactory(messageListener);
    return adapter;
  }

  /**
   * Fires the pull-refresh listener directly, then asks for the saved draft, which
   * ChatEditTextCallback receives.
   */
  public void refreshLoadListener() {
    refreshListener.onRefresh();
    KwaiIMManager.getInstance().getConversationDraft(conversation, new ChatEditTextCallback(this));
  }


  /**
   * Dismisses only a dialog that exists and is showing.
   */
  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Used as the panel's message sender. Each message is added to the list first, then the whole
   * batch goes to sendMessagesAsync with the shared callback.
   */
  public MessageListCallback loadListener = new MessageListCallback() {
    @Override
    public void onMessageList(List<ChatMessage> messages) {
      if (messages != null) {
        for (ChatMessage m : messages) {
          addMessageToList(m);
        }
      }
      KwaiIMManager.getInstance().sendMessagesAsync(messages, sendCallback);
    }
  };

  /**
   * Hook that returns true here. It sets the voice switch's visibility and the panel's
   * auto-show-keyboard flag.
   */
  public boolean isVoiceInputEnabled() {
    return true;
  }

  public void initNewMessageTips() {
    mNewMessageTipsWrapper.setOnClickListener(v -> scrollToLatest());
  }

  /**
   * Header, tips, input and list are set up in that order, after ButterKnife has bound the views.
   */
  public void initViews() {
    initHeaderActions();
    initNewMessageTips();
    initInputViews();
    initListViews();
  }

  /**
   * Pull-to-refresh, scroll tracking, touch handling and layout watching for the message list; the
   * scroll and layout listeners are removed again in onDestroyView.
   */
  private void initListViews() {
    refreshLayout.setOnRefreshListener(refreshListener);

    mRecyclerView.addOnScrollListener(scrollListener);
    mRecyclerView.setOnTouchListener(new MessageTouchHideListener(this));

    ViewTreeObserver vto = mMessageListContainer.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(globalLayoutListener);
  }

  /**
   * Field initializers run at construction, so this listener exists before initListViews adds it.
   */
  public RecyclerView.OnScrollListener scrollListener = new ChatScrollListener(this);

  /**
   * Set on the refresh layout and also called directly by refreshLoadListener.
   */
  public RefreshLayout.OnRefreshListener refreshListener = new PullRefreshListener(this);


  /**
   * Back and more buttons are null-checked, so layouts without them still set the title. Back
   * posts a PlaceholderWH event before finishing the activity.
   */
  private void initHeaderActions() {
    if (mBackBtn != null) {
      mBackBtn.setOnClickListener(v -> {
        EventBus.getDefault().post(new ItemWrappers.PlaceholderWH());
        if (getActivity() != null) {
          getActivity().finish();
        }
      });
    }

    if (mMoreBtn != null) {
      mMoreBtn.setOnClickListener(v -> {
        // With the keyboard open, the menu is delayed 50 ms through mHandler after hiding the
        // keyboard; onPause would drop that pending post.
        if (panelManager != null && panelManager.isKeyboardVisible()) {
          panelManager.hideKeyboard();
          mHandler.postDelayed(() -> showMoreMenu(), 50);
        } else {
          showMoreMenu();
        }
      });
    }

    updateTitle();
  }

  /**
   * A null or empty title clears the text view.
   */
  public void updateTitle() {
    String title = getTitleText();
    if (mTitleTv != null) {
      if (!TextUtils.isEmpty(title)) {
        mTitleTv.setText(title);
      } else {
        mTitleTv.setText("");
      }
    }
  }

  /**
   * Hook that returns an empty title here.
   */
  public String getTitleText() {
    return "";
  }

  private void initInputViews() {
    mSizeChangeLL.setOnSizeChangedListener((w, h, oldw, oldh) -> {
      // Fires only when the layout collapses to zero height from a nonzero height. It then swaps
      // the right keyboard button back to the emotion button.
      if (h == 0 && h < oldh) {
        mKeyBoardRight.setVisibility(View.GONE);
        mInputEmotionBtn.setVisibility(View.VISIBLE);
      }
    });
    editText.addTextChangedListener(new InputTextWatcher(this));

    EmotionInputFragment emotionInputFragment = new EmotionInputFragment();
    // A delete item sends one DEL key-down to the editor. Any other item inserts its first emotion
    // code only if the total stays within MAX_EMOTION_TEXT_LENGTH; a null editor text skips the
    // check.
    emotionInputFragment.setPackageListener((item) -> {
      if (item instanceof DeleteEmotionInfo) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
      } else {
        if (editText.getText() == null || editText.getText().length() + EmotionCodeHelper.getFirstEmotionCode(item).length() <= MAX_EMOTION_TEXT_LENGTH) {
          editText.insertText(EmotionCodeHelper.getFirstEmotionCode(item));
        }
      }
    });

    // A picked emotion is converted to an EmotionPackage2, shown and sent at once as its own
    // message. A null item is ignored.
    emotionInputFragment.setEmotionListener((item) -> {
      if (item != null) {
        EmotionPackage2 emotion = EmotionConverter.convertEmotionInfo(item);
        EmotionMessage message = new EmotionMessage(targetType, targetId, emotion);
        addMessageToList(message);
        KwaiIMManager.getInstance().sendMessageWithCallback(message, sendCallback);
      }
    });

    if (isVoiceInputEnabled()) {
      mVoiceSwitchContainer.setVisibility(View.VISIBLE);
    } else {
      mVoiceSwitchContainer.setVisibility(View.GONE);
    }
    // The panel owns keyboard, emotion and voice switching and the send button. It sends through
    // loadListener and calls scrollToLatest from the voice input.
    panelManager = ChatInputPanel.create((BaseActivity) getActivity())
      .setPanelLayout(mPanelExtendLayout)
      .setInputEditText(editText)
      .setMediaButton(mInputEmotionBtn, emotionInputFragment)
      .setAutoShowKeyboard(isVoiceInputEnabled())
      .setToggleButton(mVoiceSwitchBtn)
      .setInputPanel(mVoiceInputWrapper, mVoiceInputBtn, this::scrollToLatest)
      .setSendButton(mSendBtn)
      .setKeyboardSwitchButton(mKeyBoardLeft)
      .setPanelCloseButton(mKeyBoardRight)
      .setMessageSender(loadListener)
      .setSession(targetId, targetType)
      .setPanelListener(new EmptyMessageCoreListener(this))
      .build();

    searchWordsManager = SuggestionPopup.create((BaseActivity) getActivity())
      .setEditText(editText)
      .setSuggestionContainer(mSearchWordsContainer)
      .setListener(new MessageSendTextListener(this))
      .build();

    // Closes the panel without animation flag, jumps to the latest message and opens the picker,
    // whose result arrives in onActivityResult.
    if (mInputImageBtn != null) {
      mInputImageBtn.setOnClickListener(v -> {
        if (panelManager != null) {
          panelManager.hidePanel(false);
        }
        scrollToLatest();
        Intent intent = new Intent(getContext(), MessagePickPhotoActivity.class);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
      });
    }

    // Sending waits for a layout pass of the send button, after the panel has been built.
    if (!TextUtils.isEmpty(autoSendMessage)) {
      mSendBtn.getViewTreeObserver().addOnGlobalLayoutListener(new DraftSendOnLayoutListener(this));
    }
  }


  /**
   * Posts a scroll only if none is pending, so many calls in one frame cause one refresh.
   */
  private void scheduleScrollToBottom() {
    if (!mHandler.hasMessages(MSG_SCROLL_TO_BOTTOM)) {
      mHandler.obtainMessage(MSG_SCROLL_TO_BOTTOM).sendToTarget();
    }
  }

  /**
   * Without arguments, targetId stays null and targetType 0, but a Conversation and permission
   * context are still created.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      autoSendMessage = args.getString("autoSendMessage");
      targetId = args.getString("mTargetId");
      targetType = args.getInt("mTargetType", 0);
      targetSubType = args.getInt("mTargetSubType", 1);
      readExtraArguments(args);
    }

    conversation = new Conversation(targetType, targetId);
    imageHelper = new PermissionRequestContext(getActivity());
  }

  /**
   * Hook for subclasses to read their own keys; it runs only when arguments exist.
   */
  public void readExtraArguments(Bundle args) {

  }

  private void registerEvents() {
    KwaiIMManager.getInstance().addListener(messageObserver);
  }

  /**
   * Added to KwaiIMManager in onCreateView and removed in onDestroyView.
   */
  public FilterBase messageObserver = new HistoryLoadCallback(this);

  /**
   * Called from onPause; it only updates the session state through ChatUpdateCallback.
   */
  private void unregisterMessageLoader() {
    KwaiIMManager.getInstance().updateSessionState(conversation, new ChatUpdateCallback(this));
  }

  private void unregisterEvents() {
    KwaiIMManager.getInstance().removeListener(messageObserver);
  }

  /**
   * Keeps the reader's place across a reload. It notes the first visible position, its offset
   * (list height minus the item's bottom, e.g. 1000 − 800 = 200) and that message's clientSeq,
   * reloads, then scrolls to the row with the same clientSeq using the same offset. If no row
   * matches, it does not scroll.
   */
  private void scrollToUnread() {
    if (adapter != null && !adapter.isEmpty()) {
      int position = layoutManager.findFirstVisibleItemPosition();
      int offset = 0;
      View firstItemView = layoutManager.findViewByPosition(position);
      if (firstItemView != null) {
        offset = mRecyclerView.getHeight() - firstItemView.getBottom();
      }
      long clientSeq = -1;

      if (adapter != null && adapter.getItem(position) != null) {
        ChatMessage chatMessage = adapter.getMessageAt(position);
        clientSeq = chatMessage.getClientSeq();
      }
      refreshAdapterData();

      int index = -1;
      for (int i = 0; i < adapter.getItemCount(); i++) {
        ChatMessage chatMessage = adapter.getMessageAt(i);
        if (chatMessage == null) {
          continue;
        }
        if (chatMessage.getClientSeq() == clientSeq) {
          index = i;
          break;
        }
      }

      if (index >= 0) {
        layoutManager.scrollToPositionWithOffset(index, offset);
      }
    } else {
      // An empty list has no place to keep, so it reloads and jumps to the newest message.
      refreshAdapterData();
      scrollToLatest();
    }
  }

  /**
   * RecyclerView forbids adapter updates during layout, so while it is computing layout the update
   * is posted to run afterwards.
   */
  public void refreshAdapterData() {
    if (adapter != null) {
      if (mRecyclerView.isComputingLayout()) {
        mRecyclerView.post(() -> adapter.updateMessages(KwaiIMManager.getInstance().getMessagesLocal(conversation)));
      } else {
        adapter.updateMessages(KwaiIMManager.getInstance().getMessagesLocal(conversation));
      }
    }
  }

  /**
   * Position 0 holds the newest message. It does nothing without a list or with an empty adapter.
   */
  public void scrollToLatest() {
    if (mRecyclerView == null || adapter.isEmpty()) {
      return;
    }
    layoutManager.scrollToPositionWithOffset(0, 0);
    unreadScrollIndex = 0;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the host activity does not implement MessageActionListener, the cast error is printed and
    // listener stays null.
    try {
      listener = (MessageActionListener) getActivity();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onBackPressed() {
    // Posts PlaceholderWH first, then lets the panel decide whether it consumed the back press.
    EventBus.getDefault().post(new ItemWrappers.PlaceholderWH());
    return panelManager.handleBackPress();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // EventBus is registered before arguments are read. The conversation must exist before the IM
    // listener is added, and binding follows inflation by the superclass.
    EventBusUtils.register(this);

    readArguments();
    registerEvents();
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Removes every pending message and callback, including scrolls and the delayed more menu.
    mHandler.removeCallbacksAndMessages(null);
    unregisterMessageLoader();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views are already bound in onCreateView, so initViews can use the bound fields.
    initViews();
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new MessageCoreFragmentBinding((MessageCoreFragment) target, source);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.iYg;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().post(new ItemWrappers.PlaceholderWH());

    // Saves the current editor text as the conversation draft before teardown.
    KwaiIMManager.getInstance().updateConversationDraft(conversation, editText.getText().toString(), null);
    unregisterEvents();
    mRecyclerView.removeOnScrollListener(scrollListener);
    mMessageListContainer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);

    if (loadDisposable != null) {
      loadDisposable.dispose();
      loadDisposable = null;
    }

    if (blockDisposable != null) {
      blockDisposable.dispose();
      blockDisposable = null;
    }

    if (panelManager != null) {
      panelManager.destroy();
    }

    if (listener != null) {
      listener = null;
    }

    if (searchWordsManager != null) {
      searchWordsManager.destroy();
    }

    // Posts the conversation target, or null without a conversation, then unregisters from
    // EventBus last.
    EventBus.getDefault().post(new IdWrapper.Id(conversation != null ? conversation.getTarget() : null));
    EventBusUtils.unregister(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results with other codes or without RESULT_OK are ignored, and an empty or null selection
    // returns early. Each path becomes an ImageMessage; all are added to the list, then sent as
    // one batch.
    if (requestCode == REQUEST_PICK_PHOTO) {
      if (resultCode == Activity.RESULT_OK) {
        List<String> photosList = data.getStringArrayListExtra("SELECTED_MEDIA");
        if (photosList == null || photosList.isEmpty()) {
          return;
        }
        List<ChatMessage> messageList = new ArrayList<>();
        for (String photo : photosList) {
          ImageMessage imageMessage = new ImageMessage(targetType, targetId, photo);
          messageList.add(imageMessage);
        }
        for (ChatMessage ChatMessage : messageList) {
          addMessageToList(ChatMessage);
        }
        KwaiIMManager.getInstance().sendMessagesAsync(messageList, sendCallback);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onKwaiIMConnectEvent(StateHolder stateHolder) {
    // Only state 0 calls onIMConnected; the handler runs on the main thread.
    if (stateHolder != null && stateHolder.state == 0) {
      onIMConnected();
    }
  }

  public void onIMConnected() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EmptyEvents.LoadingEvent event) {
    // On a LoadingEvent the editor redraws its emotions, if the view is bound.
    if (editText != null) {
      editText.refreshEmotions();
    }
  }

  /**
   * Hook, empty here.
   */
  public void onMessageSent(ChatMessage message) {

  }


  /**
   * Hook, empty here.
   */
  public void onMessagesLoaded(int loadType, @NonNull List<ChatMessage> messages) {

  }

  /**
   * Hook, empty here.
   */
  public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {

  }

  /**
   * Hook, empty here.
   */
  public void onMessageAdded(ChatMessage mainMessage) {

  }

  /**
   * Holds the fragment weakly so that queued messages do not keep it alive, and ignores messages
   * once it is collected.
   */
  static class MessageHandler extends Handler {
    public WeakReference<MessageCoreFragment> reference;

    public MessageHandler(MessageCoreFragment fragment) {
      this.reference = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      if (reference == null || reference.get() == null) {
        return;
      }

      MessageCoreFragment fragment = reference.get();

      // Chooses between a full jump to the latest message and a position-keeping reload, based on
      // autoScrollEnabled.
      if (msg.what == MSG_SCROLL_TO_BOTTOM) {
        if (fragment.autoScrollEnabled) {
          fragment.refreshAdapterData();
          fragment.scrollToLatest();
        } else {
          fragment.scrollToUnread();
        }
      }
    }
  }

  /**
   * Empty here, yet every send in this class calls it before sending; subclasses supply the list
   * insertion.
   */
  public void addMessageToList(ChatMessage message) {

  }

  /**
   * Implemented by the host activity, which onAttach casts to this type.
   */
  public interface MessageActionListener {
    void showPreview(List<MessageWrapper> messageList, ChatMessage mainMessage, Rect sourceRect);

    void hidePreview(List<MessageWrapper> messageList, ChatMessage mainMessage, Rect sourceRect);
  }

  /**
   * itemList mirrors the builder's order so a clicked index maps back to its string id. Text
   * messages get copy, image messages of subtype 1 get Ybh, all get remove, and state 2 adds Lbh.
   * Only states 1, 2 and 3 show a menu. For example, a subtype-1 image in state 2 gives [Ybh,
   * remove, Lbh], so index 2 runs the Lbh branch.
   */
  private void showMessageMenu(ChatMessage message) {
    if (!isAdded() || message == null) {
      return;
    }

    FragmentActivity activity = getActivity();
    ActivityPopupBuilder builder = new ActivityPopupBuilder(activity);
    final List<Integer> itemList = new ArrayList<>();
    boolean showMenu = false;

    int state = message.getMessageState();

    if (message instanceof TextMsg) {
      builder.addItem(R.string.copy);
      itemList.add(R.string.copy);
    } else if (message instanceof ImageMessage) {
      if (((ImageMessage) message).getSubType() == 1) {
        builder.addItem(R.string.Ybh);
        itemList.add(R.string.Ybh);
      }
    }

    builder.addItem(R.string.remove);
    itemList.add(R.string.remove);

    switch (state) {
      case 1:
      case 3:
        showMenu = true;
        break;
      case 2:
        showMenu = true;
        builder.addItem(R.string.Lbh);
        itemList.add(R.string.Lbh);
        break;
    }

    if (!showMenu) {
      return;
    }

    builder.setDefaultClickListener((d, index) -> {
      // Rechecks isAdded because the popup can outlive the fragment, and rejects indexes outside
      // itemList.
      if (!isAdded() || message == null || index < 0 || index >= itemList.size()) {
        return;
      }

      int res = itemList.get(index);
      if (res == R.string.copy) {
        // Clipboard failures are swallowed; the toast appears only after a successful copy.
        try {
          ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          cmb.setText(message.getText());
          ToastUtil.showToast("已将内容复制到剪切板");
        } catch (Throwable e) {
        }
      } else if (res == R.string.remove) {
        // Messages in state 2 can be removed offline; any other state needs a network connection,
        // otherwise a toast is shown. Removal runs only after confirmation, through
        // DeleteMessageClickListener.
        if (message.getMessageState() != 2 && !NetworkUtil.isNetworkConnected(getContext())) {
          ToastUtil.showToast(getString(R.string.Cah));
          return;
        }
        new DialogHelper.OkCancelDialogBuilder((BaseActivity) getContext())
          .setMessage("是否删除这条消息？")
          .setPositiveText("确定")
          .apply(new DeleteMessageClickListener(MessageCoreFragment.this, message))
          .setNegativeText("取消")
          .apply(null)
          .show();
      } else if (res == R.string.Ybh) {
        if (message instanceof ImageMessage) {
          // Saves through ImageDisplayHelper with the permission context made in readArguments.
          ImageDisplayHelper.saveImageWithPermission(imageHelper, (BaseActivity) getActivity(), (ImageMessage) message, false);
        }
      } else if (res == R.string.Lbh) {
        // Adds the same message object again and sends it with the shared callback.
        addMessageToList(message);
        KwaiIMManager.getInstance().sendMessageWithCallback(message, sendCallback);
      }
    }).setCancelable(true).show();
  }

  /**
   * Reads the whole file into memory and writes the bytes into Fresco's main disk cache under
   * SimpleCacheKey(key). An empty path or an unreadable or missing file does nothing. Errors are
   * printed, and both streams are closed in finally.
   */
  private void cacheFileAsMedia(String key, String fileStr) {
    FileInputStream fis = null;
    ByteArrayOutputStream bos = null;
    try {
      if (TextUtils.isEmpty(fileStr)) {
        return;
      }
      File file = new File(fileStr);
      if (!file.exists() || !file.canRead()) {
        return;
      }
      fis = new FileInputStream(file);
      SimpleCacheKey cacheKey = new SimpleCacheKey(key);
      bos = new ByteArrayOutputStream(1024);
      ByteStreams.copy(fis, bos);
      final byte[] bytes = bos.toByteArray();
      Fresco.getImagePipelineFactory().getMainFileCache().insert(cacheKey, out -> out.write(bytes));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
      } catch (IOException ignored) {
      }
      try {
        if (bos != null) {
          bos.close();
        }
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Only asks KwaiIMManager to delete the message; the outcome goes to DeleteMessageErrorCallback.
   */
  public void resendMessage(ChatMessage message) {
    KwaiIMManager.getInstance().deleteMessage(message, new DeleteMessageErrorCallback(this));
  }

  /**
   * Hides any visible dialog, then reuses or creates one. The dim amount is set after show, when
   * the window exists.
   */
  public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }

    if (loadingDialog == null) {
      loadingDialog = LoadingDialog.create(getActivity());
    }

    loadingDialog.setCancelableMode(0);
    loadingDialog.setOnCancelListener(listener);
    loadingDialog.show();
    if (loadingDialog.getWindow() != null) {
      loadingDialog.getWindow().setDimAmount(0.5f);
    }
  }

  /**
   * The click index follows the order of the added items: 0 clears history, 1 blocks, 2 opens the
   * report page.
   */
  public void showMoreMenu() {
    FragmentActivity activity = getActivity();
    ActivityPopupBuilder builder = new ActivityPopupBuilder(activity);

    builder.addItem("清空聊天记录");
    builder.addItemWithColor("拉黑", 0xFFFF3B30);
    builder.addItemWithColor("举报", 0xFFFF3B30);
    builder.setDefaultClickListener((d, index) -> {
      if (index == 0) {
        // Clearing needs a network connection. After confirmation, hideConversation runs with
        // HideConversationCallback.
        if (!NetworkUtil.isNetworkConnected(getContext())) {
          ToastUtil.showToast(getString(R.string.Cah));
        } else {
          new DialogHelper.OkCancelDialogBuilder((BaseActivity) getContext())
            .setMessage("确定清空聊天记录？")
            .setPositiveTextColor("清空", 0xFF007AFF)
            .apply((dialog, which) -> KwaiIMManager.getInstance().hideConversation(conversation, new HideConversationCallback(this)))
            .setNegativeTextColor("我再想想", 0xFF007AFF)
            .apply(null)
            .show();
        }
      } else if (index == 1) {
        new DialogHelper.OkCancelDialogBuilder((BaseActivity) getContext())
          .setMessage("拉黑后对方无法评论你的动态，你们也不能聊天")
          .setPositiveTextColor("拉黑", 0xFF007AFF)
          .apply((dialog, which) -> {
            // Cancelling the loading dialog disposes the block request, and any earlier request is
            // disposed before a new one starts.
            showLoadingDialog(dialog1 -> {
              if (blockDisposable != null) {
                blockDisposable.dispose();
                blockDisposable = null;
              }
            });
            if (blockDisposable != null) {
              blockDisposable.dispose();
              blockDisposable = null;
            }
            // targetId must parse as a long; Long.parseLong throws otherwise. Success and failure
            // both clear the field and dismiss the dialog.
            blockDisposable = KwaiApp.getApiService().blockFriend(Long.parseLong(targetId))
              .subscribe(blockFriendResult -> {
                ToastUtil.showToast("拉黑成功");
                blockDisposable = null;
                dismissLoadingDialog();
              }, arg -> {
                NetworkErrors.showError(arg, "");
                blockDisposable = null;
                dismissLoadingDialog();
              });
          })
          .setNegativeTextColor("我再想想", 0xFF007AFF)
          .apply((dialog, which) -> {

          })
          .show();
      } else if (index == 2) {
        // The report page URL gets the target user's id appended as the userId parameter.
        String url = WebUrls.buildUrl("/html/spaceship/app/report/index.html?type=user") + "&userId=" + targetId;
        WebViewActivity.launch(getActivity(), url, false, false);
      }
    }).setCancelable(true).show();
  }

  /**
   * Static accessors give outside code reach to this fragment's state through an instance.
   */
  public static MessageActionListener getListener(MessageCoreFragment fragment) {
    return fragment.listener;
  }

  public static MessageListenerAdapter getSendCallback(MessageCoreFragment fragment) {
    return fragment.sendCallback;
  }

  public static ChatInputPanel getPanelManager(MessageCoreFragment fragment) {
    return fragment.panelManager;
  }

  public static Handler getHandler(MessageCoreFragment fragment) {
    return fragment.mHandler;
  }

  public static SuggestionPopup getSearchWordsManager(MessageCoreFragment fragment) {
    return fragment.searchWordsManager;
  }

  public static int getSelectedIndex(MessageCoreFragment fragment) {
    return fragment.selectedIndex;
  }

  public static void setSelectedIndex(MessageCoreFragment fragment, int selectedIndex) {
    fragment.selectedIndex = selectedIndex;
  }

  public static void showMessageMenuFor(MessageCoreFragment fragment, ChatMessage message) {
    fragment.showMessageMenu(message);
  }

  /**
   * Goes through the coalescing scheduler, so it adds no scroll while one is pending.
   */
  public static void triggerScrollToBottom(MessageCoreFragment fragment) {
    fragment.scheduleScrollToBottom();
  }

  /** Puts the local file of a sent image into the image cache under its display url. */
  public static void cacheFileAsMediaFor(MessageCoreFragment fragment, String key, String fileStr) {
    fragment.cacheFileAsMedia(key, fileStr);
  }
}
