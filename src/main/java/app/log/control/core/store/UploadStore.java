package app.log.control.core.store;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.DBAction;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.log.control.core.ControlLogger;

/**
 * The log records waiting for upload, kept in the log database; reads and writes run one after
 * another on the store's own thread.
 */
public class UploadStore {
    private final ControlLogger logger;
    private final LogRecordDatabase database;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vader-store");
        t.setDaemon(true);
        return t;
    });

    public UploadStore(ControlLogger logger, LogRecordDatabase database) {
        this.logger = logger;
        this.database = database;
    }

    /** Up to count records of the channel with sequence numbers in [lower, upper). */
    public Future<List<LogRecord>> queryRecords(Channel channel, int lower, int upper, int count) {
        return executor.submit(() -> database.logRecordDao().query(channel, lower, upper, count));
    }

    /** Adds or deletes the action's records. */
    public void execute(DBAction action) {
        executor.execute(() -> {
            try {
                if (action.type == DBAction.Type.Add) {
                    database.logRecordDao().insert(action.records);
                } else {
                    database.logRecordDao().delete(action.records);
                }
            } catch (RuntimeException e) {
                logger.logException(e);
            }
        });
    }
}
