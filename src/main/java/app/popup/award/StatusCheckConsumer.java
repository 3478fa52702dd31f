/*
 * Success path of the secret-code request, where status 0 reports a null dismiss so the chain
 * advances. Any other status shows AwardDialog, with the data passed by TempDataCache id and the
 * chain's listener attached for its dismiss.
 */
package app.popup.award;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.KwaiApp;

import app.cache.TempDataCache;
import app.util2.ClipboardHelper;

import io.reactivex.functions.Consumer;

public class StatusCheckConsumer implements Consumer<AwardData> {
  public final SecretCodeConsumer consumer;

  public StatusCheckConsumer(SecretCodeConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void accept(final AwardData data) throws Exception {
    if (data.status != 0) {
      AwardDialog dialog = new AwardDialog();
      dialog.putArgument(AwardDialog.FETCHER_ID_KEY, TempDataCache.put(data, data));
      dialog.setOnDismissListener(consumer.listener);
      dialog.showSafely(
          ((FragmentActivity) KwaiApp.getActivityContext().getCurrentActivity())
              .getSupportFragmentManager());
      // Emptying the clipboard means it no longer holds the marker that SecretCodeConsumer looks
      // for.
      ClipboardHelper.getInstance().setClipText("");
    } else {
      consumer.listener.onDismiss(null);
    }
  }
}
