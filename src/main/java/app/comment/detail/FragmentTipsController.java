/*
 * Shows one of three tips (loading, empty or load failed) in a tips host and makes contentView
 * visible while a tip is shown and gone when one is hidden. The no-more tips and onDetach do
 * nothing. Each show call first hides the tips it competes with. showError makes the error view
 * clickable through ClickForwardListener, which reads clickListener only when the click happens.
 * The error text is a KwaiException's non-empty message or a fixed network prompt.
 */
package app.comment.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.widget.tips.TipsType;
import com.kwai.yoda.R;

import app.tips.LayoutManagerProvider;
import app.tips.TipsHelper;

public class FragmentTipsController implements LayoutManagerProvider {
    public Fragment fragment;
    public View mTipsHost;
    public View contentView;
    /**
     * May be null, and may be set after showError, because ClickForwardListener reads it on each
     * click.
     */
    public View.OnClickListener clickListener;

    public FragmentTipsController(Fragment fragment, View tipsHost, View contentView) {
        this.fragment = fragment;
        this.mTipsHost = tipsHost;
        this.contentView = contentView;
    }

    public TipsType getEmptyType() {
        return TipsType.EMPTY;
    }

    public TipsType getFailedType() {
        return TipsType.LOADING_FAILED;
    }

    public TipsType getLoadingType() {
        return TipsType.LOADING;
    }

    @Override
    public void showLoadingTips(boolean force, boolean pullRefresh) {
        hideEmptyTips();
        hideErrorTips();
        TipsHelper.showTips(mTipsHost, getLoadingType());
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingTips() {
        TipsHelper.hideTips(mTipsHost, new TipsType[]{getLoadingType()});
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyTips() {
        // Removes the loading tip first, which also hides contentView until the lines below show
        // it again.
        finishLoading(true, false);
        TipsHelper.showTips(mTipsHost, getEmptyType());
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyTips() {
        TipsHelper.hideTips(mTipsHost, new TipsType[]{getEmptyType()});
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorTips() {
        TipsHelper.hideTips(mTipsHost, new TipsType[]{getFailedType()});
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishLoading(boolean success, boolean noMore) {
        hideLoadingTips();
    }

    @Override
    public void showNoMoreTips() {

    }

    @Override
    public void hideNoMoreTips() {

    }

    @Override
    public void showError(boolean force, Throwable t) {
        hideEmptyTips();
        hideLoadingTips();
        // The click forwarder goes on the last child of the returned view, and only when that view
        // is a ViewGroup with at least one child.
        View errorView = TipsHelper.showTips(mTipsHost, getFailedType());
        if (errorView instanceof ViewGroup) {
            if (((ViewGroup) errorView).getChildCount() > 0) {
                View tipsView = ((ViewGroup) errorView).getChildAt(((ViewGroup) errorView).getChildCount() - 1);
                tipsView.setOnClickListener(new ClickForwardListener(this));
            }
        }

        TextView des = (TextView)errorView.findViewById(R.id.description);
        if(des != null) {
            // Uses the server message only from a KwaiException with a non-empty mMessage; every
            // other error gets the fixed network prompt.
            if(t instanceof KwaiException) {
                KwaiException kwaiException = ((KwaiException) t);
                if (!TextUtils.isEmpty(kwaiException.mMessage)) {
                    des.setText(kwaiException.mMessage);
                } else {
                    des.setText("网络信号不畅，点击屏幕重试");
                }
            } else {
                des.setText("网络信号不畅，点击屏幕重试");
            }
        }
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDetach() {

    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
