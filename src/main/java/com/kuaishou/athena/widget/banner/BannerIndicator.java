/*
 * Shows one dot ImageView per banner page in a horizontal row and marks the current page.
 * setDotStyle rebuilds the dots and stores the count that setIndicator loops over, so it must run
 * before setIndicator. onPageSelected hands the position to BannerHelper.
 */
package com.kuaishou.athena.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kuaishou.athena.R;

import androidx.annotation.DrawableRes;

import app.ViewUtils;
import app.banner.BannerAdapter;
import app.banner.BannerHelper;

public class BannerIndicator extends LinearLayout implements BannerAdapter.BannerIndicator {
    public int count;
    /**
     * These apply only inside setIndicator; the setters change them without redrawing the existing
     * dots.
     */
    public int selectedDrawableRes = R.drawable.yqg;
    public int unselectedDrawableRes = R.drawable.zqg;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDotStyle(int count, int width, int height) {
        this.count = count;

        // Clearing first means repeated calls replace the dots instead of adding more. A count of
        // 0 leaves the row empty.
        removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView dotImageView = new ImageView(getContext());
            LinearLayout.LayoutParams imageParams = new LayoutParams(width, height);
            // Each dot gets 2 dp on both sides, so adjacent dots end up 4 dp apart.
            imageParams.leftMargin = ViewUtils.dip2px(getContext(), 2);
            imageParams.rightMargin = ViewUtils.dip2px(getContext(), 2);

            dotImageView.setLayoutParams(imageParams);
            // New dots use this fixed resource rather than unselectedDrawableRes, so a custom
            // unselected drawable appears only after setIndicator runs.
            dotImageView.setImageResource(R.drawable.zqg);

            addView(dotImageView);
        }
    }

    @Override
    public void setIndicator(int cur) {
        // For example, count 3 and cur 1 gives unselected, selected, unselected. A cur outside 0
        // to count-1 leaves every dot unselected.
        for (int i = 0; i < count; i++) {
            ImageView dotImageView = (ImageView) getChildAt(i);
            if (i == cur) {
                dotImageView.setImageResource(selectedDrawableRes);
            } else {
                dotImageView.setImageResource(unselectedDrawableRes);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        BannerHelper.setIndicatorDefaults(this, position);
    }

    public void setSelectedDrawable(@DrawableRes int selectedDrawableRes) {
        this.selectedDrawableRes = selectedDrawableRes;
    }

    public void setUnSelectedDrawable(@DrawableRes int unselectedDrawableRes) {
        this.unselectedDrawableRes = unselectedDrawableRes;
    }
}
