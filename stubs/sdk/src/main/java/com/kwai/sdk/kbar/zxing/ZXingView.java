// Stand-in for the kbar QR scanner SDK's camera scan view (com.kwai.sdk.kbar.zxing.ZXingView).
// Without a camera or native detector it only keeps the scan state of QRCodeView.
package com.kwai.sdk.kbar.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.sdk.kbar.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
