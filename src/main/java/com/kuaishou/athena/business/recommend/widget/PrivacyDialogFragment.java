/*
 * Non-cancelable dialog fragment that shows privacy terms and reports the user's choice through
 * PrivacyActionListener. The cancel button dismisses at once and reports one id. The confirm
 * button first requests storage permissions, and only dismisses and reports the other id inside
 * the permission callback. onViewCreated configures the window and binds views, then pushes the
 * bottom text up by a margin that grows when a status-bar offset is needed. Two more buttons open
 * web pages through ShortcutHelper.
 */
package com.kuaishou.athena.business.recommend.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.channel.helper.PrivacyDialogBinder;
import app.ui.span.WindowConfigDialog;
import app.util2.AppUtils;
import app.util2.PermissionHelper;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class PrivacyDialogFragment extends WindowConfigDialog implements ViewBindingProvider {

	@BindView(R.id.WCg)
	public TextView bottomTextView;

	public interface PrivacyActionListener {
		void onPrivacyAction(int id);
	}

	/**
	 * May be null; both report paths check for null before calling it.
	 */
	public PrivacyActionListener actionListener;

	public void setActionListener(PrivacyActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@OnClick(R.id.start)
	public void cancel() {
		// Dismiss comes before the notification, so the listener runs with the dialog already
		// closing.
		dismiss();
		if (actionListener != null) actionListener.onPrivacyAction(R.id.WCg);
	}

	@OnClick(R.id.stop)
	public void confirm() {
		// If the host is not a BaseActivity, nothing happens: the dialog stays open and no action
		// is reported.
		if (getActivity() instanceof BaseActivity) {
			PermissionHelper.requestStoragePermissions((BaseActivity) getActivity(), () -> {
				// Dismiss and report run only inside this callback, so whether and when they
				// happen is decided by PermissionHelper.
				dismiss();
				if (actionListener != null) actionListener.onPrivacyAction(R.id.YCg);
			});
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreateDialog builds the dialog, or it would not
		// apply.
		setThemeRes(R.style._dh);
		return super.onCreateDialog(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.HZg, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setWrapHeight(false);
		// Not cancelable, so back presses and outside touches do not close it; in this class only
		// cancel and confirm call dismiss.
		setCancelable(false);
		setDimBackground(false);
		setAnimation(R.style.Zdh);

		// Binding must come before the margin code below, which reads bottomTextView.
		ButterKnife.bind(this, view);

		// 切边
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomTextView.getLayoutParams();

		// Without an offset the margin is 20dp; with one it is 20dp + status bar height + 14dp,
		// e.g. 20 + 24 + 14 = 58dp for a 24dp status bar.
		int extraMargin = 0;
		if (StatusBarUtil.needsStatusBarOffset(getContext())) {
			extraMargin = StatusBarUtil.getStatusBarHeight(getContext()) + AppUtils.dipToPx(14);
		}

		lp.bottomMargin = AppUtils.dipToPx(20) + extraMargin;
		// Requests a new layout pass so the changed bottomMargin takes effect.
		bottomTextView.requestLayout();
	}

	@OnClick(R.id.kuessi)
	public void privacyDetail() {
		String url = "https://m.privacy.example/html/yitian/app/content/index.html?cid=useragreement&app=kayak";
		ShortcutHelper.openUrl(getActivity(), url);
	}

	@OnClick(R.id.kuessi_more)
	public void privacyDetail2() {
		// Differs from privacyDetail only in a query parameter of the page it opens.
		String url = "https://m.privacy.example/html/yitian/app/content/index.html?cid=policy&app=kayak";
		ShortcutHelper.openUrl(getActivity(), url);
	}

	@Override
	public Unbinder getBinder(Object source, View view) {
		return new PrivacyDialogBinder((PrivacyDialogFragment) source, view);
	}
}
