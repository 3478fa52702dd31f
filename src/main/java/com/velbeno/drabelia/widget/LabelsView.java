package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.widget.event.LabelItem;
import app.widget.event.SimpleLabelItem;

/**
 * Labels (tags) laid out in lines, wrapping to the next line when one is full; each label shows
 * its item's icon and name.
 */
public class LabelsView extends ViewGroup {
    public final List<LabelItem> items = new ArrayList<>();
    public int horizontalSpacing;
    public int verticalSpacing;
    public OnLabelClickListener labelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(View label, LabelItem item, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setLabels(List<String> names) {
        List<LabelItem> labelItems = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                labelItems.add(new SimpleLabelItem(this, name));
            }
        }
        setLabelItems(labelItems);
    }

    public void setLabelItems(List<? extends LabelItem> labelItems) {
        items.clear();
        removeAllViews();
        if (labelItems == null) {
            return;
        }
        for (int i = 0; i < labelItems.size(); i++) {
            final LabelItem item = labelItems.get(i);
            final int position = i;
            items.add(item);
            TextView label = new TextView(getContext());
            label.setText(item.getName());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            if (item.getTextColor() != null) {
                label.setTextColor(item.getTextColor());
            }
            if (item.getIcon() != null) {
                label.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            }
            label.setOnClickListener(v -> {
                if (labelClickListener != null) {
                    labelClickListener.onLabelClick(v, item, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<LabelItem> getLabelItems() {
        return items;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
