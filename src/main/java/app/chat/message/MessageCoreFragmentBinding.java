/*
 * Binds the fragment's header, message list, input, panel and voice-input views from an inflated
 * layout, ButterKnife style, and later releases them. The constructor assigns every view field on
 * the target from the source view. unbind clears each of those fields and forgets the target. The
 * two must be used once each and in that order: construct after inflation, and unbind when the
 * view is torn down.
 */
package app.chat.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.velbeno.drabelia.widget.keyboard.KPSwitchPanelFrameLayout;
import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.widget.DisallowInterceptRelativeLayout;
import com.kuaishou.athena.widget.OnSizeChangedLinearLayout;
import com.kuaishou.athena.widget.text.KwaiEmojiEditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MessageCoreFragmentBinding implements Unbinder {
  public MessageCoreFragment target;

  @UiThread
  public MessageCoreFragmentBinding(MessageCoreFragment target, View source) {
    // The target is kept so that unbind later clears the fields of the same fragment.
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these views fails here at bind time instead of leaving a
    // null field to crash later.
    target.mBackBtn = Utils.findRequiredView(source, R.id.EKg, "field 'mBackBtn'");
    target.mMoreBtn = Utils.findRequiredView(source, R.id.HKg, "field 'mMoreBtn'");
    // The AsType variant also casts the view; a view of another class, such as a plain View where
    // a TextView is expected, throws IllegalStateException naming the field rather than a
    // ClassCastException at first use.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.IKg, "field 'mTitleTv'", TextView.class);
    target.mTitleContainer = Utils.findRequiredView(source, R.id.kOg, "field 'mTitleContainer'");
    target.mHeaderContainerFl = Utils.findRequiredViewAsType(source, R.id.NEg, "field 'mHeaderContainerFl'", FrameLayout.class);
    target.mHeaderBarFl = Utils.findRequiredViewAsType(source, R.id.MEg, "field 'mHeaderBarFl'", FrameLayout.class);
    target.mMessageListContainer = Utils.findRequiredViewAsType(source, R.id.wKg, "field 'mMessageListContainer'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editText'", KwaiEmojiEditText.class);
    target.mInputEmotionBtn = Utils.findRequiredViewAsType(source, R.id.EHg, "field 'mInputEmotionBtn'", ImageView.class);
    // Fields bound without a type, like this send button, are only known as View, so code using
    // them cannot rely on a subclass API without its own cast.
    target.mSendBtn = Utils.findRequiredView(source, R.id.GHg, "field 'mSendBtn'");
    target.mSizeChangeLL = Utils.findRequiredViewAsType(source, R.id.kNg, "field 'mSizeChangeLL'", OnSizeChangedLinearLayout.class);
    target.mPanelExtendLayout = Utils.findRequiredViewAsType(source, R.id.XKg, "field 'mPanelExtendLayout'", KPSwitchPanelFrameLayout.class);
    target.mInputImageBtn = Utils.findRequiredViewAsType(source, R.id.FHg, "field 'mInputImageBtn'", ImageView.class);
    target.mVoiceSwitchBtn = Utils.findRequiredViewAsType(source, R.id.INg, "field 'mVoiceSwitchBtn'", ImageView.class);
    target.mVoiceSwitchContainer = Utils.findRequiredView(source, R.id.HNg, "field 'mVoiceSwitchContainer'");
    target.mHideVoiceInputGap = Utils.findRequiredView(source, R.id.TEg, "field 'mHideVoiceInputGap'");
    target.mVoiceInputBtn = Utils.findRequiredViewAsType(source, R.id.ATg, "field 'mVoiceInputBtn'", TextView.class);
    target.mKeyBoardLeft = Utils.findRequiredViewAsType(source, R.id.FNg, "field 'mKeyBoardLeft'", ImageView.class);
    target.mKeyBoardRight = Utils.findRequiredViewAsType(source, R.id.GNg, "field 'mKeyBoardRight'", ImageView.class);
    target.mVoiceInputWrapper = Utils.findRequiredViewAsType(source, R.id.BTg, "field 'mVoiceInputWrapper'", DisallowInterceptRelativeLayout.class);
    target.mNewMessageTipsWrapper = Utils.findRequiredViewAsType(source, R.id.QKg, "field 'mNewMessageTipsWrapper'", LinearLayout.class);
    target.mNewMessageTips = Utils.findRequiredViewAsType(source, R.id.PKg, "field 'mNewMessageTips'", TextView.class);
    target.mSearchWordsContainer = Utils.findRequiredViewAsType(source, R.id.MIg, "field 'mSearchWordsContainer'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fragment keeps its
   * references to the destroyed views.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The target is read and nulled before any field is cleared, so a second unbind finds null and
    // throws "Bindings already cleared." instead of clearing twice.
    MessageCoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment lets go of its views once
    // the hierarchy is destroyed; a field bound above must also be cleared here.
    target.mBackBtn = null;
    target.mMoreBtn = null;
    target.mTitleTv = null;
    target.mTitleContainer = null;
    target.mHeaderContainerFl = null;
    target.mHeaderBarFl = null;
    target.mMessageListContainer = null;
    target.editText = null;
    target.mInputEmotionBtn = null;
    target.mSendBtn = null;
    target.mSizeChangeLL = null;
    target.mPanelExtendLayout = null;
    target.mInputImageBtn = null;
    target.mVoiceSwitchBtn = null;
    target.mVoiceSwitchContainer = null;
    target.mHideVoiceInputGap = null;
    target.mVoiceInputBtn = null;
    target.mKeyBoardLeft = null;
    target.mKeyBoardRight = null;
    target.mVoiceInputWrapper = null;
    target.mNewMessageTipsWrapper = null;
    target.mNewMessageTips = null;
    target.mSearchWordsContainer = null;
  }
}
