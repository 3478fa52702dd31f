/*
 * Builds a chain by appending nodes at the tail and linking each one to the previous tail. Running
 * the chain starts it at the head, and an empty chain does nothing.
 */
package app.login.chain;

import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import androidx.annotation.NonNull;

public class ProcessorChain implements Processor {
  public BaseProcessor head, tail;

  @Override
  public void process(ProcessorContext context) {
    if (head != null) {
      head.process(context);
    }
  }

  public void append(BaseProcessor node) {
    if (node == null) {
      return;
    }
    if (head == null) {
      head = node;
      tail = head;
    } else {
      // Linking goes through setNext, so the new node also receives its previous pointer.
      tail.setNext(node);
      tail = node;
    }
  }

  @NonNull
  public BaseProcessor getHead() {
    return head;
  }

  @Override
  public void setNext(BaseProcessor next) {
    append(next);
  }
}
