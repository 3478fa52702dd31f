/*
 * Search item with a title and a showText flag; MoreResultBinder puts it into moreItem.
 */
package search.item;

public class TextItem extends BaseItem {
    public TextItem(int type) {
        super(type);
    }

    public String title;
    public boolean showText;
}
