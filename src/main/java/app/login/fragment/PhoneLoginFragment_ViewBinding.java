/*
 * Binds PhoneLoginFragment's view fields to views under a root view in the constructor and clears
 * them in unbind. It keeps the target so that unbind knows what to clear.
 */
package app.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

public class PhoneLoginFragment_ViewBinding implements Unbinder {


    public PhoneLoginFragment target;

    @UiThread
    public PhoneLoginFragment_ViewBinding(PhoneLoginFragment target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the given field if the id is
        // missing from the layout, so a layout change fails here rather than later.
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.xNg, "field 'subTitle'", TextView.class);
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.xLg, "field 'phoneInput'", TextView.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.smsInput = Utils.findRequiredViewAsType(source, R.id.lNg, "field 'smsInput'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextBtn'", TextView.class);
        target.removePhone = Utils.findRequiredView(source, R.id.nMg, "field 'removePhone'");
        target.userContract = Utils.findRequiredViewAsType(source, R.id.WSg, "field 'userContract'", TextView.class);
        target.smsHint = Utils.findRequiredView(source, R.id.nNg, "field 'smsHint'");
        target.phoneHint = Utils.findRequiredView(source, R.id.yLg, "field 'phoneHint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        PhoneLoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, so a new bound field needs a
        // matching line in both places.
        target.subTitle = null;
        target.phoneInput = null;
        target.send = null;
        target.smsInput = null;
        target.nextBtn = null;
        target.removePhone = null;
        target.userContract = null;
        target.smsHint = null;
        target.phoneHint = null;
    }
}
