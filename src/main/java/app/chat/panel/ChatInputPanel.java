/*
 * Drives a chat input bar that switches between the soft keyboard and a panel area showing an
 * emoji or media fragment, and hands typed text on as a message. It is configured fluently: create
 * or newInstance stores the activity, fragment manager and root container, and the set methods
 * store views and attach click and touch listeners that share this object's fields. build comes
 * last, because it registers the layout observer with panelLayout and rootContainer and prepares a
 * full-screen popup. currentFragment records which fragment the panel shows, and only
 * switchFragment changes it. Once destroy has nulled fragmentManager, nothing that switches
 * fragments may run.
 */
package app.chat.panel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.velbeno.drabelia.widget.keyboard.KPSwitchPanelFrameLayout;
import com.kuaishou.athena.widget.DisallowInterceptRelativeLayout;
import com.kwai.imsdk.msg.TextMsg;

import app.image.display.AudioRecorder;
import app.chat.emotion.input.EmotionPanelCallbacks;
import app.chat.keyboard.util.InputMethodHelper;
import app.chat.keyboard.util.KeyboardHelper;
import app.chat.message.MessageListCallback;
import app.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatInputPanel {
    /**
     * Length of the countdown in seconds; getCountdownSeconds subtracts the elapsed whole seconds
     * from it.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    public EmotionPanelCallbacks panelListener;
    public MessageListCallback messageSender;
    public FragmentManager fragmentManager;
    /**
     * Fragment now shown in the panel, or null when none. switchFragment compares it by identity,
     * so a repeated request for the same fragment commits nothing.
     */
    public Fragment currentFragment;
    public EditText inputEditText;
    public TextView hintTextView;
    public ImageView mediaButton;
    public View emojiButton;
    public View sendButton;
    public View keyboardSwitchButton;
    public View toggleButton;
    public View panelCloseButton;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public DisallowInterceptRelativeLayout inputPanelLayout;
    public KPSwitchPanelFrameLayout panelLayout;
    public Fragment emojiFragment;
    public Fragment mediaFragment;
    public String sessionId;
    public int sessionType;
    /**
     * Created in build and given a RecordProgressCallback there; it is null until build runs.
     */
    public AudioRecorder keyboardMonitor;
    public BaseActivity mActivity;
    /**
     * Full-screen popup inflated in build; destroy dismisses it if it is still showing.
     */
    public PopupWindow popupWindow;
    public ViewGroup rootContainer;
    public TextView popupTitle;
    public View popupCloseView;
    public ImageView popupImage;
    public long countdownStart = 0;
    public boolean autoShowKeyboard = true;

    /**
     * Takes the navigation bar height as the gap between the real display height and the height
     * available to the app; for example, 2340 real minus 2214 usable gives 126. Returns 0 when the
     * two match. getRealMetrics needs API 17, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wh = dm.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int rHeight = dm.heightPixels;

        if (rHeight > wh) {
            int navigationBarHeight = rHeight - wh;
            return navigationBarHeight;
        }

        return 0;
    }

    /**
     * Any nonzero result of getKeyboardHeight counts as visible, so this check depends on the
     * navigation bar share being subtracted there.
     */
    public boolean isKeyboardVisible() {
        int softHeight = getKeyboardHeight();
        if (softHeight == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Measures how far the visible window frame ends above the bottom of the root view, then
     * removes the navigation bar share. For example, a 2340 root height, a frame bottom of 1400
     * and a 126 bar give 814 pixels of keyboard; with the keyboard closed and a frame bottom of
     * 2214, the result is 0.
     */
    private int getKeyboardHeight() {
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        int softHeight = screenHeight - rect.bottom;
        softHeight = softHeight - getNavigationBarHeight();
        return softHeight;
    }

    /**
     * 恢复输入控件
     */
    public void restoreInputView() {
        // switchFragment calls this before any fragment is shown, so opening a panel always brings
        // the edit text back in place of inputPanelLayout.
        if (inputPanelLayout != null) {
            inputPanelLayout.setVisibility(View.GONE);
        }
        if (inputEditText != null) {
            inputEditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click returns the bar to text mode: it reports onPanelClose, closes panel and keyboard
     * through hidePanel(false), swaps the visible buttons and focuses the edit text, which asks
     * for the keyboard again. toggleButton, inputPanelLayout, inputEditText, mediaButton and
     * panelCloseButton are used without null checks, so all must be set before this button is
     * clicked.
     */
    public ChatInputPanel setKeyboardSwitchButton(View view) {
        keyboardSwitchButton = view;
        keyboardSwitchButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onPanelClose();
            }

            // hidePanel runs first so its hide-keyboard call happens before requestInputFocus asks
            // for the soft input again.
            hidePanel(false);
            keyboardSwitchButton.setVisibility(View.GONE);
            toggleButton.setVisibility(View.VISIBLE);
            inputPanelLayout.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            requestInputFocus();
            mediaButton.setVisibility(View.VISIBLE);
            panelCloseButton.setVisibility(View.GONE);
        });
        return this;
    }

    /**
     * Makes the edit text focusable and focused, then posts the soft input request to the edit
     * text's queue so it runs after the current event and focus change are processed. Does nothing
     * when no edit text is set.
     */
    public void requestInputFocus() {
        if (inputEditText != null) {
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
            inputEditText.post(() -> {
                InputMethodHelper.showSoftInput(inputEditText);
            });
        }
    }

    /**
     * Leaves the panel by focusing the edit text and asking for the keyboard, and shows
     * mediaButton in place of this button. mediaButton is used unchecked, so it must already be
     * set.
     */
    public ChatInputPanel setPanelCloseButton(View view) {
        panelCloseButton = view;
        panelCloseButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onPanelBack();
            }

            requestInputFocus();

            if (keyboardSwitchButton != null) {
                keyboardSwitchButton.setVisibility(View.GONE);
            }
            if (toggleButton != null) {
                toggleButton.setVisibility(View.VISIBLE);
            }
            mediaButton.setVisibility(View.VISIBLE);
            panelCloseButton.setVisibility(View.GONE);
        });
        return this;
    }

    /**
     * A click reports onPanelReset, wraps non-empty text in a single TextMsg for the current
     * session, passes that one-element list to messageSender, then clears the field. The field is
     * cleared even when the text was empty or no sender is set.
     */
    public ChatInputPanel setSendButton(View view) {
        sendButton = view;
        sendButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onPanelReset();
            }

            if (inputEditText != null) {
                String text = inputEditText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    if (messageSender != null) {
                        List<ChatMessage> msgs = new ArrayList<>();
                        // sessionType and sessionId come from setSession; if it was never called
                        // they are 0 and null.
                        msgs.add(new TextMsg(sessionType, sessionId, text, null));
                        messageSender.onMessageList(msgs);
                    }
                }
                inputEditText.setText("");
            }
        });
        return this;
    }

    /**
     * The keyboard-switch, close and media clicks also make toggleButton visible.
     */
    public ChatInputPanel setToggleButton(View view) {
        toggleButton = view;
        toggleButton.setOnClickListener(new SwitchToTextClickListener(this));
        return this;
    }

    public ChatInputPanel setAutoShowKeyboard(boolean auto) {
        autoShowKeyboard = auto;
        return this;
    }

    /**
     * Resets the media button image and hides whatever fragment is shown by passing null to
     * switchFragment. It then opens the keyboard on the edit text or hides it, both through
     * KeyboardHelper with panelLayout.
     */
    public void hidePanel(boolean showText) {
        if (mediaButton != null) {
            mediaButton.setImageResource(R.drawable._vg);
        }
        switchFragment(null);
        if (showText) {
            KeyboardHelper.showKeyboard(panelLayout, inputEditText, mActivity);
        } else {
            KeyboardHelper.hideKeyboard(panelLayout, mActivity);
        }
    }

    public ChatInputPanel setSession(String sessionId, int sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        return this;
    }

    /**
     * Unlike requestInputFocus, this focuses the edit text without asking for the soft input, and
     * KeyboardHelper.prepareForPanel runs before the fragment is shown.
     */
    private void switchToPanel(Fragment panelFragment) {
        KeyboardHelper.prepareForPanel(panelLayout, inputEditText);
        switchFragment(panelFragment);
        if (inputEditText != null) {
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
        }
    }

    /**
     * Must run after setPanelLayout and with the activity and root container from newInstance,
     * since it hands them to InputMethodHelper.observeLayout. The popup view is made focusable and
     * gets a PopupDismissTouchListener. Its title, close view and image are kept in fields, while
     * the background image view is only passed to the record callback.
     */
    public ChatInputPanel build() {
        InputMethodHelper.observeLayout(mActivity, rootContainer, panelLayout, NoOpRecordListener.INSTANCE);
        keyboardMonitor = new AudioRecorder();
        View popupWindowView = View.inflate(mActivity, R.layout.oYg, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowView.setFocusable(true);
        popupWindowView.setFocusableInTouchMode(true);
        popupWindowView.setOnTouchListener(new PopupDismissTouchListener(this));
        ImageView recordBg = popupWindowView.findViewById(R.id.hMg);
        popupTitle = popupWindowView.findViewById(R.id.iMg);
        popupCloseView = popupWindowView.findViewById(R.id.gMg);
        popupImage = popupWindowView.findViewById(R.id.jMg);
        keyboardMonitor.setCallback(new RecordProgressCallback(this, recordBg));
        return this;
    }

    /**
     * View.isShown is true only when panelLayout and all of its ancestors are visible and
     * attached; panelLayout must be set first.
     */
    public boolean isPanelShown() {
        return panelLayout.isShown();
    }

    /**
     * In one transaction, hides the previous fragment and shows the given one, adding it to the
     * panel container on first use; null hides the current fragment and shows nothing. For
     * example, switching from emoji to media hides emoji, adds media if it is not yet added, shows
     * it and sets currentFragment to media.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            if (fragment != null) {
                restoreInputView();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(R.id.XKg, fragment);
            }
            if (fragment != null) {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, though the change is then not part of that saved state.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Removes the emoji and media fragments if they were added, dismisses the popup, and drops the
     * fragment manager and root container. No method that switches fragments may be called
     * afterwards.
     */
    public void destroy() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (emojiFragment != null && emojiFragment.isAdded()) {
            transaction.remove(emojiFragment);
        }
        if (mediaFragment != null && mediaFragment.isAdded()) {
            transaction.remove(mediaFragment);
        }
        transaction.commitAllowingStateLoss();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        fragmentManager = null;
        rootContainer = null;
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus; otherwise it hides the soft input for the focused
        // view and clears its focus.
        View focusedView = mActivity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodHelper.hideSoftInput(mActivity.getCurrentFocus());
            focusedView.clearFocus();
        }
    }

    /**
     * 处理返回事件
     *
     * @return 返回true注销外层处理，否则不处理
     */
    public boolean handleBackPress() {
        // Only the panel is checked; an open soft keyboard alone returns false and leaves the back
        // press to the caller.
        if (isPanelShown()) {
            hidePanel(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subtracts the elapsed whole seconds from 60 and clamps at zero. For example, 12500 ms gives
     * 60 - 12 = 48, and 75000 ms gives -15, returned as 0.
     */
    private int getCountdownSeconds(long countdown) {
        int seconds = (int) (COUNTDOWN_SECONDS - (countdown / 1000));
        if (seconds < 0) {
            seconds = 0;
        }
        return seconds;
    }

    /**
     * 判断点击是否越界
     */
    private boolean isOutOfBounds(int x, int y) {
        // Horizontally, the bounds are the hint view's own width; vertically, 50 pixels of slack
        // is allowed on each side. For a 120 pixel tall view, y = -50 or 170 is inside and y = 171
        // is outside.
        return x < 0 || x > hintTextView.getWidth() || y < -50 || y > (hintTextView.getHeight() + 50);
    }

    public static void ignoreFlag(boolean ignore) {
    }

    /**
     * Uses the activity's support fragment manager and its android.R.id.content view as the root
     * container.
     */
    public static ChatInputPanel create(BaseActivity activity) {
        return ChatInputPanel.newInstance(activity, activity.getSupportFragmentManager(), (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static ChatInputPanel newInstance(BaseActivity activity, FragmentManager fragmentManager,
                                             ViewGroup rootContainer) {
        ChatInputPanel panelHelper = new ChatInputPanel();
        panelHelper.mActivity = activity;
        panelHelper.fragmentManager = fragmentManager;
        panelHelper.rootContainer = rootContainer;
        return panelHelper;
    }

    public ChatInputPanel setMessageSender(MessageListCallback messageSender) {
        this.messageSender = messageSender;
        return this;
    }

    public ChatInputPanel setPanelListener(EmotionPanelCallbacks panelListener) {
        this.panelListener = panelListener;
        return this;
    }

    /**
     * A click hides the media button and shows panelCloseButton and toggleButton. It then swaps
     * the already open panel to the media fragment, or opens the panel with it through
     * switchToPanel; hidePanel later resets this button's image.
     */
    public ChatInputPanel setMediaButton(ImageView mediaButton, Fragment mediaFragment) {
        this.mediaFragment = mediaFragment;
        this.mediaButton = mediaButton;
        this.mediaButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onPanelShow();
            }

            if (panelCloseButton != null) {
                panelCloseButton.setVisibility(View.VISIBLE);
            }
            this.mediaButton.setVisibility(View.GONE);
            if (keyboardSwitchButton != null) {
                keyboardSwitchButton.setVisibility(View.GONE);
            }
            if (toggleButton != null) {
                toggleButton.setVisibility(View.VISIBLE);
            }

            if (isPanelShown()) {
                if (currentFragment != this.mediaFragment) {
                    switchFragment(this.mediaFragment);
                }
            } else {
                switchToPanel(this.mediaFragment);
            }
        });
        return this;
    }

    /**
     * Unlike the media button, this click changes no other button's visibility. It reports
     * onPanelSearch and shows the emoji fragment, swapping it in when the panel is already open.
     */
    public ChatInputPanel setEmojiButton(View emojiButton, Fragment emojiFragment) {
        this.emojiButton = emojiButton;
        this.emojiFragment = emojiFragment;
        this.emojiButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onPanelSearch();
            }

            if (isPanelShown()) {
                if (currentFragment != this.emojiFragment) {
                    switchFragment(this.emojiFragment);
                }
            } else {
                switchToPanel(this.emojiFragment);
            }
        });
        return this;
    }

    /**
     * inputPanelLayout may be null, but hintTextView is dereferenced and must not be. The runnable
     * goes to the VoiceRecordTouchListener attached to the hint view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChatInputPanel setInputPanel(DisallowInterceptRelativeLayout inputPanelLayout, TextView hintTextView, Runnable runnable) {
        this.inputPanelLayout = inputPanelLayout;
        if (this.inputPanelLayout != null) {
            this.inputPanelLayout.setDisallowInterceptTouchEvent(true);
        }

        this.hintTextView = hintTextView;
        this.hintTextView.setOnTouchListener(new VoiceRecordTouchListener(this, runnable));
        return this;
    }

    /**
     * Must not be null; build and isPanelShown also use this layout.
     */
    public ChatInputPanel setPanelLayout(KPSwitchPanelFrameLayout panelLayout) {
        this.panelLayout = panelLayout;
        this.panelLayout.setIgnoreRecommendHeight(true);
        return this;
    }

    /**
     * Focuses the field immediately. When the finger lifts while the panel is shown, it closes the
     * panel and opens the keyboard; the listener returns false so the edit text still handles the
     * touch itself.
     */
    public ChatInputPanel setInputEditText(EditText inputEditText) {
        this.inputEditText = inputEditText;
        this.inputEditText.requestFocus();
        this.inputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isPanelShown()) {
                    hidePanel(true);
                }
            }
            return false;
        });
        this.inputEditText.addTextChangedListener(new CommentTextWatcher(this));
        return this;
    }

    /**
     * Exposes the private countdown computation through a given panel instance.
     */
    public static int computeCountdownSeconds(ChatInputPanel panel, long countdown) {
        return panel.getCountdownSeconds(countdown);
    }

    /**
     * Exposes the private touch bounds check through a given panel instance.
     */
    public static boolean checkOutOfBounds(ChatInputPanel panel, int x, int y) {
        return panel.isOutOfBounds(x, y);
    }
}
