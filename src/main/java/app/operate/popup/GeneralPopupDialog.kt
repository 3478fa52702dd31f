/*
 * Shows a general popup built from PopupData found in TempDataCache under the id stored in the
 * FETCHER_ID_KEY argument. initViews fills the background, the highlighted title, header and
 * footer, and the confirm button text. It wires the confirm and close views to listener classes
 * that receive this dialog and the same response. The response lives only as a local, non-null
 * value captured by those listeners, so nothing on the dialog keeps it.
 */
package app.operate.popup

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kuaishou.athena.R
import com.kuaishou.athena.image.KwaiBindableImageView
import app.cache.TempDataCache
import app.ui.span.BaseDialog
import app.text.emoji.span.TextHighlightUtils
import app.util2.ViewClickUtils

class GeneralPopupDialog : BaseDialog() {

    companion object {
        // 参数中缓存数据id的key
        const val FETCHER_ID_KEY = "PARAM_FETCHER_ID"
    }

    override fun getStyleRes(): Int {
        return R.style.ndh
    }

    override fun initViews(rootView: View?) {
        // Set before any early dismiss so the handler also runs when the dialog closes for missing
        // data.
        setOnDismissListener(ShowingFlagResetHandler.INSTANCE)

        if (arguments == null) {
            dismiss()
            return
        }

        // A missing entry and data of another type both fall into the run block, which dismisses
        // and leaves initViews.
        val response = (
                TempDataCache.get(arguments?.getString(FETCHER_ID_KEY))
                        ?.let {
                            it.data as? PopupData
                        }
                ) ?: run {
            dismiss()
            return
        }
        // Back presses and outside taps do not close it; the confirm and close listeners both call
        // dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        //  背景
        rootView?.findViewById<KwaiBindableImageView>(R.id.eHg)?.bindImage(response.background)
        //  标题
        rootView?.findViewById<TextView>(R.id.MRg)?.let {
            it.text = response.title?.text
            TextHighlightUtils.Companion.applyHighlight(it, response.title)
        }
        // 描述
        rootView?.findViewById<TextView>(R.id.LRg)?.let {
            it.text = response.header?.text
            TextHighlightUtils.Companion.applyHighlight(it, response.header)
        }
        // 底部描述
        rootView?.findViewById<TextView>(R.id.KRg)?.let {
            it.text = response.footer?.text
            TextHighlightUtils.Companion.applyHighlight(it, response.footer)
        }
        // 按钮
        rootView?.findViewById<TextView>(R.id.JRg)?.let {
            it.text = response.confirmBtn?.text
            // The listener opens confirmBtn.link if set, then dismisses.
            ViewClickUtils.setOnClickListener(it, GeneralPopupButtonListener(this, response))
        }
        // 关闭
        rootView?.findViewById<FrameLayout>(R.id.zEg)?.let {
            ViewClickUtils.setOnClickListener(it, GeneralPopupCloseListener(this, response))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int {
        return R.layout.uVg
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

}
