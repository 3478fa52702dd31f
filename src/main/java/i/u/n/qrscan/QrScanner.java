package i.u.n.qrscan;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 扫描接口
 *
 */

public
interface QrScanner {

    /**
     * 发起一个扫码过程
     *
     * @param activity 发起扫码的 Activity
     * @param callback 扫码结果回调
     */
    void start(@NonNull Activity activity, ScanCallback callback);

    /**
     * Calls arrive from the scan view delegate; onError always receives the fixed error text.
     */
    interface ScanCallback {
        /**
         * 扫描成功时回调
         *
         * @param content 扫描结果
         */
        void onSuccess(String content);

        /**
         * 扫描失败时回调
         *
         * @param info 错误描述
         */
        void onError(String info);
    }
}
