package im.evaluate;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of an evaluation card message: its caption, link, description, rank (type),
 * whether it is selected, the reason text and its sub-options (badges, EvaluateItem).
 */
public class EvaluateOption {

    public final String text;
    public boolean selected;
    public final String url;
    public final String extraText;
    public final int type;
    public final List<?> subOptions;
    public String reasonText;

    public EvaluateOption(String text, boolean selected, String url, String extraText, int type,
            List<?> subOptions) {
        this.text = text;
        this.selected = selected;
        this.url = url;
        this.extraText = extraText;
        this.type = type;
        this.subOptions = subOptions != null ? subOptions : new ArrayList<>();
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getType() {
        return type;
    }

    public List<?> getSubOptions() {
        return subOptions;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }
}
