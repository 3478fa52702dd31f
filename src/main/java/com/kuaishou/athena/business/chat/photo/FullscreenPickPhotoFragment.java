/*
 * Shows a horizontally paged, full-screen strip of photos in which the user picks up to
 * maxSelectCount of them and sends the picks through the host activity's PhotoSendListener. The
 * caller supplies the photo list, the selection list and the starting photo through setData, and
 * initViews then builds the adapter, snap helper and listener objects. togglePhotoSelection adds
 * or removes the photo nearest the centre and refreshes both buttons, while a tap on a photo
 * slides the top and bottom bars out or back. Immersive mode is entered on resume and left when
 * the view is destroyed, and the static methods at the end expose private state and methods to
 * code outside the class.
 */
package com.kuaishou.athena.business.chat.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.FakeStatusBarView;
import com.trello.rxlifecycle3.android.FragmentEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ViewUtils;
import app.WindowImmersiveHelper;
import app.base.BaseFragment;
import app.chat.message.model.MediaItem;
import app.chat.message.photo.BottomBarLayoutListener;
import app.chat.message.photo.FullscreenPickPhotoFragmentUnbinder;
import app.chat.message.photo.BackClickListener;
import app.chat.message.photo.PhotoPickAdapter;
import app.chat.message.photo.RecyclerScrollListener;
import app.chat.message.photo.ScrollOnPreDrawListener;
import app.chat.message.photo.FragmentActionClickListener;
import app.chat.message.photo.TopBarLayoutListener;
import app.feed.list2.ItemClickListener;
import app.feed.list2.LinearSpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相册横滚选择页面
 */
public class FullscreenPickPhotoFragment extends BaseFragment implements ItemClickListener<FullscreenPhotoViewHolder>, ViewBindingProvider {

    @BindView(R.id.pOg)
    public ViewGroup mTopBar;
    @BindView(R.id.bottom_bar)
    public ViewGroup mBottomBar;
    @BindView(R.id.sIg)
    public ImageButton mLeftBtn;
    @BindView(R.id.send)
    public TextView mSendBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.QDg)
    public FakeStatusBarView mStatusBarView;

    /**
     * Stays at 1 only when the fragment has no arguments at all.
     */
    public int maxSelectCount = 1;//最大选择数量

    public List<MediaItem> mList = new ArrayList<>();
    public List<MediaItem> selectedList = new ArrayList<>();

    public MediaItem initialPhoto;

    public LinearLayoutManager layoutManager;

    /**
     * Stays null if the host activity is not a PhotoSendListener, and the send button then does
     * nothing.
     */
    public MessagePickPhotoFragment.PhotoSendListener mCallback;
    public PhotoPickAdapter photoAdapter;
    public WindowImmersiveHelper immersiveHelper;
    /**
     * 顶部栏和底部栏隐藏时的位移距离
     */
    public int bottomBarOffset, topBarOffset;


    @BindView(R.id.RMg)
    public Button mSelectBtn;
    @BindView(R.id.SMg)
    public FrameLayout mSelectBtnContainer;

    @Override
    public void onAttach(Activity activity) {
        // The helper is created only once, so a second attach to another activity keeps the first
        // window's helper.
        super.onAttach(activity);
        try {
            if (immersiveHelper == null) {
                immersiveHelper = new WindowImmersiveHelper(activity.getWindow());
            }
            // Throws ClassCastException when the host activity does not implement
            // PhotoSendListener; the catch then leaves mCallback null and the send button does
            // nothing.
            mCallback = (MessagePickPhotoFragment.PhotoSendListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without KEY_PHOTO_NUM give a
            // limit of 0 and every new pick shows the limit toast.
            maxSelectCount = getArguments().getInt("KEY_PHOTO_NUM");
        }
        return inflater.inflate(R.layout.jYg, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && WindowImmersiveHelper.isImmersive(getActivity().getWindow())) {
            // Checking the window first means the helper is only asked to leave immersive mode
            // when the window is actually immersive.
            immersiveHelper.exitImmersive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !WindowImmersiveHelper.isImmersive(getActivity().getWindow())) {
            // Runs on every resume, so immersive mode is restored after the user returns from
            // another screen.
            immersiveHelper.enterImmersive();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, because initViews touches every bound field.
        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * Call this before the view is created: initViews hands mList to the adapter. The selection
     * list is kept by reference, not copied, so toggling here also changes the caller's list.
     */
    public void setData(List<MediaItem> list, List<MediaItem> seleted, MediaItem select) {
        mList = list;
        this.initialPhoto = select;
        this.selectedList = seleted;
    }

    private void initViews() {
        mStatusBarView.setVisibility(KwaiApp.hasHole() ? View.VISIBLE : View.GONE);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Snapping makes each fling settle on exactly one photo, which getCenterPhoto relies on to
        // find the current page.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        photoAdapter = new PhotoPickAdapter(this, getActivity());
        photoAdapter.setList(mList);
        mRecyclerView.addItemDecoration(new LinearSpacingDecoration(0, 0, 0, ViewUtils.dip2px(KwaiApp.theApp, 10)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(photoAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        mLeftBtn.setOnClickListener(new BackClickListener(this));
        mSelectBtnContainer.setOnClickListener(new FragmentActionClickListener(this));
        mTopBar.getViewTreeObserver().addOnGlobalLayoutListener(new TopBarLayoutListener(this));
        mBottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new BottomBarLayoutListener(this));
        mSendBtn.setOnClickListener(v1 -> {
            if (mCallback != null) {
                // Sends the live selection list, the same object that toggling changes.
                mCallback.send(selectedList, 2);
            }
        });
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ScrollOnPreDrawListener(this));
        // Sets the initial label and enabled state from any selection passed in through setData.
        updateSendButton();
    }

    /**
     * 更新选择按钮的样式
     */
    private void updateSelectState(MediaItem media) {
        final boolean contains = selectedList.contains(media);
        // The button stays enabled for a photo that is already selected, so it can always be
        // deselected; otherwise it is enabled only while fewer than 9 photos are selected.
        boolean enableSendbtn = contains | (selectedList.size() < 9);
        mSelectBtn.setSelected(contains);
        mSelectBtn.setEnabled(enableSendbtn);
    }

    /**
     * 返回当前位于屏幕中间的照片
     */
    private MediaItem getCenterPhoto() {
        // Child 0 is the leftmost attached view, and its adapter position is the base page. If it
        // has scrolled left by more than half its width, the next page is treated as the centre.
        // Example: width 1080 and left -600 gives 600 > 540, so the result is offset + 1; left
        // -300 keeps offset.
        View centreView = mRecyclerView.getChildAt(0);
        int offset = mRecyclerView.getChildAdapterPosition(centreView);
        int leftEdgeOfCentreView = Math.abs(centreView.getLeft());
        int centrePosition;
        if (leftEdgeOfCentreView > centreView.getMeasuredWidth() / 2) {
            centrePosition = offset + 1;
        } else {
            centrePosition = offset;
        }
        return photoAdapter.getItem(centrePosition);
    }

    private void updateSendButton() {
        if (selectedList.size() > 0) {
            mSendBtn.setEnabled(true);
            // With three photos picked the label reads 确认(3); Locale.US keeps the digits ASCII.
            String label = String.format(Locale.US, "%s(%d)", "确认", selectedList.size());
            mSendBtn.setText(label);
        } else {
            mSendBtn.setEnabled(false);
            mSendBtn.setText("确认");
        }
    }

    @Override
    public void onItemClick(View view, int position, FullscreenPhotoViewHolder vh) {
        // A top bar at y 0 counts as shown, so it and the bottom bar slide out by their stored
        // offsets; any other position slides both back to 0.
        if (mTopBar.getY() == 0) {
            mTopBar.animate().translationY(-topBarOffset).start();
            mBottomBar.animate().translationY(bottomBarOffset).start();
        } else {
            mTopBar.animate().translationY(0).start();
            mBottomBar.animate().translationY(0).start();
        }
    }

    public void togglePhotoSelection() {
        MediaItem centerPhoto = getCenterPhoto();
        // contains and remove go through MediaItem equality, so an equal item already in the list
        // is treated as selected.
        if (selectedList.contains(centerPhoto)) {
            selectedList.remove(centerPhoto);
        } else {
            if (selectedList.size() < maxSelectCount) {
                selectedList.add(centerPhoto);
            } else {
                // Example: with maxSelectCount 1 and one photo picked, choosing a second photo
                // leaves the list unchanged and shows the limit toast.
                ToastUtil.showToast(String.format(Locale.US, "最多只能选择%d张照片", maxSelectCount));
            }
        }
        // Both buttons are refreshed on every path, including the refused add, so the button state
        // always matches the list.
        updateSelectState(centerPhoto);
        updateSendButton();
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The unbinder covers the fields bound in onViewCreated.
        return new FullscreenPickPhotoFragmentUnbinder((FullscreenPickPhotoFragment) target, view);
    }

    /**
     * The static methods from here on let code outside the class call private methods and read or
     * write fields without holding a subclass.
     */
    public static void updateSelectStateOf(FullscreenPickPhotoFragment fragment, MediaItem media) {
        fragment.updateSelectState(media);
    }

    public static MediaItem getCenterPhotoOf(FullscreenPickPhotoFragment fragment) {
        return fragment.getCenterPhoto();
    }

    public static LinearLayoutManager getLayoutManagerOf(FullscreenPickPhotoFragment fragment) {
        return fragment.layoutManager;
    }

    public static MediaItem getInitialPhoto(FullscreenPickPhotoFragment fragment) {
        return fragment.initialPhoto;
    }

    /**
     * Sets the distance the top bar moves up when the bars are hidden in onItemClick.
     */
    public static void setTopBarOffset(FullscreenPickPhotoFragment fragment, int offset) {
        fragment.topBarOffset = offset;
    }

    /**
     * Sets the distance the bottom bar moves down when the bars are hidden.
     */
    public static void setBottomBarOffset(FullscreenPickPhotoFragment fragment, int offset) {
        fragment.bottomBarOffset = offset;
    }
}
