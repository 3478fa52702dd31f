/*
 * Drives the long-press preview for an emoji grid page. The grid calls the three callbacks, and
 * each works on a preview dialog and two offsets that the presenter holds. The dialog is created
 * on first show and reused after that; dismiss and hide do nothing until it exists. Showing picks
 * image sources for the item at the given position, preferring a local file, and places the dialog
 * relative to that grid child.
 */
package app.emotion.binding;

import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.EmojiPagePresenter;
import com.kuaishou.athena.model.CDNUrl;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.core.EmojiDisplay;
import com.velbeno.widget.UnSrollGridView;

import app.chat.emotion.input.EmotionCodeHelper;
import app.emotion.dialog.EmojiDialogFragment;
import app.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiGridListener implements UnSrollGridView.PreviewListener {

    public final EmojiPagePresenter owner;

    public EmojiGridListener(EmojiPagePresenter emojiPagePresenter) {
        this.owner = emojiPagePresenter;
    }

    @Override
    public void onDismissPreview() {
        if (EmojiPagePresenter.getPreviewDialog(owner) != null) {
            EmojiPagePresenter.getPreviewDialog(owner).dismiss();
        }
    }

    @Override
    public void onHidePreview() {
        if (EmojiPagePresenter.getPreviewDialog(owner) != null) {
            EmojiPagePresenter.getPreviewDialog(owner).hideDialog();
        }
    }

    @Override
    public void onShowPreview(int i, final int position) {
        if (EmojiPagePresenter.getPreviewDialog(owner) == null) {
            EmojiPagePresenter.setPreviewDialog(owner, new EmojiDialogFragment());
        }
        // The X offset is computed once and cached on the presenter, and a stored 0 means it is
        // not yet computed. It is minus half the difference of two dimensions: for example, 120
        // and 80 give -(120-80)/2 = -20.
        if (EmojiPagePresenter.getOffsetX(owner) == 0) {
            EmojiPagePresenter.setOffsetX(owner, -(EmotionManager.getContext().getResources().getDimension(R.dimen.iog) - EmotionManager.getContext().getResources().getDimension(R.dimen.gog)) / 2.0f);
        }
        // The Y offset is cached the same way. It is the negated sum of three dimensions, so it is
        // zero or negative when those dimensions are non-negative.
        if (EmojiPagePresenter.getOffsetY(owner) == 0) {
            EmojiPagePresenter.setOffsetY(owner, -(EmotionManager.getContext().getResources().getDimension(R.dimen.hog) + EmotionManager.getContext().getResources().getDimension(R.dimen.gog) + EmotionManager.getContext().getResources().getDimension(R.dimen.Cog)));
        }
        String emotionId = owner.mEmojiData.get(position).mId;
        // An item with a null or empty id has no preview, so any dialog already created is hidden
        // and nothing else happens.
        if (TextUtils.isEmpty(emotionId)) {
            if (EmojiPagePresenter.getPreviewDialog(owner) != null) {
                EmojiPagePresenter.getPreviewDialog(owner).hideDialog();
                return;
            }
            return;
        }
        String trimName = EmojiDisplay.trimName(EmotionCodeHelper.getFirstEmotionCode(owner.mEmojiData.get(position)));
        List<CDNUrl> urls = new ArrayList();
        // Sources are tried in order: the local emotion file, then every non-null big image URL,
        // then every non-null small image URL. A big list that is non-null but empty ends the
        // search, so small URLs are used only when the big list is null.
        File emotionFile = EmotionManager.INSTANCE.getEmotionFile(1, owner.mEmojiData.get(position).mEmotionPackageId, emotionId, true);
        if (emotionFile.exists()) {
            urls.add(new CDNUrl(null, Uri.fromFile(emotionFile).toString()));
        } else if (owner.mEmojiData.get(position).mEmotionImageBigUrl != null) {
            // Each library CDN entry is copied into the app's CDNUrl type; for example, a list
            // [null, u] yields a single entry.
            for (int urlIndex = 0; urlIndex < owner.mEmojiData.get(position).mEmotionImageBigUrl.size(); urlIndex++) {
                com.kwai.emotion.data.CDNUrl bigUrl = owner.mEmojiData.get(position).mEmotionImageBigUrl.get(urlIndex);
                if (bigUrl != null) {
                    urls.add(new CDNUrl(bigUrl.mCdn, bigUrl.mUrl));
                }
            }
        } else if (owner.mEmojiData.get(position).mEmotionImageSmallUrl != null) {
            for (int urlIndex = 0; urlIndex < owner.mEmojiData.get(position).mEmotionImageSmallUrl.size(); urlIndex++) {
                com.kwai.emotion.data.CDNUrl smallUrl = owner.mEmojiData.get(position).mEmotionImageSmallUrl.get(urlIndex);
                if (smallUrl != null) {
                    urls.add(new CDNUrl(smallUrl.mCdn, smallUrl.mUrl));
                }
            }
        }
        // When no URL was collected, the call ends without showing or hiding the dialog. The float
        // offsets are truncated to int for showAt.
        if (!CollectionUtils.isEmpty(urls)) {
            EmojiPagePresenter.getPreviewDialog(owner).showAt(owner.mGridView.getChildAt(position), (int) EmojiPagePresenter.getOffsetX(owner), (int) EmojiPagePresenter.getOffsetY(owner), urls, trimName);
        }
    }

}
