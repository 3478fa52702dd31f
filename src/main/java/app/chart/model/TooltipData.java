package app.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The tooltips shown over the points of a chart.
 */
public class TooltipData {
    public boolean enabled = true;
    public List<DataPoint> values = new ArrayList<>();
    public int backgroundColor = 0xCC333333;
    public float cornerRadius = 4f;

    public boolean isEnabled() {
        return enabled;
    }

    public TooltipData setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public List<DataPoint> getValues() {
        return values;
    }

    public TooltipData setValues(List<DataPoint> values) {
        this.values = values;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public TooltipData setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public TooltipData setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }
}
