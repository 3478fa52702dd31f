/*
 * Singly linked list of popup nodes, in which append walks from the head to the last node and
 * links the new node there. start shows only the head, leaving each node to call showNext.
 */
package app.popup.chain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Chain of responsibility for handling popups in order. */
public final class PopupChain {
  @Nullable public PopupNode head;

  public void append(@NotNull PopupNode node) {
    PopupNode prev = head;
    if (prev == null) {
      head = node;
      return;
    }
    // The loop stops at the node whose next is null, which is the tail.
    while (true) {
      if (prev == null) {
        break;
      }
      PopupNode next = prev.getNext();
      if (next == null) {
        break;
      }
      prev = next;
    }

    if (prev != null) {
      prev.setNext(node);
    }
  }

  public void setHead(@Nullable PopupNode head) {
    this.head = head;
  }

  public void start() {
    PopupNode node = head;
    if (node != null) {
      node.show();
    }
  }

  @Nullable
  public final PopupNode getHead() {
    return head;
  }
}
