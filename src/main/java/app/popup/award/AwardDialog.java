/*
 * Dialog that shows the result of a secret-code check. It reads AwardData from TempDataCache using
 * the id stored under FETCHER_ID_KEY, and dismisses itself when the arguments or the data are
 * missing. It logs the status as a result event, wires the close and award buttons, and fills its
 * views according to status. It also blocks back-press and outside-touch cancel, so only its
 * buttons close it.
 */
package app.popup.award;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.cache.TempDataCache;
import app.log3.ShowLogger;
import app.ui.span.BaseDialog;

import app.helper.StringUtils2;

public class AwardDialog extends BaseDialog {

  public static final String FETCHER_ID_KEY = "PARAM_FETCHER_ID";

  @Override
  public void initViews(View view) {
    // Without arguments there is no cache id to look up.
    if (getArguments() == null) {
      dismiss();
      return;
    }
    TempDataCache cache = TempDataCache.get(getArguments().getString(FETCHER_ID_KEY));
    // A missing entry and an entry of another type both give null, which leads to dismiss.
    AwardData data =
        (cache != null && cache.getData() instanceof AwardData) ? (AwardData) cache.getData() : null;
    if (data == null) {
      dismiss();
      return;
    }
    Bundle bundle = new Bundle();
    // Any status other than 1 to 3 logs the event with an empty bundle.
    if (data.status == 1) {
      bundle.putString("psd_result", "not_winning");
    } else if (data.status == 2) {
      bundle.putString("psd_result", "winning");
    } else if (data.status == 3) {
      bundle.putString("psd_result", "device_psd_repeat");
    }
    ShowLogger.showEventWithBundle("DEVICE_PSD_RESULT", bundle);

    TextView title = view.findViewById(R.id.award_title);
    TextView content = view.findViewById(R.id.award_content);
    TextView desc = view.findViewById(R.id.award_desc);
    KwaiImageView image = view.findViewById(R.id.award_image);
    KwaiImageView logo = view.findViewById(R.id.award_logo);
    View close = view.findViewById(R.id.award_close);
    close.setOnClickListener(new PodcastCloseClickListener(this, data));
    View awardBtn = view.findViewById(R.id.award_button);
    awardBtn.setOnClickListener(new PodcastAwardClickListener(this, data));

    // Each status branch reads data.podcast, so it must be non-null for statuses 1 to 3.
    if (data.status == 1) {
      title.setText(data.title);
      SpannableString ss =
          new SpannableString(
              StringUtils2.appendObjectString(StringUtils2.startBuilder("你是第").append(data.rank).append("位与"),
                  data.podcast.title, "接头成功的人"));
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5905"));
      // The prefix holds three characters, so the rank digits start at index 3; for rank 42 the
      // span covers indices 3 to 5 and colors both digits.
      ss.setSpan(
          colorSpan, 3, String.valueOf(data.rank).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      content.setText(ss);
      image.bindImage(data.showImage);
      desc.setText("记得多评论多推荐主播的节目呀！");
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) desc.getLayoutParams();
      // The side margins of the description are zeroed in the not-winning layout.
      lp.leftMargin = 0;
      lp.rightMargin = 0;
      logo.bindImage(data.podcast.logo);
      awardBtn.setVisibility(View.GONE);
    } else if (data.status == 2) {
      title.setText(data.title);
      SpannableString ss =
          new SpannableString(
              StringUtils2.appendObjectString(StringUtils2.startBuilder("你是第").append(data.rank).append("位与"),
                  data.podcast.title, "接头成功的人"));
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5905"));
      ss.setSpan(
          colorSpan, 3, String.valueOf(data.rank).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      content.setText(ss);
      image.bindImage(data.showImage);
      desc.setText(data.awardName);
      logo.bindImage(data.podcast.logo);
      // Only the winning state shows the award button, which opens the official message screen.
      awardBtn.setVisibility(View.VISIBLE);
    } else if (data.status == 3) {
      title.setText(data.title);
      content.setText("请期待后续更多活动");
      image.bindImage(data.showImage);
      desc.setVisibility(View.GONE);
      logo.bindImage(data.podcast.logo);
      awardBtn.setVisibility(View.GONE);
    } else {
      // An unknown status dismisses the dialog, though the cancel settings below still run.
      dismiss();
    }
    // getDialog can return null, so the cancel rules apply only when a dialog exists.
    if (getDialog() != null) {
      getDialog().setCancelable(false);
      getDialog().setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.award_dialog;
  }

  @Override
  public int getStyleRes() {
    return R.style.award_dialog;
  }
}
