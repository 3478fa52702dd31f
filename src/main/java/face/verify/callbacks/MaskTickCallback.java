package face.verify.callbacks;

import com.tencent.youtufacelive.YTPreviewMask;

import app.helper.StringUtils2;

// Preview mask tick callback: feeds index/dur/unit to handler
public class MaskTickCallback implements YTPreviewMask.TickCallback {
    public final EmotionPresenter page;
    public MaskTickCallback(EmotionPresenter page) {
        this.page = page;
    }
    /**
     * The concatInt results are discarded. Only setIndex has an effect.
     */
    @Override
    public void onTick(int index, int dur, int unit) {
        StringUtils2.concatInt("onTick index=", index);
        StringUtils2.concatInt("onTick dur=", dur);
        StringUtils2.concatInt("onTick unit=", unit);
        // Like MaskStateListener, ticks that arrive after HandlerQuitter has run are ignored.
        if (EmotionPresenter.getHandler(page) != null) {
            EmotionPresenter.getHandler(page).setIndex(index, dur, unit);
        }
    }
}
