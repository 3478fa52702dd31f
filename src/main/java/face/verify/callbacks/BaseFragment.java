/*
 * Base for fragments built on one shared layout: onCreateView inflates R.layout.p_g, finds the
 * LinearLayout R.id.PTg and the TitleBar inside it, then calls the subclass's initViews.
 * Subclasses add content with inflateChildLayout and look up views with the typed helpers, which
 * search only rootLayout, so none of them may be used before onCreateView has run. Clicks on views
 * fetched with findClickableViewTyped reach onClick, which does nothing unless overridden.
 */
package face.verify.callbacks;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.kuaishou.athena.widget.TitleBar;

/****************************************************************
 *                                                               *
 *  BaseFragment -- Base fragment for face verification            *
 *                                                               *
 ****************************************************************/
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public LinearLayout rootLayout;    // root LinearLayout for inserting child views
    public TitleBar titleBar;          // top title bar within root LinearLayout
    public LayoutInflater inflater;    // layout inflater passed to onCreateView

    /****************************************************************
     *                                                               *
     *  Abstract methods -- child overrides                           *
     *                                                               *
     ****************************************************************/
    public abstract void initViews();

    /****************************************************************
     *                                                               *
     *  View lookup helpers                                           *
     *                                                               *
     ****************************************************************/
    // Lookup view type 1
    public <T> T findViewTyped(int id) {
        // Unchecked cast: a wrong T throws ClassCastException where the result is assigned, and a
        // missing id gives null.
        return (T) rootLayout.findViewById(id);
    }

    // Lookup view type 2 -- also sets click listener (View.OnClickListener)
    public <T extends View> T findClickableViewTyped(int id) {
        // A missing id leaves view null, so setOnClickListener throws NullPointerException.
        View view = rootLayout.findViewById(id);
        view.setOnClickListener(this);
        return (T) view;
    }

    /****************************************************************
     *                                                               *
     *  Layout inflation                                              *
     *                                                               *
     ****************************************************************/
    // Inflate child layout into root LinearLayout
    public View inflateChildLayout(int layoutId) {
        // With no parent the child's own root layout params are dropped, which is why MATCH_PARENT
        // params are set next.
        View child = inflater.inflate(layoutId, null);
        child.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(child);
        // Returns rootLayout, not the inflated child.
        return rootLayout;
    }

    /****************************************************************
     *                                                               *
     *  Fragment lifecycle overrides                                  *
     *                                                               *
     ****************************************************************/
    // Setup root view after fragment creation
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.p_g, container, false);
        rootLayout = (LinearLayout) root.findViewById(R.id.PTg);

        // findViewTyped searches rootLayout, so R.id.iUg must sit inside R.id.PTg.
        titleBar = (TitleBar) findViewTyped(R.id.iUg);
        // Called last, once rootLayout, titleBar and inflater are set, so initViews may use every
        // helper.
        initViews();
        return root;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    // Default no-op click handler
    @Override
    public void onClick(View view) {
        // intentionally empty
    }
}
