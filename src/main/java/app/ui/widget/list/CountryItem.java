package app.ui.widget.list;

/**
 * One country of the country-code list: its entry text "Name +code". No flag art ships with the app, so there is
 * no flag drawable.
 */
public class CountryItem {

    private final String name;

    public CountryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Name of the flag drawable; none. */
    public String getFlagDrawableName() {
        return null;
    }

    /** Resource id of the flag drawable; 0 (none). */
    public int getFlatDrawableId() {
        return 0;
    }
}
