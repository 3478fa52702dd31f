/*
 * Holds one option row of a dialog list: its text, optional icon and text color. The nested
 * Builder assembles an item while keeping the dialog builder it came from. build appends the item
 * to that builder's params.optionItems and returns the dialog builder so the outer chain
 * continues.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import app.ui.widget.IconHolder;
import app.ui.widget.TextHolder;

public class DialogItem {
    public TextHolder text;
    public IconHolder icon;
    /**
     * Stays 0 unless a color is given; what 0 means is left to the code that draws the item.
     */
    public int textColor;

    public static class Builder<T extends DialogBuilder> {
        public DialogItem item;
        public T builder;

        public Builder(T builder, @StringRes int textRes) {
            this.builder = builder;

            item = new DialogItem();
            item.text = new TextHolder(textRes);
        }

        public Builder(T builder, CharSequence text) {
            this.builder = builder;
            item = new DialogItem();
            item.text = new TextHolder(text);
        }

        public Builder(T builder, @StringRes int textRes, int color) {
            this.builder = builder;
            item = new DialogItem();
            item.text = new TextHolder(textRes);
            item.textColor = color;
        }

        public Builder(T builder, CharSequence text, int color) {
            this.builder = builder;
            item = new DialogItem();
            item.text = new TextHolder(text);
            item.textColor = color;
        }

        public Builder setText(@StringRes int res) {
            item.text.setText(res);
            return this;
        }

        public Builder setText(CharSequence text) {
            item.text.setText(text);
            return this;
        }

        public Builder setTextColor(int color) {
            item.textColor = color;
            return this;
        }

        /**
         * The icon holder is created on first use and updated afterwards, so repeated calls keep
         * only the last icon.
         */
        public Builder setIcon(int res) {
            if (item.icon == null)
                item.icon = new IconHolder(res);
            else
                item.icon.setIcon(res);

            return this;
        }

        public Builder setIcon(Drawable drawable) {
            if (item.icon == null)
                item.icon = new IconHolder(drawable);
            else
                item.icon.setIcon(drawable);
            return this;
        }

        public T build() {
            // Each call appends again, so calling build twice lists the same item twice.
            builder.params.optionItems.add(item);
            return builder;
        }
    }
}
