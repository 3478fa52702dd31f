/*
 * A clickable span for the time point inside a comment's text. A tap logs a FUNCTION_BUTTON task
 * and plays the feed's episode from the comment's playTimeStamp. The span's text is drawn in a
 * fixed color with no underline.
 */
package app.comment.binding;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;

import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.log3.TaskEvent;

import androidx.annotation.NonNull;

public class CommentTimePointSpan extends ClickableSpan {
  public final CommentContentPresenter presenter;

  public CommentTimePointSpan(CommentContentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(@NonNull View widget) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", presenter.feedInfo.itemId);
    bundle.putString("click_area", "comment_time_point");
    bundle.putString("passbackParam", presenter.comment.passbackParam);
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    // PlayEntityRepository turns the episode into a play entity, which AudioPlayManager then plays
    // from the stored time.
    AudioPlayManager.getInstance().playFromPosition(PlayEntityRepository.createEntityFromEpisode(presenter.feedInfo.episode), presenter.comment.playTimeStamp);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    // super first applies ClickableSpan's default link color and underline, so the two calls after
    // it override both.
    super.updateDrawState(ds);
    ds.setColor(KwaiApp.theApp.getResources().getColor(R.color.tng));
    ds.setUnderlineText(false);
  }
}
