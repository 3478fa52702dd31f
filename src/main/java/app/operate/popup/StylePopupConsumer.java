/*
 * Handles the popup response by styleType. A content style opens AdCatchDialog and logs a content
 * show event, a general style opens GeneralPopupDialog and logs a general show event, and any
 * other value passes control to the next chain node. The data reaches the dialog as a
 * TempDataCache id stored under PARAM_FETCHER_ID, not as the object itself. When a dialog is
 * shown, showNext is not called here, so the chain stops at this node.
 */
package app.operate.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.cache.TempDataCache;
import app.log3.ShowLogger;

import com.kuaishou.athena.KwaiApp;

import io.reactivex.functions.Consumer;

public final class StylePopupConsumer<T> implements Consumer<PopupData> {
  public final PopupApiNode node;

  public StylePopupConsumer(PopupApiNode node) {
    this.node = node;
  }

  @Override
  public final void accept(final PopupData popupData) {
    // Reads episode fields, so a content popup with a null episode throws here.
    if (popupData.styleType == PopupData.STYLE_CONTENT) {
      AdCatchDialog adCatchDialog = new AdCatchDialog();
      adCatchDialog.putArgument("PARAM_FETCHER_ID", TempDataCache.put(popupData, popupData));
      // The current activity must be a FragmentActivity, otherwise the cast throws.
      adCatchDialog.showSafely(((FragmentActivity)KwaiApp.getActivityContext().getCurrentActivity()).getSupportFragmentManager());
      Bundle bundle = new Bundle();
      bundle.putString("login", (KwaiApp.ME.isLogin() ? "yes" : "no"));
      bundle.putString("item_id", popupData.episode.itemId);
      bundle.putString("passbackParam", popupData.episode.passbackParam);
      bundle.putString("popup_id", popupData.popupId);
      ShowLogger.showEventWithBundle("KS_CONTENT_POPUP", bundle);
    } else if (popupData.styleType == PopupData.STYLE_GENERAL) {
      GeneralPopupDialog generalPopupDialog = new GeneralPopupDialog();
      generalPopupDialog.putArgument("PARAM_FETCHER_ID", TempDataCache.put(popupData, popupData));
      generalPopupDialog.showSafely(((FragmentActivity)KwaiApp.getActivityContext().getCurrentActivity()).getSupportFragmentManager());
      Bundle bundle = new Bundle();
      bundle.putInt("type", popupData.styleType);
      bundle.putString("id", popupData.popupId);
      ShowLogger.showEventWithBundle("GENERAL_POPUP", bundle);
    } else {
      this.node.showNext();
    }
  }
}
