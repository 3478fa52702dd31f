package com.kuaishou.athena.business.chat.emotion.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.emotion.db.entity.EmotionInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.widget.UnSrollGridView;

import java.util.List;

import app.chat.emotion.input.EmotionGridAdapter;
import app.chat.emotion.input.EmotionSelectListener;
import app.emotion.binding.ThirdEmotionGridListener;
import app.emotion.binding.ThirdEmotionPagePresenterBinding;
import app.emotion.dialog.ThirdEmotionDialogFragment;
import app.bridge.TaggedObjects;
import app.emotion.binding.ThirdEmotionPagePresenterBinder;
import butterknife.Unbinder;
import java.util.HashMap;
import java.util.Map;
import butterknife.ViewBindingProvider;

/**
 * One page of a sticker package: a grid of stickers with their names; a tap sends the sticker, a
 * long press shows it enlarged. Bound with the page's container, its stickers ("Emotions") and the
 * select listener (ThirdEmotionPagePresenterBinder).
 */
public class ThirdEmotionPagePresenter extends PresenterV2 implements ViewBindingProvider, TaggedObjects {

    public ViewGroup mContainner;
    public List<EmotionInfo> mEmotions;
    public EmotionSelectListener mOnEmotionItemClickListener;
    public UnSrollGridView mGridView;

    private ThirdEmotionDialogFragment previewDialog;
    private float offsetY;

    @Override
    protected void onBind() {
        super.onBind();
        EmotionGridAdapter adapter = new EmotionGridAdapter(mEmotions);
        adapter.setListener(mOnEmotionItemClickListener);
        // A sticker page (8 stickers, EmotionPager) lies in the 4 columns its preview places by (ThirdEmotionGridListener).
        mGridView.setNumColumns(4);
        mGridView.setAdapter(adapter);
        mGridView.setPreviewListener(new ThirdEmotionGridListener(this));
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
        return tag.equals("injector") ? new ThirdEmotionPagePresenterBinder() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(ThirdEmotionPagePresenter.class, tag.equals("injector") ? new ThirdEmotionPagePresenterBinder() : null);
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new ThirdEmotionPagePresenterBinding((ThirdEmotionPagePresenter) target, source);
    }

    public static ThirdEmotionDialogFragment getPreviewDialog(ThirdEmotionPagePresenter presenter) {
        return presenter.previewDialog;
    }

    public static void setPreviewDialog(ThirdEmotionPagePresenter presenter, ThirdEmotionDialogFragment dialog) {
        presenter.previewDialog = dialog;
    }

    public static float getOffsetY(ThirdEmotionPagePresenter presenter) {
        return presenter.offsetY;
    }

    public static void setOffsetY(ThirdEmotionPagePresenter presenter, float offsetY) {
        presenter.offsetY = offsetY;
    }
}
