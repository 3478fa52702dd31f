/*
 * Pages through every emotion package in order and turns page changes into package-level events
 * for an OnIndicatorListener. Callers move it with setCurrentItemWithSync, whose flag lets
 * updateIndicatorForPosition skip one update when the caller sets the indicator itself. Both
 * lookup methods map a page to its package by adding up EmotionPager.getPageCount over the
 * adapter's packages.
 */
package com.kuaishou.athena.business.chat.emotion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.kwai.emotion.data.EmotionPackage;

import app.chat.emotion.input.EmotionPager;
import app.chat.emotion.input.EmotionPagerAdapter;
import app.chat.emotion.input.EmotionPagerListener;

import java.util.List;

public class EmotionViewPager extends ViewPager {

    /**
     * Page index the lookups treat as current; setCurrentItem ignores a move to this page.
     */
    public int currentPageIndex;
    // When false, the next page change skips the indicator update once.
    public boolean syncIndicator = true;
    public EmotionPagerAdapter packageAdapter;
    public OnIndicatorListener indicatorListener;

    public EmotionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is stored before the move, so the page-change handling triggered by setCurrentItem
     * already sees it.
     */
    public void setCurrentItemWithSync(int item, boolean syncIndicator, boolean smoothScroll) {
        this.syncIndicator = syncIndicator;
        setCurrentItem(item, smoothScroll);
    }

    /**
     * Each non-null adapter adds an EmotionPagerListener. If an indicator listener is already set
     * and the adapter has pages, the first package is reported as scrolled to page 0 and as
     * changed.
     */
    public void setAdapter(EmotionPagerAdapter adapter) {
        super.setAdapter(adapter);
        this.packageAdapter = adapter;
        if (null != packageAdapter) {
            addOnPageChangeListener(new EmotionPagerListener(this));
            if (null != indicatorListener && packageAdapter.getCount() != 0) {
                EmotionPackage emotionPackage = packageAdapter.getPackages().get(0);
                indicatorListener.onPackageScroll(0, emotionPackage);
                indicatorListener.onPackageChanged(emotionPackage);
            }
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A move to the current page produces no page change, so the one-shot flag is reset here
        // instead of in updateIndicatorForPosition.
        if (item == currentPageIndex) {
            syncIndicator = true;
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * tabIndex is a page inside the package that contains currentPageIndex; with counts 3 and 2
     * and currentPageIndex 4, it moves to 3 + tabIndex. Nothing moves when currentPageIndex lies
     * past the last package.
     */
    public void setCurrentTabIndex(int tabIndex) {
        int tempPage = 0;
        for (EmotionPackage emotionPackage : packageAdapter.getPackages()) {
            int pageCount = EmotionPager.getPageCount(emotionPackage);
            if (currentPageIndex < tempPage + pageCount) {
                setCurrentItem(tempPage + tabIndex);
                break;
            }
            tempPage += pageCount;
        }
    }

    public void setOnIndicatorListener(OnIndicatorListener listener) {
        this.indicatorListener = listener;
    }


    /**
     * Finds the package holding position, then compares currentPageIndex with that package's
     * range. Inside the range only the page is reported; before it, page 0 plus a package change;
     * after it, the page plus a package change. With counts 3 and 2, position 3 and
     * currentPageIndex 2, the result is onPackageScroll(0) and onPackageChanged for the second
     * package. A false syncIndicator skips all of this once and is then reset.
     */
    public void updateIndicatorForPosition(int position) {
        if (null != packageAdapter && syncIndicator) {
            final List<EmotionPackage> packages = packageAdapter.getPackages();
            int tempPage = 0;
            for (EmotionPackage emotionPackage : packages) {
                int pageCount = EmotionPager.getPageCount(emotionPackage);
                if (tempPage + pageCount > position) {
                    boolean changed = true;
                    if (currentPageIndex - tempPage >= pageCount) {
                        if (null != indicatorListener) {
                            indicatorListener.onPackageScroll(position - tempPage, emotionPackage);
                        }
                    } else if (currentPageIndex - tempPage < 0) {
                        if (null != indicatorListener) {
                            indicatorListener.onPackageScroll(0, emotionPackage);
                        }
                    } else {
                        if (null != indicatorListener) {
                            indicatorListener.onPackageScroll(position - tempPage, emotionPackage);
                        }
                        changed = false;
                    }
                    if (changed) {
                        if (null != indicatorListener) {
                            indicatorListener.onPackageChanged(emotionPackage);
                        }
                    }
                    break;
                }
                tempPage += pageCount;
            }
        } else {
            syncIndicator = true;
        }
    }

    /**
     * Receives the page inside a package and the package that was entered.
     */
    public interface OnIndicatorListener {

        void onPackageScroll(int page, EmotionPackage emotionPackage);

        void onPackageChanged(EmotionPackage emotionPackage);
    }
}
