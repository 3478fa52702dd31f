/*
 * Shows a full-screen, swipeable pager of images that arrive in a Parceler-wrapped
 * PreviewImageInfo, and returns page positions to the opener when it closes through a
 * shared-element transition. onCreate reads the start positions and images from the intent, or
 * restores the positions from saved state. It then binds the views and calls initViews, which
 * wires up the pager, the dot indicator and the "n/m" counter. The inner adapter creates one
 * ImagePreviewFragment per image and caches it in mFragments. The static accessors read and write
 * the activity's fields for helpers that are constructed with this activity.
 */
package com.kuaishou.athena.business.image;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.widget.indicator.CircleIndicator;
import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

import androidx.annotation.NonNull;

import androidx.core.app.SharedElementCallback;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.IntentExtras;
import app.ViewUtils;
import app.WindowImmersiveHelper;
import app.util2.StatusBarUtil;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;

import app.image.preview.ImagePreviewBinding;
import app.image.preview.ImagePreviewFragment;
import app.image.preview.ImagePreviewHelper;
import app.image.preview.ImagePreviewPageListener;
import app.image.preview.ImagePreviewSharedElementCallback;
import app.image.preview.ImagePreviewSwipeListener;

import java.util.Locale;

import org.parceler.Parcels;

public class ImagePreviewActivity extends SwipeBackBaseActivity implements ViewBindingProvider {

  /**
   * Bundle keys written in onSaveInstanceState and read back in onCreate.
   */
  public static final String KEY_START_CARD_POSITION = "state_start_card_position";
  public static final String KEY_CURRENT_PAGE_POSITION = "state_current_page_position";
  /**
   * Set in finishAfterTransition and reported by isReturning.
   */
  public boolean exiting;
  /**
   * The page being shown. It starts at startingItemPosition and is restored from saved state after
   * recreation.
   */
  public int currentPosition;
  /**
   * Defaults to -1 when the intent has no card position. It is only carried into saved state and
   * the result.
   */
  public int startCardPosition;
  public int startingItemPosition;

  @ImagePreviewHelper.TransitionType
  public int transitionType = 0;

  @BindView(R.id.ALg)
  public FloatHackyViewPager mViewPager;
  @BindView(R.id.iDg)
  public CircleIndicator mIndicator;
  @BindView(R.id.VLg)
  public TextView mPagerProgressView;

  @BindView(R.id.zLg)
  public View mPhotoBackground;

  public ImagePagerAdapter mAdapter;
  public PreviewImageInfo previewInfo;
  public WindowImmersiveHelper systemUiHelper;

  /**
   * Page fragments keyed by position, filled lazily in getItem and pruned in destroyItem.
   */
  public SparseArray<ImagePreviewFragment> mFragments = new SparseArray<>();

  public final SharedElementCallback mCallback = new ImagePreviewSharedElementCallback(this);

  private void initViews() {
    mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(mAdapter);
    // The dot indicator appears only for two or more images, with a 20dp bottom margin. A single
    // image, or none, hides it.
    if (mAdapter.getCount() > 1) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, ViewUtils.dip2px(this, 20.0F));
      mIndicator.setLayoutParams(layoutParams);
      mIndicator.setVisibility(View.VISIBLE);
    } else {
      mIndicator.setVisibility(View.GONE);
    }

    updatePageProgress();
    mViewPager.addOnPageChangeListener(new ImagePreviewPageListener(this));
    // The indicator is attached to the pager before currentPosition is selected. The adapter then
    // gets the indicator's observer, so the dots follow changes in the image count.
    mIndicator.setViewPager(mViewPager);
    mIndicator.selectPage(currentPosition);
    mViewPager.setCurrentItem(currentPosition);
    mAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());

    {
      // The counter gets a 45dp bottom margin whatever the count is.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPagerProgressView.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, ViewUtils.dip2px(this, 45.0F));
      mPagerProgressView.setLayoutParams(layoutParams);
    }

    mViewPager.setDragListener(new ImagePreviewSwipeListener(this));
  }

  private void updatePageProgress() {
    // Shows a 1-based counter: with 5 images and current item 2 the text is "3/5". Locale.US keeps
    // the digits ASCII. One or zero images hide the counter.
    if (mAdapter.getCount() > 1) {
      mPagerProgressView.setVisibility(View.VISIBLE);
      mPagerProgressView.setText(
              String.format(Locale.US, "%d/%d", mViewPager.getCurrentItem() + 1, mAdapter.getCount()));
    } else {
      mPagerProgressView.setVisibility(View.GONE);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish, so this pair replaces the default closing animation.
    overridePendingTransition(R.anim.Egg, R.anim.fade_out);
  }

  @Override
  public void finishAfterTransition() {
    // Set before the return transition starts, so isReturning already answers true while it runs.
    exiting = true;
    // The result carries the starting item, the final page and the card position with RESULT_OK.
    // The starting-item and card keys match the ones read in onCreate.
    Intent data = new Intent();
    data.putExtra("extra_starting_item_position", startingItemPosition);
    data.putExtra("extra_current_item_position", currentPosition);
    data.putExtra("extra_starting_card_position", startCardPosition);
    setResult(RESULT_OK, data);
    super.finishAfterTransition();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Placed before super.onCreate so that the fade-in applies to opening this activity.
    overridePendingTransition(R.anim.fade_in, R.anim.Egg);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.PUg);
    StatusBarUtil.setStatusBarStyle(this, 0, null);
    StatusBarUtil.setStatusBarFullscreen(this);

    // Holds the shared-element enter transition until startPostponedEnterTransition is called.
    // Without that call the enter transition does not start.
    androidx.core.app.ActivityCompat.postponeEnterTransition(this);
    setEnterSharedElementCallback(mCallback);
    // On API 23 and above, images morph from center-crop to fit-center on entry and back again on
    // return, using Fresco's DraweeTransition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().setSharedElementEnterTransition(
              DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER));
      getWindow().setSharedElementReturnTransition(
              DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP));
    }

    startingItemPosition = IntentExtras.getIntExtra(getIntent(), "extra_starting_item_position", 0);
    startCardPosition = IntentExtras.getIntExtra(getIntent(), "extra_starting_card_position", -1);
    previewInfo = Parcels.unwrap(getIntent().getParcelableExtra("extra_preview_items"));
    // Falls back to the field's initial value 0 when the extra is absent.
    transitionType = IntentExtras.getIntExtra(getIntent(), "extra_transition_type", transitionType);

    // A fresh launch starts on the tapped item. After recreation the saved page and card position
    // override the intent, while startingItemPosition is always re-read from the intent.
    if (savedInstanceState == null) {
      currentPosition = startingItemPosition;
    } else {
      currentPosition = savedInstanceState.getInt(KEY_CURRENT_PAGE_POSITION);
      startCardPosition = savedInstanceState.getInt(KEY_START_CARD_POSITION);
    }

    // Must come after setContentView and before initViews, which uses the bound views.
    ButterKnife.bind(this);

    initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mFragments != null) {
      mFragments.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The helper is created on the first resume and then reused.
    if (systemUiHelper == null) {
      systemUiHelper = new WindowImmersiveHelper(getWindow());
    }

    // Immersive mode is applied only when the window is not already full screen and
    // KwaiApp.hasHole() returns false.
    if (!WindowImmersiveHelper.isFullScreen(getWindow()) && !KwaiApp.hasHole()) {
      systemUiHelper.applyImmersiveMode();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_CURRENT_PAGE_POSITION, currentPosition);
    outState.putInt(KEY_START_CARD_POSITION, startCardPosition);
  }

  public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ImagePagerAdapter(FragmentManager fm) {
      // Behavior 0 is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
      super(fm, 0);
    }

    // Drops the cached page fragment for the released position.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      super.destroyItem(container, position, object);
      mFragments.remove(position);
    }

    @Override
    public int getCount() {
      // A null previewInfo or null image list yields 0 pages, so getItem is never asked for a
      // position.
      return previewInfo != null && previewInfo.images != null ? previewInfo.images.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
      // Each position gets one fragment, built with its own index, the starting index and its
      // ThumbnailInfo. The fragment is reused until destroyItem evicts it, after which a new one
      // is built.
      if (mFragments.get(position) == null) {
        mFragments.put(position, ImagePreviewFragment.newInstance(position,
                startingItemPosition, previewInfo.images.get(position)));
      }
      return mFragments.get(position);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ImagePreviewBinding((ImagePreviewActivity) target, source);
  }

  /**
   * Static accessors over the activity's fields. setCurrentPosition does not refresh the counter;
   * onCurrentPositionChanged does.
   */
  public static boolean isReturning(ImagePreviewActivity activity) {
    return activity.exiting;
  }

  public static ImagePagerAdapter getAdapter(ImagePreviewActivity activity) {
    return activity.mAdapter;
  }

  public static int getCurrentPosition(ImagePreviewActivity activity) {
    return activity.currentPosition;
  }

  public static void setCurrentPosition(ImagePreviewActivity activity, int position) {
    activity.currentPosition = position;
  }

  public static int getStartingPosition(ImagePreviewActivity activity) {
    return activity.startingItemPosition;
  }

  public static int getTransitionType(ImagePreviewActivity activity) {
    return activity.transitionType;
  }

  public static void onCurrentPositionChanged(ImagePreviewActivity activity) {
    activity.updatePageProgress();
  }
}
