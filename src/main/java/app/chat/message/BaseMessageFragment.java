/*
 * Base fragment for a chat message list. onCreateView inflates the layout the subclass names, and
 * onViewCreated then finds the RecyclerView and the refresh layout inside that root and wires up
 * the list. The subclass's PresenterAdapter is wrapped in a HeaderAdapter, and that wrapper is
 * what the RecyclerView shows. The view and adapter fields stay null until onViewCreated has run.
 */
package app.chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.refresh.CustomRefreshLayout;

import app.base.BaseFragment;
import app.feed.list2.HeaderAdapter;
import app.feed.list2.PresenterAdapter;

import androidx.annotation.Nullable;

/**
 * function: 消息
 */
public abstract class BaseMessageFragment<T> extends BaseFragment {

    public static final String TAG = "IMMessage";
    public View mRootView;
    public RecyclerView mRecyclerView;
    public PresenterAdapter<T> listAdapter;
    public HeaderAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CustomRefreshLayout refreshLayout;

	public HeaderAdapter getAdapter() {
		return adapter;
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false, because the fragment framework attaches the returned
		// view to the container itself.
		mRootView = inflater.inflate(getLayoutResId(), container, false);
		return mRootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching the adapter unregisters the destroyed RecyclerView from it, because the
		// adapter fields live on with the fragment after its view is gone.
		mRecyclerView.setAdapter(null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has set mRootView, and both init methods search inside it.
		initRecyclerView();
		initRefreshLayout();
	}

	private void initRefreshLayout() {
		refreshLayout = mRootView.findViewById(R.id.mMg);
	}

	private void initRecyclerView() {
		mRecyclerView = mRootView.findViewById(R.id.kMg);
		mRecyclerView.setItemAnimator(null);
		layoutManager = new LinearLayoutManager(getContext());
		// With reverse layout on, adapter position 0 is drawn at the bottom and later positions
		// stack above it.
		layoutManager.setStackFromEnd(true);
		layoutManager.setReverseLayout(true);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		// createAdapter is called on every view creation, so a subclass must be able to build its
		// adapter by the time onViewCreated runs.
		listAdapter = createAdapter();
		adapter = new HeaderAdapter(listAdapter, null, null);
		mRecyclerView.setAdapter(adapter);
	}

	public abstract int getLayoutResId();

	public abstract PresenterAdapter<T> createAdapter();
}
