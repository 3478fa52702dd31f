/*
 * Fills a DialogBinder's view fields from a dialog layout and clears them again in unbind. Every
 * lookup is optional, so one binder can serve layouts that contain only some of these views. Any
 * id missing from the layout leaves its field null, and code reading these fields must check for
 * null.
 */
package app.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.dialog.DialogBinder;

public class DialogBinderBinding implements Unbinder {
  public DialogBinder target;

  @UiThread
  public DialogBinderBinding(final DialogBinder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for an absent id and casts the view to the given type
    // when present.
    target.title = Utils.findOptionalViewAsType(source, R.id.bDg, "field 'title'", TextView.class);
    // titleLayout, close and btnDivider use plain findViewById, without the helper's named type
    // check.
    target.titleLayout = source.findViewById(R.id.cDg);
    target.message = Utils.findOptionalViewAsType(source, R.id.VCg, "field 'message'", TextView.class);
    target.extra = Utils.findOptionalViewAsType(source, R.id.SCg, "field 'extra'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.TCg, "field 'icon'", ImageView.class);
    target.close = source.findViewById(R.id.QCg);
    target.listView = Utils.findOptionalViewAsType(source, R.id.UCg, "field 'listView'", ListView.class);
    target.positiveButton = Utils.findOptionalViewAsType(source, R.id.YCg, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findOptionalViewAsType(source, R.id.WCg, "field 'negativeButton'", TextView.class);
    target.btnDivider = source.findViewById(R.id.PCg);
    target.neutralButton = Utils.findOptionalViewAsType(source, R.id.XCg, "field 'neutralButton'", TextView.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.RCg, "field 'content'", ViewGroup.class);
    target.root = Utils.findOptionalViewAsType(source, R.id.aDg, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBinder target = this.target;
    // A second call fails; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleLayout = null;
    target.message = null;
    target.extra = null;
    target.icon = null;
    target.close = null;
    target.listView = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.btnDivider = null;
    target.neutralButton = null;
    target.content = null;
    target.root = null;
  }
}
