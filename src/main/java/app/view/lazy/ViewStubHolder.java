/*
 * Inflates a ViewStub once, on the first findView call, and stores the inflated view in the stub's
 * tag so isInflated also reports true whenever the tag is set.
 */
package app.view.lazy;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.IdRes;

/**
 * A wrapper that inflates a ViewStub on demand
 */
public class ViewStubHolder {
    public final ViewStub stub;
    public View inflatedView;
    public boolean inflated;

    public ViewStubHolder(ViewStub stub) {
        this.stub = stub;
    }

    private void inflate() {
        if (this.inflated) return;
        try {
            if (this.inflatedView == null) {
                this.inflatedView = stub.inflate();
            }
            stub.setTag(this.inflatedView);
        } catch (Exception e) {
            e.printStackTrace();
            this.inflatedView = (View) (stub.getTag());
        }
        this.inflated = true;
    }

    public <VIEW extends View> VIEW findView(@IdRes int viewId) {
        this.inflate();
        return this.inflatedView.findViewById(viewId);
    }


    public boolean isInflated() {
        return this.inflated || stub.getTag() != null;
    }
}
