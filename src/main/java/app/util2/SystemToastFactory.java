/*
 * Toast factory that builds CustomToast instances and reports that the system toast should be
 * used.
 */
package app.util2;

import android.content.Context;

import com.kuaishou.athena.utils.ToastUtil;

import app.ui.toast.CustomToast;

public final class SystemToastFactory implements ToastUtil.ToastFactory {

    @Override
    public CustomToast makeToast(Context context, CharSequence text, int duration) {
        return CustomToast.makeText(context, text, duration);
    }

    @Override
    public boolean useSystemToast() {
        return true;
    }
}
