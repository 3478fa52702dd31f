/*
 * Shows a titled list of strings as tappable rows and reports the picked index to an
 * OnItemSelectedListener. Setters and addItem fill the fields before initViews reads them to
 * inflate one row per string. Each row carries an ItemClickListener holding its index, which
 * handles selection and dismissal.
 */
package app.dialog2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.ui.span.BaseDialog;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ListDialogFragment extends BaseDialog {
    public String title;
    public List<String> list = new ArrayList<>();
    public OnItemSelectedListener listener;
    /**
     * -1 marks no selection, so every row gets the plain color and any tap is reported.
     */
    public int selectedIndex = -1;


    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    @Override
    public void initViews(View view) {
        TextView titleView = view.findViewById(R.id.FOg);
        titleView.setText(title);
        LinearLayout listLayout = view.findViewById(R.id.yIg);
        for (int i = 0; i < list.size(); i++) {
            View item = LayoutInflater.from(view.getContext()).inflate(R.layout.KWg, null, false);
            TextView itemText = item.findViewById(R.id.EOg);
            itemText.setText(list.get(i));
            // The selected row uses the color resource, and the rest use a fixed gray.
            if (i == selectedIndex) {
                itemText.setTextColor(getResources().getColor(R.color.tng));
            } else {
                itemText.setTextColor(Color.parseColor("#666666"));
            }
            ViewClickUtils.setOnClickListener(itemText, new ItemClickListener(ListDialogFragment.this, i));
            listLayout.addView(item);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getStyleRes() {
        return R.style.kdh;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gVg;
    }

    public void addItem(String text) {
        // Null or empty strings are dropped, so indices count only the rows actually added.
        if (!TextUtils.isEmpty(text))
            list.add(text);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
