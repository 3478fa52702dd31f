/*
 * Success hook for an upload batch: it deletes the whole batch in one transaction, including rows
 * whose content was left out of the request, then posts a LogUploadedEvent on the default
 * EventBus.
 */
package app.log3;

import com.kuaishou.athena.log.realtime.Operation;
import com.kuaishou.athena.model.response.UploadLogResponse;

import app.podcast.model.event.LogUploadedEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DeleteOnSuccessConsumer implements Consumer<UploadLogResponse> {
  private final List<Operation> operations;
  private final OperationLogger logger;

  public DeleteOnSuccessConsumer(OperationLogger logger,
                                 List<Operation> operations) {
    this.logger = logger;
    this.operations = operations;
  }

  @Override
  public void accept(UploadLogResponse uploadLogResponse) throws Exception {
    logger.getOperationDao().deleteInTx(operations);
    EventBus.getDefault().post(new LogUploadedEvent());
  }
}
