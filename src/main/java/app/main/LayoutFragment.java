/*
 * Fragment whose only job is to inflate one fixed layout; it adds no behavior of its own.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;

public class LayoutFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, 
    @Nullable ViewGroup viewGroup, 
    @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager; the
        // container only supplies layout params.
        return layoutInflater.inflate(R.layout.UUg, viewGroup, false);
    }

}
