/*
 * Fills a message cell's optional expanded menu with the choices of a feedback card carried in a
 * custom message, and hides the menu for every other message. Each choice becomes an inflated text
 * view. Its click either hands a new text message with the choice's text to the listener or opens
 * the choice's link. An optional description line follows the choices, and a long press anywhere
 * on the menu is passed to the listener's onItemTap. The holder and listener are injected by tag
 * through the injector from the tag lookups.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;
import com.kuaishou.athena.business.chat.model.FeedbackCardInfo;
import com.velbeno.drabelia.widget.SizeAdjustableTextView;
import com.kwai.imsdk.msg.TextMsg;

import androidx.annotation.Nullable;

import app.chat.presenter.MessageMenuPresenterBinding;
import app.chat.presenter.MessageMenuPresenterInjector;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.feed.list2.PlainListPage;
import app.util2.AppUtils;
import app.util2.ShortcutHelper;
import app.util2.ViewClickUtils;
import app.CollectionUtils;
import app.helper.StringUtils2;
import app.ViewUtils;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

public class MessageMenuPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
    @TagName
    public MessageWrapper msgHolder;
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    /**
     * Nullable because a layout may lack this menu; onBind returns early without it.
     */
    @BindView(R.id.expanded_menu)
    @Nullable
    public ViewGroup expandedMenu;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MessageMenuPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectsMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectsMap.put(MessageMenuPresenter.class, new MessageMenuPresenterInjector());
        } else {
            objectsMap.put(MessageMenuPresenter.class, null);
        }
        return objectsMap;
    }

    @Override
    public void onBind() {
        if(msgHolder==null||msgHolder.getMsg()==null){
            return;
        }

        if(expandedMenu==null){
            return;
        }

        ChatMessage message = msgHolder.getMsg();

        // Each rejected case hides the menu explicitly, so options built by an earlier bind do not
        // stay visible.
        if(!(message instanceof CustomMessage)){
            ViewUtils.setVisibleAnimated(expandedMenu, View.GONE, false);
            return;
        }
        CustomMessage customMessage = (CustomMessage) message;
        // 10002: 反馈卡片
        if(customMessage.getSubType()!= 10002){
            ViewUtils.setVisibleAnimated(expandedMenu, View.GONE, false);
            return;
        }
        // A subtype 10002 message is expected to carry a CustomMsgModel tag whose data is a
        // FeedbackCardInfo. Any other tag, including a null tag, hides the menu.
        Object tag = customMessage.getTag();
        if(!(tag instanceof CustomMsgModel)||!(((CustomMsgModel)tag).data instanceof FeedbackCardInfo)){
            ViewUtils.setVisibleAnimated(expandedMenu, View.GONE, false);
            return;
        }
        FeedbackCardInfo feedback = (FeedbackCardInfo) ((CustomMsgModel)tag).data;
        // An empty option list hides the menu even if a description is present.
        if(feedback==null||CollectionUtils.isEmpty(feedback.options)) {
            ViewUtils.setVisibleAnimated(expandedMenu, View.GONE, false);
            return;
        }

        ViewUtils.setVisibleAnimated(expandedMenu, View.VISIBLE, false);

        // Old option views are cleared first; without this, a second bind would append a second
        // set below the first.
        if(expandedMenu.getChildCount()>0){
            expandedMenu.removeAllViews();
        }
        int position = 0;
        for(FeedbackCardInfo.Option option: feedback.options){
            // Inflated without a parent, so the view gets its params from addView. The casts below
            // need expandedMenu to produce LinearLayout.LayoutParams.
            SizeAdjustableTextView optionView = (SizeAdjustableTextView) LayoutInflater.from(getContext()).inflate(R.layout.tYg, null);
            optionView.setBackgroundResource(R.drawable.nwg);
            optionView.setText(option.text);
            ViewClickUtils.setOnClick(optionView, v->{
                // sendIm takes priority over url. The new TextMsg carries the card message's
                // sender and the option text, and it is passed to onItemLongPress before
                // onPreviewClosed is called.
                if(option.sendIm){
                    if(listener!=null) {
                        TextMsg msg = new TextMsg(0, message.getSender(), option.text, null);
                        listener.onItemLongPress(msg);
                        listener.onPreviewClosed();
                    }
                }else if(!StringUtils2.isEmpty(option.url)) {
                    // The prefix test also matches https, so those links go through openUrl. Any
                    // other scheme is opened as a browsable ACTION_VIEW intent.
                    if (option.url.startsWith("http")) {
                        ShortcutHelper.openUrl(getActivity(), option.url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(option.url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        ShortcutHelper.startActivity(getActivity(), intent, null);
                    }
                }
            });
            expandedMenu.addView(optionView);
            // Only the first option sits flush; with three options the top margins are 0, 10dp and
            // 10dp.
            if(position>0){
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionView.getLayoutParams();
                lp.topMargin = AppUtils.dipToPx(10.0f);
            }else{
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionView.getLayoutParams();
                lp.topMargin = 0;
            }
            position++;
        }
        if(!StringUtils2.isEmpty(feedback.desc)){
            TextView desc = (SizeAdjustableTextView) LayoutInflater.from(getContext()).inflate(R.layout.uYg, null);
            desc.setText(feedback.desc);
            expandedMenu.addView(desc);
            // Empty option lists return earlier, so position is at least 1 here and the
            // description always gets the 10dp gap.
            if(position>0){
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) desc.getLayoutParams();
                lp.topMargin = AppUtils.dipToPx(10.0f);
            }else{
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) desc.getLayoutParams();
                lp.topMargin = 0;
            }
        }
        // Long-pressing the menu reports the whole card message, not a single option.
        ViewClickUtils.setOnLongClick(expandedMenu, v->{
            if (listener!=null) {
                listener.onItemTap(message);
            }
            return true;
        });
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new MessageMenuPresenterBinding((MessageMenuPresenter) target, view);
    }

    @Override
    public void onCreate() {
    }

}
