/*
 * Reacts to the death of the link service's binder by notifying KwaiLinkServiceDiedListener,
 * unless today's crash record shows too many crashes.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.IBinder;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.client.KwaiLinkServiceDiedListener;
import com.kwai.chat.kwailink.data.CrashCountInfo;
import com.kwai.chat.kwailink.debug.LinkMyLogLevelControl;
import com.kwai.chat.kwailink.utils.CrashCountUtils;

/**
 * LinkService跪了的回调
 */
public class KwaiLinkServiceDeathRecipient implements IBinder.DeathRecipient {
    public final static String TAG = "KwaiLinkServiceDeathRecipient";

    public KwaiLinkServiceDiedListener mListener;

    public KwaiLinkServiceDeathRecipient(KwaiLinkServiceDiedListener listener) {
        mListener = listener;
    }

    @Override
    public void binderDied() {
        if (LinkMyLogLevelControl.enableErrorLog()) {
            MyLog.e(TAG, "KwaiLinkService has died.");
        }
        //这里判断当天crash的次数，超过3次则不再回调
        CrashCountInfo crashCountInfo = CrashCountUtils.getTodayCrashInfo();
        // A record dated today with a count of 4 or more suppresses the callback. A null record,
        // or one from another day, lets it through.
        if (null != crashCountInfo && crashCountInfo.isToday() && crashCountInfo.getCount() > 3) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "KwaiLinkService died. but crashCount is  " +
                        " " + crashCountInfo.getCount() + " so cancel call service died");
            }
            return;
        }
        // With a null listener the death is reported only in the log.
        if (null != mListener) {
            mListener.onKwaiLinkServiceDied();
        }
    }

}
