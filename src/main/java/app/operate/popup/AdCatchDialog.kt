/*
 * Shows a popup that offers one episode for playing, built from PopupData found in TempDataCache
 * under the id stored in the FETCHER_ID_KEY argument. initViews fills the background, title,
 * header and cover. It passes the dialog itself to the listener classes and to
 * PlayPopupSubscriber, which reach the private response, play and logPopupClick through the static
 * companion functions. play turns the episode into an order entry and hands the result to
 * PlayPopupSubscriber on the main thread. The dismiss listener is set first, so it is in place
 * even when the dialog closes itself for missing data.
 */
package app.operate.popup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kuaishou.athena.KwaiApp
import com.kuaishou.athena.R
import com.kuaishou.athena.image.KwaiBindableImageView
import app.audio.player.PlayEntityRepository
import app.audio.player.AudioPlayManager
import app.audio.order.OrderAudioDataHelper
import app.play.order.PlayDataManager
import app.cache.TempDataCache
import app.log3.TaskEvent
import app.ui.span.BaseDialog
import app.ui.widget.DensityUtils
import app.text.emoji.span.TextHighlightUtils
import app.util2.ViewClickUtils
import app.emotion.thread.Schedulers

class AdCatchDialog : BaseDialog() {
    /**
     * Set at most once, in initViews; stays null when the cache entry is missing or holds another
     * type.
     */
    private var response: PopupData? = null

    companion object {
        // 参数中缓存数据id的key
        const val FETCHER_ID_KEY = "PARAM_FETCHER_ID"

        // Reached by this dialog's click listeners and play subscriber (Java classes).
        @JvmStatic
        fun getResponse(dialog: AdCatchDialog): PopupData? = dialog.response

        @JvmStatic
        fun invokePlay(dialog: AdCatchDialog) = dialog.play()

        @JvmStatic
        fun logClick(dialog: AdCatchDialog, clickArea: String) = dialog.logPopupClick(clickArea)
    }

    override fun getStyleRes(): Int {
        return R.style.ndh
    }

    override fun initViews(rootView: View?) {
        // Set before the early dismiss calls below so those dismissals also reach the listener.
        setOnDismissListener(ShowingFlagResetListener.INSTANCE)

        if (arguments == null) {
            dismiss()
            return
        }
        TempDataCache.get(arguments?.getString(FETCHER_ID_KEY))?.let {
            (it.data as? PopupData)?.let {
                response = it
            }
        }
        // Covers both a missing cache entry and data that is not PopupData.
        if (response == null) {
            dismiss()
            return
        }
        // Back presses and outside taps leave the dialog open; closing goes through the click
        // listeners.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        //  背景
        rootView?.findViewById<KwaiBindableImageView>(R.id.cGg)?.bindImage(response?.background)
        //  标题
        rootView?.findViewById<TextView>(R.id.nQg)?.let {
            it.text = response?.title?.text
            ViewClickUtils.setOnClickListener(it, PopupLinkClickListener(this))
        }
        // 描述
        rootView?.findViewById<TextView>(R.id.lQg)?.let {
            it.text = response?.header?.text
            // Highlighting is applied to the header text only, not to the title.
            TextHighlightUtils.Companion.applyHighlight(it, response?.header)
        }
        // 关闭
        rootView?.findViewById<FrameLayout>(R.id.iEg)?.let {
            ViewClickUtils.setOnClickListener(it, PopupCloseClickListener(this))
        }
        // 封面 高度为屏宽减去94dp
        rootView?.findViewById<FrameLayout>(R.id.jEg)?.let {
            // 47dp on each side, 94dp in all. For example, on a 1080px-wide screen at density 3,
            // 94dp is 282px, so the cover is 798px tall.
            it.layoutParams.height = KwaiApp.getScreenWidth() - DensityUtils.dpToPx(activity, 47f * 2)
            ViewClickUtils.setOnClickListener(it, PopupCoverClickListener(this))
        }
        // 开始
        rootView?.findViewById<TextView>(R.id.mQg)?.let {
            ViewClickUtils.setOnClickListener(it, PopupPlayClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int {
        return R.layout.lVg
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    /**
     * 上报 弹窗点击
     */
    private fun logPopupClick(clickArea: String) {
        val bundle = Bundle()
        // Each value comes from response with null-safe reads, so absent fields are sent as null.
        bundle.putString("login", if (KwaiApp.ME.isLogin) "yes" else "no")
        bundle.putString("item_id", response?.episode?.itemId)
        bundle.putString("passbackParam", response?.episode?.passbackParam)
        bundle.putString("popup_id", response?.popupId)
        bundle.putString("click_area", clickArea)
        TaskEvent.sendTaskWithParams("KS_CONTENT_POPUP", bundle)
    }

    /**
     * 开播
     */
    private fun play() {
        val mgr = AudioPlayManager.getInstance()
        mgr.setLooping(false)
        // The play type returned here is stored in the order entry built below.
        val playType = PlayDataManager.getInstance().switchPlayType(8)
        // 转为结构体
        val orderEntity = OrderAudioDataHelper.insert(OrderAudioDataHelper.buildEntity(PlayEntityRepository.createEntityFromEpisode(response?.episode), playType))
        // Delivered on the main thread so the subscriber can touch views and the dialog.
        orderEntity.observeOn(Schedulers.MAIN).subscribe(PlayPopupSubscriber(this))
    }

}
