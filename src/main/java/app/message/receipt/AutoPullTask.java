/*
 * Runnable that asks a MessageManager to pull older messages starting at startSeq, one batch per
 * run.
 */
package app.message.receipt;

import com.kwai.chat.components.mylogger.MyLog;

public class AutoPullTask implements Runnable  {


  public final MessageManager messageManager;
  public final long intervalCount;
  public final long startSeq;
  public final String target;
  public final int targetType;


  public AutoPullTask(MessageManager messageManager, long intervalCount, long startSeq, String target, int targetType) {
    this.messageManager = messageManager;
    this.intervalCount = intervalCount;
    this.startSeq = startSeq;
    this.target = target;
    this.targetType = targetType;
  }

  @Override
  public void run() {
    MyLog.v("start auto pull old intervalCount=" + this.intervalCount);
    int seqFetchCount = MessageManager.seqFetchCountOf(this.messageManager);
    long intervalCount = this.intervalCount;
    // Takes the smaller of intervalCount and the manager's fetch count. With intervalCount 120 and
    // a fetch count of 50 it pulls 50; with intervalCount 20 it pulls 20.
    int count = (int) ((intervalCount > seqFetchCount) ? (long) seqFetchCount : intervalCount);

    messageManager.sendPullOld(-1L,startSeq,  count,this.target, this.targetType);
  }
}
