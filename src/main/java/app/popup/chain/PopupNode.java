/*
 * Base link in the popup chain, whose subclasses implement show and call showNext to hand over
 * when they display nothing; showNext on the last node does nothing.
 */
package app.popup.chain;

import org.jetbrains.annotations.Nullable;

public abstract class PopupNode {
  @Nullable
  public PopupNode next;

  public abstract void show();

  public final void setNext(@Nullable PopupNode next) {
    this.next = next;
  }

  public final void showNext() {
    PopupNode node = this.next;
    if (node != null) {
      node.show();
    }
  }

  @Nullable
  public final PopupNode getNext() {
    return this.next;
  }
}
