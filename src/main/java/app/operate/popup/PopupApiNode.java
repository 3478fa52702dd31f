/*
 * Chain node that marks a popup as showing and requests popup data with an empty argument, routing
 * the result to StylePopupConsumer or, on error, to ErrorFallbackConsumer.
 */
package app.operate.popup;

import com.kuaishou.athena.KwaiApp;

import app.popup.PopupManager;
import app.popup.chain.PopupNode;

import app.helper.StringUtils2;

public final class PopupApiNode extends PopupNode {
  @Override
  public void show() {
    PopupManager.setPopupShowing(true);
    StringUtils2.applySchedulers(KwaiApp.getApiService().popup(""))
        .subscribe(new StylePopupConsumer<>(this), new ErrorFallbackConsumer<>(this));
  }
}
