/*
 * Collects items, anchor, gravity, offsets and listeners, then builds a modal ListPopupWindow on
 * the anchor with a CornerRibbonDrawable background. Items come from one of three sources (a
 * string array, string resource ids or an array resource), and each item setter clears the other
 * two. create resolves the source to a list, fills a simple adapter and sizes the window to the
 * first item's text. Clicks go through DropDownItemClickListener, which reads clickListener at
 * click time, so the listener can be changed after create.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kuaishou.athena.R;

import androidx.annotation.ArrayRes;
import androidx.appcompat.widget.ListPopupWindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dropdown view.
 */
public class DropDownBuilder {
  /**
   * Array resource id; 0 means unset.
   */
  public int resId;
  public int[] itemIds;
  public String[] items;
  public DialogInterface.OnClickListener clickListener;
  public View anchor;
  /**
   * Dropdown gravity, 0 unless set, always passed to the window.
   */
  public int gravity;
  public int horizontalOffset;
  public int verticalOffset;
  public PopupWindow.OnDismissListener dismissListener;

  public DropDownBuilder(View anchor) {
    this.anchor = anchor;
  }

  /**
   * An empty items or itemIds array counts as no items, but any non-zero resId counts even if the
   * array it names is empty.
   */
  private boolean hasItems() {
    return (items != null && items.length > 0)
        || (itemIds != null && itemIds.length > 0)
        || resId != 0;
  }

  /**
   * Precedence is items, then itemIds, then resId; each call builds a fresh list, resolving ids
   * through the anchor's resources.
   */
  private List<String> getOptions() {
    if (items != null) {
      return new ArrayList<>(Arrays.asList(items));
    } else if (itemIds != null) {
      ArrayList<String> results = new ArrayList<>(itemIds.length);
      for (int id : itemIds) {
        results.add(anchor.getResources().getString(id));
      }
      return results;
    } else if (resId != 0) {
      String[] list = anchor.getResources().getStringArray(resId);
      return new ArrayList<>(Arrays.asList(list));
    }
    return null;
  }

  public DropDownBuilder setItemsRes(@ArrayRes int resId) {
    this.resId = resId;
    this.items = null;
    this.itemIds = null;
    return this;
  }

  public DropDownBuilder setItems(String[] items) {
    this.items = items;
    this.resId = 0;
    this.itemIds = null;
    return this;
  }

  public DropDownBuilder setItemIds(int[] itemIds) {
    this.itemIds = itemIds;
    this.items = null;
    this.resId = 0;
    return this;
  }

  public DropDownBuilder setOnClickListener(DialogInterface.OnClickListener clickListener) {
    this.clickListener = clickListener;
    return this;
  }

  public DropDownBuilder setGravity(int gravity) {
    this.gravity = gravity;
    return this;
  }

  public DropDownBuilder setHorizontalOffset(int horizontalOffset) {
    this.horizontalOffset = horizontalOffset;
    return this;
  }

  public DropDownBuilder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
    return this;
  }

  public DropDownBuilder setVerticalOffset(int verticalOffset) {
    this.verticalOffset = verticalOffset;
    return this;
  }

  public ListPopupWindow create() {
    if (anchor == null || !hasItems()) {
      //No values or views
      return null;
    }

    ListPopupWindow popupWindow = new ListPopupWindow(anchor.getContext());
    CornerRibbonDrawable drawable = new CornerRibbonDrawable();
    popupWindow.setBackgroundDrawable(drawable);
    popupWindow.setAnchorView(anchor);
    popupWindow.setModal(true);
    popupWindow.setDropDownGravity(gravity);
    popupWindow.setAnimationStyle(0); // Disable animation
    popupWindow.setPromptPosition(0);
    // Offsets are applied only when non-zero, so 0 keeps the window's own default offset.
    if (horizontalOffset != 0) {
      popupWindow.setHorizontalOffset(horizontalOffset);
    }
    if (verticalOffset != 0) {
      popupWindow.setVerticalOffset(verticalOffset);
    }

    List<String> option = getOptions();
    ArrayAdapter<String> adapter = new ArrayAdapter<>(anchor.getContext(), R.layout.kZg, option);
    popupWindow.setAdapter(adapter);
    popupWindow.setOnItemClickListener(new DropDownItemClickListener(this, popupWindow));
    // measure the first option's text to set the popup width
    TextView view = (TextView) LayoutInflater.from(anchor.getContext()).inflate(R.layout.kZg, null);
    view.setText(option.get(0));

    // An UNSPECIFIED spec lets the text view take its natural size, so the width fits the first
    // option's text alone.
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(spec, spec);
    popupWindow.setWidth(view.getMeasuredWidth());

    return popupWindow;
  }

  /**
   * If create returns null, the show call throws and the catch swallows it, so null is returned;
   * any other failure while showing is also swallowed and the window is still returned.
   */
  public ListPopupWindow show() {
    ListPopupWindow popupWindow = create();
    try {
      popupWindow.show();
    } catch (Exception ignored) {
    }
    return popupWindow;
  }

  /**
   * Source retention: the annotation is dropped at compile time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceOnlyAnnotation {

  }

}
