package app.logging;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link LogManager.LogRecord2} sent to the log service in a Bundle.
 */
public class LogRecordCreator implements Parcelable.Creator<LogManager.LogRecord2> {
    @Override
    public LogManager.LogRecord2 createFromParcel(Parcel in) {
        return new LogManager.LogRecord2(in);
    }

    @Override
    public LogManager.LogRecord2[] newArray(int size) {
        return new LogManager.LogRecord2[size];
    }
}
