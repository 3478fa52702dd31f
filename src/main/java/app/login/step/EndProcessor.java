/*
 * Last chain node, which only destroys the shared context; a null context is skipped.
 */
package app.login.step;

import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.FinalProcessor;

public class EndProcessor extends FinalProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    destroyContext(context);
  }
}
