/*
 * Binds twelve views of the profile completion layout into fields of the fragment when
 * constructed, and nulls those same fields on unbind. The fragment's code reads views only through
 * these fields, so they are valid from construction until unbind.
 */
package app.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProfileCompletionBinder implements Unbinder {
  public ProfileCompletionFragment target;

  @UiThread
  public ProfileCompletionBinder(ProfileCompletionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or, for typed lookups, if the view is of
    // another class. The quoted field name appears in the error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", KwaiImageView.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.CKg, "field 'nameInput'", TextView.class);
    // Containers are bound as plain View because only the base type is requested.
    target.nameContainer = Utils.findRequiredView(source, R.id.BKg, "field 'nameContainer'");
    target.genderContainer = Utils.findRequiredView(source, R.id.cNg, "field 'genderContainer'");
    target.birthInput = Utils.findRequiredViewAsType(source, R.id.PBg, "field 'birthInput'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.genderInput = Utils.findRequiredViewAsType(source, R.id.JEg, "field 'genderInput'", TextView.class);
    target.summaryContainer = Utils.findRequiredView(source, R.id.ANg, "field 'summaryContainer'");
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.URg, "field 'tvSummary'", TextView.class);
    target.editContainer = Utils.findRequiredView(source, R.id.wDg, "field 'editContainer'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.bQg, "field 'tvHint'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileCompletionFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so it no longer holds the
    // fragment after unbinding.
    this.target = null;
    target.avatar = null;
    target.nameInput = null;
    target.nameContainer = null;
    target.genderContainer = null;
    target.birthInput = null;
    target.titleBar = null;
    target.genderInput = null;
    target.summaryContainer = null;
    target.tvSummary = null;
    target.editContainer = null;
    target.editText = null;
    target.tvHint = null;
  }
}
