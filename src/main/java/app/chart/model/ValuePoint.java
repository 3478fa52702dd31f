package app.chart.model;

/**
 * A mark on an axis: its place on screen and its label.
 */
public class ValuePoint {
    public float x;
    public float y;
    public String label;
    public boolean labelVisible = true;

    public float getX() {
        return x;
    }

    public ValuePoint setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public ValuePoint setY(float y) {
        this.y = y;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ValuePoint setLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public ValuePoint setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
        return this;
    }
}
