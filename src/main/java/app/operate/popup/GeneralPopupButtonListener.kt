/*
 * Handles the confirm button of the general popup. It logs the style type and popup id, opens
 * confirmBtn.link with a VIEW intent when a link is set, and dismisses the dialog either way.
 */
package app.operate.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.log3.TaskEvent

/**
 * 通用弹窗  确定按钮点击
 */
class GeneralPopupButtonListener(
    private val dialog: GeneralPopupDialog,
    private val response: PopupData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 上报
        val bundle = Bundle()
        bundle.putInt("type", response.styleType)
        bundle.putString("id", response.popupId)
        TaskEvent.sendTaskWithParams("GENERAL_POPUP", bundle)
        // 打开链接
        val intent = Intent("android.intent.action.VIEW")
        val link = response.confirmBtn?.link
        if (link != null) {
            intent.data = Uri.parse(link)
            // With no attached activity the link is skipped, but the dialog is still dismissed.
            dialog.activity?.startActivity(intent)
        }
        dialog.dismiss()
    }

}
