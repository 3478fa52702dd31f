/*
 * Sizes the player page's margins from the screen when the presenter is bound. The seekbar and
 * status view margins are fixed fractions of the usable height, and on very dense displays the
 * cover and outline get wider side margins. A root re-layout then applies these values. View
 * binding comes from the PlayerUIBinding returned by getBinder.
 */
package com.kuaishou.athena.business.play.presenter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.bridge.tag.ClassIds;
import app.feed.presenter.TrackedPresenter;
import app.play.binding.PlayerUIBinding;
import app.util2.AppUtils;
import app.StatusBarUtils;

@ClassIds
public class PlayerUIPresenter extends TrackedPresenter implements ViewBindingProvider {
    @BindView(R.id.iIg)
    public View ivStatus;
    @BindView(R.id.ZEg)
    public View imageCover;
    @BindView(R.id.lEg)
    public View flOutline;

    @BindView(R.id.seekbar)
    public View seekbar;

    @BindView(R.id.eSg)
    public TextView tvTitle;

    @Override
    public void onBind() {
        // 可用高度：屏幕高度减去60dp和状态栏高度
        float windowsHeight = KwaiApp.getScreenHeight() - AppUtils.dipToPx(60.0F) - StatusBarUtils.getStatusBarHeight(getContext());
        // The top gap is 3% of usable height, truncated to int. Example: a 2400px screen at
        // density 3 loses 180px for 60dp and 72px for the status bar, leaving 2148, so diff is 64
        // and the bottom margin below is 21.
        int diff = (int) (windowsHeight * 0.03f);

        ((ViewGroup.MarginLayoutParams) seekbar.getLayoutParams()).topMargin = diff;
        ((ViewGroup.MarginLayoutParams) ivStatus.getLayoutParams()).topMargin = diff;
        ((ViewGroup.MarginLayoutParams) ivStatus.getLayoutParams()).bottomMargin = (int) (windowsHeight * 0.01f);


        // 高密度屏幕（density >= 4）加大封面左右边距
        try {
            // Density comes from the default display's metrics, where 4 is the xxxhdpi bucket. Any
            // exception in this block leaves the cover and outline margins at their layout values.
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            if (metrics.density >= 4) {
                // The same 58dp value goes on both sides of the cover and the outline so they stay
                // centred and aligned with each other.
                int dim = AppUtils.dipToPx(58.0F);
                ((ViewGroup.MarginLayoutParams) imageCover.getLayoutParams()).leftMargin = dim;
                ((ViewGroup.MarginLayoutParams) imageCover.getLayoutParams()).rightMargin = dim;
                ((ViewGroup.MarginLayoutParams) flOutline.getLayoutParams()).leftMargin = dim;
                ((ViewGroup.MarginLayoutParams) flOutline.getLayoutParams()).rightMargin = dim;
            }
        } catch (Exception e) {
        }

        // Editing fields of existing LayoutParams does not trigger a layout pass by itself, so the
        // root is asked to re-layout.
        getRootView().requestLayout();
    }

    @Override
    public Unbinder getBinder(Object target, View root) {
        return new PlayerUIBinding((PlayerUIPresenter) target, root);
    }
}
