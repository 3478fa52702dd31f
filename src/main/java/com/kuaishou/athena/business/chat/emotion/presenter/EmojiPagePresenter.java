package com.kuaishou.athena.business.chat.emotion.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.emotion.db.entity.EmotionInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.widget.UnSrollGridView;

import java.util.List;

import app.chat.emotion.input.EmotionClickListener;
import app.chat.emotion.input.EmotionListAdapter;
import app.emotion.binding.EmojiGridListener;
import app.emotion.binding.EmojiLayoutListener;
import app.emotion.binding.EmojiPageUnbinder;
import app.emotion.dialog.EmojiDialogFragment;
import app.bridge.TaggedObjects;
import app.emotion.binding.EmojiPagePresenterBinder;
import butterknife.Unbinder;
import java.util.HashMap;
import java.util.Map;
import butterknife.ViewBindingProvider;

/**
 * One page of the emoji panel: a grid of emoji (with the delete key); a tap hands the emoji to
 * the input, a long press shows it enlarged. Bound with the page's container, its emoji
 * ("Emotions") and the click listener (EmojiPagePresenterBinder).
 */
public class EmojiPagePresenter extends PresenterV2 implements ViewBindingProvider, TaggedObjects {

    public ViewGroup mContainner;
    public List<EmotionInfo> mEmojiData;
    public EmotionClickListener mOnItemClick;
    public UnSrollGridView mGridView;

    private EmojiDialogFragment previewDialog;
    private float offsetX;
    private float offsetY;

    @Override
    protected void onBind() {
        super.onBind();
        EmotionListAdapter adapter = new EmotionListAdapter(mEmojiData);
        adapter.setListener(mOnItemClick);
        mGridView.setAdapter(adapter);
        mGridView.setPreviewListener(new EmojiGridListener(this));
        if (mContainner != null) {
            mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new EmojiLayoutListener(this));
        }
    }

    @Override
    protected void onUnbind() {
        if (previewDialog != null) {
            previewDialog.dismiss();
            previewDialog = null;
        }
        super.onUnbind();
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new EmojiPagePresenterBinder() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(EmojiPagePresenter.class, tag.equals("injector") ? new EmojiPagePresenterBinder() : null);
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new EmojiPageUnbinder((EmojiPagePresenter) target, source);
    }

    public static EmojiDialogFragment getPreviewDialog(EmojiPagePresenter presenter) {
        return presenter.previewDialog;
    }

    public static void setPreviewDialog(EmojiPagePresenter presenter, EmojiDialogFragment dialog) {
        presenter.previewDialog = dialog;
    }

    public static float getOffsetX(EmojiPagePresenter presenter) {
        return presenter.offsetX;
    }

    public static void setOffsetX(EmojiPagePresenter presenter, float offsetX) {
        presenter.offsetX = offsetX;
    }

    public static float getOffsetY(EmojiPagePresenter presenter) {
        return presenter.offsetY;
    }

    public static void setOffsetY(EmojiPagePresenter presenter, float offsetY) {
        presenter.offsetY = offsetY;
    }
}
