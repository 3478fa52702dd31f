/*
 * Rebuilds LogManager.LogRecord2 from a Parcel through its Parcel constructor; newArray returns an
 * array of the requested size whose slots are all null.
 */
package app.logging;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} implementation for {@link LogManager.LogRecord2}.
 */
public final class UploadParcelCreator
    implements Parcelable.Creator<LogManager.LogRecord2> {

  @Override
  public LogManager.LogRecord2 createFromParcel(final Parcel source) {
    return new LogManager.LogRecord2(source);
  }

  @Override
  public LogManager.LogRecord2[] newArray(final int size) {
    return new LogManager.LogRecord2[size];
  }
}
