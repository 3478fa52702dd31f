/*
 * Error hook for an upload batch: it deletes the batch's stored rows in one transaction, but only
 * when the failure is a KwaiException. Any other error leaves the rows for a later upload.
 */
package app.log3;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.log.realtime.Operation;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DeleteOnErrorConsumer implements Consumer<Throwable> {
  private final List<Operation> operations;
  private final OperationLogger logger;

  public DeleteOnErrorConsumer(OperationLogger logger,
                               List<Operation> operations) {
    this.logger = logger;
    this.operations = operations;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    if (throwable instanceof KwaiException) {
      logger.getOperationDao().deleteInTx(operations);
    }
  }
}
