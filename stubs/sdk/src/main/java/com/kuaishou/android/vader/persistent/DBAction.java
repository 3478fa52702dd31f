// Stand-in for com.kuaishou.android.vader.persistent.DBAction of the maker's Vader log SDK (not
// served on any registry): a batch of log records and what to do with them in the log database.
package com.kuaishou.android.vader.persistent;

import java.util.List;

public class DBAction {
    public enum Type {
        Add,
        Delete
    }

    public final List<LogRecord> records;
    public final Type type;

    public DBAction(List<LogRecord> records, Type type) {
        this.records = records;
        this.type = type;
    }
}
