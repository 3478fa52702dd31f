package app.log3;

import app.net.GsonHolder;
import app.podcast.model.LogInfo;
import com.kuaishou.athena.log.LogPolicy;
import com.kuaishou.athena.log.realtime.Operation;

/**
 * Stores one LogInfo as JSON in the operation table; meant to run on the reporter's handler
 * thread.
 */
public class OperationInsertTask implements Runnable {

  private final LogInfo info;
  private final OperationLogger logger;

  public OperationInsertTask(OperationLogger logger, LogInfo info) {
    this.logger = logger;
    this.info = info;
  }

  @Override
  public void run() {
    if (info == null) {
      return;
    }
    try {
      // The flag marks a row as delayed when the save policy is DELAY, so it is picked up by the
      // delayed query rather than the normal upload.
      logger.getOperationDao().insert(new Operation(null, GsonHolder.gsonFull.toJson(info),
              logger.mLogPolicy.getSavePolicy() == LogPolicy.Save.DELAY));
    } catch (Exception e) {
      // Insert failures are only printed; the entry is lost.
      e.printStackTrace();
    }
  }
}
