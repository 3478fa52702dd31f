package app.log.control.core.upload;

import android.content.Context;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import app.log.control.core.ControlLogger;

/**
 * What the upload channels hand their results to: the app context, the log database and the
 * control logger.
 */
public class UploadSink {
    public final Context context;
    public final LogRecordDatabase database;
    public final ControlLogger logger;

    public UploadSink(Context context, LogRecordDatabase database, ControlLogger logger) {
        this.context = context;
        this.database = database;
        this.logger = logger;
    }
}
