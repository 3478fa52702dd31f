/*
 * ErrorView subclass whose showToast shows the ToastParams mText as a plain ToastUtil toast.
 */
package app.webview2;

import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;
import com.kwai.yoda.model.ToastParams;

import app.titlebar.ErrorView;

public class WebToastHandler extends ErrorView {


    public WebToastHandler(View root) {
        super( root );
    }

    @Override
    public void showToast(ToastParams toastParams) {
        ToastUtil.showToast( toastParams.mText );
    }
}
