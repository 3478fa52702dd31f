// Stand-in for com.kuaishou.android.vader.Channel of the maker's Vader log SDK (not served on any
// registry): the upload channels a log record goes through, from most to least urgent.
package com.kuaishou.android.vader;

public enum Channel {
    REAL_TIME,
    HIGH_FREQ,
    NORMAL
}
