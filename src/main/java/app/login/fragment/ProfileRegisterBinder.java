/*
 * Binds the register fragment's edit text, confirm label and title bar from its layout, and nulls
 * those three fields on unbind. Views must be read only between construction and unbind.
 */
package app.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.ProfileRegisterFragment;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProfileRegisterBinder implements Unbinder {
  public ProfileRegisterFragment target;

  @UiThread
  public ProfileRegisterBinder(ProfileRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent or the view has a different
    // class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.cPg, "field 'tvConfirm'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileRegisterFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.editText = null;
    target.tvConfirm = null;
    target.titleBar = null;
  }
}
