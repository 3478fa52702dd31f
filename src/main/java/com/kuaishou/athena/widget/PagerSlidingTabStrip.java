package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.R;

import app.ui.widget.TabClickListener;
import app.ui.widget.TabStateCreator;
import app.ui.widget.TabStripPreDrawListener;
import app.ui.widget.TabStripScrollRunnable;

/**
 * A horizontally scrolling row of tabs bound to a ViewPager: the pager adapter supplies the tabs
 * ({@link Tab.Provider}), an indicator slides under the current tab as the pages scroll, and tab
 * views that listen get the selection percent.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Called when the tab of the page already shown is clicked. */
    public interface OnCurrentItemClickListener {
        void onTabClick(int position);
    }

    /** Called on every tab click, before the pager switches. */
    public interface OnTabClickListener extends OnCurrentItemClickListener {
    }

    /** Called when the selected page changes. */
    public interface OnTabSwitchListener {
        void onTabSwitched(int position);
    }

    public static class Tab {
        /** The pager adapter that knows the tab of each page. */
        public interface Provider {
            Tab getTab(int position);

            /** The position of the tab with this id, or -1. */
            default int getPositionOfId(String id) {
                return -1;
            }

            default Tab findTabById(String id) {
                return null;
            }

            default String getTabId(int position) {
                Tab tab = getTab(position);
                return tab == null ? "" : tab.getId();
            }
        }

        public interface TabProvider extends Provider {
        }

        /** A tab view that follows the selection percent (0 unselected .. 1 selected). */
        public interface PercentListener {
            void onPercentChanged(float percent);
        }

        public interface PercentChangeListener {
            void setPercent(float percent);
        }

        /** A tab view that gives the bounds the indicator should span, relative to the tab. */
        public interface OutlineBoundsProvider {
            void fillOutlineBounds(Rect rect);
        }

        public final String id;
        public View view;
        public CharSequence text;
        public boolean clickIgnored;

        public Tab(String id, View view) {
            this.id = id;
            this.view = view;
        }

        public Tab(String id, CharSequence text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public View getView() {
            return view;
        }

        public CharSequence getText() {
            return text;
        }

        public void setClickIgnored(boolean clickIgnored) {
            this.clickIgnored = clickIgnored;
        }

        public static boolean isClickIgnored(Tab tab) {
            return tab != null && tab.clickIgnored;
        }

        View createView(Context context) {
            if (view == null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setGravity(android.view.Gravity.CENTER);
                view = textView;
            }
            return view;
        }
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new TabStateCreator();

        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }

    public final LinearLayout tabsContainer;
    public ViewPager pager;
    public int tabCount;
    public int currentPosition;
    public float currentPositionOffset;
    public int selectedPosition;

    public ViewPager.OnPageChangeListener delegatePageListener;
    public OnCurrentItemClickListener currentItemClickListener;
    public OnTabClickListener tabClickListener;
    public OnTabSwitchListener tabSwitchListener;

    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorColor = 0xFFFF5000;
    public int indicatorHeight;
    public int indicatorWidth;
    public int indicatorCorner;
    public int indicatorBottomPadding;
    public int tabPaddingLeftRight;
    public int scrollOffset;
    public boolean shouldExpand;

    public final Rect outlineRect = new Rect();
    public final RectF indicatorRect = new RectF();
    public int lastScrollX;

    public final PageListener pageListener = new PageListener();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(3 * density);
        tabPaddingLeftRight = Math.round(12 * density);
        scrollOffset = Math.round(52 * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth, 0);
        indicatorCorner = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorCorner, 0);
        indicatorBottomPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorBottomPadding, 0);
        tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPaddingLeftRight);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
        a.recycle();
        indicatorPaint.setStyle(Paint.Style.FILL);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager == null) {
            return;
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnCurrentItemClickListener(OnCurrentItemClickListener listener) {
        this.currentItemClickListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setOnTabSwitchListener(OnTabSwitchListener listener) {
        this.tabSwitchListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            tabCount = 0;
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            Tab tab = null;
            if (adapter instanceof Tab.Provider) {
                tab = ((Tab.Provider) adapter).getTab(i);
            }
            if (tab == null) {
                CharSequence title = adapter.getPageTitle(i);
                tab = new Tab(String.valueOf(i), title == null ? "" : title);
            }
            addTab(i, tab);
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStates(currentPosition, 0f);
        getViewTreeObserver().addOnPreDrawListener(new TabStripPreDrawListener(this));
    }

    private void addTab(final int position, Tab tab) {
        View tabView = tab.createView(getContext());
        if (tabView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tabView.getParent()).removeView(tabView);
        }
        tabView.setFocusable(true);
        tabView.setPadding(tabPaddingLeftRight, tabView.getPaddingTop(), tabPaddingLeftRight, tabView.getPaddingBottom());
        OnTabClickListener clickListener = new OnTabClickListener() {
            @Override
            public void onTabClick(int clicked) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(clicked);
                }
                if (currentItemClickListener != null && pager != null && pager.getCurrentItem() == clicked) {
                    currentItemClickListener.onTabClick(clicked);
                }
            }
        };
        tabView.setOnClickListener(new TabClickListener(tab, clickListener, position, pager));
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tabView, position, lp);
    }

    /** Gives every tab view its selection percent for the pager at position + offset. */
    private void updateTabStates(int position, float offset) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            float percent;
            if (i == position) {
                percent = 1f - offset;
            } else if (i == position + 1) {
                percent = offset;
            } else {
                percent = 0f;
            }
            if (child instanceof Tab.PercentListener) {
                ((Tab.PercentListener) child).onPercentChanged(percent);
            }
            if (child instanceof Tab.PercentChangeListener) {
                ((Tab.PercentChangeListener) child).setPercent(percent);
            }
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    public View getTabView(int position) {
        return position >= 0 && position < tabsContainer.getChildCount() ? tabsContainer.getChildAt(position) : null;
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public static boolean isTabLayoutReady(PagerSlidingTabStrip strip) {
        View first = strip.getTabView(0);
        return first != null && first.getWidth() > 0;
    }

    public static boolean hasPendingTabs(PagerSlidingTabStrip strip) {
        return strip.tabCount > 0 && strip.tabsContainer.getChildCount() > 0;
    }

    /** Scrolls so that the tab at position (plus offset toward the next) sits scrollOffset from the left. */
    public void scrollToChild(int position, float offset) {
        View child = getTabView(position);
        if (tabCount == 0 || child == null) {
            return;
        }
        int newScrollX = child.getLeft() + Math.round(offset * child.getWidth());
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /** The indicator's horizontal span under the tab at position, in strip coordinates. */
    private void fillIndicatorSpan(View tab, float[] out) {
        float left = tab.getLeft();
        float right = tab.getRight();
        if (tab instanceof Tab.OutlineBoundsProvider) {
            outlineRect.setEmpty();
            ((Tab.OutlineBoundsProvider) tab).fillOutlineBounds(outlineRect);
            if (!outlineRect.isEmpty()) {
                left = tab.getLeft() + outlineRect.left;
                right = tab.getLeft() + outlineRect.right;
            }
        }
        if (indicatorWidth > 0) {
            float center = (left + right) / 2f;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        out[0] = left;
        out[1] = right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = getTabView(currentPosition);
        if (isInEditMode() || tabCount == 0 || current == null || indicatorHeight <= 0) {
            return;
        }
        float[] span = new float[2];
        fillIndicatorSpan(current, span);
        float left = span[0];
        float right = span[1];
        View next = getTabView(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            fillIndicatorSpan(next, span);
            left = currentPositionOffset * span[0] + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * span[1] + (1f - currentPositionOffset) * right;
        }
        int bottom = getHeight() - indicatorBottomPadding;
        indicatorPaint.setColor(indicatorColor);
        indicatorRect.set(left, bottom - indicatorHeight, right, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorCorner, indicatorCorner, indicatorPaint);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View child = getTabView(position);
            if (child != null) {
                scrollToChild(position, positionOffset);
            }
            updateTabStates(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateSelection(position);
            if (tabSwitchListener != null) {
                tabSwitchListener.onTabSwitched(position);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        post(new TabStripScrollRunnable(this));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /** A TabItemView for the text, as selected or not. */
    public static View createTabView(Context context, String text, boolean selected) {
        TabItemView view = TabItemView.create(context);
        view.init(text);
        view.setPercent(selected ? 1f : 0f);
        view.setSelected(selected);
        return view;
    }

    /** A tab with a count next to its text (the count is the view R.id.MNg). */
    public static View createCountTabView(Context context, String text, boolean selected) {
        TabItemView view = (TabItemView) LayoutInflater.from(context).inflate(R.layout.widgets_tab_count, null, false);
        view.init(text);
        view.setPercent(selected ? 1f : 0f);
        view.setSelected(selected);
        return view;
    }

    /** The large-text tab of the channel screens. */
    public static View createKayakTabView(Context context, String text, boolean selected) {
        View view = LayoutInflater.from(context).inflate(R.layout.widgets_tab_kayak, null, false);
        TextView textView = view.findViewById(R.id.tab_text);
        if (textView != null) {
            textView.setText(text);
        }
        if (view instanceof Tab.PercentListener) {
            ((Tab.PercentListener) view).onPercentChanged(selected ? 1f : 0f);
        }
        view.setSelected(selected);
        return view;
    }
}
