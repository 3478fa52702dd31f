// Stand-in for com.kuaishou.android.vader.persistent.LogRecordDatabaseLite of the maker's Vader
// log SDK (not served on any registry): the database class Room builds (see LogRecordDatabaseLite_Impl).
package com.kuaishou.android.vader.persistent;

public abstract class LogRecordDatabaseLite extends LogRecordDatabase {
}
