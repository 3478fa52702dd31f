/*
 * Shows the comment entry dialog for one feed item. A caller creates it with a fragment manager,
 * sets the item, an optional reply target, the recommend flag and the control subject through
 * chained setters, then calls show. initViews logs a panel show event, decides whether the
 * time-mark and recommend controls appear, and wires listener classes that read the dialog's
 * fields through the static getters. playTime and needRecommend survive recreation through the
 * saved state; the item, reply target and subject do not.
 */
package app.ui.span;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.audio.player.AudioPlayManager;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import comment.span.TimeLinkFactory;

import io.reactivex.subjects.PublishSubject;

public class CommentInputDialog extends BaseDialog {

    public static final String NEED_RECOMMEND_KEY = "KEY_NEED_RECOMMEND";
    public static final String PLAY_TIME_KEY = "KEY_PLAY_TIME";
    public FragmentManager fragmentManager;
    public PublishSubject<CommentControlSignal> controlSignalSubject;
    public CommentInfo replyTo;
    public FeedItem feedItem;
    public String hint;
    /**
     * When set, this shows the recommend control and lets initViews take the player's position as
     * playTime.
     */
    public boolean needRecommend = false;
    /**
     * -1 means no time mark; any value of 0 or more shows the time controls.
     */
    public long playTime = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            playTime = savedInstanceState.getLong(PLAY_TIME_KEY);
            needRecommend = savedInstanceState.getBoolean(NEED_RECOMMEND_KEY);
        }
        // A dialog recreated from saved state is a fresh instance without the setter values, so
        // feedItem is null here and the dialog closes itself.
        if (feedItem == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The keyboard starts hidden and the window resizes when it appears; ShowKeyboardTask
            // opens it afterwards.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // References are dropped on dismiss. Late callbacks such as PostCommentConsumer keep their
        // own, taken at submit.
        controlSignalSubject = null;
        feedItem = null;
        replyTo = null;
    }

    @Override
    public int getStyleRes() {
        return R.style.mdh;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.hVg;
    }

    @Override
    public void initViews(View view) {
        if (feedItem == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // Requires a non-null feedItem; onCreate dismisses when it is null, and the view is then
        // left unset up here.
        bundle.putString("item_id", feedItem.itemId);
        bundle.putString("passbackParam", feedItem.getTitle());
        ShowLogger.showEventWithBundle("PANEL_COMMENT", bundle);

        ImageView addTimeIcon = view.findViewById(R.id.DGg);
        TextView addTimeLabel = view.findViewById(R.id.VQg);
        // The player position replaces playTime only when the player's current task is this same
        // item and needRecommend is set. Otherwise playTime keeps its saved or initial value. For
        // example, with needRecommend false, playTime stays -1 and the time controls are hidden.
        if (AudioPlayManager.getInstance().currentTask != null && TextUtils.equals(AudioPlayManager.getInstance().currentTask.playInfo.itemId, feedItem.itemId)) {
            if (needRecommend) {
                playTime = AudioPlayManager.getInstance().getFallbackPosition();
            }
        }
        // The time mark starts selected, so a submit that never touches it sends playTime.
        if (playTime >= 0) {
            addTimeIcon.setVisibility(View.VISIBLE);
            addTimeIcon.setSelected(true);
            addTimeLabel.setVisibility(View.VISIBLE);
            // The label is the fixed prefix followed by the elapsed time, styled as a span by
            // TimeLinkFactory.
            addTimeLabel.setText(TimeLinkFactory.buildTimeLink(playTime, "标记时间点"));
        } else {
            addTimeIcon.setVisibility(View.GONE);
            addTimeLabel.setVisibility(View.GONE);
        }
        // Both listeners toggle addTimeIcon, whose selected state SubmitClickListener reads.
        addTimeIcon.setOnClickListener(new AddTimeClickListener(this, addTimeIcon));
        addTimeLabel.setOnClickListener(new AddTimeToggleListener(this, addTimeIcon));

        ImageView recommendIcon = view.findViewById(R.id.UGg);
        TextView recommendLabel = view.findViewById(R.id.nRg);

        if (needRecommend) {
            recommendIcon.setVisibility(View.VISIBLE);
            recommendLabel.setVisibility(View.VISIBLE);
            // Unlike the time mark, recommend starts unselected.
            recommendIcon.setSelected(false);
        } else {
            recommendIcon.setVisibility(View.GONE);
            recommendLabel.setVisibility(View.GONE);
        }
        recommendIcon.setOnClickListener(new RecommendClickListener(this, recommendIcon));
        recommendLabel.setOnClickListener(new RecommendLabelListener(this, recommendIcon));

        EditText commentInput = view.findViewById(R.id.HDg);
        TextView submitButton = view.findViewById(R.id.aPg);
        // The submit listener holds both icons, so their selected states are read at tap time, not
        // now.
        submitButton.setOnClickListener(new SubmitClickListener(this, submitButton, commentInput, recommendIcon, addTimeIcon));

        // When a reply target is set, the block below replaces this hint with a reply prompt that
        // includes the replied user's nickname.
        if (!TextUtils.isEmpty(hint)) {
            commentInput.setHint(hint);
        }
        commentInput.setOnEditorActionListener(new NoOpEditorActionListener(this));

        if (replyTo != null) {
            commentInput.setHint(new StringBuilder().append("回复").append(replyTo.nickName).append("：").toString());
        }
        commentInput.requestFocus();
        // Deferred with post until after this setup returns, once focus has been requested above.
        commentInput.post(new ShowKeyboardTask(this, commentInput));
    }


    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only these two primitives are saved; onCreate handles the fields that are lost.
        outState.putLong(PLAY_TIME_KEY, playTime);
        outState.putBoolean(NEED_RECOMMEND_KEY, needRecommend);
        super.onSaveInstanceState(outState);
    }


    public CommentInputDialog show() {
        // Requires setFragmentManager to have been called first, as create does. Nothing is shown
        // if the manager's state is already saved.
        showSafely(fragmentManager);
        return this;
    }

    public static CommentInputDialog create(FragmentManager fragmentManager) {
        CommentInputDialog dialog = new CommentInputDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;

    }

    public CommentInputDialog setReplyTo(CommentInfo replyTo) {
        this.replyTo = replyTo;
        return this;
    }

    public CommentInputDialog setNeedRecommend(boolean needRecommend) {
        this.needRecommend = needRecommend;
        return this;
    }

    public CommentInputDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CommentInputDialog setItem(FeedItem item) {
        this.feedItem = item;
        return this;
    }

    public CommentInputDialog setControlSignalSubject(PublishSubject<CommentControlSignal> controlSignal) {
        this.controlSignalSubject = controlSignal;
        return this;
    }

    /**
     * Static accessors used by the listener classes. After onDismiss, the item, reply target and
     * subject read as null.
     */
    public static FeedItem getItem(CommentInputDialog dialog) {
        return dialog.feedItem;
    }

    public static CommentInfo getReplyTo(CommentInputDialog dialog) {
        return dialog.replyTo;
    }

    public static boolean isNeedRecommend(CommentInputDialog dialog) {
        return dialog.needRecommend;
    }

    public static long getPlayTime(CommentInputDialog dialog) {
        return dialog.playTime;
    }

    public static PublishSubject getControlSignalSubject(CommentInputDialog dialog) {
        return dialog.controlSignalSubject;
    }
}
