/*
 * Shows the OPML import tab. It inflates the layout without attaching it to the container, because
 * the fragment manager adds the returned view itself, then binds views with ButterKnife.
 */
package app.importresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.base.BaseFragment;

public class ImportOpmlFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.kuaishou.athena.R.layout.dWg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
