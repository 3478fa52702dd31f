/*
 * Copies a fixed feedback address to the clipboard on tap, through the helper from getInstance,
 * and then shows a confirmation toast.
 */
package app.settings.account;

import android.view.View;

import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.kuaishou.athena.utils.ToastUtil;

import app.functional.BiCallback;
import app.util2.ClipboardHelper;

public class  CopyEmailClickListener implements BiCallback<CommonEntry, View> {
    public final SettingsActivity activity;

    public CopyEmailClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonEntry commonEntry, View view) {
        ClipboardHelper.getInstance().copyText("feedback@mail.example");
        // The toast comes only after copyText returns; the held activity, entry and view are not
        // used here.
        ToastUtil.showToast("已复制到剪贴板");
    }
}
