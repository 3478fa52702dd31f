/*
 * Drives the long-press preview for a ThirdEmotionPagePresenter grid, in the same way as the emoji
 * grid listener but with image endpoints converted from EmotionInfo. The preview dialog and the Y
 * offset live on the presenter and are created lazily. The X offset is recomputed for each item
 * from its index.
 */
package app.emotion.binding;

import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.ThirdEmotionPagePresenter;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.db.entity.EmotionInfo;
import com.velbeno.widget.UnSrollGridView;

import app.card.proto.ContentProtos;
import app.emotion.convert.EmotionImageConverter;
import app.emotion.dialog.ThirdEmotionDialogFragment;

public class ThirdEmotionGridListener implements UnSrollGridView.PreviewListener {

    public final ThirdEmotionPagePresenter owner;

    public ThirdEmotionGridListener(ThirdEmotionPagePresenter thirdEmotionPagePresenter) {
        this.owner = thirdEmotionPagePresenter;
    }

    @Override
    public void onDismissPreview() {
        if (ThirdEmotionPagePresenter.getPreviewDialog(owner) != null) {
            ThirdEmotionPagePresenter.getPreviewDialog(owner).dismiss();
        }
    }

    @Override
    public void onHidePreview() {
        if (ThirdEmotionPagePresenter.getPreviewDialog(owner) != null) {
            ThirdEmotionPagePresenter.getPreviewDialog(owner).hideDialog();
        }
    }

    @Override
    public void onShowPreview(int i, final int position) {
        if (ThirdEmotionPagePresenter.getPreviewDialog(owner) == null) {
            ThirdEmotionPagePresenter.setPreviewDialog(owner, new ThirdEmotionDialogFragment());
        }
        final EmotionInfo emotionInfo = owner.mEmotions.get(position);
        // The X offset depends on the item's mIndex modulo 4. Remainder 1 gives 0, remainder 0
        // gives the full negated dimension difference, and any other remainder gives half of it.
        // For example, with dimensions 200 and 120, mIndex 5 gives 0, 8 gives -80 and 6 gives -40.
        float offset = -(EmotionManager.getContext().getResources().getDimension(R.dimen.Log) - EmotionManager.getContext().getResources().getDimension(R.dimen.jog)) / 2.0f;
        if (emotionInfo.mIndex % 4 == 1) {
            offset = 0;
        } else if (emotionInfo.mIndex % 4 == 0) {
            offset = -(EmotionManager.getContext().getResources().getDimension(R.dimen.Log) - EmotionManager.getContext().getResources().getDimension(R.dimen.jog));
        }
        // The Y offset is cached on the presenter, and a stored 0 causes it to be recomputed as
        // the negated sum of two dimensions.
        if (ThirdEmotionPagePresenter.getOffsetY(owner) == 0) {
            ThirdEmotionPagePresenter.setOffsetY(owner, -(EmotionManager.getContext().getResources().getDimension(R.dimen.Log) + EmotionManager.getContext().getResources().getDimension(R.dimen.jog)));
        }

        // Offsets are computed before this check, so an item with no id still caches the Y offset.
        // In that case the dialog is hidden and nothing is shown.
        if (TextUtils.isEmpty(emotionInfo.mId)) {
            if (ThirdEmotionPagePresenter.getPreviewDialog(owner) != null) {
                ThirdEmotionPagePresenter.getPreviewDialog(owner).hideDialog();
            }
            return;
        }

        // No check is made on whether endpoints is empty before the dialog is shown.
        ContentProtos.Endpoint[] endpoints = EmotionImageConverter.fromEmotionInfo(emotionInfo);
        ThirdEmotionPagePresenter.getPreviewDialog(owner).showAt(owner.mGridView.getChildAt(position), (int) offset, (int) ThirdEmotionPagePresenter.getOffsetY(owner), endpoints);
    }

}
