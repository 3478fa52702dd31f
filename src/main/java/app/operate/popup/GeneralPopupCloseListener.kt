/*
 * Handles the general popup's close button: logs its style type and popup id under
 * GENERAL_POPUP_CLOSE, then dismisses the dialog.
 */
package app.operate.popup

import android.os.Bundle
import android.view.View
import app.log3.TaskEvent

/**
 * 通用弹窗  关闭按钮点击
 */
class GeneralPopupCloseListener(
    private val dialog: GeneralPopupDialog,
    private val response: PopupData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putInt("type", response.styleType)
        bundle.putString("id", response.popupId)
        TaskEvent.sendTaskWithParams("GENERAL_POPUP_CLOSE", bundle)
        dialog.dismiss()
    }

}
