/*
 * Search item with one title string; TitleResultBinder binds it to titleModel.
 */
package search.item;

public class TitleItem extends BaseItem {
    public TitleItem(int type) {
        super(type);
    }

    public String title;
}
