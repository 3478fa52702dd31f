package app.chart.model;

import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A line of a chart: its points, the path through them, and how line, fill and points look.
 */
public class LineSeries {
    public List<DataPoint> values = new ArrayList<>();
    public Path path = new Path();
    public int lineColor = 0xFFFF5000;
    public float lineWidth = 1f;
    public int fillColor = 0;
    public boolean pointEnabled = false;
    public int pointColor = 0xFFFF5000;
    public float pointRadius = 3f;

    public List<DataPoint> getValues() {
        return values;
    }

    public LineSeries setValues(List<DataPoint> values) {
        this.values = values;
        return this;
    }

    public Path getPath() {
        return path;
    }

    public LineSeries setPath(Path path) {
        this.path = path;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public LineSeries setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public LineSeries setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public LineSeries setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public boolean isPointEnabled() {
        return pointEnabled;
    }

    public LineSeries setPointEnabled(boolean pointEnabled) {
        this.pointEnabled = pointEnabled;
        return this;
    }

    public int getPointColor() {
        return pointColor;
    }

    public LineSeries setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public float getPointRadius() {
        return pointRadius;
    }

    public LineSeries setPointRadius(float pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }
}
