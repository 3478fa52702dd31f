/*
 * Lays out up to nine image children as equal squares and can clip the whole group to a rounded
 * rectangle. The children come from setImageUrls, which replaces them with network images, or from
 * setResIds, which appends drawable images. In onLayout the ItemLayout supplies one side length
 * for every child and a top-left point for each index. The same pass sets bounds to a
 * width-by-width square and rebuilds clipPath, which onDraw applies only while roundRadius is
 * positive.
 */
package com.kuaishou.athena.business.chat.widget.head;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.CDNUrl;

import app.CollectionUtils;
import app.column.layout.ColumnLayout;
import app.column.layout.ItemLayout;
import app.util2.AppUtils;

import java.util.List;

public class ChatHeadLayout extends ViewGroup {
    /**
     * Cap on how many entries setResIds and setImageUrls each turn into child views.
     */
    public final int maxChildren = 9;
    public final int defaultColumns = 3;
    /**
     * Gap in pixels, handed to the ItemLayout for both the side length and the positions.
     */
    public int gapWidth;
    public ItemLayout layoutManager;
    public Path clipPath;
    public RectF bounds;
    /**
     * Corner radius in pixels; 0 turns clipping off in onDraw.
     */
    public float roundRadius;

    public ChatHeadLayout(Context context) {
        this(context, null);
    }

    public ChatHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public ChatHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gapWidth = AppUtils.dipToPx(3.0F);
        layoutManager = new ColumnLayout();
        // initialize class members
        setWillNotDraw(false);
        bounds = new RectF();
        clipPath = new Path();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get margin-aware params, but onLayout replaces them for every image child.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (roundRadius > 0)
            canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    /**
     * Uses whatever bounds hold at the time, so before the first layout the path is built from an
     * empty rect and is only corrected by onLayout.
     */
    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0 || layoutManager == null) return;
        int width = getMeasuredWidth();
        // refresh layout
        int operatorWidth = layoutManager.computeOffset(width, gapWidth, childCount);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Only KwaiImageView and ImageView children are sized and placed; any other child
            // type keeps its previous layout.
            if (!(child instanceof KwaiImageView) && !(child instanceof ImageView)) continue;
            View operator = child;
            // set params
            operator.setLayoutParams(new MarginLayoutParams(operatorWidth, operatorWidth));
            // execute layout
            Point p = layoutManager.computePosition(i, width, operatorWidth, gapWidth, childCount);
            operator.layout(p.x, p.y, p.x + operatorWidth, p.y + operatorWidth);
        }
        // The clip area is square and tied to the width alone, whatever the measured height is.
        bounds.set(0, 0, width, width);
        updateClipPath();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // every item's size base on width size only.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The argument is in dp; no relayout is requested, so the new gap takes effect on the next
     * layout pass.
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = AppUtils.dipToPx(gapWidth);
    }

    public void setLayoutManager(ItemLayout layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Existing children are kept, and at most the first nine entries are added on top of them.
     */
    public void setResIds(List<Integer> resIds) {
        if (CollectionUtils.isEmpty(resIds)) return;
        for (int i = 0; i < resIds.size(); i++) {
            if (i >= maxChildren) break;
            int resourceId = resIds.get(i);
            ImageView view = new ImageView(getContext());
            view.setImageResource(resourceId);
            addView(view);
        }
    }

    /**
     * A null or empty list leaves the current children in place; otherwise all of them are removed
     * and, for example, a 12-entry list produces 9 views.
     */
    public void setImageUrls(List<CDNUrl> imageUrls) {
        if (CollectionUtils.isEmpty(imageUrls)) return;
        removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            if (i >= maxChildren) break;
            CDNUrl url = imageUrls.get(i);
            KwaiImageView operator = new KwaiImageView(getContext());
            operator.bindUrl(url.mUrl);
            operator.setPlaceHolderImage(R.drawable.rrg);
            addView(operator);
        }
    }

    /**
     * @param radius dp
     */
    public void setRoundLayoutRadius(float radius) {
        // Stored in pixels; postInvalidate schedules the redraw and can be called from any thread.
        this.roundRadius = AppUtils.dipToPx(radius);
        updateClipPath();
        postInvalidate();
    }
}
