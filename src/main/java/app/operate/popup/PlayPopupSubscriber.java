/*
 * On success, starts audio playback of the content popup's episode. It stores the episode's
 * passback parameter, or null when the response or episode is missing, refreshes play data, loads
 * an entity built from the episode, and then opens the player screen from the dialog's activity.
 */
package app.operate.popup;

import com.kuaishou.athena.business.play.PlayerActivity;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.play.order.PlayDataManager;
import app.util2.BaseSubscriber;

public final class PlayPopupSubscriber extends BaseSubscriber {
  public final AdCatchDialog dialog;

  @Override
  public void onSuccess(final Object o) {
    // The value must be a Number, otherwise the cast throws ClassCastException.
    this.openPlayerFromPopup(((Number) o).longValue());
  }

  public PlayPopupSubscriber(AdCatchDialog dialog) {
    this.dialog = dialog;
  }

  public void openPlayerFromPopup(final long n) {
    AppPrefs.setCurrentOrderPlayPassBack(((AdCatchDialog.getResponse(this.dialog) != null && AdCatchDialog.getResponse(this.dialog).episode != null) ? AdCatchDialog.getResponse(this.dialog).episode.passbackParam : null));
    PlayDataManager.getInstance().fillData();
    AudioPlayManager.getInstance().load(PlayEntityRepository.createEntityFromEpisode((AdCatchDialog.getResponse(this.dialog) != null) ? AdCatchDialog.getResponse(this.dialog).episode : null));
    PlayerActivity.start(this.dialog.getActivity());
  }
}
