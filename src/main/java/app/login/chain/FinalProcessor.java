/*
 * Terminal node type: process always runs onProcess and ignores passThrough. onProcess does
 * nothing by default, and destroyContext tears down the shared context, skipping a null one.
 */
package app.login.chain;

import app.logging.LogManager;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

public class FinalProcessor extends BaseProcessor {
  /**
   * This override, like doNext and setNext below, only adds a log line before delegating to the
   * base class, so those calls still work as usual.
   */
  @Override public final void setPassThrough(boolean passThrough) {
    LogManager.log(16, "FinalProcessor cannot skip", "FinalProcessor");
    super.setPassThrough(passThrough);
  }

  @Override public final void process(ProcessorContext context) {
    onProcess(context);
  }

  @Override public final void doNext(ProcessorContext context) {
    LogManager.log(16, "doNext cannot skip", "FinalProcessor");
    super.doNext(context);
  }


  public final void destroyContext(ProcessorContext context){
    if(context!=null){
      context.destroy();
    }
  }

  @Override public void onProcess(ProcessorContext context) {
  }

  @Override public final void setNext(BaseProcessor next) {
    LogManager.log(16, "doNext cannot setNext", "FinalProcessor");
    super.setNext(next);
  }

}
