/*
 * Routes a debounced click on a dialog view to the fragment's close method, passing the clicked
 * view. The debouncing base class drops rapid repeat taps.
 */
package app.dialog2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.widget.dialog.KwaiDesignDialogFragment;

public class CloseClickListener extends DebouncingOnClickListener
{
  public final DesignDialogBinding binding;
  public final KwaiDesignDialogFragment fragment;

  public CloseClickListener(DesignDialogBinding binding, KwaiDesignDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.fragment.close(view);
  }
}
