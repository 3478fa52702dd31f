// Stand-in for com.kuaishou.android.vader.persistent.LogRecordDatabase of the maker's Vader log SDK
// (not served on any registry): the Room database the log records wait in until they are uploaded.
package com.kuaishou.android.vader.persistent;

import androidx.room.RoomDatabase;

public abstract class LogRecordDatabase extends RoomDatabase {
    public static final int VERSION = 1;

    public abstract LogRecordDao logRecordDao();
}
