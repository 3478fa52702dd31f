/*
 * Base node of a linked chain of processing steps, with each node holding links both forward and
 * back. process either runs the subclass's onProcess or, when passThrough is set, forwards the
 * context. doNext stores the next node in the context and then calls it, so the context points at
 * whichever node is running.
 */
package app.login.chain;

import android.util.Log;

import app.logging.LogManager;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

public abstract class BaseProcessor implements Processor {

  public boolean       passThrough;
  public BaseProcessor next;
  public BaseProcessor previous;

  public void setPassThrough(boolean passThrough) {
    this.passThrough = passThrough;
  }

  @Override
  public void process(ProcessorContext context) {
    LogManager.log(
      Log.VERBOSE,
      this.getClass().getSimpleName() + "  start   process",
      "Processor"
    );
    // With passThrough set, the rest of the chain runs and this node's own onProcess is skipped.
    if (passThrough) {
      doNext(context);
      return;
    }
    onProcess(context);
  }

  /**
   * When next is null the call only logs, so the last node of a chain needs no special handling.
   */
  public void doNext(ProcessorContext context) {
    LogManager.log(
      Log.VERBOSE,
      this.getClass().getSimpleName() + "  do next:  " + next,
      "Processor"
    );
    if (next != null) {
      context.processor = next;
      next.process(context);
    } else {
      LogManager.log(
        Log.VERBOSE,
        "i'm the last one",
        this.getClass().getSimpleName()
      );
    }
  }

  public boolean getPassThrough() {
    return passThrough;
  }


  @Override
  public void setNext(BaseProcessor next ) {
    LogManager.log(Log.VERBOSE, getClass().getSimpleName() + " setNext:  " + next, "Processor");
     // next must be non-null, because its back link is written on the following line. Calling this
     // again replaces the forward link, but the old node keeps its own previous pointer.
     this.next  = next;
     this.next.previous = this;
  }

  public void release(){

  }
  public abstract void onProcess(ProcessorContext context);


}
