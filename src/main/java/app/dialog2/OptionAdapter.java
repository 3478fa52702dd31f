/*
 * Adapts a list of DialogItem objects for a list view, inflating one TextView row per item and
 * setting its text and color. The text for each position is built once, with an optional leading
 * icon span, and kept in textCache keyed by position. The items list must therefore not change
 * while the adapter is in use, or rows would show stale text.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;

import app.text.emoji.span.DrawableSpan;

import java.util.List;

public class OptionAdapter extends BaseAdapter {
    public List<DialogItem> items;
    public SparseArray<CharSequence> textCache;
    public Context context;

    public OptionAdapter(Context context, @NonNull List<DialogItem> items) {
        this.context = context;
        this.items = items;
        textCache = new SparseArray<>(items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.WUg, parent, false);
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }
        DialogItem item = (DialogItem) this.getItem(position);
        CharSequence text = textCache.get(position);
        if (text == null) {
            // An item with no icon, or with an icon that yields no drawable, gets its plain
            // resolved text.
            Drawable drawable = item.icon == null ? null : item.icon.getDrawable(context);
            if (drawable == null) {
                text = item.text.resolveText(context);
            } else {
                // Prepend a placeholder character that the icon span replaces
                SpannableStringBuilder builder = new SpannableStringBuilder(item.text.resolveText(context));
                builder.insert(0, " ");
                // Both sides use the intrinsic height, so a drawable 24 wide and 48 high is drawn
                // 48 by 48, a square matching its height.
                drawable.setBounds(0, 0, drawable.getIntrinsicHeight(), drawable.getIntrinsicHeight());
                builder.setSpan(new DrawableSpan(drawable, ""), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                text = builder;
            }
            textCache.put(position, text);
        }
        textView.setText(text);
        // A color of 0 means none was given, so the row falls back to opaque 0xff333333.
        textView.setTextColor(item.textColor == 0 ? 0xff333333 : item.textColor);
        return convertView;
    }
}
