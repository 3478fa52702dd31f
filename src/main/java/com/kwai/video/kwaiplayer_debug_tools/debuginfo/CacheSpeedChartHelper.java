/*
 * Plots a growing line of cache-speed samples on a LeafLineChart, storing each point as a fraction
 * of the current axis ranges rather than raw seconds or KB. appendSpeed drives everything: it
 * first widens the time axis and raises the speed ceiling if needed, then appends the new point
 * and redraws the whole series. On each widening it rescales every stored point by old/new, so
 * earlier points keep their absolute time and speed. Both axes' labels are rebuilt from
 * mXAxisMaxTimeLengthSec and mYAxisMaxSpeedKB whenever either one changes.
 */
package com.kwai.video.kwaiplayer_debug_tools.debuginfo;

import android.content.res.Resources;
import android.graphics.Color;

import com.beiing.leafchart.LeafLineChart;
import com.kwai.video.kwaiplayer_debug_tools.R;

import shared.chart.model.bean.AxisData;
import shared.chart.model.bean.DataPoint;
import shared.chart.model.bean.LineSeries;
import shared.chart.model.bean.ValuePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CacheSpeedChartHelper {

    public static final int POINT_RADIUS_DP = 0;

    public static final int LINE_WIDTH_DP = 1;

    public static final int HALF_MIN_SECONDS = 30;

    public static final float X_AXIS_INIT_TIME_LENGTH_SEC = 2.0f;

    public static final int X_AXIS_TIME_LEVEL_CNT = 5;

    public static final int Y_AXIS_INIT_MAX_SPEED_KB = 100;

    public static final int Y_AXIS_SPEED_LEVEL_CNT = 5;

    /**
     * Speed ceilings in KB that the Y axis snaps to; a sample selects the smallest level at or
     * above its value.
     */
    public static final int[] Y_AXIS_MAX_LEVELS = new int[]{256, 512, 1024, 2048, 5 * 1024, 10 * 1024, 20 * 1024};

    public static final int Y_AXIS_MAX_SPEED_KB_LEVEL_MAX_MAX = Y_AXIS_MAX_LEVELS[Y_AXIS_MAX_LEVELS.length - 1];

    public final Resources mResources;

    public final LeafLineChart mCacheSpeedChart;


    /**
     * Sum of report intervals appended so far; grows by mReportIntervalMs per sample and decides
     * when the X axis widens.
     */
    public long mTotalRecordTimeLengthMs;

    public float mXAxisMaxTimeLengthSec = X_AXIS_INIT_TIME_LENGTH_SEC;

    /**
     * Spacing between samples; set it before appending, since both point x positions and the
     * widening check use it.
     */
    public long mReportIntervalMs = 300L;

    public int mYAxisMaxSpeedKB = Y_AXIS_INIT_MAX_SPEED_KB;

    /**
     * Each point's x and y are normalized against the axis maxima at the time, so a value of 1
     * sits at the axis end.
     */
    public List<DataPoint> mPointValues = new ArrayList<>();

    public int mCurMaxSpeedSampleKB = 0;

    public CacheSpeedChartHelper(Resources resources, LeafLineChart cacheSpeedChart) {
        mResources = resources;
        mCacheSpeedChart = cacheSpeedChart;
        init();
    }

    private void init() {
        mCacheSpeedChart.setAxisX(getAxisX());
        mCacheSpeedChart.setAxisY(getAxisY());
    }

    private void checkNeedRefreshXAxis() {
        // Widen before the next point would pass the axis end. Example at 300 ms starting from 2
        // s: on the seventh sample 1800 + 300 > 2000, so the axis becomes 4 s and the six earlier
        // points have their x halved.
        if (mTotalRecordTimeLengthMs + mReportIntervalMs > mXAxisMaxTimeLengthSec * 1000) {
            float oldXAxisMaxTimeLengthSec = mXAxisMaxTimeLengthSec;
            // Below 15 s the length doubles (2, 4, 8, 16); below 30 s it grows by 10 s (integer 30
            // / 3); beyond that it grows by 30 s.
            if (mXAxisMaxTimeLengthSec < 15) {
                mXAxisMaxTimeLengthSec *= 2;
            } else if (mXAxisMaxTimeLengthSec < 30) {
                mXAxisMaxTimeLengthSec += HALF_MIN_SECONDS / 3;
            } else {
                mXAxisMaxTimeLengthSec += HALF_MIN_SECONDS;
            }

            // grow the axis until it covers the recorded time
            while (mXAxisMaxTimeLengthSec + HALF_MIN_SECONDS < mTotalRecordTimeLengthMs / 1000) {
                // Catches up after a large jump in recorded time; the long division truncates, so
                // the comparison is in whole seconds.
                mXAxisMaxTimeLengthSec += HALF_MIN_SECONDS;
            }

            // Multiplying by old/new keeps each point at the same absolute time on the wider axis.
            for (DataPoint dataPoint : mPointValues) {
                dataPoint.setX(dataPoint.getX() * oldXAxisMaxTimeLengthSec / mXAxisMaxTimeLengthSec);
            }

            mCacheSpeedChart.setAxisX(getAxisX());
        }
    }

    private void checkNeedRefreshYAxis(int speedSampleKB) {
        // Running peak over every sample; the axis choice below does not read it.
        if (mCurMaxSpeedSampleKB < speedSampleKB) {
            mCurMaxSpeedSampleKB = speedSampleKB;
        }
        if (mYAxisMaxSpeedKB < speedSampleKB) {
            // Example: from the initial 100, a 300 KB sample selects 512, and earlier points
            // shrink to 100/512 of their y.
            int curMaxSpeedLevelKB = 0;
            for (int i : Y_AXIS_MAX_LEVELS) {
                if (speedSampleKB <= i) {
                    curMaxSpeedLevelKB = i;
                    break;
                }
            }
            // A sample above 20480 caps the axis at 20480, so its normalized y comes out above 1.
            if (curMaxSpeedLevelKB == 0) {
                // exceed the max one
                curMaxSpeedLevelKB = Y_AXIS_MAX_SPEED_KB_LEVEL_MAX_MAX;
            }

            int oldYaxisMaxSpeedKB = mYAxisMaxSpeedKB;
            mYAxisMaxSpeedKB = curMaxSpeedLevelKB;
            // Once the ceiling is at the cap, old equals new and no rescale or relabel happens.
            if (oldYaxisMaxSpeedKB < mYAxisMaxSpeedKB) {
                for (DataPoint dataPoint : mPointValues) {
                    dataPoint.setY(dataPoint.getY() * oldYaxisMaxSpeedKB / mYAxisMaxSpeedKB);
                }

                mCacheSpeedChart.setAxisY(getAxisY());
            }
        }
    }

    private AxisData getAxisX() {
        // Six labels from 0 to the maximum in fifths; a 4 s axis gives 0.0, 0.8, 1.6, 2.4, 3.2,
        // 4.0.
        float interval = mXAxisMaxTimeLengthSec / X_AXIS_TIME_LEVEL_CNT;
        List<ValuePoint> valuePoints = new ArrayList<>();
        for (int i = 0; i <= X_AXIS_TIME_LEVEL_CNT; i++) {
            ValuePoint vp = new ValuePoint();
            vp.setLabel(String.format(Locale.US, "%3.1f秒", interval * i));
            valuePoints.add(vp);
        }
        AxisData axisData = new AxisData(valuePoints);
        axisData.setAxisColor(mResources.getColor(R.color.text_orange))
                .setTextColor(mResources.getColor(R.color.text_white))
                .setHasLines(false);
        return axisData;
    }

    private AxisData getAxisY() {
        List<ValuePoint> valuePoints = new ArrayList<>();
        for (int i = 0; i <= Y_AXIS_SPEED_LEVEL_CNT; i++) {
            ValuePoint vp = new ValuePoint();
            // Integer arithmetic: a 512 ceiling is labelled 0, 102, 204, 307, 409, 512.
            vp.setLabel(mYAxisMaxSpeedKB * i / Y_AXIS_SPEED_LEVEL_CNT + " kbps");
            valuePoints.add(vp);
        }
        AxisData axisData = new AxisData(valuePoints);
        axisData.setAxisColor(mResources.getColor(R.color.text_orange))
                .setTextColor(mResources.getColor(R.color.text_white))
                .setHasLines(false)
                .setShowText(true);
        return axisData;
    }

    public void setReportIntervalMs(long reportIntervalMs) {
        this.mReportIntervalMs = reportIntervalMs;
    }

    public void appendSpeed(int speedSampleKB) {
        checkNeedRefreshXAxis();
        checkNeedRefreshYAxis(speedSampleKB);
        int size = mPointValues.size();
        DataPoint dataPoint = new DataPoint();
        // The position comes from the point's index times the interval, computed after any axis
        // change so it is normalized by the new length.
        dataPoint.setX(size * 1.0f * mReportIntervalMs / 1000 * 1.0f / mXAxisMaxTimeLengthSec);
        dataPoint.setY(speedSampleKB * 1.0f / mYAxisMaxSpeedKB);

        mPointValues.add(dataPoint);
        mTotalRecordTimeLengthMs += mReportIntervalMs;
        // The whole list is wrapped into a new series and redrawn on every sample.
        mCacheSpeedChart.setChartData(toLineList(mPointValues));
        mCacheSpeedChart.show();
    }

    private List<LineSeries> toLineList(List<DataPoint> mPointValues) {
        LineSeries seriesLeaf = new LineSeries(mPointValues);
        seriesLeaf.setLineColor(Color.parseColor("#33B5E5"))
                .setLineWidth(LINE_WIDTH_DP)//折线的粗细
                .setPointColor(-256)
                .setHasPoints(true)
                .setPointRadius(POINT_RADIUS_DP)
                .setHasShadow(true)//是否显示阴影
                .setFillColor(Color.parseColor("#33B5E5"))
                .setFill(true)//是否填充同强颜色
                .setShadowColor(Color.parseColor("#33B5E5"));//阴影填充颜色

        List<LineSeries> lines = new ArrayList<LineSeries>();
        lines.clear();
        lines.add(seriesLeaf);
        return lines;
    }
}
