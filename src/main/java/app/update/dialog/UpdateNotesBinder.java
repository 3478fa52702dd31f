/*
 * Binds the update dialog's notes view by inflating one row per note from the manager's
 * updateNotes into the container. It then posts ScrollHeightAdjuster so the scroll height is set
 * only after layout has measured the new rows. With a null or empty list it adds nothing and posts
 * nothing.
 */
package app.update.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.CollectionUtils;
import app.functional.BiCallback;

import java.util.List;

public class UpdateNotesBinder implements BiCallback<DialogInterface, View> {
    public final UpdateManager manager;

    public UpdateNotesBinder(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(DialogInterface dialog, View view) {
        if (!CollectionUtils.isEmpty(UpdateManager.getUpdateNotes(this.manager))) {
            LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.VSg);
            for (String update : (List<String>) UpdateManager.getUpdateNotes(this.manager)) {
                // Rows are inflated with the manager's activity as context and without a parent,
                // then added to the container one by one in list order.
                View itemView = LayoutInflater.from(UpdateManager.getActivity(this.manager)).inflate(R.layout.rXg, null, false);
                TextView updateView = (TextView) itemView.findViewById(R.id.kSg);
                updateView.setText(update);
                rootLayout.addView(itemView);
            }
            rootLayout.post(new ScrollHeightAdjuster(this, rootLayout));
        }
    }
}
