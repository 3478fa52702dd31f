/*
 * Singleton reporter for operation logs. logInfo hands each entry to the base handler thread,
 * where it is saved as a row, and the periodic upload reads rows back in batches of up to 100,
 * sends them through the API service and deletes them afterwards. Rows carry a delayed flag: a
 * normal pass sends only undelayed rows, while upload policy ALL checks all rows and sends one
 * batch of each kind. Queries that fail count as empty.
 */
package app.log3;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.log.LogPolicy;
import com.kuaishou.athena.log.realtime.Operation;
import com.kuaishou.athena.log.realtime.OperationDao;
import com.kuaishou.athena.log.realtime.RealTimeReporting;
import com.kuaishou.athena.model.response.UploadLogResponse;

import app.CollectionUtils;
import app.log2.SpaceShipLog;
import app.net.GsonHolder;
import app.podcast.model.FeedItem;
import app.podcast.model.LogInfo;
import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class OperationLogger extends BaseLogReporter {

  public static final String TAG = "OperationLog";
  public static final boolean DEBUG = false;

  public static final OperationLogger INSTANCE = new OperationLogger();

  /**
   * Set in init on the handler thread, which runs before any upload or insert queued on that
   * thread.
   */
  public OperationDao operationDao;

  /**
   * Interval in milliseconds between upload passes while rows remain.
   */
  public long reportIntervalMs = 5000;

  public LogPolicy mLogPolicy = LogPolicy.DEFAULT;

  public OperationDao getOperationDao() {
    return operationDao;
  }

  @Override
  public long getReportIntervalMs() {
    return this.reportIntervalMs;
  }

  @Override
  public void init() {
    this.operationDao = RealTimeReporting.sRealTimeReporting.getOperationDao();
  }

  public static OperationLogger getInstance() {
    return INSTANCE;
  }

  private void saveOperation(LogInfo info) {
    postTask(new OperationInsertTask(this, info));
  }

  public static void logEvent(final FeedItem items, final String name) {
  }

  public static void logEvent(final FeedItem items, final String name, final long c_index) {
  }

  /**
   * Writes a debug line, then queues the insert; the row is stored later on the handler thread.
   */
  public void logInfo(LogInfo info) {
    SpaceShipLog.d(TAG, info.toString());
    saveOperation(info);
  }

  @Override
  public boolean isUploadEmpty(boolean reUpload) {
    if (reUpload) {
      // Counts every row, while the other branch fetches up to 100 undelayed rows just to test
      // emptiness.
      return getOperationDao().queryBuilder().count() == 0;
    } else {
      return CollectionUtils.isEmpty(queryUndelayedOperations());
    }
  }

  @Override
  public Observable uploadLogs(boolean reUpload) {
    if (reUpload) {
      // Delayed and undelayed batches go as two separate requests; the caller's doFinally fires
      // after both finish or either fails.
      return Observable.merge(loadOperations(true), loadOperations(false));
    } else {
      return loadOperations(false);
    }
  }

  private Observable loadOperations(boolean onlyDelayed) {
    List<Operation> operations = onlyDelayed ? queryDelayedOperations() : queryUndelayedOperations();
    if (CollectionUtils.isEmpty(operations)) {
      // With nothing to send, a placeholder response completes the stream without a request or a
      // deletion.
      return Observable.just(new UploadLogResponse());
    }
    return uploadOperations(operations, onlyDelayed);
  }

  private List<Operation> queryDelayedOperations() {
    try {
      return getOperationDao()
              .queryBuilder()
              .where(OperationDao.Properties.Is_delayed_log.eq(true))
              .limit(100)
              .list();
    } catch (Exception e) {
      return new ArrayList<>();
    }
  }

  private List<Operation> queryUndelayedOperations() {
    try {
      // Rows with no flag are treated as undelayed.
      return getOperationDao()
              .queryBuilder()
              .whereOr(OperationDao.Properties.Is_delayed_log.isNull(),
                      OperationDao.Properties.Is_delayed_log.eq(false))
              .limit(100)
              .list();
    } catch (Exception e) {
      return new ArrayList<>();
    }
  }

  private Observable<UploadLogResponse> uploadOperations(List<Operation> operations, boolean onlyDelayed) {
    // With upload disabled, nothing is sent or deleted.
    if (mLogPolicy.getUploadPolicy() == LogPolicy.Upload.NONE) {
      return Observable.just(new UploadLogResponse());
    }
    List<LogInfo> list = new ArrayList<>();
    if (operations != null && operations.size() > 0) {
      for (int i = 0; i < operations.size(); i++) {
        Operation operation = operations.get(i);
        if (operation != null) {
          // Rows whose content yields null are left out of the request but stay in operations, so
          // they are deleted with the batch.
          LogInfo info = GsonHolder.gsonFull.fromJson(operation.getContent(), LogInfo.class);
          if (info != null) {
            list.add(info);
          }
        }
      }
    }
    // Results are observed on the reporter's scheduler, so the delete hooks run on the handler
    // thread.
    return StringUtils2.unwrap(KwaiApp.getApiService().uploadClientEvent(list))
            .observeOn(scheduler)
            .doOnNext(new DeleteOnSuccessConsumer(this, operations))
            .doOnError(new DeleteOnErrorConsumer(this, operations));
  }
}
