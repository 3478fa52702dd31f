package app.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One axis of a chart: where it runs on screen, its marks, and how its line, grid and labels look (widths in dp, text size in sp).
 */
public class AxisData {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public List<ValuePoint> values = new ArrayList<>();
    public int axisColor = 0xFFCCCCCC;
    public float axisWidth = 1f;
    public boolean gridEnabled = false;
    public int gridColor = 0xFFEEEEEE;
    public float gridWidth = 0.5f;
    public boolean labelEnabled = true;
    public int textColor = 0xFF999999;
    public int textSize = 10;

    public float getStartX() {
        return startX;
    }

    public AxisData setStartX(float startX) {
        this.startX = startX;
        return this;
    }

    public float getStartY() {
        return startY;
    }

    public AxisData setStartY(float startY) {
        this.startY = startY;
        return this;
    }

    public float getEndX() {
        return endX;
    }

    public AxisData setEndX(float endX) {
        this.endX = endX;
        return this;
    }

    public float getEndY() {
        return endY;
    }

    public AxisData setEndY(float endY) {
        this.endY = endY;
        return this;
    }

    public List<ValuePoint> getValues() {
        return values;
    }

    public AxisData setValues(List<ValuePoint> values) {
        this.values = values;
        return this;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public AxisData setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public float getAxisWidth() {
        return axisWidth;
    }

    public AxisData setAxisWidth(float axisWidth) {
        this.axisWidth = axisWidth;
        return this;
    }

    public boolean isGridEnabled() {
        return gridEnabled;
    }

    public AxisData setGridEnabled(boolean gridEnabled) {
        this.gridEnabled = gridEnabled;
        return this;
    }

    public int getGridColor() {
        return gridColor;
    }

    public AxisData setGridColor(int gridColor) {
        this.gridColor = gridColor;
        return this;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public AxisData setGridWidth(float gridWidth) {
        this.gridWidth = gridWidth;
        return this;
    }

    public boolean isLabelEnabled() {
        return labelEnabled;
    }

    public AxisData setLabelEnabled(boolean labelEnabled) {
        this.labelEnabled = labelEnabled;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public AxisData setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public AxisData setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
