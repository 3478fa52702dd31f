/*
 * Reports each dropdown item click to the builder's listener, then closes the popup.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A dropdown item click listener, automatically dismisses the popup.
 */
public class DropDownItemClickListener implements AdapterView.OnItemClickListener {
  public final DropDownBuilder builder;
  public final ListPopupWindow popupWindow;

  public DropDownItemClickListener(DropDownBuilder builder, ListPopupWindow popupWindow) {
    this.builder = builder;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    DialogInterface.OnClickListener listener = builder.clickListener;
    if (listener != null) {
      listener.onClick(null, position);
    }
    popupWindow.dismiss();
  }
}
