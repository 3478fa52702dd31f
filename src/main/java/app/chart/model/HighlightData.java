package app.chart.model;

/**
 * How the touched point of a chart is marked: a vertical line and a circle.
 */
public class HighlightData {
    public int lineColor = 0xFF999999;
    public boolean dashed = true;
    public int circleColor = 0xFFFF5000;
    public float circleRadius = 4f;

    public int getLineColor() {
        return lineColor;
    }

    public HighlightData setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public boolean isDashed() {
        return dashed;
    }

    public HighlightData setDashed(boolean dashed) {
        this.dashed = dashed;
        return this;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public HighlightData setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public HighlightData setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }
}
