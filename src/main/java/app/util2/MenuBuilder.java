/*
 * A fluent builder for a list of menu entries, each holding an icon, a text and a Runnable action.
 * newItem creates an item bound to this builder, and the item's setters return it for chaining.
 * commit appends the item to the builder's list and returns the builder. An item that is never
 * committed is not in the list.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.widget.IconHolder;
import app.ui.widget.TextHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder {

    public static List getItemsOf(MenuBuilder builder) {
        return builder.items;
    }

    public List<MenuItem> items = new ArrayList<>();

    /**
     * The item is not added yet; call commit on it. Calling commit twice adds it twice.
     */
    public MenuItem newItem() {
        return new MenuItem();
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public class MenuItem {


        public IconHolder icon = new IconHolder();
        public TextHolder text = new TextHolder();

        public Runnable action;

        public MenuItem setIcon(Drawable icon) {
            this.icon.setIcon(icon);
            return this;
        }

        public MenuItem setIcon(int iconRes) {
            this.icon.setIcon(iconRes);
            return this;
        }

        public MenuItem setText(CharSequence text) {
            this.text.setText(text);
            return this;
        }

        public MenuItem setText(int textRes) {
            this.text.setText(textRes);
            return this;
        }

        public MenuItem setAction(Runnable action) {
            this.action = action;
            return this;
        }

        /**
         * Icons and texts may be set as drawables or as resource ids. They are resolved to real
         * values only when a Context is supplied here.
         */
        public Drawable getIconDrawable(Context context) {
            return this.icon.getDrawable(context);
        }

        public CharSequence getItemText(Context context) {
            return text.resolveText(context);
        }

        /**
         * Appends to the enclosing builder's list through the static accessor.
         */
        public MenuBuilder commit() {
            MenuBuilder.getItemsOf(MenuBuilder.this).add(this);
            return MenuBuilder.this;
        }

    }
}
