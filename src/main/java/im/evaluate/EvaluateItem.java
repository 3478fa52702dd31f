package im.evaluate;

/**
 * A badge under an evaluation option: its label and whether the user picked it.
 */
public class EvaluateItem {
    public final String text;
    public boolean selected;

    public EvaluateItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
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
}
