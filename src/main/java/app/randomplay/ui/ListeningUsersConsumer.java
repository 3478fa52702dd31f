/*
 * Fills the listening presenter's avatar row from an image-list response. It writes the total
 * count into the users text view, clears the avatar container and adds one circular,
 * white-bordered image per returned image. Avatars are 20dp squares, left-aligned in a FrameLayout
 * with growing left margins, so they form an overlapping strip.
 */
package app.randomplay.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayListeningPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import app.CollectionUtils;
import app.feed.page.ImageListResponse;
import app.util2.AppUtils;
import app.util2.ResourceUtils;

import io.reactivex.functions.Consumer;

public class ListeningUsersConsumer implements Consumer<ImageListResponse> {
    public final RandomPlayListeningPresenter presenter;

    public ListeningUsersConsumer(RandomPlayListeningPresenter presenter) {this.presenter = presenter;}

    @Override
    public void accept(ImageListResponse response) throws Exception {

        // An empty image list only makes the container visible; its old children and the count
        // text stay as they were.
        if (CollectionUtils.isEmpty(response.images)) {
            presenter.avatarContainer.setVisibility(View.VISIBLE);
            return;
        }
        presenter.usersTextView.setText(String.format("%d 人在听", response.totalCount));

        presenter.avatarContainer.removeAllViews();
        int width = AppUtils.dipToPx(20.0f);


        for (int index = 0; index < response.images.size(); index++) {
            KwaiImageView kwaiImageView = new KwaiImageView(RandomPlayListeningPresenter.contextOf(presenter));
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            params.setBorderWidth(AppUtils.dipToPx(1.0f));
            params.setBorderColor(ResourceUtils.getColor(R.color.white));
            kwaiImageView.bindUrls(response.images.get(index).urls);
            kwaiImageView.getHierarchy().setRoundingParams(params);
            // width >> 1 halves the pixel size, so at 40px the avatars start at 0, 20, 40 and so
            // on.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
            // each avatar overlaps the previous one by half its width
            layoutParams.leftMargin = (width >> 1) * index;
            layoutParams.gravity = Gravity.LEFT;
            presenter.avatarContainer.addView(kwaiImageView, layoutParams);
        }


    }
}
