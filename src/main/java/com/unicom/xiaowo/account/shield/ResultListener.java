package com.unicom.xiaowo.account.shield;

/**
 * Answer of the carrier SDK: one JSON text (resultCode, resultMsg, resultData), or an error text.
 */
public interface ResultListener {
    void onResult(String result);
}
