package app.chart.model;

/**
 * A data point of a line: its place on screen and the label shown at it.
 */
public class DataPoint {
    public float x;
    public float y;
    public String label;
    public boolean labelVisible = true;

    public float getX() {
        return x;
    }

    public DataPoint setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public DataPoint setY(float y) {
        this.y = y;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public DataPoint setLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public DataPoint setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
        return this;
    }
}
