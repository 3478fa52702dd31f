// Stand-in for the log record DAO of the maker's Vader log SDK (not served on any registry): the
// log_record table of LogRecordDatabase.
package com.kuaishou.android.vader.persistent;

import com.kuaishou.android.vader.Channel;

import java.util.List;

public interface LogRecordDao {
    void insert(List<LogRecord> records);

    void delete(List<LogRecord> records);

    /**
     * Up to count records of the channel whose channel sequence number is in [lower, upper), in
     * sequence order.
     */
    List<LogRecord> query(Channel channel, int lower, int upper, int count);
}
