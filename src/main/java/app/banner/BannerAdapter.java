/*
 * Feeds a ViewPager a looping carousel of prebuilt views, keeps a dot indicator in step and steps
 * pages on a timer. Page callbacks update mCurrentPosition, which AutoScrollTask reads and
 * advances. When the pager settles on a padded end, it jumps without animation to the matching
 * real page.
 */
package app.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> extends PagerAdapter
        implements ViewPager.OnPageChangeListener {
    /**
     * Shared by every banner; removals name this adapter's own task, so other banners' timers are
     * untouched.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between automatic page steps.
     */
    public static final int autoScrollInterval = 3000;
    public Context mContext;
    public List<View> items;
    public BannerIndicator mIndicator;
    public int mCurrentPosition;
    public ViewPager mViewPager;
    public int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    // 自动滚动任务
    public Runnable autoScrollTask = new AutoScrollTask(this);


    public BannerAdapter(Context context, List<T> datas,
                         ViewPager pager, BannerIndicator indicator) {
        mContext = context;
        items = new ArrayList<>();

        // 在头尾分别再加一个数据项，实现循环轮播
        if (datas.size() > 1) {
            // Example: [A,B,C] becomes [C,A,B,C,A]; the passed list itself grows, so it must
            // support add.
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }

        // 预处理数据项
        for (T data : datas) {
            View view = createItemView(data);
            items.add(view);
        }

        // 初始化指示器
        mIndicator = indicator;
        mIndicator.setIndicator(0);

        // 初始化ViewPager
        mViewPager = pager;
        mViewPager.setAdapter(this);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        // Pauses scrolling while detached and resumes on reattach, so the static handler does not
        // keep stepping a pager that is off screen.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacks(autoScrollTask);
            }
        });
        // Opens on index 1, the first real item, without animation.
        mViewPager.setCurrentItem(1, false);

        // 启动自动滚动任务
        startAutoScroll();
    }

    public abstract View createItemView(T data);


    // 开始自动滚动
    void startAutoScroll() {
        // Clearing first keeps at most one pending step, so every call restarts the full interval.
        mHandler.removeCallbacks(autoScrollTask);
        mHandler.postDelayed(autoScrollTask, autoScrollInterval);
    }


    // 更新指示器
    private void updateIndicator() {
        // Maps a pager index to a dot index: with five items, 0 shows dot 2, 4 shows dot 0, and 2
        // shows dot 1.
        if (mCurrentPosition == 0)
            mIndicator.setIndicator(items.size() - 2 - 1);
        else if (mCurrentPosition == items.size() - 1)
            mIndicator.setIndicator(0);
        else
            mIndicator.setIndicator(mCurrentPosition - 1);
    }


    // 跳转到首尾时，循环轮播
    private void loopIfAtEdge(int scrollState) {
        // Acts only once the pager settles: with five items, settling on 0 jumps to 3 and settling
        // on 4 jumps to 1, both real copies, so the loop looks seamless.
        switch (scrollState) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (mCurrentPosition == 0)
                    mViewPager.setCurrentItem(items.size() - 2, false);
                else if (mCurrentPosition == items.size() - 1)
                    mViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state change restarts the countdown.
        this.mScrollState = state;
        startAutoScroll();
        loopIfAtEdge(state);
    }


    @Override
    public void onPageSelected(int position) {
        this.mCurrentPosition = position;
        updateIndicator();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are built once in the constructor and reused, so each is added here and removed
        // again in destroyItem.
        container.addView(items.get(position));
        return items.get(position);
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(items.get(position));
    }


    /**
     * 轮播图的指示器
     */
    public interface BannerIndicator {
        void setDotStyle(int count, int leftPadding, int rightPadding);

        /**
         * 设置选中项
         *
         * @param position 选中的索引
         */
        void setIndicator(int position);

        void onPageSelected(int position);
    }
}
