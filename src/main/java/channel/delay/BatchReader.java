/*
 * Reads one batch of log records for a channel window from the upload store. It waits at most one
 * second for the asynchronous query and merges whatever arrives into a list the caller supplies.
 */
package channel.delay;

import com.kuaishou.android.vader.persistent.LogRecord;

import app.log.control.core.ControlLogger;
import channel.control.ControlWindow;
import app.log.control.core.store.UploadStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BatchReader {
  public final ControlLogger logger;
  public final UploadStore database;

  public BatchReader(ControlLogger logger, UploadStore database) {
    this.logger = logger;
    this.database = database;
  }

  // Tops the batch up to 500 records from the database; returns true when the
  // database returned fewer records than requested.
  public final boolean fillFromDatabase(List<LogRecord> items, ControlWindow window) {
    boolean exhausted = false;

    window.channel().name();
    if (items.size() < 500) {
      // For example, with 120 items already in the list, 380 more are requested.
      final int fillCount = 500 - items.size();
      final Future<List<LogRecord>> future = this.database.queryRecords(window.channel(),
          window.lowerBound(), window.upperBound(),
          fillCount);
      List<LogRecord> additionalItems = new ArrayList<>();
      try {
        // A timeout leaves additionalItems empty and exhausted false, so the caller treats the
        // store as still holding data; any other failure is logged and handled the same way.
        additionalItems = future.get(1, TimeUnit.SECONDS);
        exhausted = additionalItems.size() < fillCount;
      } catch (TimeoutException ignored) {
      } catch (Exception e) {
        logger.logException(e);
      }
      items.addAll(additionalItems);
    }
    return exhausted;
  }
}
