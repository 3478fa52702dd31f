/*
 * Common contract for single nodes and whole chains: run against a context, and accept a following
 * node.
 */
package app.login.chain;

import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

public interface Processor {
  void process(ProcessorContext context);

  void setNext(BaseProcessor next);
}
