package com.kuaishou.athena.widget.recycler.vplm;

import android.content.Context;
import android.view.View;

/**
 * Puts the pages on a wheel: each page is angleInterval degrees further round a circle of the given
 * radius; the page at the center is scaled up by centerScale. With gravity TOP the wheel's center
 * is above the items, with BOTTOM below.
 */
public class RandomPlayCircleLayoutManager extends ViewPagerLayoutManager {
    public static final int LEFT = 10;
    public static final int RIGHT = 11;
    public static final int TOP = 12;
    public static final int BOTTOM = 13;

    public final int radius;
    public final float angleInterval;
    public final float centerScale;
    public final int gravity;

    public RandomPlayCircleLayoutManager(Context context, int radius, float angleInterval, float centerScale, int gravity, int visibleCount) {
        super(context);
        this.radius = radius;
        this.angleInterval = angleInterval;
        this.centerScale = centerScale;
        this.gravity = gravity;
        this.visibleCount = visibleCount;
    }

    @Override
    protected float setInterval() {
        // one page apart along the offset is one item width along the wheel's rim
        return itemWidth > 0 ? itemWidth : 1;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float angle = targetOffset / interval * angleInterval;
        double radians = Math.toRadians(angle);
        float x = (float) (radius * Math.sin(radians));
        float y = (float) (radius * (1 - Math.cos(radians)));
        if (gravity == BOTTOM) {
            y = -y;
            angle = -angle;
        }
        itemView.setTranslationX(x);
        itemView.setTranslationY(y);
        itemView.setRotation(angle);
        float closeness = Math.max(0f, 1f - Math.abs(targetOffset) / interval);
        float scale = 1f + (centerScale - 1f) * closeness;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        itemView.setAlpha(Math.abs(angle) >= 90f ? 0f : 1f);
    }

    public static class Builder {
        private final Context context;
        private int radius;
        private float angleInterval = 9f;
        private float scale = 1f;
        private int gravity = TOP;
        private int visibleCount = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setAngleInterval(float angleInterval) {
            this.angleInterval = angleInterval;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public RandomPlayCircleLayoutManager build() {
            return new RandomPlayCircleLayoutManager(context, radius, angleInterval, scale, gravity, visibleCount);
        }
    }
}
